/*
 * Shows the user's friend list with live online dots and lets them open a chat, open a profile or
 * start a paid video call. The view model owns the list and the count of leading entries; the
 * adapter draws rows and sends child taps back to this fragment. An empty placeholder adapter
 * stays attached until the first rows arrive. Only then is a layout manager kept, so online-status
 * subscription is a no-op before rows exist. Subscription covers the visible rows only: it runs on
 * resume, after scrolling settles and after the count changes, and is dropped on pause.
 */
package com.quatelor.live.module.friend;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.common.architecture.ui.widget.refreshLayout.BaseRefreshLayout;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.db.entity.Friend;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.BaseUserInfoEntity;
import com.quatelor.live.databinding.FragmentFriendsBinding;
import com.quatelor.live.databinding.ItemFriendBinding;
import com.quatelor.live.manager.UserOnlineStatusManager;
import com.quatelor.live.module.chat.IMChatActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmRefreshFragment;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.pay.VideoCallConfirmDialog;
import com.quatelor.live.module.profile.detail.IMOnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.shop.ShopActivity;
import com.quatelor.live.ui.base.adapter.EmptyListAdapter;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.safedk.android.utils.Logger;
import com.quatelor.live.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ListCallbacks;
import unnamed.GlideRequests;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.CountryUtils;
import unnamed.OnlineStatusListener;
import unnamed.StatusBarConfig;
import unnamed.IMHandlerManager;
import unnamed.CircleCropTransformation2;

/**
 * Acts as the list screen, the row click handler, the pull-to-refresh target and an online-status
 * receiver registered with IMHandlerManager in initView and removed in onDestroyView.
 */
public class FriendsFragment extends CommonMvvmRefreshFragment<Friend, FragmentFriendsBinding, FriendsViewModel>
        implements BaseBindAdapter.OnItemChildClickListener<Friend>, BaseRefreshLayout.OnRefreshListener, OnlineStatusListener {
    private FriendsAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Schedules the delayed subscription; onDestroyView clears every callback and message on it.
     */
    private final Handler mHandler = new Handler();
    // payload passed to notifyItemChanged when only the online status changed
    private static final int ONLINE_STATUS_EVENT = 1;
    /**
     * Mirrors the latest count from the view model; the adapter keeps its own copy for drawing
     * headers.
     */
    private int collectCount = 0;
    /**
     * One shared Runnable instance, so removeCallbacks in every subscribe method cancels exactly
     * the pending post.
     */
    private Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;
    /**
     * Non-null only while the loading pulse runs, so stopping can be called freely.
     */
    private ObjectAnimator mLoadingAnimator;
    /**
     * Kept so the same callback instance can be removed from the view model's list in
     * onDestroyView.
     */
    private ObservableList.OnListChangedCallback listChangedCallback;

    public FriendsFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public CommonRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public int initContentView() {
        return 2131493087;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(mActivity, mBinding.statusBarView);
        StatusBarConfig.with(this).statusBarDarkFont(true).init();
        // The adapter wraps the view model's list directly, so notifyItemOnlineStatus can change
        // rows in place.
        adapter = new FriendsAdapter(getContext(), mViewModel.getList());
        listChangedCallback = ListCallbacks.getListChangedCallback(adapter);
        mViewModel.getList().addOnListChangedCallback(listChangedCallback);

        mBinding.ivBack.setOnClickListener(this::onBackClick);
        adapter.setItemChildClickListener(this);
        // Loading starts before the real adapter is attached; the first insert triggers the swap
        // in the observer below.
        mViewModel.refreshData();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // An empty placeholder adapter shows while loading; the real adapter replaces it on the
        // first insert.
        mBinding.recyclerView.setAdapter(new EmptyListAdapter());
        // Without an item animator, payload updates to the online dot don't cross-fade the whole
        // row.
        mBinding.recyclerView.setItemAnimator(null);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // Swaps in the real adapter once, on the first insert that leaves items. The adapter check
        // stops later inserts from resetting the layout manager and scroll position.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (adapter.getItemCount() > 0 && mBinding.recyclerView.getAdapter() != adapter) {
                    // linearLayoutManager is set only here, and subscribeOnlineStatus and the
                    // scroll listener skip work while it is null.
                    linearLayoutManager = new LinearLayoutManager(getContext());
                    mBinding.recyclerView.setLayoutManager(linearLayoutManager);
                    mBinding.recyclerView.setAdapter(adapter);
                    stopLoadingAlphaAnim();
                }
            }
        });
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Subscribes only once scrolling settles, so a fling doesn't resubscribe for every
                // row passed.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && linearLayoutManager != null) {
                    subscribeOnlineStatusDelay();
                }
            }
        });
        EventTracker.getInstance().sendEvent("im_friend_list_show");
        IMHandlerManager.getInstance().addOnlineStatusHandler(this);
    }

    private void onBackClick(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.collectCount.observe(this, this::onCollectCountChanged);
    }

    /**
     * The count marks where the second header goes, so every row is redrawn, not just one.
     * Subscription is rescheduled because visible rows may have shifted.
     */
    private void onCollectCountChanged(Integer count) {
        this.collectCount = count;
        adapter.setFocusCount(count);
        adapter.notifyDataSetChanged();
        subscribeOnlineStatusDelay();
    }

    private void onRefreshClick(View view) {
        mViewModel.refreshData();
    }

    /**
     * With isEnterShopWhenAssetNotEnough false, the button opens the shop. Otherwise it opens
     * MainActivity with extras that ask for a random match from the friend list, then closes this
     * screen. A launch failure is only logged, and finishActivity still runs.
     */
    private void onEmptyActionClick(View view) {
        if (!mViewModel.isEnterShopWhenAssetNotEnough()) {
            ShopActivity.start(getContext(), TGAConstant.PayDiamondFrom.EMPTY_FRIEND_MATCH);
        }else {
            try {
                Intent intent = new Intent(mActivity, MainActivity.class);
                intent.putExtra("first_page", "live_page");
                intent.putExtra("bundle_action", "token_start_random_match");
                intent.putExtra("bundle_event", "friend_list");
                safedkStartActivity(mActivity, intent);
            } catch (Exception e) {
                LogUtils.e(e);
            }

            finishActivity();
        }
    }

    /**
     * Writes a fixed debug line through Logger, then starts the activity unless the intent is
     * null.
     */
    public static void safedkStartActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<FriendsViewModel> onBindViewModel() {
        return FriendsViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    /**
     * Binds Friend rows and forwards avatar, content and video-call taps to the listener set by
     * the fragment. Those three handlers are identical, so the listener tells them apart by view
     * id.
     */
    public static class FriendsAdapter extends BaseBindAdapter<Friend, ItemFriendBinding> {
        public FriendsAdapter(Context context, ObservableArrayList<Friend> items) {
            super(context, items);
        }

        @Override
        public int getLayoutItemId(int position) {
            return 2131493166;
        }

        private void onAvatarClick(Friend friendsInfo, int position, View view) {
            if (mItemChildClickListener != null) {
                mItemChildClickListener.onItemChildClick(view, friendsInfo, position);
            }
        }

        private void onContentClick(Friend friendsInfo, int position, View view) {
            if (mItemChildClickListener != null) {
                mItemChildClickListener.onItemChildClick(view, friendsInfo, position);
            }
        }

        private void onVideoCallClick(Friend friendsInfo, int position, View view) {
            if (mItemChildClickListener != null) {
                mItemChildClickListener.onItemChildClick(view, friendsInfo, position);
            }
        }

        /**
         * Number of leading rows in the first section; 0 means no section headers are drawn.
         */
        private int focusCount;

        public void setFocusCount(int focusCount) {
            this.focusCount = focusCount;
        }

        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, ItemFriendBinding binding,
                               Friend friendsInfo, int position) {
            // Top padding is halved on header rows, while start, end and bottom keep the start
            // padding. Since start padding is rewritten to the same value on every bind, a
            // recycled view reads the same margin each time. Example: start padding 16 gives top 8
            // on a header row and 16 elsewhere.
            Context c = binding.getRoot().getContext();
            int margin = binding.getRoot().getPaddingStart();
            int margin2 = margin;
            // Headers appear only when focusCount is positive: one title above row 0 and another
            // above row focusCount. Example: focusCount 3 puts headers above rows 0 and 3;
            // focusCount 0 hides all titles.
            if (position == 0 && focusCount > 0) {
                binding.tvTitle.setText(2131820916);
                binding.tvTitle.setVisibility(View.VISIBLE);
                margin2 = margin / 2;

            } else if (focusCount > 0 && position == focusCount) {
                binding.tvTitle.setText(2131820915);
                binding.tvTitle.setVisibility(View.VISIBLE);
                margin2 = margin / 2;
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            GlideRequests.with(binding.ivAvatar).load(CountryUtils.getSmallAvatar(friendsInfo.getAvatar()))
                    .transform(new CircleCropTransformation2())
                    .placeholder(2131231773).error(2131231773)
                    .into(binding.ivAvatar.getAvatarView());
            // The avatar frame shows only when getIsVip() is exactly 1.
            binding.ivAvatar.setAvatarFrameVisible(friendsInfo.getIsVip() == 1);
            // gender
            binding.ivGender.setImageResource(friendsInfo.getGender() == 1 ? 2131231559 : 2131231620);
            // country
            String countryCode = friendsInfo.getCountry();
            binding.tvCountry.setText(CountryUtils.getCountryNameSafety(c, countryCode));
            binding.ivCountry.setImageBitmap(CountryUtils.getCountryBitmapSafety(c, countryCode));
            binding.tvName.setText(friendsInfo.getName());
            binding.getRoot().setPadding(margin, margin2, margin, margin);

            // Listeners capture this bind's item and position, and each rebind replaces them.
            binding.ivAvatar.setOnClickListener((view -> onAvatarClick(friendsInfo, position, view)));
            binding.content.setOnClickListener(view -> onContentClick(friendsInfo, position, view));
            binding.imgVideoCall.setOnClickListener(view -> onVideoCallClick(friendsInfo, position, view));
            if (friendsInfo != null) {
                // Status value 1 shows the online dot; any other value hides it.
                if (friendsInfo.getOnlineStatus() == 0x01) {
                    binding.onlineStatus.setVisibility(View.VISIBLE);
                } else {
                    binding.onlineStatus.setVisibility(View.GONE);
                }
            }

        }

        /**
         * Partial-bind path used by notifyItemChanged with a payload. For each payload equal to
         * ONLINE_STATUS_EVENT (a boxed Integer 1 compares equal), only the dot is toggled, and the
         * avatar isn't reloaded.
         */
        @Override
        public void onBindItem(RecyclerView.ViewHolder holder, ItemFriendBinding itemFriendsBinding, Friend item, int position, List payloads) {
            super.onBindItem(holder, itemFriendsBinding, item, position, payloads);
            for (Object payload : payloads) {
                if (payload != null && payload.equals(ONLINE_STATUS_EVENT) && item != null) {

                    if (item.getOnlineStatus() == 0x01) {
                        itemFriendsBinding.onlineStatus.setVisibility(View.VISIBLE);
                    } else {
                        itemFriendsBinding.onlineStatus.setVisibility(View.GONE);
                    }

                }
            }

        }


    }


    /**
     * Dispatches by the tapped view's id: content opens the chat, the avatar opens the online
     * profile, and the call button starts the price check. Taps on other views, or with a null
     * item, do nothing.
     */
    @Override
    public void onItemChildClick(View view, Friend friendsInfo, int position) {

        if (friendsInfo == null) {
            return;
        }
        if (view.getId() == R.id.content) {
            IMChatActivity.start(mActivity, friendsInfo.getUid(), IMUserFactory.createIMUser(friendsInfo),
                    2, pageNode);
        } else if (view.getId() == R.id.iv_avatar) {
            startContainerActivity(IMOnlineProfileFragment.class.getCanonicalName(),
                    ProfileFragment.createBundle(IMUserFactory.createIMUser(friendsInfo),
                            8, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        } else if (view.getId() == R.id.img_video_call) {
            startMediaCall(IMUserFactory.createLiveWrapperUser
                    (IMUserFactory.createIMUser(friendsInfo), ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        }
    }

    /**
     * Asks for the call price first. When the gold balance covers it, the call starts directly or
     * after a confirm dialog, depending on the view model's setting. Otherwise the confirm dialog
     * is shown without a confirm listener. Example: gold 100 and price 60 proceeds; price 120
     * shows the dialog only.
     */
    public void startMediaCall(IMLiveUserWrapper wrapper) {
        final RequestCallPriceDialog dialog =
                RequestCallPriceDialog.create(pageNode, wrapper, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, 44);
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int price, int priceType) {
                if(mViewModel.getGold() >= price) {
                    if(mViewModel.isVideoCallConfirmPrice()) {
                        showVideoCallConfirmPrice(wrapper, price, priceType);
                    }else{
                        startMediaCallDirect(wrapper, price, priceType);
                    }
                }else{
                   showVideoCallNotEnough(wrapper, price);
                }
            }

            @Override
            public void onPriceFailure() {

            }
        });
        dialog.show(getChildFragmentManager(), "RequestCallPriceDialog");
    }

    private void showVideoCallConfirmPrice(IMLiveUserWrapper wrapper, int price, int priceType) {
        BaseDialogFragment d = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.FRIEND_LIST, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), price);
        // Only confirming this dialog starts the call; dismissing it does nothing further.
        d.setDialogConfirmListener(dialog -> onPriceConfirmed(wrapper, price, priceType, dialog));
        d.show(getChildFragmentManager(), "VideoCallConfirmDialog");
    }

    private void showVideoCallNotEnough(IMLiveUserWrapper wrapper, int price) {
        BaseDialogFragment d = VideoCallConfirmDialog.create(pageNode, TGAConstant.PayDiamondFrom.FRIEND_LIST, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), price);
        d.show(getChildFragmentManager(), "VideoCallConfirmDialog");
    }

    private void onPriceConfirmed(IMLiveUserWrapper wrapper, int price, int priceType, DialogFragment dialog) {
        startMediaCallDirect(wrapper, price, priceType);
    }

    /**
     * Opens CallFragment in a container activity, with the wrapper and tracking info built from
     * the agreed price and price type.
     */
    public void startMediaCallDirect(IMLiveUserWrapper wrapper, int price, int priceType) {
        Bundle b = CallFragment.createBundle(
                wrapper, new VideoCallTrackerInfo(44, price, priceType));
        startContainerActivity(CallFragment.class.getCanonicalName(), b);
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> infos) {
        // Updates arriving before any rows are loaded are dropped; the next subscribe fetches
        // current state anyway.
        if (adapter == null || adapter.getItems().isEmpty()) {
            return;
        }

        for (SubOnlineStatusInfo info : infos) {
            notifyItemOnlineStatus(info);
        }
    }

    /**
     * Finds the first row with a matching uid and stores the new status on the shared Friend
     * object. It then redraws only the dot through the payload. It stops at the first match, so a
     * duplicate uid later in the list keeps its old status.
     */
    private void notifyItemOnlineStatus(SubOnlineStatusInfo info) {
        try {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                Friend user = adapter.getItems().get(i);
                if (user != null && info.getUid() == user.getUid()) {
                    user.setOnlineStatus(info.getType());
                    adapter.notifyItemChanged(i, ONLINE_STATUS_EVENT);
                    return;
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    /**
     * Collects distinct uids of the visible rows, skipping users whose type is 1, and subscribes
     * them in one call. Example: rows 4 to 9 visible with one of type 1 gives five uids. Nothing
     * is sent for an empty set. Any exception, such as an index outside the list, is logged rather
     * than thrown.
     */
    public void subscribeOnlineStatus() {

        // A direct call makes any pending delayed call redundant.
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            if (linearLayoutManager != null) {
                int end = linearLayoutManager.findLastVisibleItemPosition();
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                if (adapter != null) {
                    Set uids = new HashSet<>();
                    for (int i = pos; i <= end; i++) {
                        BaseUserInfoEntity user = adapter.getItems().get(i);
                        if (user != null && user.getUserType() != 1) {
                            uids.add(user.getUid());
                        }
                    }

                    if (!uids.isEmpty()) {
                        UserOnlineStatusManager.get().subscribe(uids, this, true);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Debounces subscription by one second: each call cancels the pending run and reposts it.
     * Example: calls at 0 s and 0.5 s give one subscribe at 1.5 s.
     */
    public void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000);
    }

    /**
     * Paired with onPause. It also cancels a pending delayed subscribe, so nothing resubscribes
     * while paused.
     */
    public void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * Swaps the list for the empty view and points the action button at onEmptyActionClick. It
     * also stops the refresh spinner.
     */
    @Override
    public void showNoDataView(boolean visible) {
        super.showNoDataView(visible);
        mBinding.recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        mBinding.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.tvEmptyTitle.setText(2131820923);
        mBinding.tvEmptyContent.setText(2131820922);
        mBinding.tvRefresh.setText(2131821806);
        mBinding.tvRefresh.setOnClickListener(this::onEmptyActionClick);
    }

    @Override
    public void showNetWorkErrView(boolean visible) {
        super.showNetWorkErrView(visible);
        stopLoadingAlphaAnim();
        // An existing list stays visible on a network error; the empty view with a retry button
        // appears only when no rows are loaded.
        if (adapter.getItemCount() <= 0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        }
        mBinding.refreshLayout.setRefreshing(false);
        mBinding.tvEmptyTitle.setText(2131821275);
        mBinding.tvEmptyContent.setText(2131820778);
        mBinding.tvRefresh.setText(R.string.refresh);
        // Retry calls refreshData directly, unlike pull-to-refresh, which goes through
        // postAutoRefreshEvent.
        mBinding.tvRefresh.setOnClickListener(this::onRefreshClick);
    }

    @Override
    public void showLoadingView(boolean visible) {
        super.showLoadingView(visible);
        if (visible) {
            // The pulsing placeholder replaces both the empty view and the pull spinner while
            // loading.
            mBinding.emptyView.setVisibility(View.GONE);
            mBinding.refreshLayout.setRefreshing(false);
            startLoadingAlphaAnim();
        } else {
            stopLoadingAlphaAnim();
        }

    }

    private void startLoadingAlphaAnim() {
        mBinding.loadingAnim.setVisibility(View.VISIBLE);
        // Fades alpha from 0 to 1 over 800 ms, then reverses, and repeats until
        // stopLoadingAlphaAnim cancels it.
        mLoadingAnimator = ObjectAnimator.ofFloat(mBinding.loadingAnim, View.ALPHA, 0f, 1f);
        mLoadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
    }

    /**
     * Safe to call repeatedly: it runs on the adapter swap, on errors, when loading ends and in
     * onDestroyView.
     */
    private void stopLoadingAlphaAnim() {
        mBinding.loadingAnim.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes right away, not after the delay, so rows show live status as soon as the
        // screen returns.
        subscribeOnlineStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        unSubscribeOnlineStatus();
    }

    @Override
    public void onRefresh() {
        mViewModel.postAutoRefreshEvent();
    }

    /**
     * Removes the status handler, the list callback and all handler messages. Otherwise a
     * view-model list that outlives the view would keep calling into the destroyed adapter, and a
     * pending subscribe would run afterwards.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopLoadingAlphaAnim();
        IMHandlerManager.getInstance().removeOnlineStatusHandler(this);
        if (listChangedCallback != null) {
            mViewModel.getList().removeOnListChangedCallback(listChangedCallback);
            listChangedCallback = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

}
