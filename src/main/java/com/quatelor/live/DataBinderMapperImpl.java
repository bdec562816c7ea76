/*
 * Maps this module's layout resources to their ViewDataBinding classes, so that an inflated,
 * tagged root view can be wrapped in the right binding. A static SparseIntArray turns each
 * R.layout id into an internal id from 1 to 212. getDataBinder reads the root view's tag, splits
 * the internal ids into chunks of fifty, and hands off to one of five switch methods. Each switch
 * case compares the tag with the one string that layout is expected to carry, then constructs the
 * binding. getLayoutId goes the other way, from a tag string back to an R.layout id, through the
 * nested InnerLayoutIdLookup map, and convertBrIdToString reads binding variable names from
 * InnerBrLookup. Unknown ids give null or 0 rather than an error, and collectDependencies names
 * three other mappers that can answer for layouts not registered here.
 */
package com.quatelor.live;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatelor.live.databinding.ActivityBlackListBindingImpl;
import com.quatelor.live.databinding.ActivityEditProfileBindingImpl;
import com.quatelor.live.databinding.ActivityImChatBindingImpl;
import com.quatelor.live.databinding.ActivityInterestEditBindingImpl;
import com.quatelor.live.databinding.ActivityInvitationCodeBindingImpl;
import com.quatelor.live.databinding.ActivityLoginBindingImpl;
import com.quatelor.live.databinding.ActivityMainBindingImpl;
import com.quatelor.live.databinding.ActivityMatchHistoryBindingImpl;
import com.quatelor.live.databinding.ActivityMemberBindingImpl;
import com.quatelor.live.databinding.ActivityMineProfileBindingImpl;
import com.quatelor.live.databinding.ActivityMomentCreateBindingImpl;
import com.quatelor.live.databinding.ActivityMomentDetailBindingImpl;
import com.quatelor.live.databinding.ActivityRegisterBindingImpl;
import com.quatelor.live.databinding.ActivityResumeSplashAdsBindingImpl;
import com.quatelor.live.databinding.ActivitySettingsBindingImpl;
import com.quatelor.live.databinding.ActivityShopBindingImpl;
import com.quatelor.live.databinding.ActivitySplashAcitivityBindingImpl;
import com.quatelor.live.databinding.ActivityWebviewBindingImpl;
import com.quatelor.live.databinding.AdapterItemCardBindingImpl;
import com.quatelor.live.databinding.AdapterItemPayListBindingImpl;
import com.quatelor.live.databinding.AdapterLibraryBindingImpl;
import com.quatelor.live.databinding.ChargeGiftLayoutBindingImpl;
import com.quatelor.live.databinding.CommonBannerBindingImpl;
import com.quatelor.live.databinding.CommonBannerNoMarginBindingImpl;
import com.quatelor.live.databinding.ConversationBannerBindingImpl;
import com.quatelor.live.databinding.ConversationFieryBindingImpl;
import com.quatelor.live.databinding.ConversationMomentsBindingImpl;
import com.quatelor.live.databinding.ConversationNofityBindingImpl;
import com.quatelor.live.databinding.ConversationRewardBindingImpl;
import com.quatelor.live.databinding.DialogAvatarTipsBindingImpl;
import com.quatelor.live.databinding.DialogBaseBottomWebDialogBindingImpl;
import com.quatelor.live.databinding.DialogBeautyControlBindingImpl;
import com.quatelor.live.databinding.DialogCallTransferBindingImpl;
import com.quatelor.live.databinding.DialogCardMatchBindingImpl;
import com.quatelor.live.databinding.DialogChargeActiveChatBindingImpl;
import com.quatelor.live.databinding.DialogChargeActiveSecretChatBindingImpl;
import com.quatelor.live.databinding.DialogEditBioBindingImpl;
import com.quatelor.live.databinding.DialogEditNameBindingImpl;
import com.quatelor.live.databinding.DialogEvaluationBindingImpl;
import com.quatelor.live.databinding.DialogFemaleGenderCGuideBindingImpl;
import com.quatelor.live.databinding.DialogFreeDiamondBindingImpl;
import com.quatelor.live.databinding.DialogGenderGuideBindingImpl;
import com.quatelor.live.databinding.DialogGenderGuideMatchBindingImpl;
import com.quatelor.live.databinding.DialogGoldNotEnoughBindingImpl;
import com.quatelor.live.databinding.DialogLimitedDiscountBindingImpl;
import com.quatelor.live.databinding.DialogLimitedDiscountStyle2BindingImpl;
import com.quatelor.live.databinding.DialogLimitedDiscountStyle3BindingImpl;
import com.quatelor.live.databinding.DialogLiveChargeBindingImpl;
import com.quatelor.live.databinding.DialogLiveGenderFilterBindingImpl;
import com.quatelor.live.databinding.DialogLiveGiftBindingImpl;
import com.quatelor.live.databinding.DialogMessageDeleteBindingImpl;
import com.quatelor.live.databinding.DialogMomentDeleteBindingImpl;
import com.quatelor.live.databinding.DialogMomentSendCommentBindingImpl;
import com.quatelor.live.databinding.DialogPayBindingImpl;
import com.quatelor.live.databinding.DialogPayDiamondBindingImpl;
import com.quatelor.live.databinding.DialogPermissionBindingImpl;
import com.quatelor.live.databinding.DialogPriceConfirmBindingImpl;
import com.quatelor.live.databinding.DialogProfileMenuBindingImpl;
import com.quatelor.live.databinding.DialogProfileVideoListBindingImpl;
import com.quatelor.live.databinding.DialogPushAddFirendBindingImpl;
import com.quatelor.live.databinding.DialogPushFieryVideoBindingImpl;
import com.quatelor.live.databinding.DialogPushHeartMatchBindingImpl;
import com.quatelor.live.databinding.DialogPushMultiRecommendBindingImpl;
import com.quatelor.live.databinding.DialogPushSimulationCallBindingImpl;
import com.quatelor.live.databinding.DialogPushSingleRecommendBindingImpl;
import com.quatelor.live.databinding.DialogRateBindingImpl;
import com.quatelor.live.databinding.DialogRequestCallPriceBindingImpl;
import com.quatelor.live.databinding.DialogRewardDiamondBindingImpl;
import com.quatelor.live.databinding.DialogSelectDateBindingImpl;
import com.quatelor.live.databinding.DialogSelectPictureBindingImpl;
import com.quatelor.live.databinding.DialogShopBindingImpl;
import com.quatelor.live.databinding.DialogUserReportBindingImpl;
import com.quatelor.live.databinding.DialogVideoCallConfirmBindingImpl;
import com.quatelor.live.databinding.DialogVipDiscountBindingImpl;
import com.quatelor.live.databinding.FragmentBasePagerBindingImpl;
import com.quatelor.live.databinding.FragmentCallAbalogFriendBindingImpl;
import com.quatelor.live.databinding.FragmentCallAnalogSuperBindingImpl;
import com.quatelor.live.databinding.FragmentCallConnectBindingImpl;
import com.quatelor.live.databinding.FragmentCardBindingImpl;
import com.quatelor.live.databinding.FragmentDreamLoverBindingImpl;
import com.quatelor.live.databinding.FragmentDreamLoverChildBindingImpl;
import com.quatelor.live.databinding.FragmentDreamVideoListBindingImpl;
import com.quatelor.live.databinding.FragmentDreamVideoPreviewBindingImpl;
import com.quatelor.live.databinding.FragmentFairyBoardBindingImpl;
import com.quatelor.live.databinding.FragmentFairyBoardChildBindingImpl;
import com.quatelor.live.databinding.FragmentFairyBoardVideoImListBindingImpl;
import com.quatelor.live.databinding.FragmentFairyBoardVideoImPreviewBindingImpl;
import com.quatelor.live.databinding.FragmentFairyBoardVideoListBindingImpl;
import com.quatelor.live.databinding.FragmentFairyBoardVideoPreviewBindingImpl;
import com.quatelor.live.databinding.FragmentFriendsBindingImpl;
import com.quatelor.live.databinding.FragmentGenderFilterBindingImpl;
import com.quatelor.live.databinding.FragmentHeartBeatLikeBindingImpl;
import com.quatelor.live.databinding.FragmentHeartMatchBindingImpl;
import com.quatelor.live.databinding.FragmentHeartbeatMatchHistoryBindingImpl;
import com.quatelor.live.databinding.FragmentLanguageBindingImpl;
import com.quatelor.live.databinding.FragmentLanguageSettingBindingImpl;
import com.quatelor.live.databinding.FragmentLiveBindingImpl;
import com.quatelor.live.databinding.FragmentLiveMatchBindingImpl;
import com.quatelor.live.databinding.FragmentMatchConnectBindingImpl;
import com.quatelor.live.databinding.FragmentMatchEndBindingImpl;
import com.quatelor.live.databinding.FragmentMessageBindingImpl;
import com.quatelor.live.databinding.FragmentMomentsBindingImpl;
import com.quatelor.live.databinding.FragmentMomentsLikesBindingImpl;
import com.quatelor.live.databinding.FragmentMomentsMessagessBindingImpl;
import com.quatelor.live.databinding.FragmentMomentsPreviewBindingImpl;
import com.quatelor.live.databinding.FragmentOfficialMessageBindingImpl;
import com.quatelor.live.databinding.FragmentProfileBindingImpl;
import com.quatelor.live.databinding.FragmentProfileFullBindingImpl;
import com.quatelor.live.databinding.FragmentProfileInfoBindingImpl;
import com.quatelor.live.databinding.FragmentProfileVideoListBindingImpl;
import com.quatelor.live.databinding.FragmentProfileVideoPreviewBindingImpl;
import com.quatelor.live.databinding.FragmentQuickMatchBindingImpl;
import com.quatelor.live.databinding.FragmentQuickMatchHistoryBindingImpl;
import com.quatelor.live.databinding.FragmentQuickMatchHistoryLikeBindingImpl;
import com.quatelor.live.databinding.FragmentRandomMatchHistoryBindingImpl;
import com.quatelor.live.databinding.FragmentShopBindingImpl;
import com.quatelor.live.databinding.FragmentShopStyle2BindingImpl;
import com.quatelor.live.databinding.FragmentTranslateLanguageBindingImpl;
import com.quatelor.live.databinding.FragmentVideoLivingBindingImpl;
import com.quatelor.live.databinding.FragmentVideoMatchBindingImpl;
import com.quatelor.live.databinding.GiftLayoutBindingImpl;
import com.quatelor.live.databinding.HeartMatchItemBindingImpl;
import com.quatelor.live.databinding.ImGiftLayoutBindingImpl;
import com.quatelor.live.databinding.InputEmojiGifItemBindingImpl;
import com.quatelor.live.databinding.InputEmojiNetErrorBindingImpl;
import com.quatelor.live.databinding.ItemAccountSettingBindingImpl;
import com.quatelor.live.databinding.ItemBlackUserBindingImpl;
import com.quatelor.live.databinding.ItemCardProfileVideoBindingImpl;
import com.quatelor.live.databinding.ItemCommonBannerImageBindingImpl;
import com.quatelor.live.databinding.ItemDiamondShopBindingImpl;
import com.quatelor.live.databinding.ItemDiamondShopStyle2BindingImpl;
import com.quatelor.live.databinding.ItemDiamondShopStyle3BindingImpl;
import com.quatelor.live.databinding.ItemDreamBannerProfileImageBindingImpl;
import com.quatelor.live.databinding.ItemDreamLoverBindingImpl;
import com.quatelor.live.databinding.ItemFairyBoardStyleAvatarBindingImpl;
import com.quatelor.live.databinding.ItemFairyBoardStyleVideoBindingImpl;
import com.quatelor.live.databinding.ItemFragmentShopBindingImpl;
import com.quatelor.live.databinding.ItemFragmentShopStyle2BindingImpl;
import com.quatelor.live.databinding.ItemFriendBindingImpl;
import com.quatelor.live.databinding.ItemFriendsTitleBindingImpl;
import com.quatelor.live.databinding.ItemFullProfileImageBindingImpl;
import com.quatelor.live.databinding.ItemHeartMatchHistoryBindingImpl;
import com.quatelor.live.databinding.ItemMatchImageBindingImpl;
import com.quatelor.live.databinding.ItemMatchMessageBindingImpl;
import com.quatelor.live.databinding.ItemMatchMessageQuestionBindingImpl;
import com.quatelor.live.databinding.ItemMatchMessageTextRecvBindingImpl;
import com.quatelor.live.databinding.ItemMatchMessageTextSendBindingImpl;
import com.quatelor.live.databinding.ItemMatchMessageUnknownBindingImpl;
import com.quatelor.live.databinding.ItemMoment2BindingImpl;
import com.quatelor.live.databinding.ItemMomentBindingImpl;
import com.quatelor.live.databinding.ItemMomentCommentBindingImpl;
import com.quatelor.live.databinding.ItemMomentCommentSubBindingImpl;
import com.quatelor.live.databinding.ItemMomentDetailImageBindingImpl;
import com.quatelor.live.databinding.ItemMomentImageBindingImpl;
import com.quatelor.live.databinding.ItemMomentLikeAvatarBindingImpl;
import com.quatelor.live.databinding.ItemMomentLikeBindingImpl;
import com.quatelor.live.databinding.ItemMomentMessageBindingImpl;
import com.quatelor.live.databinding.ItemMomentPhotoBindingImpl;
import com.quatelor.live.databinding.ItemMomentPreviewImageBindingImpl;
import com.quatelor.live.databinding.ItemMomentVideoBindingImpl;
import com.quatelor.live.databinding.ItemOfficialMessageBindingImpl;
import com.quatelor.live.databinding.ItemProfileGridPhotoBindingImpl;
import com.quatelor.live.databinding.ItemProfileImageBindingImpl;
import com.quatelor.live.databinding.ItemProfileVideoBindingImpl;
import com.quatelor.live.databinding.ItemPushAddFriendBindingImpl;
import com.quatelor.live.databinding.ItemPushMultiRecommendBindingImpl;
import com.quatelor.live.databinding.ItemPushMultiRecommendTwoBindingImpl;
import com.quatelor.live.databinding.ItemQuickMatchHistoryBindingImpl;
import com.quatelor.live.databinding.ItemRandomMatchHistoryBindingImpl;
import com.quatelor.live.databinding.ItemSettingSwitchBindingImpl;
import com.quatelor.live.databinding.ItemSettingTermsBindingImpl;
import com.quatelor.live.databinding.ItemSettingTextBindingImpl;
import com.quatelor.live.databinding.ItemSpeakLanguageBindingImpl;
import com.quatelor.live.databinding.ItemTranslateLanguageBindingImpl;
import com.quatelor.live.databinding.LayoutCardMatchBindingImpl;
import com.quatelor.live.databinding.LayoutDialogProfileVideoBindingImpl;
import com.quatelor.live.databinding.LayoutDreamLoverPreviewGuideBindingImpl;
import com.quatelor.live.databinding.LayoutEmptyFairyBoardLoadingBindingImpl;
import com.quatelor.live.databinding.LayoutEmptyListLoadingBindingImpl;
import com.quatelor.live.databinding.LayoutEmptyLoadingBindingImpl;
import com.quatelor.live.databinding.LayoutFbLoginItemBindingImpl;
import com.quatelor.live.databinding.LayoutGenderWrapperBindingImpl;
import com.quatelor.live.databinding.LayoutGoogleLoginItemBindingImpl;
import com.quatelor.live.databinding.LayoutHeartMatchCountDownBindingImpl;
import com.quatelor.live.databinding.LayoutHeartMatchSuccessBindingImpl;
import com.quatelor.live.databinding.LayoutHeartMatchingBindingImpl;
import com.quatelor.live.databinding.LayoutImDisconnectBindingImpl;
import com.quatelor.live.databinding.LayoutLiveDebugBindingImpl;
import com.quatelor.live.databinding.LayoutLoadingFairyBoardLoadingBindingImpl;
import com.quatelor.live.databinding.LayoutLoginItemBindingImpl;
import com.quatelor.live.databinding.LayoutMemberWrapperBindingImpl;
import com.quatelor.live.databinding.LayoutOtherPartBindingImpl;
import com.quatelor.live.databinding.LayoutPageNodeTestBindingImpl;
import com.quatelor.live.databinding.LayoutPhotoPartBindingImpl;
import com.quatelor.live.databinding.LayoutProfileVideoBindingImpl;
import com.quatelor.live.databinding.LayoutPurchaseGuideBindingImpl;
import com.quatelor.live.databinding.LayoutQuestionAnswerBindingImpl;
import com.quatelor.live.databinding.LayoutQuickMatchingBindingImpl;
import com.quatelor.live.databinding.LayoutRandomLimitBindingImpl;
import com.quatelor.live.databinding.LayoutRandomMatchingBindingImpl;
import com.quatelor.live.databinding.LayoutVideoPartBindingImpl;
import com.quatelor.live.databinding.LayoutVipItemWrapperBindingImpl;
import com.quatelor.live.databinding.MomentsCommentsInputViewBindingImpl;
import com.quatelor.live.databinding.MomentsDetailHeaderBindingImpl;
import com.quatelor.live.databinding.MomentsInputViewBindingImpl;
import com.quatelor.live.databinding.MomentsTagsDialogBindingImpl;
import com.quatelor.live.databinding.MomentsTagsItemBindingImpl;
import com.quatelor.live.databinding.PrintItemBindingImpl;
import com.quatelor.live.databinding.StatusViewBindingImpl;
import com.quatelor.live.databinding.ViewNetErrorBindingImpl;
import com.quatelor.live.databinding.ViewNoDataBindingImpl;
import com.quatelor.live.databinding.ViewNoFriendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding runtime's DataBinderMapper so the runtime can turn an R.layout id plus
 * an inflated, tagged view into the matching binding for this module. No method reads or writes
 * instance fields, and every table is static, so all instances share the same lookups and behave
 * identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal id 1, the lowest in use, because SparseIntArray.get returns 0 for a missing key and 0
   * must keep meaning "not registered". (1 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the tag layout/activity_black_list_0.
   */
  private static final int LAYOUT_ACTIVITYBLACKLIST = 1;

  /**
   * Internal id 2; (2 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, which accepts only
   * the tag layout/activity_edit_profile_0.
   */
  private static final int LAYOUT_ACTIVITYEDITPROFILE = 2;

  /**
   * Internal id 3: chunk (3 - 1) / 50 = 0, handled in internalGetViewDataBinding0; the view's tag
   * must equal layout/activity_im_chat_0.
   */
  private static final int LAYOUT_ACTIVITYIMCHAT = 3;

  /**
   * Internal id 4; (4 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, where the tag must
   * be layout/activity_interest_edit_0.
   */
  private static final int LAYOUT_ACTIVITYINTERESTEDIT = 4;

  /**
   * Internal id 5: (5 - 1) / 50 = 0, so internalGetViewDataBinding0 checks for the tag
   * layout/activity_invitation_code_0.
   */
  private static final int LAYOUT_ACTIVITYINVITATIONCODE = 5;

  /**
   * Internal id 6; chunk (6 - 1) / 50 = 0, and internalGetViewDataBinding0 requires the tag
   * layout/activity_login_0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  /**
   * Internal id 7: (7 - 1) / 50 = 0 selects internalGetViewDataBinding0, which expects the tag
   * layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 7;

  /**
   * Internal id 8; (8 - 1) / 50 = 0, handled in internalGetViewDataBinding0 with the tag
   * layout/activity_match_history_0.
   */
  private static final int LAYOUT_ACTIVITYMATCHHISTORY = 8;

  /**
   * Internal id 9: chunk 0 from (9 - 1) / 50, so internalGetViewDataBinding0 accepts only
   * layout/activity_member_0.
   */
  private static final int LAYOUT_ACTIVITYMEMBER = 9;

  /**
   * Internal id 10; (10 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which needs the
   * tag layout/activity_mine_profile_0.
   */
  private static final int LAYOUT_ACTIVITYMINEPROFILE = 10;

  /**
   * Internal id 11: (11 - 1) / 50 = 0, so internalGetViewDataBinding0 compares the tag with
   * layout/activity_moment_create_0.
   */
  private static final int LAYOUT_ACTIVITYMOMENTCREATE = 11;

  /**
   * Internal id 12; chunk (12 - 1) / 50 = 0, and the expected tag in internalGetViewDataBinding0
   * is layout/activity_moment_detail_0.
   */
  private static final int LAYOUT_ACTIVITYMOMENTDETAIL = 12;

  /**
   * Internal id 13: (13 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, which needs the tag
   * layout/activity_register_0.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  /**
   * Internal id 14; (14 - 1) / 50 = 0, handled in internalGetViewDataBinding0 with the tag
   * layout/activity_resume_splash_ads_0.
   */
  private static final int LAYOUT_ACTIVITYRESUMESPLASHADS = 14;

  /**
   * Internal id 15: chunk 0 from (15 - 1) / 50, so internalGetViewDataBinding0 accepts only
   * layout/activity_settings_0.
   */
  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  /**
   * Internal id 16; (16 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which requires the
   * tag layout/activity_shop_0.
   */
  private static final int LAYOUT_ACTIVITYSHOP = 16;

  /**
   * Internal id 17: (17 - 1) / 50 = 0, and internalGetViewDataBinding0 expects the tag
   * layout/activity_splash_acitivity_0, spelled exactly as here.
   */
  private static final int LAYOUT_ACTIVITYSPLASHACITIVITY = 17;

  /**
   * Internal id 18; chunk (18 - 1) / 50 = 0, so internalGetViewDataBinding0 checks for the tag
   * layout/activity_webview_0.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  /**
   * Internal id 19: (19 - 1) / 50 = 0 selects internalGetViewDataBinding0, with the required tag
   * layout/adapter_item_card_0.
   */
  private static final int LAYOUT_ADAPTERITEMCARD = 19;

  /**
   * Internal id 20; (20 - 1) / 50 = 0, handled by internalGetViewDataBinding0, which accepts only
   * layout/adapter_item_pay_list_0.
   */
  private static final int LAYOUT_ADAPTERITEMPAYLIST = 20;

  /**
   * Internal id 21: chunk 0 from (21 - 1) / 50; internalGetViewDataBinding0 needs the tag
   * layout/adapter_library_0.
   */
  private static final int LAYOUT_ADAPTERLIBRARY = 21;

  /**
   * Internal id 22; (22 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which expects the
   * tag layout/charge_gift_layout_0.
   */
  private static final int LAYOUT_CHARGEGIFTLAYOUT = 22;

  /**
   * Internal id 23: (23 - 1) / 50 = 0, so internalGetViewDataBinding0 compares the tag with
   * layout/common_banner_0.
   */
  private static final int LAYOUT_COMMONBANNER = 23;

  /**
   * Internal id 24; chunk (24 - 1) / 50 = 0. It has its own case, separate from id 23, and needs
   * the tag layout/common_banner_no_margin_0.
   */
  private static final int LAYOUT_COMMONBANNERNOMARGIN = 24;

  /**
   * Internal id 25: (25 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, which requires the
   * tag layout/conversation_banner_0.
   */
  private static final int LAYOUT_CONVERSATIONBANNER = 25;

  /**
   * Internal id 26; (26 - 1) / 50 = 0, handled in internalGetViewDataBinding0 with the tag
   * layout/conversation_fiery_0.
   */
  private static final int LAYOUT_CONVERSATIONFIERY = 26;

  /**
   * Internal id 27: chunk 0 from (27 - 1) / 50; internalGetViewDataBinding0 accepts only
   * layout/conversation_moments_0.
   */
  private static final int LAYOUT_CONVERSATIONMOMENTS = 27;

  /**
   * Internal id 28; (28 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, where the tag must
   * be layout/conversation_nofity_0.
   */
  private static final int LAYOUT_CONVERSATIONNOFITY = 28;

  /**
   * Internal id 29: (29 - 1) / 50 = 0, so internalGetViewDataBinding0 checks for the tag
   * layout/conversation_reward_0.
   */
  private static final int LAYOUT_CONVERSATIONREWARD = 29;

  /**
   * Internal id 30; chunk (30 - 1) / 50 = 0, with the expected tag layout/dialog_avatar_tips_0 in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGAVATARTIPS = 30;

  /**
   * Internal id 31: (31 - 1) / 50 = 0 selects internalGetViewDataBinding0, which needs the tag
   * layout/dialog_base_bottom_web_dialog_0.
   */
  private static final int LAYOUT_DIALOGBASEBOTTOMWEBDIALOG = 31;

  /**
   * Internal id 32; (32 - 1) / 50 = 0, handled in internalGetViewDataBinding0 with the tag
   * layout/dialog_beauty_control_0.
   */
  private static final int LAYOUT_DIALOGBEAUTYCONTROL = 32;

  /**
   * Internal id 33: chunk 0 from (33 - 1) / 50; the required tag is layout/dialog_call_transfer_0.
   */
  private static final int LAYOUT_DIALOGCALLTRANSFER = 33;

  /**
   * Internal id 34; (34 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which expects the
   * tag layout/dialog_card_match_0.
   */
  private static final int LAYOUT_DIALOGCARDMATCH = 34;

  /**
   * Internal id 35: (35 - 1) / 50 = 0, so internalGetViewDataBinding0 accepts only
   * layout/dialog_charge_active_chat_0.
   */
  private static final int LAYOUT_DIALOGCHARGEACTIVECHAT = 35;

  /**
   * Internal id 36; chunk (36 - 1) / 50 = 0. It is distinct from id 35 and needs the tag
   * layout/dialog_charge_active_secret_chat_0.
   */
  private static final int LAYOUT_DIALOGCHARGEACTIVESECRETCHAT = 36;

  /**
   * Internal id 37: (37 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, which requires the
   * tag layout/dialog_edit_bio_0.
   */
  private static final int LAYOUT_DIALOGEDITBIO = 37;

  /**
   * Internal id 38; (38 - 1) / 50 = 0, handled in internalGetViewDataBinding0 with the tag
   * layout/dialog_edit_name_0.
   */
  private static final int LAYOUT_DIALOGEDITNAME = 38;

  /**
   * Internal id 39: chunk 0 from (39 - 1) / 50; internalGetViewDataBinding0 checks for
   * layout/dialog_evaluation_0.
   */
  private static final int LAYOUT_DIALOGEVALUATION = 39;

  /**
   * Internal id 40; (40 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, where the tag must
   * be layout/dialog_female_gender_c_guide_0.
   */
  private static final int LAYOUT_DIALOGFEMALEGENDERCGUIDE = 40;

  /**
   * Internal id 41: (41 - 1) / 50 = 0, so internalGetViewDataBinding0 expects the tag
   * layout/dialog_free_diamond_0.
   */
  private static final int LAYOUT_DIALOGFREEDIAMOND = 41;

  /**
   * Internal id 42; chunk (42 - 1) / 50 = 0, and internalGetViewDataBinding0 requires the tag
   * layout/dialog_gender_guide_0.
   */
  private static final int LAYOUT_DIALOGGENDERGUIDE = 42;

  /**
   * Internal id 43: (43 - 1) / 50 = 0. Its case is separate from id 42's and accepts only
   * layout/dialog_gender_guide_match_0.
   */
  private static final int LAYOUT_DIALOGGENDERGUIDEMATCH = 43;

  /**
   * Internal id 44; (44 - 1) / 50 = 0 selects internalGetViewDataBinding0, with the tag
   * layout/dialog_gold_not_enough_0.
   */
  private static final int LAYOUT_DIALOGGOLDNOTENOUGH = 44;

  /**
   * Internal id 45: chunk 0 from (45 - 1) / 50; internalGetViewDataBinding0 needs the tag
   * layout/dialog_limited_discount_0.
   */
  private static final int LAYOUT_DIALOGLIMITEDDISCOUNT = 45;

  /**
   * Internal id 46; (46 - 1) / 50 = 0, handled in internalGetViewDataBinding0 with the tag
   * layout/dialog_limited_discount_style2_0.
   */
  private static final int LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE2 = 46;

  /**
   * Internal id 47: (47 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which expects the
   * tag layout/dialog_limited_discount_style3_0.
   */
  private static final int LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE3 = 47;

  /**
   * Internal id 48; chunk (48 - 1) / 50 = 0, so internalGetViewDataBinding0 compares the tag with
   * layout/dialog_live_charge_0.
   */
  private static final int LAYOUT_DIALOGLIVECHARGE = 48;

  /**
   * Internal id 49: (49 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, which requires the
   * tag layout/dialog_live_gender_filter_0.
   */
  private static final int LAYOUT_DIALOGLIVEGENDERFILTER = 49;

  /**
   * Internal id 50, the last one in chunk 0. (50 - 1) / 50 = 0, so internalGetViewDataBinding0
   * still handles it, with the tag layout/dialog_live_gift_0; dividing 50 without the minus one
   * would give 1.
   */
  private static final int LAYOUT_DIALOGLIVEGIFT = 50;

  /**
   * Internal id 51 opens chunk 1: (51 - 1) / 50 = 1 selects internalGetViewDataBinding1, which
   * expects the tag layout/dialog_message_delete_0.
   */
  private static final int LAYOUT_DIALOGMESSAGEDELETE = 51;

  /**
   * Internal id 52; (52 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which accepts only
   * the tag layout/dialog_moment_delete_0.
   */
  private static final int LAYOUT_DIALOGMOMENTDELETE = 52;

  /**
   * Internal id 53: chunk (53 - 1) / 50 = 1, handled in internalGetViewDataBinding1 with the tag
   * layout/dialog_moment_send_comment_0.
   */
  private static final int LAYOUT_DIALOGMOMENTSENDCOMMENT = 53;

  /**
   * Internal id 54; (54 - 1) / 50 = 1, so internalGetViewDataBinding1 needs the tag
   * layout/dialog_pay_0.
   */
  private static final int LAYOUT_DIALOGPAY = 54;

  /**
   * Internal id 55: (55 - 1) / 50 = 1. Its case is separate from id 54's and requires the tag
   * layout/dialog_pay_diamond_0.
   */
  private static final int LAYOUT_DIALOGPAYDIAMOND = 55;

  /**
   * Internal id 56; chunk 1 from (56 - 1) / 50; internalGetViewDataBinding1 checks for
   * layout/dialog_permission_0.
   */
  private static final int LAYOUT_DIALOGPERMISSION = 56;

  /**
   * Internal id 57: (57 - 1) / 50 = 1 sends it to internalGetViewDataBinding1, which expects the
   * tag layout/dialog_price_confirm_0.
   */
  private static final int LAYOUT_DIALOGPRICECONFIRM = 57;

  /**
   * Internal id 58; (58 - 1) / 50 = 1, handled in internalGetViewDataBinding1 with the tag
   * layout/dialog_profile_menu_0.
   */
  private static final int LAYOUT_DIALOGPROFILEMENU = 58;

  /**
   * Internal id 59: chunk (59 - 1) / 50 = 1; the required tag is
   * layout/dialog_profile_video_list_0.
   */
  private static final int LAYOUT_DIALOGPROFILEVIDEOLIST = 59;

  /**
   * Internal id 60; (60 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, where the tag must
   * be layout/dialog_push_add_firend_0, spelled exactly as here.
   */
  private static final int LAYOUT_DIALOGPUSHADDFIREND = 60;

  /**
   * Internal id 61: (61 - 1) / 50 = 1, so internalGetViewDataBinding1 accepts only
   * layout/dialog_push_fiery_video_0.
   */
  private static final int LAYOUT_DIALOGPUSHFIERYVIDEO = 61;

  /**
   * Internal id 62; chunk (62 - 1) / 50 = 1, and internalGetViewDataBinding1 needs the tag
   * layout/dialog_push_heart_match_0.
   */
  private static final int LAYOUT_DIALOGPUSHHEARTMATCH = 62;

  /**
   * Internal id 63: (63 - 1) / 50 = 1 selects internalGetViewDataBinding1, with the tag
   * layout/dialog_push_multi_recommend_0.
   */
  private static final int LAYOUT_DIALOGPUSHMULTIRECOMMEND = 63;

  /**
   * Internal id 64; (64 - 1) / 50 = 1, handled in internalGetViewDataBinding1, which requires the
   * tag layout/dialog_push_simulation_call_0.
   */
  private static final int LAYOUT_DIALOGPUSHSIMULATIONCALL = 64;

  /**
   * Internal id 65: chunk 1 from (65 - 1) / 50; internalGetViewDataBinding1 expects the tag
   * layout/dialog_push_single_recommend_0.
   */
  private static final int LAYOUT_DIALOGPUSHSINGLERECOMMEND = 65;

  /**
   * Internal id 66; (66 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which accepts only
   * layout/dialog_rate_0.
   */
  private static final int LAYOUT_DIALOGRATE = 66;

  /**
   * Internal id 67: (67 - 1) / 50 = 1, so internalGetViewDataBinding1 compares the tag with
   * layout/dialog_request_call_price_0.
   */
  private static final int LAYOUT_DIALOGREQUESTCALLPRICE = 67;

  /**
   * Internal id 68; chunk (68 - 1) / 50 = 1, with the required tag layout/dialog_reward_diamond_0.
   */
  private static final int LAYOUT_DIALOGREWARDDIAMOND = 68;

  /**
   * Internal id 69: (69 - 1) / 50 = 1 sends it to internalGetViewDataBinding1, which needs the tag
   * layout/dialog_select_date_0.
   */
  private static final int LAYOUT_DIALOGSELECTDATE = 69;

  /**
   * Internal id 70; (70 - 1) / 50 = 1, handled in internalGetViewDataBinding1 with the tag
   * layout/dialog_select_picture_0.
   */
  private static final int LAYOUT_DIALOGSELECTPICTURE = 70;

  /**
   * Internal id 71: chunk 1 from (71 - 1) / 50; internalGetViewDataBinding1 checks for
   * layout/dialog_shop_0.
   */
  private static final int LAYOUT_DIALOGSHOP = 71;

  /**
   * Internal id 72; (72 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, where the tag must
   * be layout/dialog_user_report_0.
   */
  private static final int LAYOUT_DIALOGUSERREPORT = 72;

  /**
   * Internal id 73: (73 - 1) / 50 = 1, so internalGetViewDataBinding1 expects the tag
   * layout/dialog_video_call_confirm_0.
   */
  private static final int LAYOUT_DIALOGVIDEOCALLCONFIRM = 73;

  /**
   * Internal id 74; chunk (74 - 1) / 50 = 1, and internalGetViewDataBinding1 requires the tag
   * layout/dialog_vip_discount_0.
   */
  private static final int LAYOUT_DIALOGVIPDISCOUNT = 74;

  /**
   * Internal id 75: (75 - 1) / 50 = 1 selects internalGetViewDataBinding1, which accepts only
   * layout/fragment_base_pager_0.
   */
  private static final int LAYOUT_FRAGMENTBASEPAGER = 75;

  /**
   * Internal id 76; (76 - 1) / 50 = 1, handled in internalGetViewDataBinding1 with the tag
   * layout/fragment_call_abalog_friend_0, spelled exactly as here.
   */
  private static final int LAYOUT_FRAGMENTCALLABALOGFRIEND = 76;

  /**
   * Internal id 77: chunk 1 from (77 - 1) / 50; internalGetViewDataBinding1 needs the tag
   * layout/fragment_call_analog_super_0.
   */
  private static final int LAYOUT_FRAGMENTCALLANALOGSUPER = 77;

  /**
   * Internal id 78; (78 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which expects the
   * tag layout/fragment_call_connect_0.
   */
  private static final int LAYOUT_FRAGMENTCALLCONNECT = 78;

  /**
   * Internal id 79: (79 - 1) / 50 = 1, so internalGetViewDataBinding1 accepts only
   * layout/fragment_card_0.
   */
  private static final int LAYOUT_FRAGMENTCARD = 79;

  /**
   * Internal id 80; chunk (80 - 1) / 50 = 1, and internalGetViewDataBinding1 compares the tag with
   * layout/fragment_dream_lover_0.
   */
  private static final int LAYOUT_FRAGMENTDREAMLOVER = 80;

  /**
   * Internal id 81: (81 - 1) / 50 = 1. Its case is separate from id 80's and needs the tag
   * layout/fragment_dream_lover_child_0.
   */
  private static final int LAYOUT_FRAGMENTDREAMLOVERCHILD = 81;

  /**
   * Internal id 82; (82 - 1) / 50 = 1, handled in internalGetViewDataBinding1 with the tag
   * layout/fragment_dream_video_list_0.
   */
  private static final int LAYOUT_FRAGMENTDREAMVIDEOLIST = 82;

  /**
   * Internal id 83: chunk 1 from (83 - 1) / 50; the required tag is
   * layout/fragment_dream_video_preview_0.
   */
  private static final int LAYOUT_FRAGMENTDREAMVIDEOPREVIEW = 83;

  /**
   * Internal id 84; (84 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, where the tag must
   * be layout/fragment_fairy_board_0.
   */
  private static final int LAYOUT_FRAGMENTFAIRYBOARD = 84;

  /**
   * Internal id 85: (85 - 1) / 50 = 1, so internalGetViewDataBinding1 checks for
   * layout/fragment_fairy_board_child_0.
   */
  private static final int LAYOUT_FRAGMENTFAIRYBOARDCHILD = 85;

  /**
   * Internal id 86; chunk (86 - 1) / 50 = 1, and internalGetViewDataBinding1 expects the tag
   * layout/fragment_fairy_board_video_im_list_0.
   */
  private static final int LAYOUT_FRAGMENTFAIRYBOARDVIDEOIMLIST = 86;

  /**
   * Internal id 87: (87 - 1) / 50 = 1 selects internalGetViewDataBinding1, which needs the tag
   * layout/fragment_fairy_board_video_im_preview_0.
   */
  private static final int LAYOUT_FRAGMENTFAIRYBOARDVIDEOIMPREVIEW = 87;

  /**
   * Internal id 88; (88 - 1) / 50 = 1. Its case is distinct from id 86's and accepts only
   * layout/fragment_fairy_board_video_list_0.
   */
  private static final int LAYOUT_FRAGMENTFAIRYBOARDVIDEOLIST = 88;

  /**
   * Internal id 89: chunk 1 from (89 - 1) / 50; internalGetViewDataBinding1 requires the tag
   * layout/fragment_fairy_board_video_preview_0.
   */
  private static final int LAYOUT_FRAGMENTFAIRYBOARDVIDEOPREVIEW = 89;

  /**
   * Internal id 90; (90 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which expects the
   * tag layout/fragment_friends_0.
   */
  private static final int LAYOUT_FRAGMENTFRIENDS = 90;

  /**
   * Internal id 91: (91 - 1) / 50 = 1, so internalGetViewDataBinding1 compares the tag with
   * layout/fragment_gender_filter_0.
   */
  private static final int LAYOUT_FRAGMENTGENDERFILTER = 91;

  /**
   * Internal id 92; chunk (92 - 1) / 50 = 1, with the required tag
   * layout/fragment_heart_beat_like_0.
   */
  private static final int LAYOUT_FRAGMENTHEARTBEATLIKE = 92;

  /**
   * Internal id 93: (93 - 1) / 50 = 1 sends it to internalGetViewDataBinding1, which needs the tag
   * layout/fragment_heart_match_0.
   */
  private static final int LAYOUT_FRAGMENTHEARTMATCH = 93;

  /**
   * Internal id 94; (94 - 1) / 50 = 1, handled in internalGetViewDataBinding1 with the tag
   * layout/fragment_heartbeat_match_history_0.
   */
  private static final int LAYOUT_FRAGMENTHEARTBEATMATCHHISTORY = 94;

  /**
   * Internal id 95: chunk 1 from (95 - 1) / 50; internalGetViewDataBinding1 accepts only
   * layout/fragment_language_0.
   */
  private static final int LAYOUT_FRAGMENTLANGUAGE = 95;

  /**
   * Internal id 96; (96 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, where the tag must
   * be layout/fragment_language_setting_0.
   */
  private static final int LAYOUT_FRAGMENTLANGUAGESETTING = 96;

  /**
   * Internal id 97: (97 - 1) / 50 = 1, so internalGetViewDataBinding1 expects the tag
   * layout/fragment_live_0.
   */
  private static final int LAYOUT_FRAGMENTLIVE = 97;

  /**
   * Internal id 98; chunk (98 - 1) / 50 = 1, and internalGetViewDataBinding1 needs the tag
   * layout/fragment_live_match_0.
   */
  private static final int LAYOUT_FRAGMENTLIVEMATCH = 98;

  /**
   * Internal id 99: (99 - 1) / 50 = 1 selects internalGetViewDataBinding1, which requires the tag
   * layout/fragment_match_connect_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHCONNECT = 99;

  /**
   * Internal id 100 closes chunk 1, since (100 - 1) / 50 = 1; internalGetViewDataBinding1 checks
   * for the tag layout/fragment_match_end_0.
   */
  private static final int LAYOUT_FRAGMENTMATCHEND = 100;

  /**
   * Internal id 101 opens chunk 2: (101 - 1) / 50 = 2 selects internalGetViewDataBinding2, which
   * expects the tag layout/fragment_message_0.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 101;

  /**
   * Internal id 102; (102 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, which accepts
   * only layout/fragment_moments_0.
   */
  private static final int LAYOUT_FRAGMENTMOMENTS = 102;

  /**
   * Internal id 103: chunk (103 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/fragment_moments_likes_0.
   */
  private static final int LAYOUT_FRAGMENTMOMENTSLIKES = 103;

  /**
   * Internal id 104; (104 - 1) / 50 = 2, so internalGetViewDataBinding2 needs the tag
   * layout/fragment_moments_messagess_0, spelled exactly as here.
   */
  private static final int LAYOUT_FRAGMENTMOMENTSMESSAGESS = 104;

  /**
   * Internal id 105: (105 - 1) / 50 = 2 sends it to internalGetViewDataBinding2, which requires
   * the tag layout/fragment_moments_preview_0.
   */
  private static final int LAYOUT_FRAGMENTMOMENTSPREVIEW = 105;

  /**
   * Internal id 106; chunk 2 from (106 - 1) / 50; internalGetViewDataBinding2 checks for
   * layout/fragment_official_message_0.
   */
  private static final int LAYOUT_FRAGMENTOFFICIALMESSAGE = 106;

  /**
   * Internal id 107: (107 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/fragment_profile_0.
   */
  private static final int LAYOUT_FRAGMENTPROFILE = 107;

  /**
   * Internal id 108; (108 - 1) / 50 = 2. Its case is separate from id 107's and expects the tag
   * layout/fragment_profile_full_0.
   */
  private static final int LAYOUT_FRAGMENTPROFILEFULL = 108;

  /**
   * Internal id 109: chunk (109 - 1) / 50 = 2; the required tag is layout/fragment_profile_info_0.
   */
  private static final int LAYOUT_FRAGMENTPROFILEINFO = 109;

  /**
   * Internal id 110; (110 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, where the tag
   * must be layout/fragment_profile_video_list_0.
   */
  private static final int LAYOUT_FRAGMENTPROFILEVIDEOLIST = 110;

  /**
   * Internal id 111: (111 - 1) / 50 = 2, so internalGetViewDataBinding2 accepts only
   * layout/fragment_profile_video_preview_0.
   */
  private static final int LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW = 111;

  /**
   * Internal id 112; chunk (112 - 1) / 50 = 2, and internalGetViewDataBinding2 needs the tag
   * layout/fragment_quick_match_0.
   */
  private static final int LAYOUT_FRAGMENTQUICKMATCH = 112;

  /**
   * Internal id 113: (113 - 1) / 50 = 2 selects internalGetViewDataBinding2, with the tag
   * layout/fragment_quick_match_history_0.
   */
  private static final int LAYOUT_FRAGMENTQUICKMATCHHISTORY = 113;

  /**
   * Internal id 114; (114 - 1) / 50 = 2. Its case is distinct from id 113's and requires the tag
   * layout/fragment_quick_match_history_like_0.
   */
  private static final int LAYOUT_FRAGMENTQUICKMATCHHISTORYLIKE = 114;

  /**
   * Internal id 115: chunk 2 from (115 - 1) / 50; internalGetViewDataBinding2 expects the tag
   * layout/fragment_random_match_history_0.
   */
  private static final int LAYOUT_FRAGMENTRANDOMMATCHHISTORY = 115;

  /**
   * Internal id 116; (116 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, which accepts
   * only layout/fragment_shop_0.
   */
  private static final int LAYOUT_FRAGMENTSHOP = 116;

  /**
   * Internal id 117: (117 - 1) / 50 = 2, so internalGetViewDataBinding2 compares the tag with
   * layout/fragment_shop_style2_0.
   */
  private static final int LAYOUT_FRAGMENTSHOPSTYLE2 = 117;

  /**
   * Internal id 118; chunk (118 - 1) / 50 = 2, with the required tag
   * layout/fragment_translate_language_0.
   */
  private static final int LAYOUT_FRAGMENTTRANSLATELANGUAGE = 118;

  /**
   * Internal id 119: (119 - 1) / 50 = 2 sends it to internalGetViewDataBinding2, which needs the
   * tag layout/fragment_video_living_0.
   */
  private static final int LAYOUT_FRAGMENTVIDEOLIVING = 119;

  /**
   * Internal id 120; (120 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/fragment_video_match_0.
   */
  private static final int LAYOUT_FRAGMENTVIDEOMATCH = 120;

  /**
   * Internal id 121: chunk 2 from (121 - 1) / 50; internalGetViewDataBinding2 checks for
   * layout/gift_layout_0.
   */
  private static final int LAYOUT_GIFTLAYOUT = 121;

  /**
   * Internal id 122; (122 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, where the tag
   * must be layout/heart_match_item_0.
   */
  private static final int LAYOUT_HEARTMATCHITEM = 122;

  /**
   * Internal id 123: (123 - 1) / 50 = 2. Its case is separate from id 121's and expects the tag
   * layout/im_gift_layout_0.
   */
  private static final int LAYOUT_IMGIFTLAYOUT = 123;

  /**
   * Internal id 124; chunk (124 - 1) / 50 = 2, and internalGetViewDataBinding2 requires the tag
   * layout/input_emoji_gif_item_0.
   */
  private static final int LAYOUT_INPUTEMOJIGIFITEM = 124;

  /**
   * Internal id 125: (125 - 1) / 50 = 2 selects internalGetViewDataBinding2, which accepts only
   * layout/input_emoji_net_error_0.
   */
  private static final int LAYOUT_INPUTEMOJINETERROR = 125;

  /**
   * Internal id 126; (126 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/item_account_setting_0.
   */
  private static final int LAYOUT_ITEMACCOUNTSETTING = 126;

  /**
   * Internal id 127: chunk 2 from (127 - 1) / 50; internalGetViewDataBinding2 needs the tag
   * layout/item_black_user_0.
   */
  private static final int LAYOUT_ITEMBLACKUSER = 127;

  /**
   * Internal id 128; (128 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, which expects
   * the tag layout/item_card_profile_video_0.
   */
  private static final int LAYOUT_ITEMCARDPROFILEVIDEO = 128;

  /**
   * Internal id 129: (129 - 1) / 50 = 2, so internalGetViewDataBinding2 accepts only
   * layout/item_common_banner_image_0.
   */
  private static final int LAYOUT_ITEMCOMMONBANNERIMAGE = 129;

  /**
   * Internal id 130; chunk (130 - 1) / 50 = 2, and internalGetViewDataBinding2 compares the tag
   * with layout/item_diamond_shop_0.
   */
  private static final int LAYOUT_ITEMDIAMONDSHOP = 130;

  /**
   * Internal id 131: (131 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/item_diamond_shop_style2_0.
   */
  private static final int LAYOUT_ITEMDIAMONDSHOPSTYLE2 = 131;

  /**
   * Internal id 132; (132 - 1) / 50 = 2. It is the third diamond shop item case and requires the
   * tag layout/item_diamond_shop_style3_0.
   */
  private static final int LAYOUT_ITEMDIAMONDSHOPSTYLE3 = 132;

  /**
   * Internal id 133: chunk 2 from (133 - 1) / 50; the required tag is
   * layout/item_dream_banner_profile_image_0.
   */
  private static final int LAYOUT_ITEMDREAMBANNERPROFILEIMAGE = 133;

  /**
   * Internal id 134; (134 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, where the tag
   * must be layout/item_dream_lover_0.
   */
  private static final int LAYOUT_ITEMDREAMLOVER = 134;

  /**
   * Internal id 135: (135 - 1) / 50 = 2, so internalGetViewDataBinding2 checks for
   * layout/item_fairy_board_style_avatar_0.
   */
  private static final int LAYOUT_ITEMFAIRYBOARDSTYLEAVATAR = 135;

  /**
   * Internal id 136; chunk (136 - 1) / 50 = 2, and internalGetViewDataBinding2 expects the tag
   * layout/item_fairy_board_style_video_0.
   */
  private static final int LAYOUT_ITEMFAIRYBOARDSTYLEVIDEO = 136;

  /**
   * Internal id 137: (137 - 1) / 50 = 2 selects internalGetViewDataBinding2, which needs the tag
   * layout/item_fragment_shop_0.
   */
  private static final int LAYOUT_ITEMFRAGMENTSHOP = 137;

  /**
   * Internal id 138; (138 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/item_fragment_shop_style2_0.
   */
  private static final int LAYOUT_ITEMFRAGMENTSHOPSTYLE2 = 138;

  /**
   * Internal id 139: chunk 2 from (139 - 1) / 50; internalGetViewDataBinding2 accepts only
   * layout/item_friend_0.
   */
  private static final int LAYOUT_ITEMFRIEND = 139;

  /**
   * Internal id 140; (140 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, which requires
   * the tag layout/item_friends_title_0.
   */
  private static final int LAYOUT_ITEMFRIENDSTITLE = 140;

  /**
   * Internal id 141: (141 - 1) / 50 = 2, so internalGetViewDataBinding2 expects the tag
   * layout/item_full_profile_image_0.
   */
  private static final int LAYOUT_ITEMFULLPROFILEIMAGE = 141;

  /**
   * Internal id 142; chunk (142 - 1) / 50 = 2, with the required tag
   * layout/item_heart_match_history_0.
   */
  private static final int LAYOUT_ITEMHEARTMATCHHISTORY = 142;

  /**
   * Internal id 143: (143 - 1) / 50 = 2 sends it to internalGetViewDataBinding2, which needs the
   * tag layout/item_match_image_0.
   */
  private static final int LAYOUT_ITEMMATCHIMAGE = 143;

  /**
   * Internal id 144; (144 - 1) / 50 = 2, handled in internalGetViewDataBinding2 with the tag
   * layout/item_match_message_0.
   */
  private static final int LAYOUT_ITEMMATCHMESSAGE = 144;

  /**
   * Internal id 145: chunk 2 from (145 - 1) / 50; internalGetViewDataBinding2 checks for
   * layout/item_match_message_question_0.
   */
  private static final int LAYOUT_ITEMMATCHMESSAGEQUESTION = 145;

  /**
   * Internal id 146; (146 - 1) / 50 = 2 routes it to internalGetViewDataBinding2, where the tag
   * must be layout/item_match_message_text_recv_0.
   */
  private static final int LAYOUT_ITEMMATCHMESSAGETEXTRECV = 146;

  /**
   * Internal id 147: (147 - 1) / 50 = 2. Its case is separate from id 146's and expects the tag
   * layout/item_match_message_text_send_0.
   */
  private static final int LAYOUT_ITEMMATCHMESSAGETEXTSEND = 147;

  /**
   * Internal id 148; chunk (148 - 1) / 50 = 2, and internalGetViewDataBinding2 requires the tag
   * layout/item_match_message_unknown_0.
   */
  private static final int LAYOUT_ITEMMATCHMESSAGEUNKNOWN = 148;

  /**
   * Internal id 149: (149 - 1) / 50 = 2 selects internalGetViewDataBinding2, which accepts only
   * layout/item_moment_0.
   */
  private static final int LAYOUT_ITEMMOMENT = 149;

  /**
   * Internal id 150 closes chunk 2, since (150 - 1) / 50 = 2. The layout name already ends in _2,
   * so the tag it needs is layout/item_moment_2_0, and a view tagged layout/item_moment_0 is
   * rejected here.
   */
  private static final int LAYOUT_ITEMMOMENT2 = 150;

  /**
   * Internal id 151 opens chunk 3: (151 - 1) / 50 = 3 selects internalGetViewDataBinding3, which
   * expects the tag layout/item_moment_comment_0.
   */
  private static final int LAYOUT_ITEMMOMENTCOMMENT = 151;

  /**
   * Internal id 152; (152 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, which accepts
   * only layout/item_moment_comment_sub_0.
   */
  private static final int LAYOUT_ITEMMOMENTCOMMENTSUB = 152;

  /**
   * Internal id 153: chunk (153 - 1) / 50 = 3, handled in internalGetViewDataBinding3 with the tag
   * layout/item_moment_detail_image_0.
   */
  private static final int LAYOUT_ITEMMOMENTDETAILIMAGE = 153;

  /**
   * Internal id 154; (154 - 1) / 50 = 3, so internalGetViewDataBinding3 needs the tag
   * layout/item_moment_image_0.
   */
  private static final int LAYOUT_ITEMMOMENTIMAGE = 154;

  /**
   * Internal id 155: (155 - 1) / 50 = 3 sends it to internalGetViewDataBinding3, which requires
   * the tag layout/item_moment_like_0.
   */
  private static final int LAYOUT_ITEMMOMENTLIKE = 155;

  /**
   * Internal id 156; chunk 3 from (156 - 1) / 50. Its case is separate from id 155's and checks
   * for layout/item_moment_like_avatar_0.
   */
  private static final int LAYOUT_ITEMMOMENTLIKEAVATAR = 156;

  /**
   * Internal id 157: (157 - 1) / 50 = 3, handled in internalGetViewDataBinding3 with the tag
   * layout/item_moment_message_0.
   */
  private static final int LAYOUT_ITEMMOMENTMESSAGE = 157;

  /**
   * Internal id 158; (158 - 1) / 50 = 3, so internalGetViewDataBinding3 expects the tag
   * layout/item_moment_photo_0.
   */
  private static final int LAYOUT_ITEMMOMENTPHOTO = 158;

  /**
   * Internal id 159: chunk (159 - 1) / 50 = 3; the required tag is
   * layout/item_moment_preview_image_0.
   */
  private static final int LAYOUT_ITEMMOMENTPREVIEWIMAGE = 159;

  /**
   * Internal id 160; (160 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, where the tag
   * must be layout/item_moment_video_0.
   */
  private static final int LAYOUT_ITEMMOMENTVIDEO = 160;

  /**
   * Internal id 161: (161 - 1) / 50 = 3, so internalGetViewDataBinding3 accepts only
   * layout/item_official_message_0.
   */
  private static final int LAYOUT_ITEMOFFICIALMESSAGE = 161;

  /**
   * Internal id 162; chunk (162 - 1) / 50 = 3, and internalGetViewDataBinding3 needs the tag
   * layout/item_profile_grid_photo_0.
   */
  private static final int LAYOUT_ITEMPROFILEGRIDPHOTO = 162;

  /**
   * Internal id 163: (163 - 1) / 50 = 3 selects internalGetViewDataBinding3, with the tag
   * layout/item_profile_image_0.
   */
  private static final int LAYOUT_ITEMPROFILEIMAGE = 163;

  /**
   * Internal id 164; (164 - 1) / 50 = 3, handled in internalGetViewDataBinding3, which requires
   * the tag layout/item_profile_video_0.
   */
  private static final int LAYOUT_ITEMPROFILEVIDEO = 164;

  /**
   * Internal id 165: chunk 3 from (165 - 1) / 50; internalGetViewDataBinding3 expects the tag
   * layout/item_push_add_friend_0.
   */
  private static final int LAYOUT_ITEMPUSHADDFRIEND = 165;

  /**
   * Internal id 166; (166 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, which accepts
   * only layout/item_push_multi_recommend_0.
   */
  private static final int LAYOUT_ITEMPUSHMULTIRECOMMEND = 166;

  /**
   * Internal id 167: (167 - 1) / 50 = 3. Its case is separate from id 166's and compares the tag
   * with layout/item_push_multi_recommend_two_0.
   */
  private static final int LAYOUT_ITEMPUSHMULTIRECOMMENDTWO = 167;

  /**
   * Internal id 168; chunk (168 - 1) / 50 = 3, with the required tag
   * layout/item_quick_match_history_0.
   */
  private static final int LAYOUT_ITEMQUICKMATCHHISTORY = 168;

  /**
   * Internal id 169: (169 - 1) / 50 = 3 sends it to internalGetViewDataBinding3, which needs the
   * tag layout/item_random_match_history_0.
   */
  private static final int LAYOUT_ITEMRANDOMMATCHHISTORY = 169;

  /**
   * Internal id 170; (170 - 1) / 50 = 3, handled in internalGetViewDataBinding3 with the tag
   * layout/item_setting_switch_0.
   */
  private static final int LAYOUT_ITEMSETTINGSWITCH = 170;

  /**
   * Internal id 171: chunk 3 from (171 - 1) / 50; internalGetViewDataBinding3 checks for
   * layout/item_setting_terms_0.
   */
  private static final int LAYOUT_ITEMSETTINGTERMS = 171;

  /**
   * Internal id 172; (172 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, where the tag
   * must be layout/item_setting_text_0.
   */
  private static final int LAYOUT_ITEMSETTINGTEXT = 172;

  /**
   * Internal id 173: (173 - 1) / 50 = 3, so internalGetViewDataBinding3 expects the tag
   * layout/item_speak_language_0.
   */
  private static final int LAYOUT_ITEMSPEAKLANGUAGE = 173;

  /**
   * Internal id 174; chunk (174 - 1) / 50 = 3, and internalGetViewDataBinding3 requires the tag
   * layout/item_translate_language_0.
   */
  private static final int LAYOUT_ITEMTRANSLATELANGUAGE = 174;

  /**
   * Internal id 175: (175 - 1) / 50 = 3 selects internalGetViewDataBinding3, which accepts only
   * layout/layout_card_match_0.
   */
  private static final int LAYOUT_LAYOUTCARDMATCH = 175;

  /**
   * Internal id 176; (176 - 1) / 50 = 3, handled in internalGetViewDataBinding3 with the tag
   * layout/layout_dialog_profile_video_0.
   */
  private static final int LAYOUT_LAYOUTDIALOGPROFILEVIDEO = 176;

  /**
   * Internal id 177: chunk 3 from (177 - 1) / 50; internalGetViewDataBinding3 needs the tag
   * layout/layout_dream_lover_preview_guide_0.
   */
  private static final int LAYOUT_LAYOUTDREAMLOVERPREVIEWGUIDE = 177;

  /**
   * Internal id 178; (178 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, which expects
   * the tag layout/layout_empty_fairy_board_loading_0.
   */
  private static final int LAYOUT_LAYOUTEMPTYFAIRYBOARDLOADING = 178;

  /**
   * Internal id 179: (179 - 1) / 50 = 3, so internalGetViewDataBinding3 accepts only
   * layout/layout_empty_list_loading_0.
   */
  private static final int LAYOUT_LAYOUTEMPTYLISTLOADING = 179;

  /**
   * Internal id 180; chunk (180 - 1) / 50 = 3. Its case is separate from id 179's and needs the
   * tag layout/layout_empty_loading_0.
   */
  private static final int LAYOUT_LAYOUTEMPTYLOADING = 180;

  /**
   * Internal id 181: (181 - 1) / 50 = 3, handled in internalGetViewDataBinding3 with the tag
   * layout/layout_fb_login_item_0.
   */
  private static final int LAYOUT_LAYOUTFBLOGINITEM = 181;

  /**
   * Internal id 182; (182 - 1) / 50 = 3 sends it to internalGetViewDataBinding3, which requires
   * the tag layout/layout_gender_wrapper_0.
   */
  private static final int LAYOUT_LAYOUTGENDERWRAPPER = 182;

  /**
   * Internal id 183: chunk 3 from (183 - 1) / 50; the required tag is
   * layout/layout_google_login_item_0.
   */
  private static final int LAYOUT_LAYOUTGOOGLELOGINITEM = 183;

  /**
   * Internal id 184; (184 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, where the tag
   * must be layout/layout_heart_match_count_down_0.
   */
  private static final int LAYOUT_LAYOUTHEARTMATCHCOUNTDOWN = 184;

  /**
   * Holds 186 although it is declared before LAYOUT_LAYOUTHEARTMATCHSUCCESS, which holds 185. Only
   * the values matter for routing: (186 - 1) / 50 = 3 and (185 - 1) / 50 = 3, so
   * internalGetViewDataBinding3 handles both. This one needs the tag
   * layout/layout_heart_matching_0.
   */
  private static final int LAYOUT_LAYOUTHEARTMATCHING = 186;

  /**
   * Internal id 185, one below the constant declared just above it. (185 - 1) / 50 = 3, and
   * internalGetViewDataBinding3 accepts only the tag layout/layout_heart_match_success_0.
   */
  private static final int LAYOUT_LAYOUTHEARTMATCHSUCCESS = 185;

  /**
   * Internal id 187: (187 - 1) / 50 = 3, so internalGetViewDataBinding3 checks for
   * layout/layout_im_disconnect_0.
   */
  private static final int LAYOUT_LAYOUTIMDISCONNECT = 187;

  /**
   * Internal id 188; chunk (188 - 1) / 50 = 3, and internalGetViewDataBinding3 expects the tag
   * layout/layout_live_debug_0.
   */
  private static final int LAYOUT_LAYOUTLIVEDEBUG = 188;

  /**
   * Internal id 189: (189 - 1) / 50 = 3 selects internalGetViewDataBinding3, which needs the tag
   * layout/layout_loading_fairy_board_loading_0.
   */
  private static final int LAYOUT_LAYOUTLOADINGFAIRYBOARDLOADING = 189;

  /**
   * Internal id 190; (190 - 1) / 50 = 3. Its case is separate from ids 181 and 183 and accepts
   * only layout/layout_login_item_0.
   */
  private static final int LAYOUT_LAYOUTLOGINITEM = 190;

  /**
   * Internal id 191: chunk 3 from (191 - 1) / 50; internalGetViewDataBinding3 requires the tag
   * layout/layout_member_wrapper_0.
   */
  private static final int LAYOUT_LAYOUTMEMBERWRAPPER = 191;

  /**
   * Internal id 192; (192 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, which expects
   * the tag layout/layout_other_part_0.
   */
  private static final int LAYOUT_LAYOUTOTHERPART = 192;

  /**
   * Internal id 193: (193 - 1) / 50 = 3, so internalGetViewDataBinding3 compares the tag with
   * layout/layout_page_node_test_0.
   */
  private static final int LAYOUT_LAYOUTPAGENODETEST = 193;

  /**
   * Internal id 194; chunk (194 - 1) / 50 = 3, with the required tag layout/layout_photo_part_0.
   */
  private static final int LAYOUT_LAYOUTPHOTOPART = 194;

  /**
   * Internal id 195: (195 - 1) / 50 = 3 sends it to internalGetViewDataBinding3, which needs the
   * tag layout/layout_profile_video_0.
   */
  private static final int LAYOUT_LAYOUTPROFILEVIDEO = 195;

  /**
   * Internal id 196; (196 - 1) / 50 = 3, handled in internalGetViewDataBinding3 with the tag
   * layout/layout_purchase_guide_0.
   */
  private static final int LAYOUT_LAYOUTPURCHASEGUIDE = 196;

  /**
   * Internal id 197: chunk 3 from (197 - 1) / 50; internalGetViewDataBinding3 accepts only
   * layout/layout_question_answer_0.
   */
  private static final int LAYOUT_LAYOUTQUESTIONANSWER = 197;

  /**
   * Internal id 198; (198 - 1) / 50 = 3 routes it to internalGetViewDataBinding3, where the tag
   * must be layout/layout_quick_matching_0.
   */
  private static final int LAYOUT_LAYOUTQUICKMATCHING = 198;

  /**
   * Internal id 199: (199 - 1) / 50 = 3, so internalGetViewDataBinding3 expects the tag
   * layout/layout_random_limit_0.
   */
  private static final int LAYOUT_LAYOUTRANDOMLIMIT = 199;

  /**
   * Internal id 200 closes chunk 3, since (200 - 1) / 50 = 3; internalGetViewDataBinding3 requires
   * the tag layout/layout_random_matching_0.
   */
  private static final int LAYOUT_LAYOUTRANDOMMATCHING = 200;

  /**
   * Internal id 201 opens chunk 4: (201 - 1) / 50 = 4 selects internalGetViewDataBinding4, which
   * expects the tag layout/layout_video_part_0.
   */
  private static final int LAYOUT_LAYOUTVIDEOPART = 201;

  /**
   * Internal id 202; (202 - 1) / 50 = 4 routes it to internalGetViewDataBinding4, which accepts
   * only layout/layout_vip_item_wrapper_0.
   */
  private static final int LAYOUT_LAYOUTVIPITEMWRAPPER = 202;

  /**
   * Internal id 203: chunk (203 - 1) / 50 = 4, handled in internalGetViewDataBinding4 with the tag
   * layout/moments_comments_input_view_0.
   */
  private static final int LAYOUT_MOMENTSCOMMENTSINPUTVIEW = 203;

  /**
   * Internal id 204; (204 - 1) / 50 = 4, so internalGetViewDataBinding4 needs the tag
   * layout/moments_detail_header_0.
   */
  private static final int LAYOUT_MOMENTSDETAILHEADER = 204;

  /**
   * Internal id 205: (205 - 1) / 50 = 4. Its case is separate from id 203's and requires the tag
   * layout/moments_input_view_0.
   */
  private static final int LAYOUT_MOMENTSINPUTVIEW = 205;

  /**
   * Internal id 206; chunk 4 from (206 - 1) / 50; internalGetViewDataBinding4 checks for
   * layout/moments_tags_dialog_0.
   */
  private static final int LAYOUT_MOMENTSTAGSDIALOG = 206;

  /**
   * Internal id 207: (207 - 1) / 50 = 4, handled in internalGetViewDataBinding4 with the tag
   * layout/moments_tags_item_0.
   */
  private static final int LAYOUT_MOMENTSTAGSITEM = 207;

  /**
   * Internal id 208; (208 - 1) / 50 = 4, so internalGetViewDataBinding4 expects the tag
   * layout/print_item_0.
   */
  private static final int LAYOUT_PRINTITEM = 208;

  /**
   * Internal id 209: chunk (209 - 1) / 50 = 4; the required tag is layout/status_view_0.
   */
  private static final int LAYOUT_STATUSVIEW = 209;

  /**
   * Internal id 210; (210 - 1) / 50 = 4 routes it to internalGetViewDataBinding4, where the tag
   * must be layout/view_net_error_0.
   */
  private static final int LAYOUT_VIEWNETERROR = 210;

  /**
   * Internal id 211: (211 - 1) / 50 = 4, so internalGetViewDataBinding4 accepts only
   * layout/view_no_data_0.
   */
  private static final int LAYOUT_VIEWNODATA = 211;

  /**
   * Internal id 212, the highest, and the reason both INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup are sized 212. (212 - 1) / 50 = 4, so internalGetViewDataBinding4 handles
   * it with the tag layout/view_no_friend_0.
   */
  private static final int LAYOUT_VIEWNOFRIEND = 212;

  /**
   * Keys are this module's R.layout ids and values are the internal ids 1 to 212; the capacity of
   * 212 equals the number of put calls below. A layout that is not registered reads back as 0,
   * which getDataBinder treats as "not mine". Each internal id must appear once: if two layouts
   * shared one, both would reach the same case, and the tag check there would throw for one of
   * them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(212);

  static {
    // Runs once, when the class initializes, so the table is full before getDataBinder can use it.
    // Example: the R.layout value of activity_black_list becomes a key with value 1, so a later
    // get returns 1 and (1 - 1) / 50 = 0 picks internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_black_list, LAYOUT_ACTIVITYBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_im_chat, LAYOUT_ACTIVITYIMCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_interest_edit, LAYOUT_ACTIVITYINTERESTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_invitation_code, LAYOUT_ACTIVITYINVITATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_match_history, LAYOUT_ACTIVITYMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_member, LAYOUT_ACTIVITYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_mine_profile, LAYOUT_ACTIVITYMINEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_moment_create, LAYOUT_ACTIVITYMOMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_moment_detail, LAYOUT_ACTIVITYMOMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_resume_splash_ads, LAYOUT_ACTIVITYRESUMESPLASHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_splash_acitivity, LAYOUT_ACTIVITYSPLASHACITIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.adapter_item_card, LAYOUT_ADAPTERITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.adapter_item_pay_list, LAYOUT_ADAPTERITEMPAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.adapter_library, LAYOUT_ADAPTERLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.charge_gift_layout, LAYOUT_CHARGEGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.common_banner, LAYOUT_COMMONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.common_banner_no_margin, LAYOUT_COMMONBANNERNOMARGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.conversation_banner, LAYOUT_CONVERSATIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.conversation_fiery, LAYOUT_CONVERSATIONFIERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.conversation_moments, LAYOUT_CONVERSATIONMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.conversation_nofity, LAYOUT_CONVERSATIONNOFITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.conversation_reward, LAYOUT_CONVERSATIONREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_avatar_tips, LAYOUT_DIALOGAVATARTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_base_bottom_web_dialog, LAYOUT_DIALOGBASEBOTTOMWEBDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_beauty_control, LAYOUT_DIALOGBEAUTYCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_call_transfer, LAYOUT_DIALOGCALLTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_card_match, LAYOUT_DIALOGCARDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_charge_active_chat, LAYOUT_DIALOGCHARGEACTIVECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_charge_active_secret_chat, LAYOUT_DIALOGCHARGEACTIVESECRETCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_edit_bio, LAYOUT_DIALOGEDITBIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_edit_name, LAYOUT_DIALOGEDITNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_evaluation, LAYOUT_DIALOGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_female_gender_c_guide, LAYOUT_DIALOGFEMALEGENDERCGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_free_diamond, LAYOUT_DIALOGFREEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_gender_guide, LAYOUT_DIALOGGENDERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_gender_guide_match, LAYOUT_DIALOGGENDERGUIDEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_gold_not_enough, LAYOUT_DIALOGGOLDNOTENOUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_limited_discount, LAYOUT_DIALOGLIMITEDDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_limited_discount_style2, LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_limited_discount_style3, LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_live_charge, LAYOUT_DIALOGLIVECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_live_gender_filter, LAYOUT_DIALOGLIVEGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_live_gift, LAYOUT_DIALOGLIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_message_delete, LAYOUT_DIALOGMESSAGEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_moment_delete, LAYOUT_DIALOGMOMENTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_moment_send_comment, LAYOUT_DIALOGMOMENTSENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_pay, LAYOUT_DIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_pay_diamond, LAYOUT_DIALOGPAYDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_price_confirm, LAYOUT_DIALOGPRICECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_profile_menu, LAYOUT_DIALOGPROFILEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_profile_video_list, LAYOUT_DIALOGPROFILEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_push_add_firend, LAYOUT_DIALOGPUSHADDFIREND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_push_fiery_video, LAYOUT_DIALOGPUSHFIERYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_push_heart_match, LAYOUT_DIALOGPUSHHEARTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_push_multi_recommend, LAYOUT_DIALOGPUSHMULTIRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_push_simulation_call, LAYOUT_DIALOGPUSHSIMULATIONCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_push_single_recommend, LAYOUT_DIALOGPUSHSINGLERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_rate, LAYOUT_DIALOGRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_request_call_price, LAYOUT_DIALOGREQUESTCALLPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_reward_diamond, LAYOUT_DIALOGREWARDDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_select_date, LAYOUT_DIALOGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_select_picture, LAYOUT_DIALOGSELECTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_shop, LAYOUT_DIALOGSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_user_report, LAYOUT_DIALOGUSERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_video_call_confirm, LAYOUT_DIALOGVIDEOCALLCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.dialog_vip_discount, LAYOUT_DIALOGVIPDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_base_pager, LAYOUT_FRAGMENTBASEPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_call_abalog_friend, LAYOUT_FRAGMENTCALLABALOGFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_call_analog_super, LAYOUT_FRAGMENTCALLANALOGSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_call_connect, LAYOUT_FRAGMENTCALLCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_dream_lover, LAYOUT_FRAGMENTDREAMLOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_dream_lover_child, LAYOUT_FRAGMENTDREAMLOVERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_dream_video_list, LAYOUT_FRAGMENTDREAMVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_dream_video_preview, LAYOUT_FRAGMENTDREAMVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_fairy_board, LAYOUT_FRAGMENTFAIRYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_fairy_board_child, LAYOUT_FRAGMENTFAIRYBOARDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_fairy_board_video_im_list, LAYOUT_FRAGMENTFAIRYBOARDVIDEOIMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_fairy_board_video_im_preview, LAYOUT_FRAGMENTFAIRYBOARDVIDEOIMPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_fairy_board_video_list, LAYOUT_FRAGMENTFAIRYBOARDVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_fairy_board_video_preview, LAYOUT_FRAGMENTFAIRYBOARDVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_gender_filter, LAYOUT_FRAGMENTGENDERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_heart_beat_like, LAYOUT_FRAGMENTHEARTBEATLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_heart_match, LAYOUT_FRAGMENTHEARTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_heartbeat_match_history, LAYOUT_FRAGMENTHEARTBEATMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_language, LAYOUT_FRAGMENTLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_language_setting, LAYOUT_FRAGMENTLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_live_match, LAYOUT_FRAGMENTLIVEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_match_connect, LAYOUT_FRAGMENTMATCHCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_match_end, LAYOUT_FRAGMENTMATCHEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_moments, LAYOUT_FRAGMENTMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_moments_likes, LAYOUT_FRAGMENTMOMENTSLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_moments_messagess, LAYOUT_FRAGMENTMOMENTSMESSAGESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_moments_preview, LAYOUT_FRAGMENTMOMENTSPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_official_message, LAYOUT_FRAGMENTOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_profile_full, LAYOUT_FRAGMENTPROFILEFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_profile_info, LAYOUT_FRAGMENTPROFILEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_profile_video_list, LAYOUT_FRAGMENTPROFILEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_profile_video_preview, LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_quick_match, LAYOUT_FRAGMENTQUICKMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_quick_match_history, LAYOUT_FRAGMENTQUICKMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_quick_match_history_like, LAYOUT_FRAGMENTQUICKMATCHHISTORYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_random_match_history, LAYOUT_FRAGMENTRANDOMMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_shop_style2, LAYOUT_FRAGMENTSHOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_translate_language, LAYOUT_FRAGMENTTRANSLATELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_video_living, LAYOUT_FRAGMENTVIDEOLIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.fragment_video_match, LAYOUT_FRAGMENTVIDEOMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.gift_layout, LAYOUT_GIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.heart_match_item, LAYOUT_HEARTMATCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.im_gift_layout, LAYOUT_IMGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.input_emoji_gif_item, LAYOUT_INPUTEMOJIGIFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.input_emoji_net_error, LAYOUT_INPUTEMOJINETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_account_setting, LAYOUT_ITEMACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_black_user, LAYOUT_ITEMBLACKUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_card_profile_video, LAYOUT_ITEMCARDPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_common_banner_image, LAYOUT_ITEMCOMMONBANNERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_diamond_shop, LAYOUT_ITEMDIAMONDSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_diamond_shop_style2, LAYOUT_ITEMDIAMONDSHOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_diamond_shop_style3, LAYOUT_ITEMDIAMONDSHOPSTYLE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_dream_banner_profile_image, LAYOUT_ITEMDREAMBANNERPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_dream_lover, LAYOUT_ITEMDREAMLOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_fairy_board_style_avatar, LAYOUT_ITEMFAIRYBOARDSTYLEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_fairy_board_style_video, LAYOUT_ITEMFAIRYBOARDSTYLEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_fragment_shop, LAYOUT_ITEMFRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_fragment_shop_style2, LAYOUT_ITEMFRAGMENTSHOPSTYLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_friend, LAYOUT_ITEMFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_friends_title, LAYOUT_ITEMFRIENDSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_full_profile_image, LAYOUT_ITEMFULLPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_heart_match_history, LAYOUT_ITEMHEARTMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_match_image, LAYOUT_ITEMMATCHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_match_message, LAYOUT_ITEMMATCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_match_message_question, LAYOUT_ITEMMATCHMESSAGEQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_match_message_text_recv, LAYOUT_ITEMMATCHMESSAGETEXTRECV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_match_message_text_send, LAYOUT_ITEMMATCHMESSAGETEXTSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_match_message_unknown, LAYOUT_ITEMMATCHMESSAGEUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment, LAYOUT_ITEMMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_2, LAYOUT_ITEMMOMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_comment, LAYOUT_ITEMMOMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_comment_sub, LAYOUT_ITEMMOMENTCOMMENTSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_detail_image, LAYOUT_ITEMMOMENTDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_image, LAYOUT_ITEMMOMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_like, LAYOUT_ITEMMOMENTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_like_avatar, LAYOUT_ITEMMOMENTLIKEAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_message, LAYOUT_ITEMMOMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_photo, LAYOUT_ITEMMOMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_preview_image, LAYOUT_ITEMMOMENTPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_moment_video, LAYOUT_ITEMMOMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_official_message, LAYOUT_ITEMOFFICIALMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_profile_grid_photo, LAYOUT_ITEMPROFILEGRIDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_profile_image, LAYOUT_ITEMPROFILEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_profile_video, LAYOUT_ITEMPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_push_add_friend, LAYOUT_ITEMPUSHADDFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_push_multi_recommend, LAYOUT_ITEMPUSHMULTIRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_push_multi_recommend_two, LAYOUT_ITEMPUSHMULTIRECOMMENDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_quick_match_history, LAYOUT_ITEMQUICKMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_random_match_history, LAYOUT_ITEMRANDOMMATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_setting_switch, LAYOUT_ITEMSETTINGSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_setting_terms, LAYOUT_ITEMSETTINGTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_setting_text, LAYOUT_ITEMSETTINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_speak_language, LAYOUT_ITEMSPEAKLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.item_translate_language, LAYOUT_ITEMTRANSLATELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_card_match, LAYOUT_LAYOUTCARDMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_dialog_profile_video, LAYOUT_LAYOUTDIALOGPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_dream_lover_preview_guide, LAYOUT_LAYOUTDREAMLOVERPREVIEWGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_empty_fairy_board_loading, LAYOUT_LAYOUTEMPTYFAIRYBOARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_empty_list_loading, LAYOUT_LAYOUTEMPTYLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_empty_loading, LAYOUT_LAYOUTEMPTYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_fb_login_item, LAYOUT_LAYOUTFBLOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_gender_wrapper, LAYOUT_LAYOUTGENDERWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_google_login_item, LAYOUT_LAYOUTGOOGLELOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_heart_match_count_down, LAYOUT_LAYOUTHEARTMATCHCOUNTDOWN);
    // The success layout is registered with 185 and the matching layout on the next line with 186.
    // A SparseIntArray keeps its entries sorted by key, so the order of these put calls has no
    // effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_heart_match_success, LAYOUT_LAYOUTHEARTMATCHSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_heart_matching, LAYOUT_LAYOUTHEARTMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_im_disconnect, LAYOUT_LAYOUTIMDISCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_live_debug, LAYOUT_LAYOUTLIVEDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_loading_fairy_board_loading, LAYOUT_LAYOUTLOADINGFAIRYBOARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_login_item, LAYOUT_LAYOUTLOGINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_member_wrapper, LAYOUT_LAYOUTMEMBERWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_other_part, LAYOUT_LAYOUTOTHERPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_page_node_test, LAYOUT_LAYOUTPAGENODETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_photo_part, LAYOUT_LAYOUTPHOTOPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_profile_video, LAYOUT_LAYOUTPROFILEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_purchase_guide, LAYOUT_LAYOUTPURCHASEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_question_answer, LAYOUT_LAYOUTQUESTIONANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_quick_matching, LAYOUT_LAYOUTQUICKMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_random_limit, LAYOUT_LAYOUTRANDOMLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_random_matching, LAYOUT_LAYOUTRANDOMMATCHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_video_part, LAYOUT_LAYOUTVIDEOPART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.layout_vip_item_wrapper, LAYOUT_LAYOUTVIPITEMWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.moments_comments_input_view, LAYOUT_MOMENTSCOMMENTSINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.moments_detail_header, LAYOUT_MOMENTSDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.moments_input_view, LAYOUT_MOMENTSINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.moments_tags_dialog, LAYOUT_MOMENTSTAGSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.moments_tags_item, LAYOUT_MOMENTSTAGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.print_item, LAYOUT_PRINTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.status_view, LAYOUT_STATUSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.view_net_error, LAYOUT_VIEWNETERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.view_no_data, LAYOUT_VIEWNODATA);
    // Last of the 212 entries. Adding a layout takes four matching edits: a new constant, a put
    // here, a case in the switch method whose chunk its id falls in, and a tag entry in
    // InnerLayoutIdLookup. Without all four, getDataBinder and getLayoutId disagree about that
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quatelor.live.R.layout.view_no_friend, LAYOUT_VIEWNOFRIEND);
  }

  /**
   * Names the mappers of other modules that this one relies on. The runtime's merged mapper
   * registers each returned mapper as well, so a layout id or binding variable id that this class
   * answers with null or 0 can still be resolved by one of them. A new list and new mapper
   * instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 leaves room for the adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.architecture.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal ids 1 to 50, reached from getDataBinder when (id - 1) / 50 is 0.
   * Each case compares the view's tag with the one string its layout carries and, on a match,
   * constructs that layout's BindingImpl from the given component and view. A mismatched tag
   * throws IllegalArgumentException naming the layout and the tag received, and an id with no case
   * falls through to the null at the end.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switches on the internal id, not the R.layout id. The lookup table has already turned the
    // resource id into a small constant, so the cases can use those constants.
    switch(internalId) {
      case  LAYOUT_ACTIVITYBLACKLIST: {
        // The literal is on the left of equals, so a tag of any type, including a non-String, just
        // compares false instead of failing; getDataBinder has already thrown for a null tag. Only
        // the _0 form of the tag is accepted for this layout.
        if ("layout/activity_black_list_0".equals(tag)) {
          return new ActivityBlackListBindingImpl(component, view);
        }
        // Reached when the view was inflated from another layout or its tag was changed after
        // inflation. String concatenation puts the received tag in the message, so a non-String
        // tag shows its toString value.
        throw new IllegalArgumentException("The tag for activity_black_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMCHAT: {
        if ("layout/activity_im_chat_0".equals(tag)) {
          return new ActivityImChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_im_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERESTEDIT: {
        if ("layout/activity_interest_edit_0".equals(tag)) {
          return new ActivityInterestEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_interest_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITATIONCODE: {
        if ("layout/activity_invitation_code_0".equals(tag)) {
          return new ActivityInvitationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invitation_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHHISTORY: {
        if ("layout/activity_match_history_0".equals(tag)) {
          return new ActivityMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMBER: {
        if ("layout/activity_member_0".equals(tag)) {
          return new ActivityMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINEPROFILE: {
        if ("layout/activity_mine_profile_0".equals(tag)) {
          return new ActivityMineProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mine_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTCREATE: {
        if ("layout/activity_moment_create_0".equals(tag)) {
          return new ActivityMomentCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOMENTDETAIL: {
        if ("layout/activity_moment_detail_0".equals(tag)) {
          return new ActivityMomentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_moment_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESUMESPLASHADS: {
        if ("layout/activity_resume_splash_ads_0".equals(tag)) {
          return new ActivityResumeSplashAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_resume_splash_ads is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOP: {
        if ("layout/activity_shop_0".equals(tag)) {
          return new ActivityShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHACITIVITY: {
        if ("layout/activity_splash_acitivity_0".equals(tag)) {
          return new ActivitySplashAcitivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_acitivity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMCARD: {
        if ("layout/adapter_item_card_0".equals(tag)) {
          return new AdapterItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERITEMPAYLIST: {
        if ("layout/adapter_item_pay_list_0".equals(tag)) {
          return new AdapterItemPayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_pay_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERLIBRARY: {
        if ("layout/adapter_library_0".equals(tag)) {
          return new AdapterLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_library is invalid. Received: " + tag);
      }
      case  LAYOUT_CHARGEGIFTLAYOUT: {
        if ("layout/charge_gift_layout_0".equals(tag)) {
          return new ChargeGiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for charge_gift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONBANNER: {
        if ("layout/common_banner_0".equals(tag)) {
          return new CommonBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONBANNERNOMARGIN: {
        if ("layout/common_banner_no_margin_0".equals(tag)) {
          return new CommonBannerNoMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_banner_no_margin is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONBANNER: {
        if ("layout/conversation_banner_0".equals(tag)) {
          return new ConversationBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONFIERY: {
        if ("layout/conversation_fiery_0".equals(tag)) {
          return new ConversationFieryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_fiery is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONMOMENTS: {
        if ("layout/conversation_moments_0".equals(tag)) {
          return new ConversationMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONNOFITY: {
        if ("layout/conversation_nofity_0".equals(tag)) {
          return new ConversationNofityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_nofity is invalid. Received: " + tag);
      }
      case  LAYOUT_CONVERSATIONREWARD: {
        if ("layout/conversation_reward_0".equals(tag)) {
          return new ConversationRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conversation_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAVATARTIPS: {
        if ("layout/dialog_avatar_tips_0".equals(tag)) {
          return new DialogAvatarTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBASEBOTTOMWEBDIALOG: {
        if ("layout/dialog_base_bottom_web_dialog_0".equals(tag)) {
          return new DialogBaseBottomWebDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_bottom_web_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBEAUTYCONTROL: {
        if ("layout/dialog_beauty_control_0".equals(tag)) {
          return new DialogBeautyControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_beauty_control is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCALLTRANSFER: {
        if ("layout/dialog_call_transfer_0".equals(tag)) {
          return new DialogCallTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_call_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDMATCH: {
        if ("layout/dialog_card_match_0".equals(tag)) {
          return new DialogCardMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_match is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARGEACTIVECHAT: {
        if ("layout/dialog_charge_active_chat_0".equals(tag)) {
          return new DialogChargeActiveChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charge_active_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHARGEACTIVESECRETCHAT: {
        if ("layout/dialog_charge_active_secret_chat_0".equals(tag)) {
          return new DialogChargeActiveSecretChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_charge_active_secret_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITBIO: {
        if ("layout/dialog_edit_bio_0".equals(tag)) {
          return new DialogEditBioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_bio is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITNAME: {
        if ("layout/dialog_edit_name_0".equals(tag)) {
          return new DialogEditNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_name is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEVALUATION: {
        if ("layout/dialog_evaluation_0".equals(tag)) {
          return new DialogEvaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFEMALEGENDERCGUIDE: {
        if ("layout/dialog_female_gender_c_guide_0".equals(tag)) {
          return new DialogFemaleGenderCGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_female_gender_c_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFREEDIAMOND: {
        if ("layout/dialog_free_diamond_0".equals(tag)) {
          return new DialogFreeDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDERGUIDE: {
        if ("layout/dialog_gender_guide_0".equals(tag)) {
          return new DialogGenderGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGENDERGUIDEMATCH: {
        if ("layout/dialog_gender_guide_match_0".equals(tag)) {
          return new DialogGenderGuideMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_guide_match is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGOLDNOTENOUGH: {
        if ("layout/dialog_gold_not_enough_0".equals(tag)) {
          return new DialogGoldNotEnoughBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_gold_not_enough is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIMITEDDISCOUNT: {
        if ("layout/dialog_limited_discount_0".equals(tag)) {
          return new DialogLimitedDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE2: {
        if ("layout/dialog_limited_discount_style2_0".equals(tag)) {
          return new DialogLimitedDiscountStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount_style2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIMITEDDISCOUNTSTYLE3: {
        if ("layout/dialog_limited_discount_style3_0".equals(tag)) {
          return new DialogLimitedDiscountStyle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_limited_discount_style3 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVECHARGE: {
        if ("layout/dialog_live_charge_0".equals(tag)) {
          return new DialogLiveChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEGENDERFILTER: {
        if ("layout/dialog_live_gender_filter_0".equals(tag)) {
          return new DialogLiveGenderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_gender_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEGIFT: {
        if ("layout/dialog_live_gift_0".equals(tag)) {
          return new DialogLiveGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_gift is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, and each of them has a case, so this is reached
    // only if an id in that range is added without a matching case.
    return null;
  }

  /**
   * Same steps as internalGetViewDataBinding0, for internal ids 51 to 100. Example: id 54 gives
   * (54 - 1) / 50 = 1, lands on the dialog_pay case, and returns DialogPayBindingImpl when the tag
   * is layout/dialog_pay_0; any other tag throws.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids from chunk 0 never arrive here, because getDataBinder picks the helper by the same
    // division; a case for id 50 in this switch would never run.
    switch(internalId) {
      case  LAYOUT_DIALOGMESSAGEDELETE: {
        if ("layout/dialog_message_delete_0".equals(tag)) {
          return new DialogMessageDeleteBindingImpl(component, view);
        }
        // Every case in this switch throws instead of returning null on a wrong tag, so a
        // registered layout with a bad tag fails loudly and is not passed on to another mapper.
        throw new IllegalArgumentException("The tag for dialog_message_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOMENTDELETE: {
        if ("layout/dialog_moment_delete_0".equals(tag)) {
          return new DialogMomentDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_moment_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMOMENTSENDCOMMENT: {
        if ("layout/dialog_moment_send_comment_0".equals(tag)) {
          return new DialogMomentSendCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_moment_send_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAY: {
        if ("layout/dialog_pay_0".equals(tag)) {
          return new DialogPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYDIAMOND: {
        if ("layout/dialog_pay_diamond_0".equals(tag)) {
          return new DialogPayDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRICECONFIRM: {
        if ("layout/dialog_price_confirm_0".equals(tag)) {
          return new DialogPriceConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_price_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILEMENU: {
        if ("layout/dialog_profile_menu_0".equals(tag)) {
          return new DialogProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPROFILEVIDEOLIST: {
        if ("layout/dialog_profile_video_list_0".equals(tag)) {
          return new DialogProfileVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_profile_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHADDFIREND: {
        if ("layout/dialog_push_add_firend_0".equals(tag)) {
          return new DialogPushAddFirendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_add_firend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHFIERYVIDEO: {
        if ("layout/dialog_push_fiery_video_0".equals(tag)) {
          return new DialogPushFieryVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_fiery_video is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHHEARTMATCH: {
        if ("layout/dialog_push_heart_match_0".equals(tag)) {
          return new DialogPushHeartMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_heart_match is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHMULTIRECOMMEND: {
        if ("layout/dialog_push_multi_recommend_0".equals(tag)) {
          return new DialogPushMultiRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_multi_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHSIMULATIONCALL: {
        if ("layout/dialog_push_simulation_call_0".equals(tag)) {
          return new DialogPushSimulationCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_simulation_call is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSHSINGLERECOMMEND: {
        if ("layout/dialog_push_single_recommend_0".equals(tag)) {
          return new DialogPushSingleRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push_single_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATE: {
        if ("layout/dialog_rate_0".equals(tag)) {
          return new DialogRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREQUESTCALLPRICE: {
        if ("layout/dialog_request_call_price_0".equals(tag)) {
          return new DialogRequestCallPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_request_call_price is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGREWARDDIAMOND: {
        if ("layout/dialog_reward_diamond_0".equals(tag)) {
          return new DialogRewardDiamondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_reward_diamond is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTDATE: {
        if ("layout/dialog_select_date_0".equals(tag)) {
          return new DialogSelectDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTPICTURE: {
        if ("layout/dialog_select_picture_0".equals(tag)) {
          return new DialogSelectPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_picture is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHOP: {
        if ("layout/dialog_shop_0".equals(tag)) {
          return new DialogShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERREPORT: {
        if ("layout/dialog_user_report_0".equals(tag)) {
          return new DialogUserReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOCALLCONFIRM: {
        if ("layout/dialog_video_call_confirm_0".equals(tag)) {
          return new DialogVideoCallConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_call_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIPDISCOUNT: {
        if ("layout/dialog_vip_discount_0".equals(tag)) {
          return new DialogVipDiscountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vip_discount is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPAGER: {
        if ("layout/fragment_base_pager_0".equals(tag)) {
          return new FragmentBasePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLABALOGFRIEND: {
        if ("layout/fragment_call_abalog_friend_0".equals(tag)) {
          return new FragmentCallAbalogFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_abalog_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLANALOGSUPER: {
        if ("layout/fragment_call_analog_super_0".equals(tag)) {
          return new FragmentCallAnalogSuperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_analog_super is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCALLCONNECT: {
        if ("layout/fragment_call_connect_0".equals(tag)) {
          return new FragmentCallConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_call_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDREAMLOVER: {
        if ("layout/fragment_dream_lover_0".equals(tag)) {
          return new FragmentDreamLoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dream_lover is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDREAMLOVERCHILD: {
        if ("layout/fragment_dream_lover_child_0".equals(tag)) {
          return new FragmentDreamLoverChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dream_lover_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDREAMVIDEOLIST: {
        if ("layout/fragment_dream_video_list_0".equals(tag)) {
          return new FragmentDreamVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dream_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDREAMVIDEOPREVIEW: {
        if ("layout/fragment_dream_video_preview_0".equals(tag)) {
          return new FragmentDreamVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dream_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAIRYBOARD: {
        if ("layout/fragment_fairy_board_0".equals(tag)) {
          return new FragmentFairyBoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fairy_board is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAIRYBOARDCHILD: {
        if ("layout/fragment_fairy_board_child_0".equals(tag)) {
          return new FragmentFairyBoardChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fairy_board_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAIRYBOARDVIDEOIMLIST: {
        if ("layout/fragment_fairy_board_video_im_list_0".equals(tag)) {
          return new FragmentFairyBoardVideoImListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fairy_board_video_im_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAIRYBOARDVIDEOIMPREVIEW: {
        if ("layout/fragment_fairy_board_video_im_preview_0".equals(tag)) {
          return new FragmentFairyBoardVideoImPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fairy_board_video_im_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAIRYBOARDVIDEOLIST: {
        if ("layout/fragment_fairy_board_video_list_0".equals(tag)) {
          return new FragmentFairyBoardVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fairy_board_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAIRYBOARDVIDEOPREVIEW: {
        if ("layout/fragment_fairy_board_video_preview_0".equals(tag)) {
          return new FragmentFairyBoardVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fairy_board_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDS: {
        if ("layout/fragment_friends_0".equals(tag)) {
          return new FragmentFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENDERFILTER: {
        if ("layout/fragment_gender_filter_0".equals(tag)) {
          return new FragmentGenderFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gender_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTBEATLIKE: {
        if ("layout/fragment_heart_beat_like_0".equals(tag)) {
          return new FragmentHeartBeatLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_beat_like is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTMATCH: {
        if ("layout/fragment_heart_match_0".equals(tag)) {
          return new FragmentHeartMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_match is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHEARTBEATMATCHHISTORY: {
        if ("layout/fragment_heartbeat_match_history_0".equals(tag)) {
          return new FragmentHeartbeatMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heartbeat_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGE: {
        if ("layout/fragment_language_0".equals(tag)) {
          return new FragmentLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANGUAGESETTING: {
        if ("layout/fragment_language_setting_0".equals(tag)) {
          return new FragmentLanguageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_language_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEMATCH: {
        if ("layout/fragment_live_match_0".equals(tag)) {
          return new FragmentLiveMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_match is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHCONNECT: {
        if ("layout/fragment_match_connect_0".equals(tag)) {
          return new FragmentMatchConnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_connect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMATCHEND: {
        if ("layout/fragment_match_end_0".equals(tag)) {
          return new FragmentMatchEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_end is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 51 to 100 that has no case; with the current constants every id in
    // that range has one.
    return null;
  }

  /**
   * Handles internal ids 101 to 150, chosen by getDataBinder when (id - 1) / 50 is 2. Example: id
   * 150 gives (150 - 1) / 50 = 2 and matches the item_moment_2 case, which needs the tag
   * layout/item_moment_2_0 and returns ItemMoment2BindingImpl.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Case order in this switch follows the constant values 101 to 150; the order of case labels
    // does not change which case runs.
    switch(internalId) {
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        // Throws for a wrong tag even though the id was found, so code that catches a null result
        // from this class will not see this failure as null.
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTS: {
        if ("layout/fragment_moments_0".equals(tag)) {
          return new FragmentMomentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSLIKES: {
        if ("layout/fragment_moments_likes_0".equals(tag)) {
          return new FragmentMomentsLikesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_likes is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSMESSAGESS: {
        if ("layout/fragment_moments_messagess_0".equals(tag)) {
          return new FragmentMomentsMessagessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_messagess is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMOMENTSPREVIEW: {
        if ("layout/fragment_moments_preview_0".equals(tag)) {
          return new FragmentMomentsPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moments_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIALMESSAGE: {
        if ("layout/fragment_official_message_0".equals(tag)) {
          return new FragmentOfficialMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEFULL: {
        if ("layout/fragment_profile_full_0".equals(tag)) {
          return new FragmentProfileFullBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_full is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEINFO: {
        if ("layout/fragment_profile_info_0".equals(tag)) {
          return new FragmentProfileInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEVIDEOLIST: {
        if ("layout/fragment_profile_video_list_0".equals(tag)) {
          return new FragmentProfileVideoListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_video_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEVIDEOPREVIEW: {
        if ("layout/fragment_profile_video_preview_0".equals(tag)) {
          return new FragmentProfileVideoPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_video_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKMATCH: {
        if ("layout/fragment_quick_match_0".equals(tag)) {
          return new FragmentQuickMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_match is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKMATCHHISTORY: {
        if ("layout/fragment_quick_match_history_0".equals(tag)) {
          return new FragmentQuickMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQUICKMATCHHISTORYLIKE: {
        if ("layout/fragment_quick_match_history_like_0".equals(tag)) {
          return new FragmentQuickMatchHistoryLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_quick_match_history_like is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRANDOMMATCHHISTORY: {
        if ("layout/fragment_random_match_history_0".equals(tag)) {
          return new FragmentRandomMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_random_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPSTYLE2: {
        if ("layout/fragment_shop_style2_0".equals(tag)) {
          return new FragmentShopStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_style2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRANSLATELANGUAGE: {
        if ("layout/fragment_translate_language_0".equals(tag)) {
          return new FragmentTranslateLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_translate_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOLIVING: {
        if ("layout/fragment_video_living_0".equals(tag)) {
          return new FragmentVideoLivingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_living is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOMATCH: {
        if ("layout/fragment_video_match_0".equals(tag)) {
          return new FragmentVideoMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_match is invalid. Received: " + tag);
      }
      case  LAYOUT_GIFTLAYOUT: {
        if ("layout/gift_layout_0".equals(tag)) {
          return new GiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HEARTMATCHITEM: {
        if ("layout/heart_match_item_0".equals(tag)) {
          return new HeartMatchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for heart_match_item is invalid. Received: " + tag);
      }
      case  LAYOUT_IMGIFTLAYOUT: {
        if ("layout/im_gift_layout_0".equals(tag)) {
          return new ImGiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for im_gift_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTEMOJIGIFITEM: {
        if ("layout/input_emoji_gif_item_0".equals(tag)) {
          return new InputEmojiGifItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_emoji_gif_item is invalid. Received: " + tag);
      }
      case  LAYOUT_INPUTEMOJINETERROR: {
        if ("layout/input_emoji_net_error_0".equals(tag)) {
          return new InputEmojiNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_emoji_net_error is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMACCOUNTSETTING: {
        if ("layout/item_account_setting_0".equals(tag)) {
          return new ItemAccountSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBLACKUSER: {
        if ("layout/item_black_user_0".equals(tag)) {
          return new ItemBlackUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_black_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDPROFILEVIDEO: {
        if ("layout/item_card_profile_video_0".equals(tag)) {
          return new ItemCardProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_profile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONBANNERIMAGE: {
        if ("layout/item_common_banner_image_0".equals(tag)) {
          return new ItemCommonBannerImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_banner_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAMONDSHOP: {
        if ("layout/item_diamond_shop_0".equals(tag)) {
          return new ItemDiamondShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAMONDSHOPSTYLE2: {
        if ("layout/item_diamond_shop_style2_0".equals(tag)) {
          return new ItemDiamondShopStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop_style2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIAMONDSHOPSTYLE3: {
        if ("layout/item_diamond_shop_style3_0".equals(tag)) {
          return new ItemDiamondShopStyle3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diamond_shop_style3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDREAMBANNERPROFILEIMAGE: {
        if ("layout/item_dream_banner_profile_image_0".equals(tag)) {
          return new ItemDreamBannerProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dream_banner_profile_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDREAMLOVER: {
        if ("layout/item_dream_lover_0".equals(tag)) {
          return new ItemDreamLoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dream_lover is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAIRYBOARDSTYLEAVATAR: {
        if ("layout/item_fairy_board_style_avatar_0".equals(tag)) {
          return new ItemFairyBoardStyleAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fairy_board_style_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAIRYBOARDSTYLEVIDEO: {
        if ("layout/item_fairy_board_style_video_0".equals(tag)) {
          return new ItemFairyBoardStyleVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fairy_board_style_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTSHOP: {
        if ("layout/item_fragment_shop_0".equals(tag)) {
          return new ItemFragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRAGMENTSHOPSTYLE2: {
        if ("layout/item_fragment_shop_style2_0".equals(tag)) {
          return new ItemFragmentShopStyle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_shop_style2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIEND: {
        if ("layout/item_friend_0".equals(tag)) {
          return new ItemFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFRIENDSTITLE: {
        if ("layout/item_friends_title_0".equals(tag)) {
          return new ItemFriendsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFULLPROFILEIMAGE: {
        if ("layout/item_full_profile_image_0".equals(tag)) {
          return new ItemFullProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_full_profile_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEARTMATCHHISTORY: {
        if ("layout/item_heart_match_history_0".equals(tag)) {
          return new ItemHeartMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHIMAGE: {
        if ("layout/item_match_image_0".equals(tag)) {
          return new ItemMatchImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHMESSAGE: {
        if ("layout/item_match_message_0".equals(tag)) {
          return new ItemMatchMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHMESSAGEQUESTION: {
        if ("layout/item_match_message_question_0".equals(tag)) {
          return new ItemMatchMessageQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_message_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHMESSAGETEXTRECV: {
        if ("layout/item_match_message_text_recv_0".equals(tag)) {
          return new ItemMatchMessageTextRecvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_message_text_recv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHMESSAGETEXTSEND: {
        if ("layout/item_match_message_text_send_0".equals(tag)) {
          return new ItemMatchMessageTextSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_message_text_send is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMATCHMESSAGEUNKNOWN: {
        if ("layout/item_match_message_unknown_0".equals(tag)) {
          return new ItemMatchMessageUnknownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_match_message_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENT: {
        if ("layout/item_moment_0".equals(tag)) {
          return new ItemMomentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENT2: {
        if ("layout/item_moment_2_0".equals(tag)) {
          return new ItemMoment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_2 is invalid. Received: " + tag);
      }
    }
    // Falls through only for an id in 101 to 150 without a case; every such id currently has one.
    return null;
  }

  /**
   * Handles internal ids 151 to 200, chosen by getDataBinder when (id - 1) / 50 is 3. It includes
   * ids 185 and 186, the two heart-match layouts whose constants are declared in the opposite
   * order to their values.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Example: id 175 gives (175 - 1) / 50 = 3, arrives here, and matches the layout_card_match
    // case when the tag is layout/layout_card_match_0.
    switch(internalId) {
      case  LAYOUT_ITEMMOMENTCOMMENT: {
        if ("layout/item_moment_comment_0".equals(tag)) {
          return new ItemMomentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTCOMMENTSUB: {
        if ("layout/item_moment_comment_sub_0".equals(tag)) {
          return new ItemMomentCommentSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_comment_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTDETAILIMAGE: {
        if ("layout/item_moment_detail_image_0".equals(tag)) {
          return new ItemMomentDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTIMAGE: {
        if ("layout/item_moment_image_0".equals(tag)) {
          return new ItemMomentImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTLIKE: {
        if ("layout/item_moment_like_0".equals(tag)) {
          return new ItemMomentLikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_like is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTLIKEAVATAR: {
        if ("layout/item_moment_like_avatar_0".equals(tag)) {
          return new ItemMomentLikeAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_like_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTMESSAGE: {
        if ("layout/item_moment_message_0".equals(tag)) {
          return new ItemMomentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTPHOTO: {
        if ("layout/item_moment_photo_0".equals(tag)) {
          return new ItemMomentPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTPREVIEWIMAGE: {
        if ("layout/item_moment_preview_image_0".equals(tag)) {
          return new ItemMomentPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_preview_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOMENTVIDEO: {
        if ("layout/item_moment_video_0".equals(tag)) {
          return new ItemMomentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_moment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFICIALMESSAGE: {
        if ("layout/item_official_message_0".equals(tag)) {
          return new ItemOfficialMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEGRIDPHOTO: {
        if ("layout/item_profile_grid_photo_0".equals(tag)) {
          return new ItemProfileGridPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_grid_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEIMAGE: {
        if ("layout/item_profile_image_0".equals(tag)) {
          return new ItemProfileImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROFILEVIDEO: {
        if ("layout/item_profile_video_0".equals(tag)) {
          return new ItemProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_profile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHADDFRIEND: {
        if ("layout/item_push_add_friend_0".equals(tag)) {
          return new ItemPushAddFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_add_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHMULTIRECOMMEND: {
        if ("layout/item_push_multi_recommend_0".equals(tag)) {
          return new ItemPushMultiRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_multi_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPUSHMULTIRECOMMENDTWO: {
        if ("layout/item_push_multi_recommend_two_0".equals(tag)) {
          return new ItemPushMultiRecommendTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_push_multi_recommend_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUICKMATCHHISTORY: {
        if ("layout/item_quick_match_history_0".equals(tag)) {
          return new ItemQuickMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRANDOMMATCHHISTORY: {
        if ("layout/item_random_match_history_0".equals(tag)) {
          return new ItemRandomMatchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_random_match_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGSWITCH: {
        if ("layout/item_setting_switch_0".equals(tag)) {
          return new ItemSettingSwitchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGTERMS: {
        if ("layout/item_setting_terms_0".equals(tag)) {
          return new ItemSettingTermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSETTINGTEXT: {
        if ("layout/item_setting_text_0".equals(tag)) {
          return new ItemSettingTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPEAKLANGUAGE: {
        if ("layout/item_speak_language_0".equals(tag)) {
          return new ItemSpeakLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_speak_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRANSLATELANGUAGE: {
        if ("layout/item_translate_language_0".equals(tag)) {
          return new ItemTranslateLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_translate_language is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCARDMATCH: {
        if ("layout/layout_card_match_0".equals(tag)) {
          return new LayoutCardMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_card_match is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGPROFILEVIDEO: {
        if ("layout/layout_dialog_profile_video_0".equals(tag)) {
          return new LayoutDialogProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_profile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDREAMLOVERPREVIEWGUIDE: {
        if ("layout/layout_dream_lover_preview_guide_0".equals(tag)) {
          return new LayoutDreamLoverPreviewGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dream_lover_preview_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYFAIRYBOARDLOADING: {
        if ("layout/layout_empty_fairy_board_loading_0".equals(tag)) {
          return new LayoutEmptyFairyBoardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_fairy_board_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYLISTLOADING: {
        if ("layout/layout_empty_list_loading_0".equals(tag)) {
          return new LayoutEmptyListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYLOADING: {
        if ("layout/layout_empty_loading_0".equals(tag)) {
          return new LayoutEmptyLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFBLOGINITEM: {
        if ("layout/layout_fb_login_item_0".equals(tag)) {
          return new LayoutFbLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fb_login_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGENDERWRAPPER: {
        if ("layout/layout_gender_wrapper_0".equals(tag)) {
          return new LayoutGenderWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_gender_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOOGLELOGINITEM: {
        if ("layout/layout_google_login_item_0".equals(tag)) {
          return new LayoutGoogleLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_google_login_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEARTMATCHCOUNTDOWN: {
        if ("layout/layout_heart_match_count_down_0".equals(tag)) {
          return new LayoutHeartMatchCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_match_count_down is invalid. Received: " + tag);
      }
      // The case for 185 sits between the cases for 184 and 186, matching the values rather than
      // the field declaration order; case order has no effect on dispatch.
      case  LAYOUT_LAYOUTHEARTMATCHSUCCESS: {
        if ("layout/layout_heart_match_success_0".equals(tag)) {
          return new LayoutHeartMatchSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_match_success is invalid. Received: " + tag);
      }
      // Id 186 also falls in this chunk, since (186 - 1) / 50 = 3; it needs its own tag, and a
      // view tagged layout/layout_heart_match_success_0 is rejected here.
      case  LAYOUT_LAYOUTHEARTMATCHING: {
        if ("layout/layout_heart_matching_0".equals(tag)) {
          return new LayoutHeartMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_heart_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTIMDISCONNECT: {
        if ("layout/layout_im_disconnect_0".equals(tag)) {
          return new LayoutImDisconnectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_im_disconnect is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIVEDEBUG: {
        if ("layout/layout_live_debug_0".equals(tag)) {
          return new LayoutLiveDebugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGFAIRYBOARDLOADING: {
        if ("layout/layout_loading_fairy_board_loading_0".equals(tag)) {
          return new LayoutLoadingFairyBoardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_fairy_board_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINITEM: {
        if ("layout/layout_login_item_0".equals(tag)) {
          return new LayoutLoginItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMEMBERWRAPPER: {
        if ("layout/layout_member_wrapper_0".equals(tag)) {
          return new LayoutMemberWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_member_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTHERPART: {
        if ("layout/layout_other_part_0".equals(tag)) {
          return new LayoutOtherPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_other_part is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPAGENODETEST: {
        if ("layout/layout_page_node_test_0".equals(tag)) {
          return new LayoutPageNodeTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_page_node_test is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOPART: {
        if ("layout/layout_photo_part_0".equals(tag)) {
          return new LayoutPhotoPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_part is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEVIDEO: {
        if ("layout/layout_profile_video_0".equals(tag)) {
          return new LayoutProfileVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPURCHASEGUIDE: {
        if ("layout/layout_purchase_guide_0".equals(tag)) {
          return new LayoutPurchaseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchase_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUESTIONANSWER: {
        if ("layout/layout_question_answer_0".equals(tag)) {
          return new LayoutQuestionAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_question_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQUICKMATCHING: {
        if ("layout/layout_quick_matching_0".equals(tag)) {
          return new LayoutQuickMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_matching is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANDOMLIMIT: {
        if ("layout/layout_random_limit_0".equals(tag)) {
          return new LayoutRandomLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_random_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRANDOMMATCHING: {
        if ("layout/layout_random_matching_0".equals(tag)) {
          return new LayoutRandomMatchingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_random_matching is invalid. Received: " + tag);
      }
    }
    // Reached only for an id in 151 to 200 without a case; every such id currently has one.
    return null;
  }

  /**
   * Handles the last chunk, internal ids 201 to 212, chosen when (id - 1) / 50 is 4. This switch
   * has twelve cases, so an id from 213 to 250 would also arrive here and get null from the final
   * return.
   */
  private ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Example: id 209 gives (209 - 1) / 50 = 4 and matches the status_view case when the tag is
    // layout/status_view_0.
    switch(internalId) {
      case  LAYOUT_LAYOUTVIDEOPART: {
        if ("layout/layout_video_part_0".equals(tag)) {
          return new LayoutVideoPartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_part is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPITEMWRAPPER: {
        if ("layout/layout_vip_item_wrapper_0".equals(tag)) {
          return new LayoutVipItemWrapperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_vip_item_wrapper is invalid. Received: " + tag);
      }
      case  LAYOUT_MOMENTSCOMMENTSINPUTVIEW: {
        if ("layout/moments_comments_input_view_0".equals(tag)) {
          return new MomentsCommentsInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_comments_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MOMENTSDETAILHEADER: {
        if ("layout/moments_detail_header_0".equals(tag)) {
          return new MomentsDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_detail_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MOMENTSINPUTVIEW: {
        if ("layout/moments_input_view_0".equals(tag)) {
          return new MomentsInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MOMENTSTAGSDIALOG: {
        if ("layout/moments_tags_dialog_0".equals(tag)) {
          return new MomentsTagsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_tags_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_MOMENTSTAGSITEM: {
        if ("layout/moments_tags_item_0".equals(tag)) {
          return new MomentsTagsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for moments_tags_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRINTITEM: {
        if ("layout/print_item_0".equals(tag)) {
          return new PrintItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for print_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATUSVIEW: {
        if ("layout/status_view_0".equals(tag)) {
          return new StatusViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for status_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNETERROR: {
        if ("layout/view_net_error_0".equals(tag)) {
          return new ViewNetErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_net_error is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNODATA: {
        if ("layout/view_no_data_0".equals(tag)) {
          return new ViewNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOFRIEND: {
        if ("layout/view_no_friend_0".equals(tag)) {
          return new ViewNoFriendBindingImpl(component, view);
        }
        // Last case in the whole mapper; its id, 212, is the highest in INTERNAL_LAYOUT_ID_LOOKUP.
        throw new IllegalArgumentException("The tag for view_no_friend is invalid. Received: " + tag);
      }
    }
    // Null here means an id in this chunk has no case, for example an id from 213 to 250.
    return null;
  }

  /**
   * Entry point for a single root view. It looks up the internal id, requires a non-null tag, then
   * picks one of five helpers by (id - 1) / 50. It returns null when the layout is not registered
   * here, which lets the runtime ask other mappers, and throws when a registered layout's view has
   * no tag or the wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any layout id not in the table, for example a layout that
    // belongs to one of the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so 0 means "not registered"; the whole block is skipped and the
    // method ends at the final null.
    if(localizedLayoutId > 0) {
      // Only the tag is read from the view here; the view itself is passed unchanged to the helper
      // and on to the binding constructor.
      Object tag = view.getTag();
      if(tag == null) {
        // Thrown before routing, so the helpers never see a null tag; a registered layout whose
        // root view carries no tag cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      // Groups the ids into chunks of 50: 1 to 50 give 0, 51 to 100 give 1, 101 to 150 give 2, 151
      // to 200 give 3, and 201 to 212 give 4. Subtracting 1 first keeps 50 in chunk 0, since (50 -
      // 1) / 50 = 0, and 51 in chunk 1, since (51 - 1) / 50 = 1. An id of 251 or more would give
      // 5, which has no case, and would fall through to null.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // The last chunk holds only ids 201 to 212, so internalGetViewDataBinding4 has the
          // fewest cases of the five helpers.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layouts and for any chunk number without a case, never after a
    // helper has returned a binding.
    return null;
  }

  /**
   * Overload for a layout passed as several root views. Only the first view's tag is checked, and
   * the array is otherwise not read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 from the table means the layout is not registered
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is asked for its tag; the remaining views are never touched.
      Object tag = views[0].getTag();
      if(tag == null) {
        // For a registered layout, a missing tag on the first view throws the same
        // RuntimeException message as the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, so no binding is built through this overload
    // for the layouts in this class.
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as layout/dialog_pay_0, to its R.layout id, using
   * InnerLayoutIdLookup; the first call here is what initializes that nested class and fills its
   * map. Returns 0 for a null or unknown tag, the same "not mine" signal that getDataBinder gives
   * with null.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also return null for a null key, so this check only returns early with the
    // same 0 result.
    if (tag == null) {
      return 0;
    }
    // get returns null for any string that is not registered, including other modules' tags and
    // any suffix other than _0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. Example: layout/view_no_friend_0 unboxes to the R.layout value of
    // view_no_friend, and an unknown tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id used by this module into its name. Ids 0 to 4 are mapped, and any
   * other id gets null from SparseArray.get, with no fallback.
   */
  @Override
  public String convertBrIdToString(int localizedId) {
    // Reading InnerBrLookup.sKeys here initializes that nested class on the first call, so its
    // five names are filled in just before use.
    String tmpVal = InnerBrLookup.sKeys.get(localizedId);
    return tmpVal;
  }

  /**
   * Holds the binding variable names keyed by id. Because it is a separate nested class, its
   * static block runs only when convertBrIdToString first reads sKeys, following Java's rule that
   * a class initializes on first access to a non-constant static field.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 5 equals the five entries added below, ids 0 to 4.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // _all takes id 0, the slot the data binding library reserves for a change to every variable
      // at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "blockUserEntity");
      sKeys.put(2, "coinProductInfo");
      // viewModel and vm are stored as separate names with separate ids, 3 and 4, so layouts that
      // use one or the other refer to different variables.
      sKeys.put(3, "viewModel");
      sKeys.put(4, "vm");
    }

    /**
     * The private constructor leaves the static table as the class's only use.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each tag string to its R.layout id, the direction getLayoutId needs, while
   * INTERNAL_LAYOUT_ID_LOOKUP maps R.layout ids to internal ids. Being nested, it is built only on
   * first access from getLayoutId, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Sized with the count of tag entries below, 212. String keys compare with equals, so a lookup
     * must match every character, including the layout/ prefix and the _0 suffix.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(212);

    static {
      // Every key has the form layout/<name>_0, the same literal the matching case in the
      // internalGetViewDataBinding methods compares with. A tag accepted there therefore maps back
      // here to the same layout.
      sKeys.put("layout/activity_black_list_0", com.quatelor.live.R.layout.activity_black_list);
      sKeys.put("layout/activity_edit_profile_0", com.quatelor.live.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_im_chat_0", com.quatelor.live.R.layout.activity_im_chat);
      sKeys.put("layout/activity_interest_edit_0", com.quatelor.live.R.layout.activity_interest_edit);
      sKeys.put("layout/activity_invitation_code_0", com.quatelor.live.R.layout.activity_invitation_code);
      sKeys.put("layout/activity_login_0", com.quatelor.live.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.quatelor.live.R.layout.activity_main);
      sKeys.put("layout/activity_match_history_0", com.quatelor.live.R.layout.activity_match_history);
      sKeys.put("layout/activity_member_0", com.quatelor.live.R.layout.activity_member);
      sKeys.put("layout/activity_mine_profile_0", com.quatelor.live.R.layout.activity_mine_profile);
      sKeys.put("layout/activity_moment_create_0", com.quatelor.live.R.layout.activity_moment_create);
      sKeys.put("layout/activity_moment_detail_0", com.quatelor.live.R.layout.activity_moment_detail);
      sKeys.put("layout/activity_register_0", com.quatelor.live.R.layout.activity_register);
      sKeys.put("layout/activity_resume_splash_ads_0", com.quatelor.live.R.layout.activity_resume_splash_ads);
      sKeys.put("layout/activity_settings_0", com.quatelor.live.R.layout.activity_settings);
      sKeys.put("layout/activity_shop_0", com.quatelor.live.R.layout.activity_shop);
      sKeys.put("layout/activity_splash_acitivity_0", com.quatelor.live.R.layout.activity_splash_acitivity);
      sKeys.put("layout/activity_webview_0", com.quatelor.live.R.layout.activity_webview);
      sKeys.put("layout/adapter_item_card_0", com.quatelor.live.R.layout.adapter_item_card);
      sKeys.put("layout/adapter_item_pay_list_0", com.quatelor.live.R.layout.adapter_item_pay_list);
      sKeys.put("layout/adapter_library_0", com.quatelor.live.R.layout.adapter_library);
      sKeys.put("layout/charge_gift_layout_0", com.quatelor.live.R.layout.charge_gift_layout);
      sKeys.put("layout/common_banner_0", com.quatelor.live.R.layout.common_banner);
      sKeys.put("layout/common_banner_no_margin_0", com.quatelor.live.R.layout.common_banner_no_margin);
      sKeys.put("layout/conversation_banner_0", com.quatelor.live.R.layout.conversation_banner);
      sKeys.put("layout/conversation_fiery_0", com.quatelor.live.R.layout.conversation_fiery);
      sKeys.put("layout/conversation_moments_0", com.quatelor.live.R.layout.conversation_moments);
      sKeys.put("layout/conversation_nofity_0", com.quatelor.live.R.layout.conversation_nofity);
      sKeys.put("layout/conversation_reward_0", com.quatelor.live.R.layout.conversation_reward);
      sKeys.put("layout/dialog_avatar_tips_0", com.quatelor.live.R.layout.dialog_avatar_tips);
      sKeys.put("layout/dialog_base_bottom_web_dialog_0", com.quatelor.live.R.layout.dialog_base_bottom_web_dialog);
      sKeys.put("layout/dialog_beauty_control_0", com.quatelor.live.R.layout.dialog_beauty_control);
      sKeys.put("layout/dialog_call_transfer_0", com.quatelor.live.R.layout.dialog_call_transfer);
      sKeys.put("layout/dialog_card_match_0", com.quatelor.live.R.layout.dialog_card_match);
      sKeys.put("layout/dialog_charge_active_chat_0", com.quatelor.live.R.layout.dialog_charge_active_chat);
      sKeys.put("layout/dialog_charge_active_secret_chat_0", com.quatelor.live.R.layout.dialog_charge_active_secret_chat);
      sKeys.put("layout/dialog_edit_bio_0", com.quatelor.live.R.layout.dialog_edit_bio);
      sKeys.put("layout/dialog_edit_name_0", com.quatelor.live.R.layout.dialog_edit_name);
      sKeys.put("layout/dialog_evaluation_0", com.quatelor.live.R.layout.dialog_evaluation);
      sKeys.put("layout/dialog_female_gender_c_guide_0", com.quatelor.live.R.layout.dialog_female_gender_c_guide);
      sKeys.put("layout/dialog_free_diamond_0", com.quatelor.live.R.layout.dialog_free_diamond);
      sKeys.put("layout/dialog_gender_guide_0", com.quatelor.live.R.layout.dialog_gender_guide);
      sKeys.put("layout/dialog_gender_guide_match_0", com.quatelor.live.R.layout.dialog_gender_guide_match);
      sKeys.put("layout/dialog_gold_not_enough_0", com.quatelor.live.R.layout.dialog_gold_not_enough);
      sKeys.put("layout/dialog_limited_discount_0", com.quatelor.live.R.layout.dialog_limited_discount);
      sKeys.put("layout/dialog_limited_discount_style2_0", com.quatelor.live.R.layout.dialog_limited_discount_style2);
      sKeys.put("layout/dialog_limited_discount_style3_0", com.quatelor.live.R.layout.dialog_limited_discount_style3);
      sKeys.put("layout/dialog_live_charge_0", com.quatelor.live.R.layout.dialog_live_charge);
      sKeys.put("layout/dialog_live_gender_filter_0", com.quatelor.live.R.layout.dialog_live_gender_filter);
      sKeys.put("layout/dialog_live_gift_0", com.quatelor.live.R.layout.dialog_live_gift);
      sKeys.put("layout/dialog_message_delete_0", com.quatelor.live.R.layout.dialog_message_delete);
      sKeys.put("layout/dialog_moment_delete_0", com.quatelor.live.R.layout.dialog_moment_delete);
      sKeys.put("layout/dialog_moment_send_comment_0", com.quatelor.live.R.layout.dialog_moment_send_comment);
      sKeys.put("layout/dialog_pay_0", com.quatelor.live.R.layout.dialog_pay);
      sKeys.put("layout/dialog_pay_diamond_0", com.quatelor.live.R.layout.dialog_pay_diamond);
      sKeys.put("layout/dialog_permission_0", com.quatelor.live.R.layout.dialog_permission);
      sKeys.put("layout/dialog_price_confirm_0", com.quatelor.live.R.layout.dialog_price_confirm);
      sKeys.put("layout/dialog_profile_menu_0", com.quatelor.live.R.layout.dialog_profile_menu);
      sKeys.put("layout/dialog_profile_video_list_0", com.quatelor.live.R.layout.dialog_profile_video_list);
      sKeys.put("layout/dialog_push_add_firend_0", com.quatelor.live.R.layout.dialog_push_add_firend);
      sKeys.put("layout/dialog_push_fiery_video_0", com.quatelor.live.R.layout.dialog_push_fiery_video);
      sKeys.put("layout/dialog_push_heart_match_0", com.quatelor.live.R.layout.dialog_push_heart_match);
      sKeys.put("layout/dialog_push_multi_recommend_0", com.quatelor.live.R.layout.dialog_push_multi_recommend);
      sKeys.put("layout/dialog_push_simulation_call_0", com.quatelor.live.R.layout.dialog_push_simulation_call);
      sKeys.put("layout/dialog_push_single_recommend_0", com.quatelor.live.R.layout.dialog_push_single_recommend);
      sKeys.put("layout/dialog_rate_0", com.quatelor.live.R.layout.dialog_rate);
      sKeys.put("layout/dialog_request_call_price_0", com.quatelor.live.R.layout.dialog_request_call_price);
      sKeys.put("layout/dialog_reward_diamond_0", com.quatelor.live.R.layout.dialog_reward_diamond);
      sKeys.put("layout/dialog_select_date_0", com.quatelor.live.R.layout.dialog_select_date);
      sKeys.put("layout/dialog_select_picture_0", com.quatelor.live.R.layout.dialog_select_picture);
      sKeys.put("layout/dialog_shop_0", com.quatelor.live.R.layout.dialog_shop);
      sKeys.put("layout/dialog_user_report_0", com.quatelor.live.R.layout.dialog_user_report);
      sKeys.put("layout/dialog_video_call_confirm_0", com.quatelor.live.R.layout.dialog_video_call_confirm);
      sKeys.put("layout/dialog_vip_discount_0", com.quatelor.live.R.layout.dialog_vip_discount);
      sKeys.put("layout/fragment_base_pager_0", com.quatelor.live.R.layout.fragment_base_pager);
      sKeys.put("layout/fragment_call_abalog_friend_0", com.quatelor.live.R.layout.fragment_call_abalog_friend);
      sKeys.put("layout/fragment_call_analog_super_0", com.quatelor.live.R.layout.fragment_call_analog_super);
      sKeys.put("layout/fragment_call_connect_0", com.quatelor.live.R.layout.fragment_call_connect);
      sKeys.put("layout/fragment_card_0", com.quatelor.live.R.layout.fragment_card);
      sKeys.put("layout/fragment_dream_lover_0", com.quatelor.live.R.layout.fragment_dream_lover);
      sKeys.put("layout/fragment_dream_lover_child_0", com.quatelor.live.R.layout.fragment_dream_lover_child);
      sKeys.put("layout/fragment_dream_video_list_0", com.quatelor.live.R.layout.fragment_dream_video_list);
      sKeys.put("layout/fragment_dream_video_preview_0", com.quatelor.live.R.layout.fragment_dream_video_preview);
      sKeys.put("layout/fragment_fairy_board_0", com.quatelor.live.R.layout.fragment_fairy_board);
      sKeys.put("layout/fragment_fairy_board_child_0", com.quatelor.live.R.layout.fragment_fairy_board_child);
      sKeys.put("layout/fragment_fairy_board_video_im_list_0", com.quatelor.live.R.layout.fragment_fairy_board_video_im_list);
      sKeys.put("layout/fragment_fairy_board_video_im_preview_0", com.quatelor.live.R.layout.fragment_fairy_board_video_im_preview);
      sKeys.put("layout/fragment_fairy_board_video_list_0", com.quatelor.live.R.layout.fragment_fairy_board_video_list);
      sKeys.put("layout/fragment_fairy_board_video_preview_0", com.quatelor.live.R.layout.fragment_fairy_board_video_preview);
      sKeys.put("layout/fragment_friends_0", com.quatelor.live.R.layout.fragment_friends);
      sKeys.put("layout/fragment_gender_filter_0", com.quatelor.live.R.layout.fragment_gender_filter);
      sKeys.put("layout/fragment_heart_beat_like_0", com.quatelor.live.R.layout.fragment_heart_beat_like);
      sKeys.put("layout/fragment_heart_match_0", com.quatelor.live.R.layout.fragment_heart_match);
      sKeys.put("layout/fragment_heartbeat_match_history_0", com.quatelor.live.R.layout.fragment_heartbeat_match_history);
      sKeys.put("layout/fragment_language_0", com.quatelor.live.R.layout.fragment_language);
      sKeys.put("layout/fragment_language_setting_0", com.quatelor.live.R.layout.fragment_language_setting);
      sKeys.put("layout/fragment_live_0", com.quatelor.live.R.layout.fragment_live);
      sKeys.put("layout/fragment_live_match_0", com.quatelor.live.R.layout.fragment_live_match);
      sKeys.put("layout/fragment_match_connect_0", com.quatelor.live.R.layout.fragment_match_connect);
      sKeys.put("layout/fragment_match_end_0", com.quatelor.live.R.layout.fragment_match_end);
      sKeys.put("layout/fragment_message_0", com.quatelor.live.R.layout.fragment_message);
      sKeys.put("layout/fragment_moments_0", com.quatelor.live.R.layout.fragment_moments);
      sKeys.put("layout/fragment_moments_likes_0", com.quatelor.live.R.layout.fragment_moments_likes);
      sKeys.put("layout/fragment_moments_messagess_0", com.quatelor.live.R.layout.fragment_moments_messagess);
      sKeys.put("layout/fragment_moments_preview_0", com.quatelor.live.R.layout.fragment_moments_preview);
      sKeys.put("layout/fragment_official_message_0", com.quatelor.live.R.layout.fragment_official_message);
      sKeys.put("layout/fragment_profile_0", com.quatelor.live.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_full_0", com.quatelor.live.R.layout.fragment_profile_full);
      sKeys.put("layout/fragment_profile_info_0", com.quatelor.live.R.layout.fragment_profile_info);
      sKeys.put("layout/fragment_profile_video_list_0", com.quatelor.live.R.layout.fragment_profile_video_list);
      sKeys.put("layout/fragment_profile_video_preview_0", com.quatelor.live.R.layout.fragment_profile_video_preview);
      sKeys.put("layout/fragment_quick_match_0", com.quatelor.live.R.layout.fragment_quick_match);
      sKeys.put("layout/fragment_quick_match_history_0", com.quatelor.live.R.layout.fragment_quick_match_history);
      sKeys.put("layout/fragment_quick_match_history_like_0", com.quatelor.live.R.layout.fragment_quick_match_history_like);
      sKeys.put("layout/fragment_random_match_history_0", com.quatelor.live.R.layout.fragment_random_match_history);
      sKeys.put("layout/fragment_shop_0", com.quatelor.live.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shop_style2_0", com.quatelor.live.R.layout.fragment_shop_style2);
      sKeys.put("layout/fragment_translate_language_0", com.quatelor.live.R.layout.fragment_translate_language);
      sKeys.put("layout/fragment_video_living_0", com.quatelor.live.R.layout.fragment_video_living);
      sKeys.put("layout/fragment_video_match_0", com.quatelor.live.R.layout.fragment_video_match);
      sKeys.put("layout/gift_layout_0", com.quatelor.live.R.layout.gift_layout);
      sKeys.put("layout/heart_match_item_0", com.quatelor.live.R.layout.heart_match_item);
      sKeys.put("layout/im_gift_layout_0", com.quatelor.live.R.layout.im_gift_layout);
      sKeys.put("layout/input_emoji_gif_item_0", com.quatelor.live.R.layout.input_emoji_gif_item);
      sKeys.put("layout/input_emoji_net_error_0", com.quatelor.live.R.layout.input_emoji_net_error);
      sKeys.put("layout/item_account_setting_0", com.quatelor.live.R.layout.item_account_setting);
      sKeys.put("layout/item_black_user_0", com.quatelor.live.R.layout.item_black_user);
      sKeys.put("layout/item_card_profile_video_0", com.quatelor.live.R.layout.item_card_profile_video);
      sKeys.put("layout/item_common_banner_image_0", com.quatelor.live.R.layout.item_common_banner_image);
      sKeys.put("layout/item_diamond_shop_0", com.quatelor.live.R.layout.item_diamond_shop);
      sKeys.put("layout/item_diamond_shop_style2_0", com.quatelor.live.R.layout.item_diamond_shop_style2);
      sKeys.put("layout/item_diamond_shop_style3_0", com.quatelor.live.R.layout.item_diamond_shop_style3);
      sKeys.put("layout/item_dream_banner_profile_image_0", com.quatelor.live.R.layout.item_dream_banner_profile_image);
      sKeys.put("layout/item_dream_lover_0", com.quatelor.live.R.layout.item_dream_lover);
      sKeys.put("layout/item_fairy_board_style_avatar_0", com.quatelor.live.R.layout.item_fairy_board_style_avatar);
      sKeys.put("layout/item_fairy_board_style_video_0", com.quatelor.live.R.layout.item_fairy_board_style_video);
      sKeys.put("layout/item_fragment_shop_0", com.quatelor.live.R.layout.item_fragment_shop);
      sKeys.put("layout/item_fragment_shop_style2_0", com.quatelor.live.R.layout.item_fragment_shop_style2);
      sKeys.put("layout/item_friend_0", com.quatelor.live.R.layout.item_friend);
      sKeys.put("layout/item_friends_title_0", com.quatelor.live.R.layout.item_friends_title);
      sKeys.put("layout/item_full_profile_image_0", com.quatelor.live.R.layout.item_full_profile_image);
      sKeys.put("layout/item_heart_match_history_0", com.quatelor.live.R.layout.item_heart_match_history);
      sKeys.put("layout/item_match_image_0", com.quatelor.live.R.layout.item_match_image);
      sKeys.put("layout/item_match_message_0", com.quatelor.live.R.layout.item_match_message);
      sKeys.put("layout/item_match_message_question_0", com.quatelor.live.R.layout.item_match_message_question);
      sKeys.put("layout/item_match_message_text_recv_0", com.quatelor.live.R.layout.item_match_message_text_recv);
      sKeys.put("layout/item_match_message_text_send_0", com.quatelor.live.R.layout.item_match_message_text_send);
      sKeys.put("layout/item_match_message_unknown_0", com.quatelor.live.R.layout.item_match_message_unknown);
      sKeys.put("layout/item_moment_0", com.quatelor.live.R.layout.item_moment);
      // The layout name already ends in _2, so its key adds _0 after that, giving
      // layout/item_moment_2_0.
      sKeys.put("layout/item_moment_2_0", com.quatelor.live.R.layout.item_moment_2);
      sKeys.put("layout/item_moment_comment_0", com.quatelor.live.R.layout.item_moment_comment);
      sKeys.put("layout/item_moment_comment_sub_0", com.quatelor.live.R.layout.item_moment_comment_sub);
      sKeys.put("layout/item_moment_detail_image_0", com.quatelor.live.R.layout.item_moment_detail_image);
      sKeys.put("layout/item_moment_image_0", com.quatelor.live.R.layout.item_moment_image);
      sKeys.put("layout/item_moment_like_0", com.quatelor.live.R.layout.item_moment_like);
      sKeys.put("layout/item_moment_like_avatar_0", com.quatelor.live.R.layout.item_moment_like_avatar);
      sKeys.put("layout/item_moment_message_0", com.quatelor.live.R.layout.item_moment_message);
      sKeys.put("layout/item_moment_photo_0", com.quatelor.live.R.layout.item_moment_photo);
      sKeys.put("layout/item_moment_preview_image_0", com.quatelor.live.R.layout.item_moment_preview_image);
      sKeys.put("layout/item_moment_video_0", com.quatelor.live.R.layout.item_moment_video);
      sKeys.put("layout/item_official_message_0", com.quatelor.live.R.layout.item_official_message);
      sKeys.put("layout/item_profile_grid_photo_0", com.quatelor.live.R.layout.item_profile_grid_photo);
      sKeys.put("layout/item_profile_image_0", com.quatelor.live.R.layout.item_profile_image);
      sKeys.put("layout/item_profile_video_0", com.quatelor.live.R.layout.item_profile_video);
      sKeys.put("layout/item_push_add_friend_0", com.quatelor.live.R.layout.item_push_add_friend);
      sKeys.put("layout/item_push_multi_recommend_0", com.quatelor.live.R.layout.item_push_multi_recommend);
      sKeys.put("layout/item_push_multi_recommend_two_0", com.quatelor.live.R.layout.item_push_multi_recommend_two);
      sKeys.put("layout/item_quick_match_history_0", com.quatelor.live.R.layout.item_quick_match_history);
      sKeys.put("layout/item_random_match_history_0", com.quatelor.live.R.layout.item_random_match_history);
      sKeys.put("layout/item_setting_switch_0", com.quatelor.live.R.layout.item_setting_switch);
      sKeys.put("layout/item_setting_terms_0", com.quatelor.live.R.layout.item_setting_terms);
      sKeys.put("layout/item_setting_text_0", com.quatelor.live.R.layout.item_setting_text);
      sKeys.put("layout/item_speak_language_0", com.quatelor.live.R.layout.item_speak_language);
      sKeys.put("layout/item_translate_language_0", com.quatelor.live.R.layout.item_translate_language);
      sKeys.put("layout/layout_card_match_0", com.quatelor.live.R.layout.layout_card_match);
      sKeys.put("layout/layout_dialog_profile_video_0", com.quatelor.live.R.layout.layout_dialog_profile_video);
      sKeys.put("layout/layout_dream_lover_preview_guide_0", com.quatelor.live.R.layout.layout_dream_lover_preview_guide);
      sKeys.put("layout/layout_empty_fairy_board_loading_0", com.quatelor.live.R.layout.layout_empty_fairy_board_loading);
      sKeys.put("layout/layout_empty_list_loading_0", com.quatelor.live.R.layout.layout_empty_list_loading);
      sKeys.put("layout/layout_empty_loading_0", com.quatelor.live.R.layout.layout_empty_loading);
      sKeys.put("layout/layout_fb_login_item_0", com.quatelor.live.R.layout.layout_fb_login_item);
      sKeys.put("layout/layout_gender_wrapper_0", com.quatelor.live.R.layout.layout_gender_wrapper);
      sKeys.put("layout/layout_google_login_item_0", com.quatelor.live.R.layout.layout_google_login_item);
      sKeys.put("layout/layout_heart_match_count_down_0", com.quatelor.live.R.layout.layout_heart_match_count_down);
      // Key for the layout with internal id 185; its neighbour on the next line has 186. Insertion
      // order does not matter to a HashMap lookup.
      sKeys.put("layout/layout_heart_match_success_0", com.quatelor.live.R.layout.layout_heart_match_success);
      sKeys.put("layout/layout_heart_matching_0", com.quatelor.live.R.layout.layout_heart_matching);
      sKeys.put("layout/layout_im_disconnect_0", com.quatelor.live.R.layout.layout_im_disconnect);
      sKeys.put("layout/layout_live_debug_0", com.quatelor.live.R.layout.layout_live_debug);
      sKeys.put("layout/layout_loading_fairy_board_loading_0", com.quatelor.live.R.layout.layout_loading_fairy_board_loading);
      sKeys.put("layout/layout_login_item_0", com.quatelor.live.R.layout.layout_login_item);
      sKeys.put("layout/layout_member_wrapper_0", com.quatelor.live.R.layout.layout_member_wrapper);
      sKeys.put("layout/layout_other_part_0", com.quatelor.live.R.layout.layout_other_part);
      sKeys.put("layout/layout_page_node_test_0", com.quatelor.live.R.layout.layout_page_node_test);
      sKeys.put("layout/layout_photo_part_0", com.quatelor.live.R.layout.layout_photo_part);
      sKeys.put("layout/layout_profile_video_0", com.quatelor.live.R.layout.layout_profile_video);
      sKeys.put("layout/layout_purchase_guide_0", com.quatelor.live.R.layout.layout_purchase_guide);
      sKeys.put("layout/layout_question_answer_0", com.quatelor.live.R.layout.layout_question_answer);
      sKeys.put("layout/layout_quick_matching_0", com.quatelor.live.R.layout.layout_quick_matching);
      sKeys.put("layout/layout_random_limit_0", com.quatelor.live.R.layout.layout_random_limit);
      sKeys.put("layout/layout_random_matching_0", com.quatelor.live.R.layout.layout_random_matching);
      sKeys.put("layout/layout_video_part_0", com.quatelor.live.R.layout.layout_video_part);
      sKeys.put("layout/layout_vip_item_wrapper_0", com.quatelor.live.R.layout.layout_vip_item_wrapper);
      sKeys.put("layout/moments_comments_input_view_0", com.quatelor.live.R.layout.moments_comments_input_view);
      sKeys.put("layout/moments_detail_header_0", com.quatelor.live.R.layout.moments_detail_header);
      sKeys.put("layout/moments_input_view_0", com.quatelor.live.R.layout.moments_input_view);
      sKeys.put("layout/moments_tags_dialog_0", com.quatelor.live.R.layout.moments_tags_dialog);
      sKeys.put("layout/moments_tags_item_0", com.quatelor.live.R.layout.moments_tags_item);
      sKeys.put("layout/print_item_0", com.quatelor.live.R.layout.print_item);
      sKeys.put("layout/status_view_0", com.quatelor.live.R.layout.status_view);
      sKeys.put("layout/view_net_error_0", com.quatelor.live.R.layout.view_net_error);
      sKeys.put("layout/view_no_data_0", com.quatelor.live.R.layout.view_no_data);
      // Last of the 212 tags; it matches the last put in INTERNAL_LAYOUT_ID_LOOKUP, which keeps
      // both directions covering the same set of layouts.
      sKeys.put("layout/view_no_friend_0", com.quatelor.live.R.layout.view_no_friend);
    }

    /**
     * The private constructor leaves the static map as the only thing this class provides.
     */
    private InnerLayoutIdLookup() {}
  }
}
