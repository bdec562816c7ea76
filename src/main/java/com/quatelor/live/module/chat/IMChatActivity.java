/*
 * Runs a one-to-one chat screen. It reads the conversation id and target user from the launching
 * intent and hands them to IMChatViewModel and the message list view. It then routes the input
 * view's text, voice, picture, emoji, gift and call actions either to the view model or to payment
 * and membership screens. LiveData from the view model and EventBus events feed private handlers
 * that update the header, gift balance, friend-request bar, question panel and translation state.
 * A local diamond balance is lowered as soon as a gift is sent and replaced later by a delayed
 * asset refresh, while pendingChargeAsset ties a purchase started from the gift panel to the next
 * balance rise. fetchPage must run before anything reads mViewModel.imUser, it runs again on
 * onNewIntent, and onDestroy undoes the CallManager counters raised in initData.
 */
package com.quatelor.live.module.chat;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.http.model.IMGiftBean;
import com.android.im.http.model.IMGiftShopBean;
import com.android.im.model.IMUser;
import com.android.im.model.message.GiftScene;
import com.android.im.model.newmsg.IMMessage;
import com.android.im.model.newmsg.MsgAnswerInfo;
import com.android.im.model.newmsg.MsgGiftEntity;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.CommodityResponse;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.ActivityImChatBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.gift.GiftQueueView;
import com.quatelor.live.module.im.widget.input.InputView;
import com.quatelor.live.module.im.widget.input.gif.GifBean;
import com.quatelor.live.module.im.widget.liveinput.emoji.Emojicon;
import com.quatelor.live.module.main.CommonBannerAdapter;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.pay.PayDialog;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;
import com.quatelor.live.module.pay.event.PayResultEvent;
import com.quatelor.live.module.profile.ProfileMenuDialog;
import com.quatelor.live.module.profile.detail.IMOnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.shop.ShopDialog;
import com.quatelor.live.ui.widget.guide.NoviceGuide;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.safedk.android.utils.Logger;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AnalyticsUtils;
import unnamed.AnswerCallback;
import unnamed.AppLogger;
import unnamed.BackgroundTask;
import unnamed.BannerManager;
import unnamed.CallManager;
import unnamed.CircleCropTransformation2;
import unnamed.CollectionUtils;
import unnamed.ConversationConverter;
import unnamed.ConversationPO;
import unnamed.DeepLinkRouter;
import unnamed.DensityUtils;
import unnamed.EmojiSelectCallback;
import unnamed.EventBus;
import unnamed.EventSender;
import unnamed.EventTracker;
import unnamed.GiftCallback;
import unnamed.GlideRequests;
import unnamed.HeightProvider;
import unnamed.IMHandlerManager;
import unnamed.IMUserManager;
import unnamed.ImageFileHelper;
import unnamed.InputStateCallback;
import unnamed.LiveMessageSender;
import unnamed.LogUtils;
import unnamed.MatchHistoryItem;
import unnamed.MenuCallback;
import unnamed.MessageListCallback;
import unnamed.MessageSendCache;
import unnamed.MessageStatusEvent;
import unnamed.NotificationUtils;
import unnamed.PermissionConstants;
import unnamed.PermissionRequest;
import unnamed.PermissionResultListener;
import unnamed.QuestionAnswerHolder;
import unnamed.ScreenUtils;
import unnamed.StatusBarConfig;
import unnamed.ThreadUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtils;
import unnamed.TopActivityHolder;
import unnamed.UnreadMessageManager;
import unnamed.VoicePlayer;

public class IMChatActivity extends CommonMvvmActivity<ActivityImChatBinding, IMChatViewModel> {
    /**
     * Bound to the thread that builds the activity. It carries the delayed scroll-to-last, the
     * friend-bar padding updates and the coalesced asset refresh, and onDestroy empties it so none
     * of them run after teardown.
     */
    private final Handler mHandler = new Handler();
    /**
     * The formatter, Date and Calendar are reused on every updateTimeText call instead of being
     * allocated each tick. onTimeZoneChanged retargets both the formatter and the calendar, so the
     * shown clock text and the sun/moon hour check always use the same zone.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private final Date date = new Date();
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Output file for the camera capture. takePhoto creates it before the camera starts, and
     * onActivityResult reads it when request 1000 returns; if it is still null at that point the
     * result is dropped.
     */
    private File imageFilePath;
    /**
     * Created lazily by showQuestionAnswer when the first forced question arrives, then reused for
     * the rest of the activity's life, so the answer callback passed on that first call is the one
     * kept.
     */
    private QuestionAnswerHolder mQuestionAnswerHolder;
    /**
     * Copied from the "chatFrom" extra in fetchPage. handleOpenConversation checks it after
     * finish, and only the value 13 triggers the jump back to the main message page.
     */
    private int mChatFrom;

    private ShopPayViewModel mShopViewModel;
    private String tempCameraFileName;
    /**
     * pay() sets this to true after starting any purchase from the gift panel. onBalanceChanged
     * clears it only when a rise in balance arrives while the gift panel is the current input
     * type, so a purchase made elsewhere leaves it set.
     */
    private boolean pendingChargeAsset = false;
    /**
     * Local mirror of the diamond balance. mAssetLiveData overwrites it, and each gift send
     * subtracts the gift price right away, so the value can dip below zero until the refreshed
     * asset arrives.
     */
    private int balance;
    private HeightProvider mHeightProvider;
    private ObjectAnimator mReminderGuideAnimator;
    private GiftQueueView mGiftQueueView;
    /**
     * Asks for fresh user info over EventBus. Gift sends post it 2000 ms later; the resulting
     * asset update then replaces the optimistic balance through onBalanceChanged.
     */
    private final Runnable pendingRefreshAsset = () -> EventBus.getDefault().sendNoMsg("token_get_user_info");

    public static Intent getOpenIntent(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode) {
        return getOpenIntent(context, conversionId, user, chatFrom, pageNode, false);
    }

    /**
     * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, because Android refuses to
     * start an activity from such a context without it. SINGLE_TOP means a second launch while
     * this screen is on top goes to onNewIntent instead of creating another instance.
     */
    public static Intent getOpenIntent(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode, boolean pushAddFriendSource) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if ((context instanceof Activity) == false) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(BaseViewModel.ParameterField.PAGE_NODE, pageNode);
        intent.putExtra("conversionId", conversionId);
        intent.putExtra("targetUser", user);
        intent.putExtra("chatFrom", chatFrom);
        intent.putExtra("push_add_friend_source", pushAddFriendSource);
        return intent;
    }

    public static void start(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode) {
        start(context, conversionId, user, chatFrom, pageNode, false);
    }

    /**
     * The user is written to IMUserManager before the launch, so the stored copy is up to date by
     * the time the chat screen opens; the intent still carries the user itself as a Serializable
     * extra.
     */
    public static void start(Context context, long conversionId, @NonNull IMUser user, int chatFrom, String pageNode, boolean pushAddFriendSource) {
        Intent addFriendIntent = getOpenIntent(context, conversionId, user, chatFrom, pageNode, pushAddFriendSource);
        IMUserManager.getInstance().insertOrUpdate(user);
        startActivitySafely(context, addFriendIntent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_im_chat;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // 使用自定义Factory
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public Class<IMChatViewModel> onBindViewModel() {
        return IMChatViewModel.class;
    }

    @Override
    public void initData() {
        // fetchPage runs here, before anything reads mViewModel.imUser. The two CallManager
        // increments are balanced by the matching decrements in onDestroy, so each open chat
        // screen counts once while it lives.
        super.initData();
        fetchPage();
        CallManager.getInstance().pushIncrease();
        CallManager.getInstance().vipDiscountIncrease();
    }

    @Override
    public void initListener() {
        // The first three subscriptions are keyed by event class; the translation one is keyed by
        // the string token and delivers an IMMessage. All four are registered against this
        // activity as the owner.
        super.initListener();
        //register to update the IM user
        EventBus.getDefault().register(this, IMUser.class, IMUser.class, this::onIMUserUpdate);
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, this::onAddFriendResult);
        EventBus.getDefault().register(this, MatchHistoryItem.class, MatchHistoryItem.class, this::handleLikeGuide);
        EventBus.getDefault().register(this, "token_message_translate_update", IMMessage.class, this::updateTranslateResult);
    }

    private void onAddFriendResult(AddFriendResultEvent event) {
        // Reacts only to a successful result for the user shown in this chat. Results for other
        // uids, or failures, are ignored; a match triggers a user-info refresh and a new
        // friend-status check.
        if (mViewModel.imUser != null && mViewModel.imUser.getUid() == event.getUid() && event.isSuccess()) {
            EventBus.getDefault().sendNoMsg("token_get_user_info");
            mViewModel.checkFriendStatus();
        }
    }

    /**
     * Does nothing unless the product has at least one channel and the shop view model reports
     * Google Play billing usable for it. The source tag is picked in order: a member purchase uses
     * SMALL_SHOP, otherwise a from value other than -1 is passed through, otherwise
     * IM_GIFT_NOT_ENOUGH is used. For example, onClickDiscountItem calls pay(data, true, false,
     * -1), which yields IM_GIFT_NOT_ENOUGH.
     */
    private void pay(ShopProductInfo info, boolean isDiscount, boolean isMember, int from) {
        if (info.getProductChannels() != null && info.getProductChannels().size() > 0 && mShopViewModel.isGooglePlayAvailable(this, info)) {
            String resourceLocation;
            // With exactly one channel the purchase starts straight away and the click is tagged
            // resource location "0". With several channels a PayDialog lets the user choose, and
            // the click is tagged "1".
            if (info.getProductChannels().size() == 1) {
                mShopViewModel.pay(this, info.getProductChannels().get(0), isDiscount,
                        isMember ? TGAConstant.PayVipFrom.SMALL_SHOP.from : (from != -1) ? from : TGAConstant.PayDiamondFrom.IM_GIFT_NOT_ENOUGH.from,
                        3, "-1", "IMGiftPanel");
                resourceLocation = "0";
            } else {
                PayDialog payDialog = PayDialog.create(info, isDiscount,
                        isMember ? TGAConstant.PayVipFrom.SMALL_SHOP.from : (from != -1) ? from : TGAConstant.PayDiamondFrom.IM_GIFT_NOT_ENOUGH.from,
                        3, 0, info.getIsHot(), "-1", pageNode + "-IMGiftPanel");
                payDialog.show(getSupportFragmentManager());
                resourceLocation = "1";
            }
            // Set whichever path was taken, so the next balance rise seen by onBalanceChanged can
            // switch the gift panel back from the shop page to the gift list.
            pendingChargeAsset = true;
            AnalyticsUtils.diamondItemClickEvent(3, String.valueOf(info.getPackageId()), 8, "-1", resourceLocation);
            if (isMember) {
                AnalyticsUtils.vipItemClickEvent(info.getPackageId(), info.getSubTime(), TGAConstant.PayVipFrom.SMALL_SHOP.from, info.getOriginalPrice() > 0 ? 1 : 0,info.getOriginalPrice(),info.getPrice());
            }
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The shop view model comes from the application-wide provider, so it is shared with other
        // screens rather than scoped to this activity. onDestroy also uses it, which means this
        // method must have run before teardown.
        mShopViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        // Each LiveData is observed with this activity as lifecycle owner, so a handler only fires
        // while the activity is at least started. PayResultEvent is the one entry here that goes
        // through EventBus instead.
        mViewModel.updatePositionEvent.observe(this, this::onPositionUpdate);
        mViewModel.voiceCall.observe(this, this::playVoice);
        mViewModel.onMessageStatusChanged.observe(this, this::onMessageStatusUpdate);
        mViewModel.deleteProgress.observe(this, this::updateDeleteProgress);
        mViewModel.mAssetLiveData.observe(this, this::onBalanceChanged);
        EventBus.getDefault().register(this, PayResultEvent.class, PayResultEvent.class, this::onPayResult);
        mViewModel.timeText.observe(this, this::updateTimeText);
        mViewModel.timeZone.observe(this, this::onTimeZoneChanged);
        mViewModel.resetInputEvent.observe(this, this::handleResetInput);
        mViewModel.focusEvent.observe(this, this::handleFocus);
        mViewModel.translateCountLimit.observe(this, this::showTranslateLimit);
        mViewModel.showGiftShopEvent.observe(this, this::showGiftShopNotEnough);
        mViewModel.onlineStatusEvent.observe(this, this::updateOnlineStatus);
        mViewModel.playEffectGift.observe(this, this::showEffectGift2);
        mViewModel.showReminderGuide.observe(this, this::onShowReminderGuide);
        mViewModel.friendRequest.observe(this, this::handleFriendRequest);
        mViewModel.mMsgGiftRequestEvent.observe(this, this::onGiftMessageRequest);
        mViewModel.startMediaCall.observe(this, this::onStartMediaCallRequest);
        mViewModel.questionTranslateEvent.observe(this, this::onQuestionTranslate);
    }

    private void handleOpenConversation() {
        try {
            // Only chats opened with chatFrom 13 go back to the main activity's message page. The
            // open is posted on a fresh main-thread Handler so that it runs after finish() has
            // returned.
            if (mChatFrom == 13) {
                new Handler().post(this::openMessagePage);
            }
        } catch (Throwable throwable) {
            LogUtils.e(throwable);//NOSONAR
        }

    }

    private void openMessagePage() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("first_page", "message_page");
        startActivitySafely(this, intent);
    }

    @Override
    public void onBackPressed() {
        // When an emoji, gift or other panel is open, the first back press only collapses it to
        // the plain text input and the activity stays open.
        if (resetInputType()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Returns true only when a panel other than COMMON or BLOCK was open and has now been closed.
     * In COMMON mode it hides the keyboard but returns false so the caller carries on. BLOCK mode,
     * set while a question is shown, is left untouched.
     */
    private boolean resetInputType() {
        if (mBinding.inputView.currentInputType() == InputView.IMInputType.COMMON) {
            mBinding.inputView.hideKeyboard();
        } else if (mBinding.inputView.currentInputType() != InputView.IMInputType.BLOCK) {
            mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
            mBinding.inputView.hidePanel();
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        // Dark status-bar icons are set here, drawn into the layout's own status bar view.
        StatusBarConfig.with(this).statusBarDarkFont(true).statusBarView(mBinding.statusBarView).init();
        mBinding.back.setOnClickListener(this::onBackClick);
        mBinding.tvName.setOnClickListener(this::startProfile);
        mBinding.ivAvatar.setOnClickListener(this::startProfile);
        mBinding.tvDate.setOnClickListener(this::startProfile);
        // checkVipIntercept is the recorder hook. It returns false after opening the membership
        // page, which gives non-members a way off the voice-recording path.
        mBinding.inputView.setRecorderView(
                mBinding.recorderView, this::checkVipIntercept);
        //listen input state
        mBinding.inputView.setInputCallback(new InputStateCallback() {
            // Sends a typing notice on every text change, but only once a real conversation id
            // (greater than zero) is known; a new chat with id 0 sends none.
            @Override
            public void onInputting(String text) {
                if (mViewModel.conversionId > 0) {
                    LiveMessageSender.getInstance().sendTyping(mViewModel.conversionId);
                }
            }

            // Members send the trimmed text, but only if the original text is non-empty.
            // Intercepted users are sent to the membership page with the MESSAGE_SEND source tag,
            // and their text is not sent.
            @Override
            public void onSendText(String text) {
                if (!mViewModel.isVipFunctionIntercept()) {
                    if (CollectionUtils.notEmptyString(text)) {
                        mViewModel.sendTextMsg(text.trim());
                    }
                } else {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.MESSAGE_SEND);
                }

            }

            // A recording is sent only if it has a file path and a positive duration, so a
            // zero-length tap produces no voice message.
            @Override
            public void onSpeakFinished(String path, int duration) {
                //not empty
                if (!TextUtils.isEmpty(path) && duration > 0) {
                    mViewModel.sendVoiceMsg(path, duration);
                }
            }

            // Scrolling to the newest message is delayed by 200 ms rather than run at once; losing
            // focus does nothing.
            @Override
            public void onFocusChanged(boolean focus) {
                if (focus) {
                    mHandler.postDelayed(() -> mBinding.msgList.scrollToLast(), 200L);
                }
            }
        });
        mBinding.inputView.setVip(true);

        mBinding.inputView.setMenuCallback(new MenuCallback() {
            @Override
            public void onClickMenuVideoCall() {
                // The view model decides whether a call can start. If so it emits startMediaCall,
                // which reaches onStartMediaCallRequest and then the price dialog flow in
                // startMediaCall.
                mViewModel.startMediaCall();
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_video_call_click");
            }

            @Override
            public void onClickMenuGift() {
                mBinding.inputView.setInputType(InputView.IMInputType.GIFT);
            }

            @Override
            public void onClickMenuEmoji() {
                mBinding.inputView.showEmojiPanel();
                try {
                    JSONObject map = new JSONObject();
                    map.put("action", "4");
                    EventTracker.getInstance().sendEvent("im_msg_click", map);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);//NOSONAR
                }
            }

            @Override
            public void onClickMenuPicture() {
                // The dialog is told whether the user passes the member check. Each choice checks
                // it again before opening the camera or the gallery, so an intercepted user lands
                // on the membership page with a camera-specific or a picture-specific source tag.
                boolean isNormalUser = !mViewModel.isVipFunctionIntercept();
                SelectPictureDialog dialog = SelectPictureDialog.create(pageNode, isNormalUser);
                dialog.setOnSelectedListener(new SelectPictureDialog.OnPictureSelectedListener() {
                    @Override
                    public void onCameraSelected() {
                        if (!mViewModel.isVipFunctionIntercept()) {
                            takePhoto();
                        } else {
                            //vip intercept
                            MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_CAMERA);
                        }

                        try {
                            JSONObject map = new JSONObject();
                            map.put("action", "2-1");
                            EventTracker.getInstance().sendEvent("im_msg_click", map);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);//NOSONAR
                        }
                    }

                    @Override
                    public void onAlbumSelected() {
                        if (!mViewModel.isVipFunctionIntercept()) {
                            selectPhoto();
                        } else {
                            //vip intercept
                            MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_PICTURE);
                        }
                        try {
                            JSONObject map = new JSONObject();
                            map.put("action", "2-2");
                            EventTracker.getInstance().sendEvent("im_msg_click", map);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);//NOSONAR
                        }
                    }
                });
                dialog.show(getSupportFragmentManager(), "");
                try {
                    JSONObject map = new JSONObject();
                    map.put("action", "2");
                    EventTracker.getInstance().sendEvent("im_msg_click", map);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);//NOSONAR
                }
            }
        });
        mBinding.inputView.setGiftCallback(new GiftCallback() {
            @Override
            public void onClickDiscountItem(ShopProductInfo data) {
                pay(data, true, false, -1);
            }

            @Override
            public void onClickBalance(IMGiftShopBean data) {
                ShopProductInfo info = (ShopProductInfo) data.organicData;
                pay(info, false, data.isVip, data.getFrom());
            }

            @Override
            public void onClickGiftItem(int position, CommodityResponse.Data data, int quantity) {
                boolean isVip = !mViewModel.isVipFunctionIntercept();
                if (isVip) {
                    sendGift(data);
                } else {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_SEND_GIFT);
                }
            }
        });
        // A change in the input view's top edge means it grew or shrank; the message list then
        // scrolls to the last item so the newest message stays visible above the input.
        mBinding.inputView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onInputLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
        mBinding.inputView.setEmojiPanel(getSupportFragmentManager(), new EmojiSelectCallback() {
            @Override
            public void onSendEmoji(Emojicon emojicon, int action) {
                // Emojis are inserted into the text field at the cursor instead of being sent;
                // only GIFs go out as messages on their own.
                addEmojiText(emojicon.getEmoji());
            }

            @Override
            public void onSendGif(GifBean data, int action) {
                boolean isVip = !mViewModel.isVipFunctionIntercept();
                if (isVip) {
                    mViewModel.sendImageMsg(data);
                } else {
                    MemberActivity.start(IMChatActivity.this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_GIF);
                }
                // The GIF tracking event is recorded whether or not the member check let the GIF
                // through.
                try {
                    JSONObject map = new JSONObject();
                    map.put("action", "4-1");
                    map.put("to_uid", String.valueOf(mViewModel.imUser.getUid()));
                    EventTracker.getInstance().sendEvent("im_msg_send_click", map);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);//NOSONAR
                }
            }
        });
        mBinding.ivMore.setOnClickListener(this::onMoreClick);
        // keyboard change listener
        mHeightProvider = new HeightProvider(this).init();
        // The height provider reports keyboard height changes to onKeyboardHeightChanged;
        // onDestroy dismisses it.
        mHeightProvider.setHeightListener(this::onKeyboardHeightChanged);
        initBanner();
    }

    private void handleFocus(Boolean focus) {
        if (focus) {
            mBinding.inputView.requestFocus();
        }
    }

    private void showTranslateLimit(Boolean showTranslateLimit) {
        // Reaching the translation limit opens the membership page on its TRANSLATE entry instead
        // of the IM entry used elsewhere in this file.
        if (showTranslateLimit) {
            MemberActivity.start(IMChatActivity.this, true, MemberData.TRANSLATE.ordinal(), TGAConstant.PayVipFrom.IM_TRANSLATE_LIMIT);
        }
    }

    private void showGiftShopNotEnough(Boolean showGiftShopNotEnough) {
        // The shop page and toast only appear while this activity is the top activity, so an event
        // that arrives while another screen is in front shows nothing.
        if (showGiftShopNotEnough && (TopActivityHolder.getInstance().getTopActivity() instanceof IMChatActivity)) {
            mBinding.inputView.showGiftShopPage(8);
            ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
        }
    }

    private void updateOnlineStatus(Integer userStatus) {
        // A status of -1 leaves the name's activated state as it is. Any other value switches it,
        // and only 1 counts as active.
        if (userStatus != -1) {
            mBinding.tvName.setActivated(userStatus == 1);
        }
    }

    private void showEffectGift2(IMMessage message) {
        if (message != null) {
            // Incoming effect gifts are queued on the lazily created gift view; a null message is
            // skipped.
            getIMVideoLiveGiftView().addData(message);
        }
    }

    private void onInputLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (top != oldTop) {
            mBinding.msgList.scrollToLast();
        }
    }

    private void onKeyboardHeightChanged(int keyboardHeight) {
        // A late keyboard callback during finish or after destroy is ignored. Otherwise a positive
        // height resizes the panel to match the keyboard, and zero or less hides the panel.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (keyboardHeight > 0) {
            mBinding.inputView.updatePanelHeight(keyboardHeight);
        } else {
            mBinding.inputView.hidePanel();
        }
    }

    private void onMoreClick(View v) {
        showMenu();
    }

    private void fetchPage() {
        // A missing conversion id defaults to 0. A missing user aborts the whole setup, leaving
        // mChatFrom, the view model and the list as they were, which also covers an onNewIntent
        // without a user.
        long conversionId = getIntent().getLongExtra("conversionId", 0);
        IMUser user = (IMUser) getIntent().getSerializableExtra("targetUser");
        if (user == null) {
            return;
        }
        mChatFrom = getIntent().getIntExtra("chatFrom", 0);
        // The view model has to hold the user before setUserInfo and the list setup, because both
        // read mViewModel.imUser.
        mViewModel.setConversionInfo(conversionId, user);
        setUserInfo();
        // Any system notification for this conversation is cleared, since the user is now looking
        // at it.
        NotificationUtils.cancelNotificationByConversation(conversionId);
        //先传conversionID，再传使用用户，再则传InputView
        mBinding.msgList.setConversationInfo(conversionId, user, mBinding.inputView);
        //交互第一次送礼弹窗
        mBinding.msgList.setGiftGuideCallback((position, data, num) -> onGiftGuideClick(position, data, num));
        mBinding.msgList.setItemClickCallback(mViewModel.getMessageClickCallback());
        mBinding.msgList.setMessageListCallback(new MessageListCallback() {
            @Override
            public void checkSendEvent(long uid) {
                // Each uid fires the "im_msg_send" tracking event at most once. The uid set is
                // read from MessageSendCache, the new uid is added and saved back, and only then
                // is the event sent. A uid already in the set causes nothing.
                try {
                    Set<String> sendMessageUsers = MessageSendCache.get().getMessageSendUsers();
                    String sUid = String.valueOf(uid);
                    if (!sendMessageUsers.contains(sUid)) {
                        sendMessageUsers.add(sUid);
                        //保存记录
                        MessageSendCache.get().saveMessageSendUsers(sendMessageUsers);
                        JSONObject map = new JSONObject();
                        map.put("to_uid", String.valueOf(uid));
                        EventTracker.getInstance().sendEvent("im_msg_send", map);
                    }
                } catch (Exception e) {
                    LogUtils.e(e);//NOSONAR
                }
            }

            @Override
            public void showEffectGift(IMMessage message) {
                getIMVideoLiveGiftView().addData(message);
            }
        });
        mBinding.msgList.setOnClickListener(this::onMessageListClick);
        //监听点击答题卡
        AnswerCallback answerCallback = this::sendAnswer;
        // The same callback serves both answer cards inside the list and the question panel, so
        // both paths end in mViewModel.sendQuestionAnswer.
        mBinding.msgList.setAnswerCallback(answerCallback);
        //监听问题
        mBinding.msgList.setForceQuestionCallback(message -> showQuestionAnswer(answerCallback, user, message));
        //打开页面就加载消息
        loadChatList(user);
    }

    private void loadChatList(IMUser user) {
        mBinding.msgList.loadChatList();
    }

    private GiftQueueView getIMVideoLiveGiftView() {
        // Created on first use and added to the commonGift container. Every later effect gift is
        // queued on this one view.
        if (mGiftQueueView == null) {
            mGiftQueueView = GiftQueueView.createAndAddTo(mBinding.commonGift, false);
        }
        return mGiftQueueView;
    }

    private void sendAnswer(IMMessage message, String answer, MsgAnswerInfo info) {
        mViewModel.sendQuestionAnswer(message, answer, info);
    }

    private void onStartMediaCallRequest(IMUser user) {
        if (user != null) {
            // The plain IMUser is wrapped as a normal media call before the price dialog in
            // startMediaCall sees it; a null user starts nothing.
            startMediaCall(IMUserFactory.createLiveWrapperUser(user, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        }
    }

    private boolean showQuestionAnswer(AnswerCallback answerCallback, IMUser user, IMMessage message) {
        // The holder and its callbacks are built once. Later calls reuse them, including the
        // answerCallback captured on the first call.
        if (mQuestionAnswerHolder == null) {
            mQuestionAnswerHolder = new QuestionAnswerHolder(mBinding.questionWrapper);
            mQuestionAnswerHolder.setAnswerCallback(answerCallback);
            mQuestionAnswerHolder.setQuestionCallback(new QuestionAnswerHolder.QuestionCallback() {
                @Override
                public boolean handleNextForceQuestion() {
                    return mBinding.msgList.handleForceQuestion();
                }

                @Override
                public void onQuestionAnswered() {
                    mBinding.inputView.setInputType(InputView.IMInputType.COMMON);
                }

                @Override
                public void onTranslateStatusUpdate(IMMessage message) {
                    mBinding.msgList.refreshItem(message.msgId);
                }

                @Override
                public void onTranslateSwitchUpdate(IMMessage message) {
                    mBinding.msgList.refreshItem(message.msgId, 0);
                }
            });
        }

        //if user is not showing question panel, show answer
        if (!mQuestionAnswerHolder.isQuestionShowing()) {
            // While the question is on screen the input is locked to BLOCK. The method returns
            // true when it showed the question and false when one was already showing, so the list
            // can tell whether the question was accepted.
            mQuestionAnswerHolder.showAnswer(message, user);
            if (mBinding.inputView.currentInputType() != InputView.IMInputType.BLOCK) {
                mBinding.inputView.setInputType(InputView.IMInputType.BLOCK);
            }
            return true;
        }
        return false;
    }

    private void onQuestionTranslate(IMMessage message) {
        if (message != null) {
            // A translate event before any question panel exists is ignored, as is a null message.
            if (mQuestionAnswerHolder != null) {
                mQuestionAnswerHolder.updateTranslateStatus();
            }
        }
    }

    private void onMessageListClick(View v) {
        // Tapping the message list closes any open panel or keyboard, in the same way as the first
        // back press.
        resetInputType();
    }

    private void handleFriendRequest(IMChatViewModel.FriendRequestInfo info) {
        // The friend bar is only shown for users the view model marks as VIP. friendType 2 shows
        // the incoming-request bar, -1 shows the add-friend guide, and any other value shows
        // nothing.
        if (mViewModel.isVipUser() && info != null) {
            if (info.friendType == 2) {
                showAgreeFriendRequest(info);
            } else if (info.friendType == -1) {
                showAddFriendGuide();
            }
        }
    }

    private void showAgreeFriendRequest(IMChatViewModel.FriendRequestInfo info) {
        mBinding.friendRequestLayout.setVisibility(View.VISIBLE);
        // The padding is set in a posted task so that the request content has been laid out and
        // its height is no longer 0. The top padding is 16dp plus that height, which keeps the
        // first message below the bar.
        mHandler.post(this::updateFriendRequestPadding);
        mBinding.ivAccept.setOnClickListener(v -> acceptFriendRequest(info, v));
        mBinding.ivDeny.setOnClickListener(v -> denyFriendRequest(info, v));
        // The request time only appears when it is positive, formatted as full date and time;
        // otherwise the date view keeps whatever text it had.
        if (info.lastUpdateTime > 0) {
            mBinding.tvRequestDate.setText(getContext().getString(R.string.user_add_friend_you_time, TimeUtils.getTimeString(new Date(info.lastUpdateTime), "yyyy-MM-dd HH:mm:ss")));
        }
    }

    private void showAddFriendGuide() {
        mBinding.friendRequestLayout.setVisibility(View.VISIBLE);
        // The guide reuses the friend request container: the request content is hidden and the
        // guide shown, and its padding is measured the same way after layout.
        mBinding.friendRequestContent.setVisibility(View.GONE);
        mBinding.addFriendGuide.setVisibility(View.VISIBLE);
        mHandler.post(this::updateAddFriendGuidePadding);
        mBinding.tvAddFriendAction.setOnClickListener(v -> addFriendAction(v));
    }

    private void addFriendAction(View addFriendButton) {
        // The friend request goes through the app-wide IMViewModel with a last argument of 0;
        // acceptFriendRequest passes 1 instead.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(mViewModel.imUser, 0, 0);
        try {
            // The two tracking blocks have separate try/catch, so a failure in the first still
            // lets the second run. The guide is hidden even if both fail.
            JSONObject map = new JSONObject();
            map.put("to_uid", mViewModel.imUser.getUid());
            map.put("action", "2");
            EventTracker.getInstance().sendEvent("im_friend_add", map);
        } catch (Exception e) {
            LogUtils.e(e);//NOSONAR
        }
        try {
            IMUser user = mViewModel.imUser;
            if (user != null) {
                long uid = user.getUid();
                EventSender.getInstance().sendEvent("add_friend_from_conversation", uid);
            }
        } catch (Exception e) {
            LogUtils.e(e);//NOSONAR
        }
        //隐藏这个引导
        mBinding.friendRequestLayout.setVisibility(View.GONE);
    }

    /**
     * 同意好友请求
     */
    private void acceptFriendRequest(IMChatViewModel.FriendRequestInfo info, View view) {
        // Unlike the add-friend guide path, this call passes 1 as the last argument. The bar is
        // hidden and the list's top padding reset at once, without waiting for the server.
        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(mViewModel.imUser, 0, 1);
        mBinding.friendRequestLayout.setVisibility(View.GONE);
        mBinding.msgList.setContentTopPadding(0);
        try {
            JSONObject map = new JSONObject();
            map.put("to_uid", String.valueOf(info.uid));
            map.put("action", "1");
            EventTracker.getInstance().sendEvent("im_friend_add", map);
        } catch (Exception e) {
            LogUtils.e(e);//NOSONAR
        }
        try {
            IMUser user = mViewModel.imUser;
            if (user != null) {
                long uid = user.getUid();
                EventSender.getInstance().sendEvent("add_friend_from_conversation", uid);
            }
        } catch (Exception e) {
            LogUtils.e(e);//NOSONAR
        }
    }

    private void denyFriendRequest(IMChatViewModel.FriendRequestInfo info, View view) {
        // The conversation, unread record and cached user keyed by info.uid are removed on a
        // worker thread, and the deletion is dispatched to conversation listeners. If no
        // conversation exists, nothing is deleted, but onSuccess still hides the bar.
        ThreadUtils.execute(new BackgroundTask<Boolean>() {
            @Nullable
            @Override
            public Boolean doInBackground() {
                ConversationPO po = UnreadMessageManager.getInstance().queryConversationByConId(info.uid);
                if (po != null) {
                    UnreadMessageManager.getInstance().delete(info.uid);
                    IMUserManager.getInstance().delete(info.uid);
                    IMHandlerManager.getInstance().getMessageDispatcher().dispatchConversationDelete(ConversationConverter.parseFromConversationPO(po));
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Boolean result) {
                mBinding.friendRequestLayout.setVisibility(View.GONE);
                mBinding.msgList.setContentTopPadding(0);
            }
        });
        // The deny tracking event is sent straight away on the calling thread and does not wait
        // for the background delete.
        try {
            JSONObject map = new JSONObject();
            map.put("to_uid", String.valueOf(info.uid));
            map.put("action", "0");
            EventTracker.getInstance().sendEvent("im_friend_add", map);
        } catch (Exception e) {
            LogUtils.e(e);//NOSONAR
        }
    }

    private void chargeActiveChatSuccess() {
        // Resets the relation type to 0 and reloads the list, then removes the friend bar and its
        // padding.
        if (mViewModel.getFriendRelation() != null) {
            mViewModel.getFriendRelation().setType(0);
        }
        loadChatList(mViewModel.imUser);
        mBinding.friendRequestLayout.setVisibility(View.GONE);
        mBinding.msgList.setContentTopPadding(0);
    }

    /**
     * send 1st gift
     */
    private void onGiftGuideClick(int position, CommodityResponse.Data data, int quantity) {
        // The tracking event records the gift id and the local balance as it stands after
        // sendGuideGift has run, so a gift sent at once is already subtracted.
        sendGuideGift(data);

        Map<String, String> map = new HashMap<>();
        map.put("gift_id", String.valueOf(data.getId()));
        map.put("diamond", String.valueOf(balance));
        MobclickAgent.onEvent(VideoChatApp.get(), "quick_gift_click", map);
    }

    private void sendGuideGift(CommodityResponse.Data data) {
        // The first guide gift shows a preview dialog and marks the preview as done. Confirming it
        // calls this method again, and once the view model no longer reports a preview as due, the
        // balance branch runs.
        if (mViewModel.showGiftGuidePreview()) {
            GiftGuidePreviewDialog previewDialog = new GiftGuidePreviewDialog(pageNode);
            previewDialog.setData(data, mViewModel.imUser);
            previewDialog.setTransparent(true);
            previewDialog.setAnimStyle(R.style.anim_shrink_dialog);
            previewDialog.setDialogConfirmListener(dialog -> onGuideGiftConfirm(data, dialog));
            previewDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
            previewDialog.show(getSupportFragmentManager(), "GiftGuidePreviewDialog");
            //show this one only
            mViewModel.completeGiftGuidePreview();
        } else {
            // Sends only when the local balance covers the gift, for example 100 against a price
            // of 60. Otherwise a charge-guide dialog opens, and confirming it opens the shop with
            // the quick-gift shortfall source.
            if (balance >= data.getValue()) {
                doSendGift(data);
            } else {
                GiftGuideChargeGuideDialog chargeGuideDialog = new GiftGuideChargeGuideDialog(pageNode);
                chargeGuideDialog.setTransparent(true);
                chargeGuideDialog.setAnimStyle(R.style.anim_shrink_dialog);
                chargeGuideDialog.setDialogConfirmListener(dialog -> showShopDialog(dialog));
                chargeGuideDialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.82));
                chargeGuideDialog.show(getSupportFragmentManager(), "GiftGuideChargeGuideDialog");
            }
        }
    }

    private void showShopDialog(DialogFragment dialog) {
        ShopDialog.create(TGAConstant.PayDiamondFrom.IM_QUICK_GIFT_NOT_ENOUGH, 2, pageNode).show(getSupportFragmentManager());
    }

    private void onGuideGiftConfirm(CommodityResponse.Data data, DialogFragment dialogFragment) {
        sendGuideGift(data);
    }

    private void setUserInfo() {
        IMUser imUser = mViewModel.imUser;
        if (imUser != null) {
            // The avatar is cropped to a circle, with the same placeholder image shown while
            // loading and on error. The VIP frame follows imUser.isVip().
            mBinding.tvName.setText(mViewModel.imUser.getNickname());
            //显示头像
            GlideRequests.with(mBinding.ivAvatar).load(imUser.getAvatar())
                    .transform(new CircleCropTransformation2())
                    .placeholder(R.drawable.place_holder_icon)
                    .error(R.drawable.place_holder_icon)
                    .into(mBinding.ivAvatar.getAvatarView());
            mBinding.ivAvatar.setAvatarFrameVisible(imUser.isVip());
            //上线下线状态
            if (imUser.getUserType() == 1) {
                // Only user type 1 turns the name's active state on here; nothing in this method
                // turns it off. Later online-status events from updateOnlineStatus can change it.
                mBinding.tvName.setActivated(true);
            }
        }
    }

    private void takePhoto() {
        // Storage and camera permission are both requested. Only on grant is the capture file
        // created and the camera started for result code 1000; a denial is only logged.
        PermissionRequest.with(this)
                .permission(PermissionConstants.STORAGE, Manifest.permission.CAMERA)
                .request(new PermissionResultListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            imageFilePath = ImageFileHelper.createImageFile(getApplicationContext());
                            Uri fileUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fileUri = FileProvider.getUriForFile(getContext(), "com.quatelor.live.fileprovider", imageFilePath);
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            } else {
                                fileUri = Uri.fromFile(imageFilePath);
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                            startActivityForResultSafely(IMChatActivity.this, intent, 1000);
                        } catch (Exception e) {
                            LogUtils.e(e);//NOSONAR
                        }
                    }

                    // Logs a marker line, then starts the intent for a result unless it is null.
                    private void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
                        if (intent == null) {
                            return;
                        }
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean allGranted) {
                        AppLogger.i("chat", "camera denied");
                    }
                });
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_camera_click");
    }

    private void selectPhoto() {
        // The gallery pick asks for the same storage and camera permission pair as the camera
        // path. When granted, it launches an image picker for request code 1001; a denial does
        // nothing.
        PermissionRequest.with(this)
                .permission(PermissionConstants.STORAGE, Manifest.permission.CAMERA)
                .request(new PermissionResultListener() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            startActivityForResultSafely(IMChatActivity.this, intent, 1001);
                        } catch (Exception e) {
                            LogUtils.e(e);//NOSONAR
                        }
                    }

                    private void startActivityForResultSafely(ComponentActivity activity, Intent intent, int requestCode) {
                        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
                        if (intent == null) {
                            return;
                        }
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean allGranted) {
                    }
                });
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_album_click");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result is dropped whatever the request code was. 1000 hands the saved
        // capture file to the view model, and 1001 hands over the returned picker intent.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == 1000) {
            if (imageFilePath == null) {
                return;
            }
            mViewModel.handleCameraPictureSuccess(imageFilePath);
        } else if (requestCode == 1001) {
            mViewModel.handleGallerySuccess(intent);
        }
    }

    private void playVoice(IMChatViewModel.VoiceMessageHolder holder) {
        // A new VoicePlayer is built for each play request from the message and icon that the view
        // model supplied.
        VoicePlayer voicePlayer = new VoicePlayer(this, holder.message, holder.icon);
        voicePlayer.startPlayVoice();
    }

    private void onIMUserUpdate(IMUser user) {
        // The view model is updated first, because setUserInfo reads the user from it; then the
        // header and the list are redrawn.
        mViewModel.updateIMUser(user);
        setUserInfo();
        mBinding.msgList.refresh(user);
    }

    private void onMessageStatusUpdate(MessageStatusEvent event) {
        mBinding.msgList.onMessageStatusChanged(event.msgId, event.status, event.progress);
    }

    private void doSendGift(CommodityResponse.Data data) {
        // Nothing is sent when the sender reports a null user, and in that case the balance stays
        // untouched.
        if (LiveMessageSender.getInstance().isNullUser()) {
            return;
        }
        LiveMessageSender.getInstance().sendGift(mViewModel.conversionId, mViewModel.imUser, new IMGiftBean(
                        data.getAnimation(),
                        data.getId(),
                        data.getImage(),
                        data.getName(),
                        MsgGiftEntity.GiftType.NORMAL.value(),
                        data.getValue(),
                        data.getKind(),
                        data.isVoice()),
                GiftScene.NORMAL);
        // The balance is lowered right away, for example 100 minus 30 gives 70 in the panel. If
        // the result is negative, the panel keeps its old figure until the refreshed asset
        // arrives.
        balance -= data.getValue();
        if (balance >= 0) {
            mBinding.inputView.setGiftBalance(balance);
        }
        // Removing and reposting the refresh merges quick repeated sends, so three gifts within
        // one second lead to a single refresh 2000 ms after the last one.
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);
        if (data.isLiveGift()) {
            MobclickAgent.onEvent(VideoChatApp.get(), "chat_gif_click");
        }
    }

    private void onGiftMessageRequest(IMGiftBean bean) {
        sendGift(bean);
    }

    private void sendGift(IMGiftBean bean) {
        // A requested gift goes out only when the balance covers its diamond price. Otherwise the
        // shop page opens with the request-gift source and a shortfall toast appears. The last
        // tracking argument marks the outcome: 2 here, 0 for a missing sender user, 1 for a send.
        if (balance >= bean.getDiamond()) {
            doSendGift(bean);
        } else {
            mBinding.inputView.showGiftShopPage(TGAConstant.PayDiamondFrom.IM_REQUEST_GIFT.from);
            ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
            AnalyticsUtils.imClaimGiftClick(mViewModel.imUser.getUid(), bean.getId(), balance, 2);
        }
    }

    private void doSendGift(IMGiftBean bean) {
        if (LiveMessageSender.getInstance().isNullUser()) {
            AnalyticsUtils.imClaimGiftClick(mViewModel.imUser != null ? mViewModel.imUser.getUid() : 0L, bean.getId(), balance, 0);
            return;
        }
        // The requested gift is copied into a new bean with the NORMAL gift type and sent in the
        // ANCHOR_GIVE_BACK scene. The balance update and the merged refresh then follow the same
        // steps as the other doSendGift.
        LiveMessageSender.getInstance().sendGift(mViewModel.conversionId, mViewModel.imUser, new IMGiftBean(
                        bean.getAnimation(),
                        bean.getId(),
                        bean.getImage(),
                        bean.getName(),
                        MsgGiftEntity.GiftType.NORMAL.value(),
                        bean.getDiamond(),
                        bean.getKind(),
                        bean.isVoice()),
                GiftScene.ANCHOR_GIVE_BACK);
        balance -= bean.getDiamond();
        if (balance >= 0) {
            mBinding.inputView.setGiftBalance(balance);
        }
        mHandler.removeCallbacks(pendingRefreshAsset);
        mHandler.postDelayed(pendingRefreshAsset, 2000);
        AnalyticsUtils.imClaimGiftClick(mViewModel.imUser.getUid(), bean.getId(), balance, 1);
    }

    private void updateDeleteProgress(Integer progress) {
        // Progress 0 shows the spinner, 1 hides it and shows a failure toast, and 2 hides it and
        // closes the chat. Any other value is ignored.
        switch (progress) {
            case 0:
                mBinding.deleteProgress.setVisibility(View.VISIBLE);
                break;

            case 1:
                mBinding.deleteProgress.setVisibility(View.GONE);
                Toast.makeText(getApplication(), "delete fail", Toast.LENGTH_SHORT).show();
                break;

            case 2:
                mBinding.deleteProgress.setVisibility(View.GONE);
                finish();
                break;

            default:
                break;
        }
    }

    private void showMenu() {
        // The menu gets the current friend relation, so what it offers depends on whether the two
        // users are already friends.
        ProfileMenuDialog profileMenuDialog = ProfileMenuDialog.create(mViewModel.imUser, true, mViewModel.getFriendRelation(), pageNode);
        profileMenuDialog.show(getSupportFragmentManager());
        try {
            JSONObject map = new JSONObject();
            map.put("to_uid", mViewModel.imUser.getUid());
            EventTracker.getInstance().sendEvent("im_more_click", map);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);//NOSONAR
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void startProfile(View view) {
        // The profile opens in a container activity with source 6 and the normal media-call type.
        // The name, avatar and date views all land here.
        startContainerActivity(IMOnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(mViewModel.imUser, 6, mViewModel.getFriendRelation(), pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
    }

    private void onPayResult(PayResultEvent event) {
        // Only VIP purchases refresh the shop page, and only while the activity is still alive.
        if (event.isVip() && !isDestroyed() && !isFinishing()) {
            mBinding.inputView.refreshShopPage();
        }
    }

    private void onBalanceChanged(Integer balance) {
        // A null asset value is skipped, so the previous balance stays.
        if (balance == null) {
            return;
        }
        // The panel switches from the shop back to the gift list only when the balance rose, a
        // purchase is pending, the old balance was above zero and the gift panel is open. For
        // example, 50 rising to 550 switches, but 0 rising to 500 keeps the shop page and leaves
        // the flag set.
        if (balance > this.balance && pendingChargeAsset && this.balance > 0
                && mBinding.inputView.currentInputType() == InputView.IMInputType.GIFT) {
            mBinding.inputView.showGiftPage();
            pendingChargeAsset = false;
        }
        this.balance = balance;
        mBinding.inputView.setGiftBalance(this.balance);
    }

    private void updateTimeText(Long time) {
        date.setTime(time);
        calendar.setTimeInMillis(time);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 6 to 18 inclusive get the sun icon, so 18:59 still shows a sun while 19:00 and
        // 05:59 show the moon.
        if (hour >= 6 && hour <= 18) {
            mBinding.tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_sun, 0, 0, 0);
        } else {
            mBinding.tvDate.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_moon, 0, 0, 0);
        }
        // The am or pm suffix is added after 24-hour text. A time of 14:05:09 shows as "14:05:09
        // pm" and 09:30:00 as "09:30:00 am".
        if (hour < 12) {
            mBinding.tvDate.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "am"));
        } else {
            mBinding.tvDate.setText(String.format(Locale.US, "%s %s", simpleDateFormat.format(date), "pm"));
        }
    }

    private void onTimeZoneChanged(TimeZone timeZone) {
        simpleDateFormat.setTimeZone(timeZone);
        calendar.setTimeZone(timeZone);
    }

    private void handleResetInput(Boolean resetInput) {
        if (resetInput) {
            // In COMMON mode only the keyboard is hidden. The GIF panel stays open. Any other type
            // goes through resetInputType, which leaves BLOCK alone.
            if (mBinding.inputView.currentInputType() == InputView.IMInputType.COMMON) {
                mBinding.inputView.hideKeyboard();
            } else if (mBinding.inputView.currentInputType() != InputView.IMInputType.GIF) {
                resetInputType();
            }
        }
    }

    private void onShowReminderGuide(Boolean showGuide) {
        // The guide is shown on every emission, whatever Boolean value it carries.
        showOnlineReminderGuide();
    }

    private void showOnlineReminderGuide() {
        // The guide focuses the more button with a large radius on a transparent background.
        // Dismissing it by any route goes through cancelReminderGuide, which stops the animation.
        NoviceGuide noviceGuide = new NoviceGuide.Builder(this)
                .focusView(mBinding.ivMore)
                .setRadius(1000)
                .setRelyActivity(this)
                .setBgColor(Color.TRANSPARENT)
                .setLayout(R.layout.user_void_calling_guide, this::setupReminderGuide)
                .setDismissCallBack(this::cancelReminderGuide)
                .build();
        noviceGuide.show();
    }

    private void setupReminderGuide(NoviceGuide guide, View view) {
        // The pointer bounces between 0 and 8dp, taking 600 ms each way with ease in and out. The
        // reverse, endless repeat keeps it running until cancelled.
        mReminderGuideAnimator = ObjectAnimator.ofFloat(view.findViewById(R.id.click_view),
                View.TRANSLATION_Y, 0, DensityUtils.dp2px(8));
        mReminderGuideAnimator.setDuration(600);
        mReminderGuideAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mReminderGuideAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mReminderGuideAnimator.setRepeatCount(ValueAnimator.INFINITE);
        View bottom_btn = view.findViewById(R.id.bottom_btn);
        // The guide's button is positioned over the real more button by copying its y position,
        // width and height. A tap on it opens the menu, while a tap anywhere else in the guide
        // only dismisses it.
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) bottom_btn.getLayoutParams();
        params.topMargin = (int) mBinding.ivMore.getY();
        params.width = (int) mBinding.ivMore.getWidth();
        params.height = (int) mBinding.ivMore.getHeight();
        bottom_btn.setOnClickListener(v -> onGuideMoreClick(guide, v));
        view.setOnClickListener(v -> guide.dismiss());
        mReminderGuideAnimator.start();
    }

    private void onGuideMoreClick(NoviceGuide guide, View v) {
        // The animator is cancelled explicitly after the guide is dismissed and the menu opened.
        guide.dismiss();
        showMenu();
        //停止动画
        mReminderGuideAnimator.cancel();
    }

    private void cancelReminderGuide() {
        if (mReminderGuideAnimator != null) {
            mReminderGuideAnimator.cancel();
        }
    }

    private void updateTranslateResult(IMMessage message) {
        try {
            // The translated text and state are copied onto the list's own message object with the
            // same id, and then only that item is redrawn. A message not in the list is ignored.
            IMMessage targetMsg = mBinding.msgList.getMessageById(message.msgId);
            if (targetMsg != null) {
                targetMsg.tranlatedContent = message.tranlatedContent;
                targetMsg.tranlateState = message.tranlateState;
                mBinding.msgList.refreshItem(targetMsg.msgId);
            }
        } catch (Exception e) {
            LogUtils.e(e);//NOSONAR
        }
    }

    private void addEmojiText(String text) {
        int start = mBinding.inputView.getInput().getSelectionStart();
        int end = mBinding.inputView.getInput().getSelectionEnd();
        // With no cursor the emoji is appended. Otherwise it replaces the selection, ordered with
        // min and max so a backwards selection also works: start 5 and end 2 replace the
        // characters from 2 to 5.
        if (start < 0) {
            mBinding.inputView.getInput().append(text);
        } else {
            Editable editable = mBinding.inputView.getInput().getText();
            editable.replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
        }
    }

    private void deleteEmojiText() {
        // A soft-keyboard delete key-down event is sent to the text field, so removal follows the
        // field's own delete handling.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        mBinding.inputView.getInput().dispatchKeyEvent(event);
    }

    private void sendGift(CommodityResponse.Data data) {
        // The "chat_send_click" event is recorded whether the gift was sent or the shop opened for
        // lack of diamonds.
        if (balance >= data.getValue()) {
            doSendGift(data);
        } else {
            mBinding.inputView.showGiftShopPage(8);
            ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
        }
        MobclickAgent.onEvent(VideoChatApp.get(), "chat_send_click");
    }

    private boolean checkVipIntercept() {
        if (mViewModel.isVipFunctionIntercept()) {
            MemberActivity.start(this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_VOICE);
            return false;
        }
        return true;
    }

    private void onPositionUpdate(String messageId) {
        mBinding.msgList.refreshItem(messageId);
    }

    private void initBanner() {
        // The banners come from the BannerManager list with key 2. Auto-loop only starts with more
        // than one banner, and the impression event lists every id, with the location taken from
        // the first banner.
        ArrayList<BannerResponse.Data> banners = BannerManager.getInstance().getBannerData(2);
        if (banners.size() > 0) {
            mBinding.clBanner.setVisibility(View.VISIBLE);
            //容器为IM_BANNER，根据banner的数量设置是否循环
            mBinding.banner.isAutoLoop(banners.size() > 1);
            //设置指示器
            BannerAdapter bannerAdapter = new CommonBannerAdapter(this, banners);
            bannerAdapter.setOnBannerListener((OnBannerListener<BannerResponse.Data>) (data, position) -> onBannerClick(data, position));
            mBinding.banner.setIndicator(mBinding.circleIndicator, false);
            mBinding.banner.setAdapter(bannerAdapter);
            try {
                List<String> ids = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    ids.add(String.valueOf(banners.get(i).getId()));
                }
                String from = String.valueOf(banners.get(0).getLocation());
                JSONObject map = new JSONObject();
                map.put("banner_id_list", ids);
                map.put("from", from);
                EventTracker.getInstance().sendEvent("banner_show", map);
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);//NOSONAR
            }

            // While the banner shows, the list keeps 100dp of bottom padding. With no banners the
            // container is INVISIBLE rather than GONE, so it still takes up its layout space.
            mBinding.msgList.setContentBottomPadding(DensityUtils.dp2px(100));
        } else {
            mBinding.clBanner.setVisibility(View.INVISIBLE);
        }
    }

    private void onBannerClick(BannerResponse.Data data, int position) {
        // The click is tracked before the jump link is handed to DeepLinkRouter. An exception in
        // either step is logged and the routing is skipped.
        try {
            JSONObject map = new JSONObject();
            map.put("banner_id", String.valueOf(data.getId()));
            String from = String.valueOf(data.getLocation());
            map.put("from", String.valueOf(from));
            map.put("h5_url", data.getJumpLink());
            EventTracker.getInstance().sendEvent("banner_click", map);
            DeepLinkRouter.get().handleMessage(this, data.getJumpLink(), data.getTitle());
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);//NOSONAR
        }
    }

    /**
     * send Video call request
     * after Price Dialog confirm
     */
    public void startMediaCall(IMLiveUserWrapper user) {
        // Calls start with a price lookup dialog. On success, a gold balance that covers the
        // price, for example 100 against 60, goes on to the confirm dialog or straight into the
        // call, depending on the view model's confirm setting. A shortfall opens the not-enough
        // dialog instead.
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, user, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, 2);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int discount) {
                if (mViewModel.getGold() >= price) {
                    if (mViewModel.isVideoCallConfirmPrice()) {
                        showVideoCallConfirmPrice(user, price, discount);
                    } else {
                        startMediaCallDirect(user, price, discount);
                    }
                } else {
                    showVideoCallNotEnough(user, price);
                }
            }

            @Override
            public void onPriceFailure() {
            }
        });
        dialog.show(getSupportFragmentManager(), "RequestCallPriceDialog");
    }

    private void showVideoCallNotEnough(IMLiveUserWrapper user, int price) {
        // Uses the same VideoCallConfirmDialog as the confirm path, but with no confirm listener
        // attached, so it cannot start the call from here.
        VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.IM_CHAT_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                user.getImUser(), price)
                .show(getSupportFragmentManager(), "VideoCallConfirmDialog");
    }

    private void showVideoCallConfirmPrice(IMLiveUserWrapper user, int price, int discount) {
        BaseDialogFragment videCallConfirm = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.IM_CHAT_CALL,
                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL,
                user.getImUser(), price);
        videCallConfirm.setDialogConfirmListener(dialog -> onVideoCallConfirmed(user, price, discount, dialog));
        videCallConfirm.show(getSupportFragmentManager(), "VideoCallConfirmDialog");
    }

    private void onVideoCallConfirmed(IMLiveUserWrapper user, int price, int discount, DialogFragment dialog) {
        //chat→chat call confirm → create call
        startMediaCallDirect(user, price, discount);
    }

    public void startMediaCallDirect(IMLiveUserWrapper user, int price, int discount) {
        // This check uses isVipIntercept, not the isVipFunctionIntercept used by the other
        // features. A pass opens CallFragment in a container with tracking info for source 2,
        // price and discount; otherwise the membership page opens with the IM_CALL source.
        if (!mViewModel.isVipIntercept()) {
            Bundle bundle = CallFragment.createBundle(user, new VideoCallTrackerInfo(2, price, discount));
            startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
        } else {
            MemberActivity.start(this, true, MemberData.IM.ordinal(), TGAConstant.PayVipFrom.IM_CALL);
        }
    }

    /**
     * Logs a marker line and starts the intent unless it is null. Java picks this overload when
     * the argument's static type is Activity, as in openMessagePage; start() passes a Context and
     * uses the other overload.
     */
    public static void startActivitySafely(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before finishing, while the input view is still attached.
        mBinding.inputView.hideKeyboard();
        super.finish();
        // Runs after super.finish, so for chatFrom 13 the main activity's message page opens as
        // this screen closes.
        handleOpenConversation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the chat asks the shared shop view model for discount diamonds with the argument
        // "4".
        mShopViewModel.requestDiscountDiamond("4");
        // All pending callbacks are cleared, including a queued asset refresh and the delayed
        // scroll. The CallManager decrements then balance the increments from initData.
        mHandler.removeCallbacksAndMessages(null);
        CallManager.getInstance().pushDecrease();
        CallManager.getInstance().vipDiscountDecrease();
        if (mHeightProvider != null) {
            mHeightProvider.dismiss();
        }
        //销毁不要的缓存对象
        AdManager.getInstance().removeNativeBannerAdCache("YOUR_NATIVE_BANNER_AD_UNIT_ID");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs when a SINGLE_TOP launch reuses this activity; fetchPage reads the new intent.
        setIntent(intent);
        fetchPage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void updateAddFriendGuidePadding() {
        // The top padding is 16dp plus the measured guide height. It is called through a post, so
        // the height is read after layout.
        mBinding.msgList.setContentTopPadding(DensityUtils.dp2px(16) + mBinding.addFriendGuide.getHeight());
    }

    private void updateFriendRequestPadding() {
        mBinding.msgList.setContentTopPadding(DensityUtils.dp2px(16) + mBinding.friendRequestContent.getHeight());
    }

    private void handleLikeGuide(MatchHistoryItem user) {
        // Each non-null match-history event adds a new like-guide view to the root of the layout.
        if (user != null) {
            showLikeGuide(user);
        }
    }

    private void showLikeGuide(MatchHistoryItem user) {
        LikeGuideView likeGuideView = LikeGuideView.createAndAddTo((ViewGroup) mBinding.getRoot());
        likeGuideView.addData(user);
    }
}
