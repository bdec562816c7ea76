package com.quatelor.live.module.message;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.android.im.model.IMUser;
import com.android.im.model.message.ConvType;
import com.common.architecture.base.BaseBottomDialogFragment;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.IMViewModel;
import com.quatelor.live.data.eventbus.AddFriendResultEvent;
import com.quatelor.live.data.eventbus.FyberAdEvent;
import com.quatelor.live.data.eventbus.ShowAppBadgeEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.CommonBannerBinding;
import com.quatelor.live.databinding.ConversationBannerBinding;
import com.quatelor.live.databinding.ConversationFieryBinding;
import com.quatelor.live.databinding.ConversationMomentsBinding;
import com.quatelor.live.databinding.ConversationNofityBinding;
import com.quatelor.live.databinding.ConversationRewardBinding;
import com.quatelor.live.databinding.FragmentMessageBinding;
import com.quatelor.live.databinding.LayoutImDisconnectBinding;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.fairyboard.im.FairyBoardIMListFragment;
import com.quatelor.live.module.friend.FriendsFragment;
import com.quatelor.live.module.main.CommonBannerAdapter;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.moments.MomentMessagesFragment;
import com.quatelor.live.module.moments.MomentsListFragment;
import com.quatelor.live.module.pay.ChargeActiveAddFriendDialog;
import com.quatelor.live.module.pay.DialogRewardDiamondDialog;
import com.quatelor.live.module.pay.TransparentDialogActivity;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;
import com.quatelor.live.module.profile.ProfileActivity;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.shop.ShopDialog;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.safedk.android.utils.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import unnamed.AppLogger;
import unnamed.StatusBarConfig;
import unnamed.BackgroundTask;
import unnamed.DebouncedClickListener;
import unnamed.ThreadUtils;
import unnamed.AdManager;
import unnamed.ImEventReporter;
import unnamed.AdSdkState;
import unnamed.ClickUtils;
import unnamed.NotificationClickListener;
import unnamed.NotificationBuilder;
import unnamed.DensityUtils;
import unnamed.GlideRequests;
import unnamed.BadgeUtils;
import unnamed.PushUtils;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.IMUserManager;
import unnamed.AdPreloadChecker;
import unnamed.ItemClickCallback;
import unnamed.AnalyticsUtils;
import unnamed.CountryUtils;
import unnamed.TopActivityHolder;
import unnamed.ListUtils;
import unnamed.ViewModeCallback;
import unnamed.AdCallback;
import unnamed.DeepLinkRouter;
import unnamed.SelectCallback;
import unnamed.BannerManager;
import unnamed.IMHandlerManager;
import unnamed.ConversationItem;
import unnamed.CallManager;
import unnamed.CircleCropTransformation2;
import unnamed.EventBus;
import unnamed.ToastUtils;
import unnamed.DipUtils;

/**
 * Serves as its own conversation-list callback for selection and edit mode, and as the banner ad
 * group's limit listener, which calls refreshBannerAd when its click limit is reached.
 */
public class MessageFragment extends CommonMvvmFragment<FragmentMessageBinding, MessageViewModel> implements
        SelectCallback, ViewModeCallback,
        BannerAdLimitViewGroup.LimitListener {

    /**
     * The pageNode is handed to every dialog, profile page and call page this fragment opens, so
     * they can all be attributed to this page.
     */
    public static MessageFragment create(String pageNode) {
        return new MessageFragment(pageNode);
    }

    private static final String TAG = MessageFragment.class.getSimpleName();


    /**
     * Tracks one native banner ad slot: whether an ad is loading, has been shown or clicked, and
     * when it was last fetched. showBannerAds and checkRefreshAd update these flags.
     */
    public static class BannerAdStatus {

        public boolean clicked;
        public boolean loading;
        public long lastFetchTime;
        public boolean shown;

        /**
         * Allows at most one fetch per 60 seconds and none while a load is in flight. With
         * lastFetchTime at 0 the first call returns true and marks loading; a call 30 s later
         * returns false; once loading is cleared, a call 61 s after the last fetch returns true
         * again.
         */
        public boolean fetchAd() {
            if (System.currentTimeMillis() - lastFetchTime <= 60 * 1000) {
                return false;
            }
            if (loading) {
                return false;
            }
            loading = true;
            lastFetchTime = System.currentTimeMillis();
            return true;
        }

        /**
         * Clears the throttle time, loading and shown so the next fetch is allowed at once;
         * clicked is left untouched.
         */
        public void reset() {
            lastFetchTime = 0;
            loading = false;
            shown = false;
        }
    }

    /**
     * see {@link ConvType#GREET}
     */
    public boolean greetList;

    /**
     * Set when the user taps the notification guide, and read once by refreshNotifyGuide so the
     * success event is only sent for a return from that tap.
     */
    private boolean mOpenNotifyGuide;
    private final BannerAdStatus mBannerAdStatus = new BannerAdStatus();

    /**
     * Deferred ad requests. Each holds a method reference to rerun when the ad SDK finishes
     * initializing; sdkInitReceiver runs each one and then clears it.
     */
    private Runnable mPendingBannerAds;
    private Runnable mPendingDiamondReward;

    /**
     * Kept only while the shop dialog is open, so repeated gold failures reuse one dialog;
     * onShopDialogDismiss nulls it again.
     */
    private ShopDialog mShopDialog;

    /**
     * Header bindings are inflated in initView, so they are null until then and every use assumes
     * initView has run.
     */
    private ConversationBannerBinding mBannerBinding;
    private ConversationRewardBinding mRewardBinding;
    private CommonBannerBinding mCommonBannerBinding;
    public MessageFragment(String pageNode) {
        super(pageNode);
    }
    @Override
    public int initContentView() {
        return R.layout.fragment_message;
    }


    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.conversationList.setItemClickCallback(new ItemClickCallback() {
            @Override
            public void onItemClickCallback(View view, String action, ConversationItem item, int pos) {
                // The aggregated greet or same-gender row opens the greet page. Any other row asks
                // the view model to start the conversation, and the answer comes back through
                // chatIMUser to onChatItemChanged.
                if ("ACTION_CLICK_ITEM".equals(action)) {
                    if (item.convType == ConvType.GREET || item.convType == ConvType.SAME_GENDER) {
                        startContainerActivity(GreetFragment.class.getCanonicalName());
                        EventTracker.getInstance().sendEvent("im_stranger_show");
                    } else {
                        mViewModel.startConversation(item);
                        if (greetList) {
                            try {
                                JSONObject object = new JSONObject();
                                // Status is 1 only for a greet item that has already been greeted,
                                // otherwise 0.
                                object.put("status",
                                        (item.isGreet() && item.greeted ? 1 : 0));
                                EventTracker.getInstance().sendEvent("im_stranger_item_click", object);
                            } catch (Exception e) {
                                LogUtils.e(e);
                            }
                        }
                    }
                } else if ("ACTION_CLICK_AVATAR".equals(action) && item.convType == ConvType.SINGLE) {
                    // Only single-chat avatars open the online profile. The profile source is 9
                    // from the greet list and 10 from the main list.
                    startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(item.uid, greetList ? 9 : 10, MessageFragment.this.pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
                }
            }

            @Override
            public void onItemInsideClickCallback(View view, String actionId, ConversationItem item, int position) {
                if ("ACTION_CLICK_ADD_FRIEND".equals(actionId)) {
                    /* add friend */
                    if (item != null) {
                        // The user lookup runs on a background thread, and onSuccess acts on the
                        // result. A null user, or a friendStatus other than -2, -1 or 2, leads to
                        // no action beyond a log line.
                        ThreadUtils.execute(new BackgroundTask<IMUser>() {

                            @Override
                            public void onFail(Throwable throwable) {
                                super.onFail(throwable);
                                AppLogger.w(MessageFragment.TAG, "query user fail:" + throwable);
                            }

                            @Override
                            public IMUser doInBackground() {
                                return IMUserManager.getInstance().queryUser(item.uid);
                            }

                            @Override
                            public void onSuccess(IMUser result) {
                                if (result != null) {
                                    if (item.friendStatus == -2 ||
                                            item.friendStatus == -1) {
                                        /* show charge active dialog */
                                        showChargeActiveDialog(result);
                                        try {
                                            JSONObject object = new JSONObject();
                                            object.put("action", 0);
                                            object.put("from", 3);
                                            object.put("to_uid", item.uid);
                                            // JSONObject.put replaces the earlier int under from,
                                            // so the event carries "3" in the greet list and "4"
                                            // otherwise.
                                            object.put("from", String.valueOf(greetList ? 3 : 4));
                                            EventTracker.getInstance().sendEvent("friend_add", object);
                                        } catch (Exception e) {
                                            LogUtils.e(e);
                                        }
                                    } else if (item.friendStatus == 2) {
                                        // friendStatus 2 adds the friend straight away, without
                                        // the charge-active flow; action 1 in the event marks this
                                        // path, and action 0 marks the charge path above.
                                        VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class).addFriend(result, 0, 1);
                                        try {
                                            JSONObject object = new JSONObject();
                                            object.put("action", 1);
                                            object.put("from", 3);
                                            object.put("to_uid", item.uid);
                                            object.put("from", String.valueOf(greetList ? 3 : 4));
                                            EventTracker.getInstance().sendEvent("friend_add", object);
                                        } catch (Exception e) {
                                            LogUtils.e(e);
                                        }
                                    }
                                } else {
                                    AppLogger.w(MessageFragment.TAG, "invalid user(user is null)");
                                }
                            }
                        });
                    }
                }
            }
        });
        mBinding.conversationList.setItemLongClickCallback((view, action, item, pos) -> {
            /* conversation options */
            onItemLongClick(view, action, item, pos);
        });

        mBinding.conversationList.setConversationSelectCallback(this);
        mBinding.conversationList.setViewModeCallback(this);
        mBinding.ivFriendAction.setOnClickListener(this::onFriendActionClick);
        mBinding.ivRead.setOnClickListener(this::onReadClick);
        mBinding.ivDelete.setOnClickListener(this::onDeleteClick);
        mBinding.ivSelectAll.setOnClickListener(this::onSelectAllClick);
        // Any IMUser posted on the bus refreshes the rows that show that user.
        EventBus.getDefault().register(this, IMUser.class, IMUser.class,
                imUser -> updateConversationByUser(imUser));
        mBinding.fyberRv.setOnClickListener(v -> onFyberBannerClick(v));
        // The reward-video config event sets isUpdate, so onResume also runs checkFyberAd from
        // then on.
        EventBus.getDefault().register(this, "token_get_fyber_config_end", () -> onFyberConfigEnd());
        EventBus.getDefault().register(this, "token_user_gender_changed", () -> onUserGenderChanged());
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(mActivity, mBinding.statusBarView);
        // Must run before the header list is built, because the guide header is only added when
        // mNotifyBinding is non-null.
        setNotifyGuideView();
        mBannerBinding = ConversationBannerBinding.inflate(getLayoutInflater());
        mRewardBinding = ConversationRewardBinding.inflate(getLayoutInflater());
        mCommonBannerBinding = CommonBannerBinding.inflate(getLayoutInflater());
        mFieryBinding = ConversationFieryBinding.inflate(getLayoutInflater());
        mMomentsBinding = ConversationMomentsBinding.inflate(getLayoutInflater());
        LayoutImDisconnectBinding disconnectBinding = LayoutImDisconnectBinding.inflate(getLayoutInflater());
        
        mRewardBinding.getRoot().setOnClickListener(this::onDiamondRewardClick);
        mMomentsBinding.getRoot().setOnClickListener(new DebouncedClickListener(this::onMomentsClick));
        
        // Set banner ad group
        mBannerBinding.adBannerParent.setLimitListener(this);
        // The click limit and show rate come from the view model; when the limit is hit, the group
        // calls refreshBannerAd on this fragment.
        mBannerBinding.adBannerParent.setLimitAction(mViewModel.getImAdBannerClickLimit());
        mBannerBinding.adBannerParent.setShowRate(mViewModel.getImAdBannerClickShowRate());
        
        ArrayList<View> headerViews = new ArrayList<>();
        // The greet list gets no connection bar, image banner, fiery or moments headers. It still
        // receives the notify, banner-ad and reward headers, but loadBannerAds and
        // showRewardHeader return early for it, so those two stay empty or hidden.
        if (!greetList) {
            headerViews.add(disconnectBinding.getRoot());
            headerViews.add(mCommonBannerBinding.getRoot());
            headerViews.add(mFieryBinding.getRoot());
        }
        
        if (!greetList && mViewModel.isMomentsOn()) {
            headerViews.add(mMomentsBinding.getRoot());
            try {
                JSONObject object = new JSONObject();
                object.put("from", 0);
                EventTracker.getInstance().sendEvent("moments_entrance_show", object);
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);
            }
        }
        
        if (mNotifyBinding != null) {
            headerViews.add(mNotifyBinding.getRoot());
        }
        // The banner ad and reward entry are always the last two headers, after the optional
        // notify guide.
        headerViews.add(mBannerBinding.getRoot());
        headerViews.add(mRewardBinding.getRoot());
        mBinding.conversationList.setHeaderViews(headerViews);
        // The reward header only becomes visible if a diamond reward ad is already cached;
        // otherwise preloadDiamondRewardAd shows it when the ad loads.
        showRewardHeader();
        mBinding.conversationList.startLoad(greetList);

        // Registered before any ad load can be parked as pending, and unregistered in
        // onDestroyView.
        registerBroadcast();
        
        mBinding.getRoot().setOnClickListener(this::onRootClick);

        setupFieryAvatar();
        //获取本地有没有保存的广告条数据，有的话，设置数据到界面上展示
        checkLocalBannerData();

        // The avatar, VIP frame and moments-shown listener are wired only when the view model
        // enables the avatar; otherwise avatarLayout keeps its layout visibility.
        if (mViewModel.isShowAvatar()) {
            mBinding.avatarLayout.setVisibility(View.VISIBLE);
            mBinding.avatarLayout.getAvatarView().setBorderColor(0xffffffff);
            mBinding.avatarLayout.getAvatarView().setBorderWidth(DipUtils.dip2px(1.0f));
            mBinding.avatarLayout.setOnClickListener(this::onAvatarClick);
            mViewModel.getVipLiveData().observe(this, this::showVipAvatarFrame);
            mViewModel.getUserInfoEntity().observe(this, this::loadAvatar);
            //moments
            EventBus.getDefault().register(this, "token_moments_showed", this::hideFriendMomentsTips);
        }

        initDebug();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.chatIMUser.observe(this, this::onChatItemChanged);
        mViewModel.deleteEvent.observe(this, this::deleteConversation);
        mViewModel.getVipLiveResult().observe(this, this::onVipStatusResult);
        mViewModel.preloadDiamondReward.observe(this, this::onPreloadDiamondRewardResult);
        // diamondReward uses observeForever rather than the fragment lifecycle, so onDestroyView
        // must remove this same observer instance.
        mViewModel.diamondReward.observeForever(mDiamondRewardObserver);
        mViewModel.momentsEvent.observe(this, this::updateMomentsFriendAvatar);
        // The same token may also be registered in initView; this handler hides the friend avatar
        // and also clears the stored new moment.
        EventBus.getDefault().register(this, "token_moments_showed", this::clearMomentsFriendAvatar);

        mViewModel.momentMessagesCount.observe(this, this::updateMomentsTips);
        //msg count
        EventBus.getDefault().register(this, "token_delete_moments_messages", this::onDeleteMomentsMessages);
        EventBus.getDefault().register(this, AddFriendResultEvent.class, AddFriendResultEvent.class, this::onAddFriendResult);
    }

    @Override
    public Class<MessageViewModel> onBindViewModel() {
        return MessageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public boolean handleOnBackPressed() {
        // The first back press only leaves edit mode; the next one goes to the base class.
        if (resetNormalMode()) {
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModel.getVipLiveResult().removeObservers(this);
        mViewModel.diamondReward.removeObserver(mDiamondRewardObserver);
        unRegisterBroadcast();
        // Listeners are removed before cancel because cancelling ends the set, and the end
        // listener would otherwise start it again.
        if (mFieryAnimSet != null) {
            mFieryAnimSet.removeAllListeners();
            mFieryAnimSet.cancel();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resetNormalMode();
        mBinding.conversationList.unSubscribeOnlineStatus();
        // The carousel only runs for the main list, and only when the banner is visible.
        if (!greetList && mCommonBannerBinding.clBanner.getVisibility() == View.VISIBLE) {
            mCommonBannerBinding.banner.stop();
        }
        // A native banner that has been shown is evicted from the cache when the page pauses.
        if (mBannerAdStatus.shown) {
            AdManager.getInstance().removeNativeBannerAdCache("YOUR_IM_BANNER_AD_UNIT_ID");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BadgeUtils.removeCount(getContext());
        // Posted so the status-bar styling runs after the view is attached; setStatusBarDarkFont
        // checks the activity again, since the fragment may be detached by then.
        mBinding.getRoot().post(this::setStatusBarDarkFont);
        mBinding.conversationList.notifyGreet();
        IMHandlerManager.getInstance().setCurrentChattingId(-1);
        checkRefreshAd();
        mBinding.conversationList.subscribeOnlineStatus();
        refreshNotifyGuide();
        checkDiamondExpire();
        mViewModel.showFyberIcon();
        if (!greetList) {
            EventTracker.getInstance().sendEvent("home_chat_show");
            if (mCommonBannerBinding.clBanner.getVisibility() == View.VISIBLE) {
                mCommonBannerBinding.banner.start();
            }
        }
        // isUpdate is false until the reward-video config event arrives, so early resumes skip
        // checkFyberAd.
        if (isUpdate) {
            checkFyberAd();
        }
    }

    @Override
    public void onSelectAllOrNot(boolean isSelectAll) {
        mBinding.ivSelectAll.setActivated(isSelectAll);
    }

    private void onSelectAllClick(View v) {
        mBinding.conversationList.selectAllOrNot();
    }

    /**
     * Does nothing without a selection; the list only deletes after the user confirms in the
     * dialog, and cancel keeps everything.
     */
    private void onDeleteClick(View v) {
        if (mBinding.conversationList.hasSelectItem()) {
            MessageDeleteDialog.create(pageNode).setDialogActionListener(new BaseBottomDialogFragment.DialogActionListener() {
                @Override
                public void confirm() {
                    mBinding.conversationList.deleteAllSelect();
                }

                @Override
                public void cancel() {

                }
            }).show(getChildFragmentManager());


        }
    }

    private void onReadClick(View v) {
        mBinding.conversationList.clearAllSelectUnread();
    }

    @Override
    public void onViewModeChanged(boolean isEditMode) {
        // INVISIBLE, not GONE, keeps each title bar's space so the swap does not shift the layout.
        if (isEditMode) {
            mBinding.titleBar.setVisibility(View.INVISIBLE);
            mBinding.titleBarEdit.setVisibility(View.VISIBLE);
        } else {
            mBinding.titleBar.setVisibility(View.VISIBLE);
            mBinding.titleBarEdit.setVisibility(View.INVISIBLE);
        }
    }

    private void initDebug() {
    }

    /**
     * Flips the gender between 0 and 1, for example 0 to 1, in both the cached user info and the
     * IM handler's user, then lets the list regroup by the new gender.
     */
    private void onDebugGenderToggle(View view) {
        UserInfoEntity userInfo = mViewModel.getUserInfo();
        if (userInfo != null) {
            int newGender = userInfo.getGender() == 0 ? 1 : 0;
            userInfo.setGender(newGender);
            IMHandlerManager.getInstance().getUser().setGender(newGender);
            mBinding.conversationList.onUserGenderChanged();
        }
    }

    @Override
    public void refreshBannerAd() {
        mBannerAdStatus.reset();
        loadBannerAds();
    }

    /**
     * IM的Banner广告
     */
    private void loadBannerAds() {
        // VIP users and the greet list get no banner ad. Before the SDK is ready the call is
        // parked for sdkInitReceiver. A cached ad is shown directly; otherwise the ad is cached
        // first and then shown from onLoaded.
        if (isVip) {
            return;
        }
        if (greetList) {
            return;
        }
        if (!AdSdkState.isSdkInitialized()) {
            // retried from the SDK init broadcast
            mPendingBannerAds = this::loadBannerAds;
            return;
        }
        if (AdManager.getInstance().hasNativeBannerAd("YOUR_IM_BANNER_AD_UNIT_ID")) {
            showBannerAds();
            return;
        }
        AdManager.getInstance().cacheNativeBannerAd("YOUR_IM_BANNER_AD_UNIT_ID", 0, new AdCallback() {

            @Override
            public void onLoaded() {
                super.onLoaded();
                showBannerAds();
            }
        });
    }

    private void setNotifyGuideView() {
        // When the view model says no guide is needed, mNotifyBinding stays null and no guide
        // header is added.
        if (!mViewModel.checkNotifyGuide()) {
            return;
        }
        mNotifyBinding = ConversationNofityBinding.inflate(getLayoutInflater());
        mNotifyBinding.ivClose.setOnClickListener(this::onNotifyCloseClick);
        mNotifyBinding.getRoot().setOnClickListener(this::onNotifyOpenClick);
        MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_show");
    }

    private void onNotifyCloseClick(View v) {
        // The binding is nulled after the header is removed, so later refreshNotifyGuide calls
        // return early and the guide stays gone for this view.
        mBinding.conversationList.removeHeaderView(mNotifyBinding.getRoot());
        mNotifyBinding = null;
        MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_close");
    }

    private void onNotifyOpenClick(View v) {
        // The flag lets the next onResume, after the user returns from the push settings, report
        // whether notifications were turned on.
        mOpenNotifyGuide = true;
        PushUtils.openPush(getActivity());
        MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_click");
    }

    private void refreshNotifyGuide() {
        // 引导开启推送通知
        if (mNotifyBinding == null) {
            return;
        }
        // If the user tapped the guide and notifications are now enabled, the success event is
        // sent once and the guide hides. If they are still disabled the guide stays visible. The
        // flag is cleared in both cases.
        if (PushUtils.isNotificationEnabled(getActivity())) {
            mNotifyBinding.getRoot().setVisibility(View.GONE);
            if (mOpenNotifyGuide) {
                MobclickAgent.onEvent(VideoChatApp.get(), "notification_open_guide_seeting_succ");
            }
        } else {
            mNotifyBinding.getRoot().setVisibility(View.VISIBLE);
        }
        mOpenNotifyGuide = false;
    }

    private void preloadDiamondRewardAd() {
        // Reached when the view model reports a positive preload code. It parks itself until SDK
        // init and caches the diamond reward ad only if none is ready. When the ad loads, the
        // header appears and an in-app notification may be raised.
        if (greetList) {
            return;
        }
        if (!AdSdkState.isSdkInitialized()) {
            mPendingDiamondReward = this::preloadDiamondRewardAd;
            return;
        }
        if (!AdManager.getInstance().hasReadyRewardAd("YOUR_DIAMOND_REWARD_AD_UNIT_ID")) {
            AdManager.getInstance().cacheRewardAd("YOUR_DIAMOND_REWARD_AD_UNIT_ID", new AdCallback() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    showRewardHeader();
                    checkShowFloatNotify();
                }
            });
        }
    }

    private void checkShowFloatNotify() {
        // The notification is only shown while the app is in the foreground but this page is not
        // resumed, and no high-priority call page is up; it is attached to the current top
        // activity.
        if (!TopActivityHolder.getInstance().isAppForeground()) {
            return;
        }
        if (isResumed()) {
            return;
        }
        if (CallManager.getInstance().hasHighPriorityPage()) {
            return;
        }
        final Activity activity = TopActivityHolder.getInstance().getTopActivity();
        // The activity is captured when the notification is built, so a tap acts on that activity
        // even if another one is on top by then.
        NotificationClickListener listener = () -> handleRewardToastClick(activity);
        NotificationBuilder.build(activity)
                .setOnNotificationClickListener(listener)
                .showNotification();
    }

    private void handleRewardToastClick(Activity activity) {
        // With a rewarded click limit of 0, a tap plays the ad at once by clicking the reward
        // header. Otherwise it only brings MainActivity forward with first_page set to
        // message_page, and any error while starting is logged.
        if (mViewModel.getImAdRewardedClickLimit() == 0) {
            mRewardBinding.getRoot().performClick();
        } else {
            try {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("first_page", "message_page");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setPackage(activity.getPackageName());
                startActivityFromActivity(activity, intent);
            } catch (Throwable e) {
                LogUtils.e(e);
            }
        }
        EventTracker.getInstance().sendEvent("im_ad_rewarded_toast_click");
        MobclickAgent.onEvent(VideoChatApp.get(), "im_ad_rewarded_toast_click");
    }

    private void checkRefreshAd() {
        // VIP users keep whatever banner is there. For others, a banner that was already shown is
        // discarded and its status reset, so each resume loads and shows a fresh ad.
        if (mViewModel.isVipUser()) {
            return;
        }
        //开启广告
        if (mBannerAdStatus.shown) {
            mBannerAdStatus.reset();
            AdManager.getInstance().removeNativeBannerAdCache("YOUR_IM_BANNER_AD_UNIT_ID");
        }
        loadBannerAds();
    }

    private void setStatusBarDarkFont() {
        if (getActivity() == null) {
            return;
        }
        StatusBarConfig.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    private void onDeleteMomentsMessages() {
        mViewModel.deleteMomentsMessages();
    }

    private void onBannerDataUpdated() {
        initBannerData();
    }

    /**
     * Maps uid to user for auto-charge friend requests still waiting for an AddFriendResultEvent;
     * the key check stops a second request for the same uid while one is pending.
     */
    private HashMap<Long, IMUser> mWaitingAddFriendAutoCharge = new HashMap<>();

    private void showChargeActiveDialog(IMUser imUser) {
        try {
            // Charge type 1 charges automatically: the list is told first, then addFriend(imUser,
            // 1, 0) runs 300 ms later. Any other type opens the charge dialog, with from set to
            // "2" for type 2, "3" for type 3 and "0" for every other value.
            if (mViewModel.getChargeActiveType() == 1) {
                if (!mWaitingAddFriendAutoCharge.containsKey(imUser.getUid())) {
                    mWaitingAddFriendAutoCharge.put(imUser.getUid(), imUser);
                    mBinding.conversationList.notifyAddFriendAction(imUser.getUid());
                    mBinding.conversationList.postDelayed(() ->
                            VideoChatApp.get().getAppViewModelProvider().get(IMViewModel.class)
                                    .addFriend(imUser, 1, 0), 300);
                }
            } else {
                String from;
                if (mViewModel.getChargeActiveType() == 2) {
                    from = "2";
                } else if (mViewModel.getChargeActiveType() == 3) {
                    from = "3";
                } else {
                    from = "0";
                }
                BaseDialogFragment dialog = ChargeActiveAddFriendDialog.create(imUser, pageNode,
                        74, 4, from);
                dialog.setDialogConfirmListener(fragment -> onChargeActiveDialogConfirm(imUser, fragment));
                dialog.show(getFragmentManager(), "ChargeActiveAddFriendDialog");
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void onChargeActiveDialogConfirm(IMUser imUser, DialogFragment fragment) {
        // Confirming the dialog only updates the row's add-friend state.
        mBinding.conversationList.notifyAddFriendAction(imUser.getUid());
    }

    /**
     * Only the greet list reacts; the main list only clears the pending uid. A pending auto-charge success reports the charge and refreshes
     * user info; a failure refreshes user info and, when gold is below the chat price, opens the
     * shop.
     */
    private void onAddFriendResult(AddFriendResultEvent event) {
        if (greetList) {
            // Only uids that went through the auto-charge path get the success or failure
            // handling. For example, with 50 gold and a chat price of 80, a failure shows the
            // not-enough-gold toast and opens the shop. The friend status update below runs for
            // every event on the greet list.
            if (mWaitingAddFriendAutoCharge.get(event.getUid()) != null) {
                if (event.isSuccess()) {
                    EventBus.getDefault().sendNoMsg("token_charge_chat_success");
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                } else {
                    EventBus.getDefault().sendNoMsg("token_get_user_info");
                    if (mViewModel.getGold() < mViewModel.getChargeChatPrice()) {
                        ToastUtils.showShort(getString(R.string.fairy_im_chat_not_enough_gold));
                        // The shop dialog is created once and reused until it is dismissed.
                        if (mShopDialog == null) {
                            mShopDialog = ShopDialog.create(10, 2, pageNode);
                            mShopDialog.setOnDisMissListener(dialog -> onShopDialogDismiss(dialog));
                        }
                        mShopDialog.show(getFragmentManager());
                    }
                }
                mWaitingAddFriendAutoCharge.remove(event.getUid());
            }

            mBinding.conversationList.notifyFriendStatusChanged(event.getUid(), event.getFriendStatus());
        } else {
            mWaitingAddFriendAutoCharge.remove(event.getUid());
        }
    }

    private void onShopDialogDismiss(DialogInterface dialog) {
        mShopDialog = null;
    }


    private void cacheFyberRV() {
        // Nothing happens unless the preload checker allows ad type 2. If the ad is not ready, the
        // entry is hidden while it caches and shown, with the show event, from onLoaded; load
        // errors leave it hidden.
        if (AdPreloadChecker.get().isPrepareLoadAds(2)) {
            boolean hasReadyAd = AdManager.getInstance().hasReadyRewardAd("YOUR_IM_REWARD_AD_UNIT_ID");
            if (!hasReadyAd) {
                mBinding.flFyber.setVisibility(View.GONE);
                mBinding.fyberRv.setVisibility(View.GONE);
                AdManager.getInstance().cacheRewardAd("YOUR_IM_REWARD_AD_UNIT_ID", new AdCallback() {
                    @Override
                    public void onError() {
                        super.onError();
                    }

                    @Override
                    public void onFailed(boolean isTimeout) {
                        super.onFailed(isTimeout);
                    }

                    @Override
                    public void onLoaded() {
                        super.onLoaded();
                        try {
                            JSONObject afObject = new JSONObject();
                            afObject.put("from", String.valueOf(2));
                            EventTracker.getInstance().sendEvent("rv_ad_banner_show", afObject);
                        } catch (Exception e) {
                            LogUtils.e(EventTracker.TAG, e);
                        }
                        mBinding.flFyber.setVisibility(View.VISIBLE);
                        mBinding.fyberRv.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                try {
                    JSONObject afObject = new JSONObject();
                    afObject.put("from", String.valueOf(2));
                    EventTracker.getInstance().sendEvent("rv_ad_banner_show", afObject);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);
                }
                mBinding.flFyber.setVisibility(View.VISIBLE);
                mBinding.fyberRv.setVisibility(View.VISIBLE);
            }

        }

    }

    private void onFyberConfigEnd() {
        // Also sets the flag that lets later resumes re-check the reward-video entry.
        isUpdate = true;
        checkFyberAd();
    }

    private void checkDiamondExpire() {
        if (greetList) {
            return;
        }
        //广告过期
        if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE ) {
            if (!AdManager.getInstance().hasReadyRewardAd("YOUR_DIAMOND_REWARD_AD_UNIT_ID")) {
                mRewardBinding.getRoot().setVisibility(View.GONE);
                mViewModel.checkPreloadRewardDiamond();
            }
        }
    }

    private void checkFyberAd() {
        if (greetList) {
            return;
        }
        // Type 1000 shows only the icon. Type 1001 shows the reward-video banner while the local
        // play count is under the configured maximum, for example 3 of 5 caches or shows it, while
        // 5 of 5 hides it. Other types change nothing.
        if (isVip) {
            return;
        }
        int type = mViewModel.showFyberIcon();
        if (type == 1000) {
            mBinding.flFyber.setVisibility(View.VISIBLE);
            mBinding.ivFyberAction.setVisibility(View.VISIBLE);
        }
        if (type == 1001) {
            if (LocalDataSourceImpl.getInstance().getFyberAdConfigRVCount() < LocalDataSourceImpl.getInstance().getFyberAdConfigMaxRVCount()) {
                cacheFyberRV();
            } else {
                mBinding.flFyber.setVisibility(View.GONE);
                mBinding.fyberRv.setVisibility(View.GONE);
            }
        }
    }

    private void checkLocalBannerData() {
        // With no saved banner data, the page waits for the token_banner_update event and builds
        // the carousel then.
        if (LocalDataSourceImpl.getInstance().getBannerData() == null) {
            EventBus.getDefault().register(this, "token_banner_update", this::onBannerDataUpdated);
        } else {
            initBannerData();
        }
    }

    private void initBannerData() {
        // Uses the banners for location 1. An empty list leaves the carousel hidden, and the
        // delayed transition is only started when the header is already attached to a parent.
        ArrayList<BannerResponse.Data> data = BannerManager.getInstance().getBannerData(1);
        if (data.size() > 0) {
            initBanner(data);
            if (mCommonBannerBinding.getRoot().getParent() != null) {
                TransitionManager.beginDelayedTransition((ViewGroup) mCommonBannerBinding.getRoot().getParent());
            }
            mCommonBannerBinding.getRoot().setVisibility(View.VISIBLE);
            mCommonBannerBinding.clBanner.setVisibility(View.VISIBLE);
        }
    }

    private void initBanner(final ArrayList<BannerResponse.Data> data) {
        //设置是否循环播放
        mCommonBannerBinding.banner.isAutoLoop(data.size() > 1);
        //设置适配器
        CommonBannerAdapter bannerAdapter = new CommonBannerAdapter(getActivity(), data);
        bannerAdapter.setOnBannerListener((interData, pos) -> onBannerItemClick(interData, pos));
        mCommonBannerBinding.banner.setIndicator(mCommonBannerBinding.circleIndicator, false);
        mCommonBannerBinding.banner.setAdapter(bannerAdapter);
        try {
            ArrayList<String> ids = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ids.add(String.valueOf(data.get(i).getId()));
            }
            JSONObject object = new JSONObject();
            object.put("banner_id_list", ids);
            object.put("from", data.get(0).getLocation());
            EventTracker.getInstance().sendEvent("banner_show", object);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    private void onBannerItemClick(BannerResponse.Data interData, int pos) {
        // ClickUtils throttles repeated taps. Routing sits inside the same try as the event, so an
        // error while building the event also skips the deep link.
        if (ClickUtils.isCanClick()) {
            try {
                JSONObject object = new JSONObject();
                object.put("banner_id", interData.getId() + "");
                object.put("from", String.valueOf(interData.getLocation()));
                object.put("h5_url", interData.getJumpLink());
                EventTracker.getInstance().sendEvent("banner_click", object);
                DeepLinkRouter.get().handleMessage(mActivity, interData.getJumpLink(), interData.getTitle());
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);
            }
        }
    }

    private void onVipStatusResult(VipStatusResponse res) {
        // A null response counts as non-VIP.
        boolean isVip = res != null  && res.getIsVip() == 1;
        onVipStatusChanged(isVip);
    }

    /**
     * Kept as a field so that onDestroyView removes the same instance that observeForever
     * registered.
     */
    private final Observer<AdRewardResponse> mDiamondRewardObserver = response -> showRewardDialog(response);

    private void onPreloadDiamondRewardResult(Integer code) {
        // Negative codes are ignored, 0 shows a retry toast, and any positive code starts the
        // diamond reward ad preload.
        if (code < 0) {
            return;
        }
        if (code == 0) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.common_data_error_retry);
        } else {
            preloadDiamondRewardAd();
        }
    }

    private void onDiamondRewardClick(View v) {
        // Posted so the ad request runs after the current click handling finishes.
        mBinding.getRoot().post(this::showDiamondRewardAd);
    }

    private void onChatItemChanged(MessageViewModel.ChatTarget chatTarget) {
        if (chatTarget != null) {
            // Official conversations open the official message page with the uid under
            // bundle_data. Others report the click and open the chat, with source 4 from the greet
            // list and 3 from the main list.
            if (chatTarget.conversation.convType == ConvType.OFFICIAL) {
                //官方
                Bundle bundle = new Bundle();
                bundle.putLong("bundle_data", chatTarget.conversation.uid);
                Intent intent = new Intent(getContext(), OfficialMessageActivity.class);
                intent.putExtras(bundle);
                startActivityFromFragment(this, intent);
            } else {
                try {
                    long toUid = chatTarget.imUser.getUid();
                    ImEventReporter.getInstance().sendEvent("click_im_conversation", toUid);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                IMChatActivity.start(getActivity(), chatTarget.conversation.uid,
                        chatTarget.imUser, greetList ? 4 : 3, pageNode);
                try {
                    JSONObject object = new JSONObject();
                    object.put("to_uid", String.valueOf(chatTarget.conversation.uid));
                    object.put("to_userType", String.valueOf(chatTarget.imUser.getUserType()));
                    EventTracker.getInstance().sendEvent("im_item_click", object);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        }
    }

    private void showRewardDialog(AdRewardResponse response) {
        // The reward dialog goes to whatever activity is on top: a FragmentActivity gets the
        // dialog fragment, and any other activity gets the transparent dialog activity with type
        // 2.
        if (response != null) {
            Activity activity = TopActivityHolder.getInstance().getTopActivity();
            // 支持的弹窗
            if (activity instanceof FragmentActivity) {
                BaseDialogFragment dialog = DialogRewardDiamondDialog.create(response, pageNode);
                dialog.setTransparent(true);
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "DialogRewardDiamondDialog");

            } else {
                TransparentDialogActivity.start(activity, 2, PayDiamondFrom.UNKNOWN.from, "-1", pageNode);
            }
        }
    }

    private void deleteConversation(Long uid) {
        mBinding.conversationList.delete(uid);
    }

    private void onItemLongClick(View view, String action, ConversationItem item, int pos) {
        mBinding.conversationList.setEditMode(true);
    }

    private void onVipStatusChanged(boolean isVip) {
        // Stores the flag that loadBannerAds and checkFyberAd read. Becoming VIP hides the banner
        // group, the reward-video banner and the reward header. Losing VIP reloads the banner only
        // when the group holds no ad view yet.
        this.isVip = isVip;
        if (isVip) {
            mBannerBinding.adBannerParent.setVisibility(View.GONE);
            if (mBinding.fyberRv.getVisibility() == View.VISIBLE) {
                mBinding.fyberRv.setVisibility(View.GONE);
            }
            if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE) {
                mRewardBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            if (mBannerBinding.adBannerParent.getChildCount() <= 0) {
                mBannerBinding.adBannerParent.setVisibility(View.VISIBLE);
                loadBannerAds();
            }
        }
    }

    private void showAds() {
        // The shared reward-ad counter goes up on show and down on close. Closing also posts
        // FyberAdEvent(2) and caches the next ad, which shows the entry again once it loads.
        AdManager.getInstance().showRewardAd("YOUR_IM_REWARD_AD_UNIT_ID", new AdCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                try {
                    JSONObject afRewardAdObject = new JSONObject();
                    afRewardAdObject.put("from", String.valueOf(2));
                    EventTracker.getInstance().sendEvent("rv_ad_video_play_camplete", afRewardAdObject);
                } catch (Exception e) {
                    LogUtils.e(EventTracker.TAG, e);
                }
                CallManager.getInstance().rewardAdDecrease();
                EventBus.getDefault().send(new FyberAdEvent(2), FyberAdEvent.class);
                cacheFyberRV();
            }

            @Override
            public void onShow() {
                super.onShow();
                CallManager.getInstance().rewardAdIncrease();
            }

            @Override
            public void onFailed(boolean isTimeout) {
                super.onFailed(isTimeout);
                ToastUtils.showShort(VideoChatApp.get(), R.string.common_data_error_retry);
            }
        }, false);
    }


    /**
     * IM的Banner广告
     */
    private void showBannerAds() {
        // A banner that finishes loading after the page has paused is not shown; the next resume
        // triggers a new load. The callbacks keep mBannerAdStatus in step with the ad.
        if (!isResumed()) {
            return;
        }
        AdManager.getInstance().showNativeBannerAd("YOUR_IM_BANNER_AD_UNIT_ID", 0, mBannerBinding.adBannerParent, new AdCallback() {
            @Override
            public void onShow() {
                mBannerAdStatus.shown = true;
            }

            @Override
            public void onClick() {
                mBannerAdStatus.clicked = true;
            }

            @Override
            public void onLoaded() {
                mBannerAdStatus.loading = false;
            }

            @Override
            public void onFailed(boolean isTimeout) {
                mBannerAdStatus.loading = false;
            }
        });
    }

    private void startFriendPage() {
        startContainerActivity(FriendsFragment.class.getCanonicalName());
    }

    private void onFriendActionClick(View v) {
        startFriendPage();
    }

    private void onUserGenderChanged() {
        mBinding.conversationList.onUserGenderChanged();
    }

    private ConversationFieryBinding mFieryBinding;

    private void onFyberBannerClick(View v) {
        // The entry is hidden before playing, so a second tap cannot start another ad. Without a
        // ready ad, the tap only recaches, and the entry comes back when the load succeeds.
        if (!ClickUtils.isCanClick()) {
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("from", String.valueOf(2));
            EventTracker.getInstance().sendEvent("rv_ad_banner_click", object);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
        mBinding.flFyber.setVisibility(View.GONE);
        mBinding.fyberRv.setVisibility(View.GONE);
        if (AdManager.getInstance().hasReadyRewardAd("YOUR_IM_REWARD_AD_UNIT_ID")) {
            showAds();
        } else {
            cacheFyberRV();
        }
    }


    private void showDiamondRewardAd() {
        // The header is hidden as soon as the ad shows, and onClosed reports the reward to the
        // view model.
        if (getActivity() == null) {
            return;
        }
        AdManager.getInstance().showRewardAd("YOUR_DIAMOND_REWARD_AD_UNIT_ID", new AdCallback() {
            @Override
            public void onShow() {
                super.onShow();
                mViewModel.setRewardAdShowed();
                hideRewardHeader();
            }

            @Override
            public void onClosed() {
                //上报
                mViewModel.sendDiamondRewardSuccess();
            }
        }, false);

        // hide the reward header shortly after the ad is requested
        mBinding.getRoot().postDelayed(this::hideRewardHeaderIfVisible, 500);
    }

    private void showRewardHeader() {
        // Shows the header only outside the greet list and only when the diamond reward ad is
        // ready; it never hides it.
        if (greetList) {
            return;
        }
        if (!AdManager.getInstance().hasReadyRewardAd("YOUR_DIAMOND_REWARD_AD_UNIT_ID")) {
            return;
        }
        mRewardBinding.getRoot().setVisibility(View.VISIBLE);
    }

    private void hideRewardHeader() {
        mRewardBinding.getRoot().setVisibility(View.GONE);
    }

    private void hideRewardHeaderIfVisible() {
        if (mRewardBinding.getRoot().getVisibility() == View.VISIBLE) {
            hideRewardHeader();
        }
    }

    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.common.ads.SDK_INIT");
        // Assumes the fragment is attached; the receiver is needed before any ad load can be
        // parked.
        getContext().registerReceiver(sdkInitReceiver, filter);
    }

    private void unRegisterBroadcast() {
        getContext().unregisterReceiver(sdkInitReceiver);
    }

    private final BroadcastReceiver sdkInitReceiver = new BroadcastReceiver() {
        // Each pending ad load is run once on SDK init and then cleared.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mPendingBannerAds != null) {
                mPendingBannerAds.run();
                mPendingBannerAds = null;
            }
            if (mPendingDiamondReward != null) {
                mPendingDiamondReward.run();
                mPendingDiamondReward = null;
            }
        }
    };

    @Override
    public boolean isConversationListResume() {
        return isResumed();
    }


    /**
     * Null when the guide is not needed or after the user closed it; refreshNotifyGuide and
     * initView check for null.
     */
    private ConversationNofityBinding mNotifyBinding;

    private void onFieryClick(AnimatorSet set, View v) {
        startContainerActivity(FairyBoardIMListFragment.class.getCanonicalName());
        // Recording the click time keeps the red dot hidden for the next 24 hours; the animation
        // is stopped 500 ms later.
        mViewModel.setLastShowDotTime(System.currentTimeMillis());
        ThreadUtils.runOnUIThread(() -> stopFieryAnimation(set), 500);
        AnalyticsUtils.fieryVideosClickEvent();
    }

    private void setupFieryAvatar() {
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null) {
            // The entry appears only when the config switch is "1". The red dot and animation
            // start only when more than 24 h (86,400,000 ms) have passed since the last click and
            // the dot is hidden; for example, a click 25 h ago qualifies and one 23 h ago does
            // not. The animation is posted so it starts after layout.
            if ("1".equals(userConfig.getFieryVideosStatusSwitch())) {
                AnimatorSet set = new AnimatorSet();            // 动画
                mFieryAnimSet = set;
                new ShowAppBadgeEvent();
                mFieryBinding.rootLayout.setVisibility(View.VISIBLE);
                mFieryBinding.rootLayout.setOnClickListener(v -> onFieryClick(set, v));
                if ((System.currentTimeMillis() - mViewModel.getLastShowDotTime() > 24 * 60 * 60 * 1000)
                        && mFieryBinding.dotRedIv.getVisibility() == View.GONE) {
                    mFieryBinding.dotRedIv.setVisibility(View.VISIBLE);
                    mFieryBinding.rootLayout.post(() -> {
                        startFieryAnimation(set);
                    });
                }
                AnalyticsUtils.fieryVideosShowEvent("1");
            } else {
                AnalyticsUtils.fieryVideosShowEvent("0");
            }
        } else {
            AnalyticsUtils.fieryVideosShowEvent("0");
        }
    }

    private void stopFieryAnimation(AnimatorSet set) {
        // The flag is set before cancel, because cancelling fires onAnimationEnd and the end
        // listener would restart the set.
        stopAnim = true;
        set.cancel();
        mFieryBinding.dotRedIv.setVisibility(View.GONE);
    }

    private boolean stopAnim;

    private AnimatorSet mFieryAnimSet;

    /**
     * Picks 3 of the 15 avatars at random, or the first three if picking throws. Each avatar rises
     * 10 dp and falls back over 650 ms, staggered by 0, 200 and 400 ms, so one pass lasts 1050 ms
     * after a 4000 ms delay. The end listener restarts the set until stopAnim is set.
     */
    private void startFieryAnimation(AnimatorSet set) {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.iv_fiery_1);
        list.add(R.drawable.iv_fiery_6);
        list.add(R.drawable.iv_fiery_7);
        list.add(R.drawable.iv_fiery_8);
        list.add(R.drawable.iv_fiery_9);
        list.add(R.drawable.iv_fiery_10);
        list.add(R.drawable.iv_fiery_11);
        list.add(R.drawable.iv_fiery_12);
        list.add(R.drawable.iv_fiery_13);
        list.add(R.drawable.iv_fiery_2);
        list.add(R.drawable.iv_fiery_3);
        list.add(R.drawable.iv_fiery_4);
        list.add(R.drawable.iv_fiery_5);
        list.add(R.drawable.iv_fiery_14);
        list.add(R.drawable.iv_fiery_15);
        try {
            List<Integer> realList = ListUtils.randomChooseElements(list, 3);
            if (realList.size() == 3) {
                mFieryBinding.fieryAvatarIv1.setImageResource(realList.get(0));
                mFieryBinding.fieryAvatarIv2.setImageResource(realList.get(1));
                mFieryBinding.fieryAvatarIv3.setImageResource(realList.get(2));
            }
        } catch (Exception e) {
            mFieryBinding.fieryAvatarIv1.setImageResource(list.get(0));
            mFieryBinding.fieryAvatarIv2.setImageResource(list.get(1));
            mFieryBinding.fieryAvatarIv3.setImageResource(list.get(2));
        }
        int dis = DensityUtils.dp2px(10.0f);

        // Start and end values are read when the animator is built, so each avatar returns to the
        // translation it had at that moment.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mFieryBinding.fieryAvatarIv1, "translationY",
                mFieryBinding.fieryAvatarIv1.getTranslationY(),
                mFieryBinding.fieryAvatarIv1.getTranslationY() - dis,
                mFieryBinding.fieryAvatarIv1.getTranslationY());
        animator.setDuration(650);

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(mFieryBinding.fieryAvatarIv2, "translationY",
                mFieryBinding.fieryAvatarIv2.getTranslationY(),
                mFieryBinding.fieryAvatarIv2.getTranslationY() - dis,
                mFieryBinding.fieryAvatarIv2.getTranslationY());
        animator2.setDuration(650);
        animator2.setStartDelay(200);

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mFieryBinding.fieryAvatarIv3, "translationY",
                mFieryBinding.fieryAvatarIv3.getTranslationY(),
                mFieryBinding.fieryAvatarIv3.getTranslationY() - dis,
                mFieryBinding.fieryAvatarIv3.getTranslationY());
        animator3.setDuration(650);
        animator3.setStartDelay(400);

        set.playTogether(animator, animator2, animator3);
        set.setStartDelay(4000);
        set.addListener(new AnimatorListenerAdapter() {


            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!stopAnim) {
                    set.start();
                }
            }
        });
        set.start();
    }


    private ConversationMomentsBinding mMomentsBinding;

    public void fetchMoments() {
        // Public and null-checked, since the view model only exists once the fragment has been set
        // up.
        if (mViewModel != null) {
            mViewModel.fetchMoments();
            mViewModel.getMomentsMessageCount();
        }
    }

    private void showVipAvatarFrame(VipStatusResponse response) {
        if (response != null) {
            mBinding.avatarLayout.setAvatarFrameVisible(response.getIsVip() == 1);
        }
    }

    private void loadAvatar(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            GlideRequests.with(mBinding.avatarLayout.getAvatarView())
                    .load(userInfoEntity.getAvatar())
                    .placeholder(R.drawable.img_placeholder_men)
                    .error(R.drawable.img_placeholder_men)
                    .transform(new CircleCropTransformation2())
                    .into(mBinding.avatarLayout.getAvatarView());
        } else {
            mBinding.avatarLayout.getAvatarView().setImageResource(R.drawable.img_placeholder_men);
        }
    }

    private void startMomentsPage() {
        Bundle bundle;
        long messageNum = mViewModel.getMomentMessagesCount();
        // With unread moment messages, for example 3, the messages page opens; with 0 the moments
        // list opens.
        if (messageNum > 0) {
            bundle = MomentMessagesFragment.createBundle(1);
            startContainerActivity(MomentMessagesFragment.class.getCanonicalName(), bundle);
        } else {
            bundle = MomentsListFragment.createBundle(0L, 1);
            startContainerActivity(MomentsListFragment.class.getCanonicalName(), bundle);
        }
        try {
            JSONObject object = new JSONObject();
            object.put("from", 0);
            EventTracker.getInstance().sendEvent("moments_entrance_click", object);
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    private void updateMomentsFriendAvatar(MomentsListResponse res) {
        // An unread-count badge takes priority, so the friend avatar stays hidden while it shows.
        // Otherwise the avatar and red dot show only if the newest moment is newer than the latest
        // seen moment time.
        if (mMomentsBinding.momentsTips.getVisibility() == View.VISIBLE) {
            mMomentsBinding.friendAvatar.setVisibility(View.GONE);
            mMomentsBinding.friendRed.setVisibility(View.GONE);
            return;
        }
        if (res == null) {
            return;
        }
        if (mMomentsBinding == null) {
            return;
        }
        ArrayList<MomentsListResponse.Moment> list = res.getList();
        if (list != null && list.size() > 0) {
            MomentsListResponse.Moment newMoment = list.get(0);
            GlideRequests.with(mMomentsBinding.friendAvatar)
                    .load(CountryUtils.getSmallAvatar(newMoment.getAvatar()))
                    .transform(new CircleCropTransformation2())
                    .placeholder(R.drawable.icon_moments_default_n)
                    .error(R.drawable.icon_moments_default_n)
                    .into(mMomentsBinding.friendAvatar);
            if (newMoment.getCreateTime() > mViewModel.getLatestMomentsTime()) {
                mMomentsBinding.friendAvatar.setVisibility(View.VISIBLE);
                mMomentsBinding.friendRed.setVisibility(View.VISIBLE);
            } else {
                mMomentsBinding.friendAvatar.setVisibility(View.GONE);
                mMomentsBinding.friendRed.setVisibility(View.GONE);
            }
        } else {
            mMomentsBinding.friendAvatar.setVisibility(View.GONE);
            mMomentsBinding.friendRed.setVisibility(View.GONE);
        }
    }

    private void clearMomentsFriendAvatar() {
        mMomentsBinding.friendAvatar.setVisibility(View.GONE);
        mMomentsBinding.friendRed.setVisibility(View.GONE);
        // Also clears the stored new moment, so it is not shown again.
        LocalDataSourceImpl.getInstance().setNewMoment(null);
    }

    private void updateMomentsTips(Long res) {
        // Counts above 99 show "99+", for example 150; lower counts show the number. A badge hides
        // the friend avatar, and 0 hides the badge.
        if (res > 0) {
            mMomentsBinding.momentsTips.setVisibility(View.VISIBLE);
            if (res > 99) {
                mMomentsBinding.momentsTips.setText("99+");
            } else {
                mMomentsBinding.momentsTips.setText(String.valueOf(res));
            }
            if (mMomentsBinding.friendAvatar.getVisibility() == View.VISIBLE) {
                mMomentsBinding.friendAvatar.setVisibility(View.GONE);
                mMomentsBinding.friendRed.setVisibility(View.GONE);
            }
        } else {
            mMomentsBinding.momentsTips.setVisibility(View.GONE);
        }
    }

    private void hideFriendMomentsTips() {
        mMomentsBinding.friendAvatar.setVisibility(View.GONE);
        mMomentsBinding.friendRed.setVisibility(View.GONE);
    }


    private void onAvatarClick(View v) {
        if (ClickUtils.isCanClick()) {
            startActivity(ProfileActivity.class);
            mActivity.overridePendingTransition(R.anim.activity_in, android.R.anim.fade_out);
        }
    }


    private void onMomentsClick(View v) {
        startMomentsPage();
    }

    private void onRootClick(View v) {
        resetNormalMode();
    }

    private boolean resetNormalMode() {
        // Returns true when it left edit mode, so the back press is consumed.
        if (mBinding.conversationList.isEditMode()) {
            mBinding.conversationList.setEditMode(false);
            return true;
        }
        return false;
    }

    private boolean isUpdate;
    private boolean isVip;

    private void updateConversationByUser(IMUser imUser) {
        mBinding.conversationList.updateByUser(imUser);
    }

    public void startMediaCall(ConversationItem item) {
        // The user is looked up off the main thread. A null result sends REFRESH_LANGUAGE_EVENT
        // and logs instead of calling.
        ThreadUtils.execute(new BackgroundTask<IMUser>() {
            @Override
            public void onFail(Throwable throwable) {
                super.onFail(throwable);
                AppLogger.w(MessageFragment.TAG, "query user fail:" + throwable);
            }

            @Override
            public IMUser doInBackground() {
                return IMUserManager.getInstance().queryUser(item.uid);
            }

            @Override
            public void onSuccess(IMUser result) {
                if (result != null) {
                    MessageFragment.this.startMediaCall(result);
                } else {
                    EventBus.getDefault().sendNoMsg("REFRESH_LANGUAGE_EVENT");
                    AppLogger.w(MessageFragment.TAG, "invalid user(user is null)");
                }
            }
        });
    }

    public void startMediaCallDirect(IMLiveUserWrapper wrapper, int price, int priceType) {
        // Opens the call page directly, with tracker info 2 and the agreed price and price type.
        Bundle bundle = CallFragment.createBundle(wrapper, new VideoCallTrackerInfo(2, price, priceType));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    private void startMediaCall(IMUser imUser) {
        // A VIP intercept sends the user to the membership page instead of calling. Otherwise the
        // price dialog fetches the price first, and a failed price lookup does nothing.
        if (mViewModel.isVipIntercept()) {
            MemberActivity.start(getActivity(), true, MemberData.IM.ordinal(), PayVipFrom.IM_CALL);
            return;
        }
        ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL;
        IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(imUser, type);
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode, wrapper, type, 2);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            private void onCallConfirm(IMLiveUserWrapper userWrapper, int price, int priceType, DialogFragment fragment) {
                MessageFragment.this.startMediaCallDirect(userWrapper, price, priceType);
            }

            @Override
            public void onPriceSuccess(int price, int priceType) {
                // With enough gold, for example 100 for a price of 60, the call starts at once or
                // after the confirm dialog. With too little, the same dialog opens without a
                // confirm listener, so it cannot start the call.
                if (mViewModel.getGold() >= price) {
                    if (mViewModel.isVideoCallConfirmPrice()) {
                        BaseDialogFragment confirmDialog = VideoCallConfirmDialog.create(pageNode,
                                PayDiamondFrom.CONVERSATION_CALL,
                                ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, imUser, price);
                        confirmDialog.setDialogConfirmListener(fragment -> onCallConfirm(wrapper, price, priceType, fragment));
                        confirmDialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
                    } else {
                        startMediaCallDirect(wrapper, price, priceType);
                    }
                } else {
                    VideoCallConfirmDialog.create(pageNode,
                            PayDiamondFrom.CONVERSATION_CALL,
                            ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, imUser, price)
                            .show(getFragmentManager(), "VideoCallNotEnoughDialog");
                }
            }

            @Override
            public void onPriceFailure() {
            }
        });
        dialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    /**
     * A null intent is ignored; otherwise the call is logged through Logger.d and the activity
     * starts the intent.
     */
    public static void startActivityFromActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * Same as the activity variant but starts through the fragment, so the fragment owns the
     * launch.
     */
    public static void startActivityFromFragment(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
