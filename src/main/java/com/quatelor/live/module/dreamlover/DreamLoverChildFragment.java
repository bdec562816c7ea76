/*
 * Shows a two-column grid feed of users for one category, chosen by the type argument, with an
 * optional banner header, paging and pull-to-refresh. Item clicks lead to a profile, a video list
 * or a paid video call. The view model's LiveData feeds the inner adapter, whose view holder binds
 * name, country, online status and a cover that is full when the item is shown and blurred when it
 * is locked. A single Handler runs three deferred jobs: the online-status subscription with
 * exposure reporting, the batched exposure of attached items, and the random highlighted item for
 * the GIF experiment. Scroll-idle, resume and load completion schedule these jobs, while pause and
 * view destruction cancel them.
 */
package com.quatelor.live.module.dreamlover;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.im.model.IMUser;
import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.eventbus.DeleteFriendEvent;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.request.FeedExposureRequest;
import com.quatelor.live.data.source.http.response.BannerResponse;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.VipStatusResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.CommonBannerNoMarginBinding;
import com.quatelor.live.databinding.FragmentDreamLoverChildBinding;
import com.quatelor.live.databinding.ItemDreamLoverBinding;
import com.quatelor.live.manager.UserOnlineStatusManager;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.main.CommonBannerAdapter;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;
import com.quatelor.live.ui.base.adapter.EmptyAdapter;
import com.module.common.analytics.constant.TGAConstant;
import com.module.common.analytics.tga.VideoCallTrackerInfo;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

import unnamed.DebouncedClickListener;
import unnamed.ThreadUtils;
import unnamed.AnalyticsTracker;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import unnamed.TimeManager;
import unnamed.DensityUtils;
import unnamed.GlideRequests;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.LoadMoreModule;
import unnamed.LoadMoreListener;
import unnamed.UnlockCountManager;
import unnamed.CountryUtils;
import unnamed.BlurTransformation;
import unnamed.DeepLinkRouter;
import unnamed.OnlineStatusHandler;
import unnamed.ScreenUtils;
import unnamed.BannerManager;
import unnamed.CircleCropTransformation2;
import unnamed.IMHandlerManager;
import unnamed.LoadMoreModuleProvider;
import unnamed.EventBus;

/**
 * The fragment is itself the load-more, child-click, pull-to-refresh and online-status listener,
 * so every callback from those sources lands in the methods below.
 */
public class DreamLoverChildFragment
        extends CommonMvvmFragment<FragmentDreamLoverChildBinding, DreamLoverChildViewModel>
        implements LoadMoreListener, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener,
        OnlineStatusHandler {
    /**
     * Read from the "bundle_data" argument; 1, 0 and any other value select the "new", "hot" and
     * "godness" analytics sources, and also pick the exposure source, call-origin codes and
     * diamond-payment source.
     */
    private int type;
    /**
     * Read from the "data" argument and set as the root view's tag in onCreateView.
     */
    private int pageIndex;
    /**
     * Data index of the item most recently highlighted by abTestAnim; -1 until the first pick.
     */
    private int oldRandomPosition = -1;
    private DreamLoverAdapter mAdapter;
    /**
     * Bound to the Looper of the thread that constructs the fragment; every delayed runnable here
     * is posted to it, and onDestroyView clears them all.
     */
    private Handler mHandler = new Handler();
    /**
     * Stays null until the first non-null data arrives in onDataLoaded; subscribeOnlineStatus and
     * abTestAnim return early while it is null, so they never query the placeholder layout set in
     * initView.
     */
    private GridLayoutManager mGridLayoutManager;
    private ObjectAnimator mLoadingAnimator;
    /**
     * Payload tokens for notifyItemChanged; the adapter's onBindViewHolder matches them to do a
     * partial rebind instead of a full convert.
     */
    private static final int ONLINE_STATUS_EVENT = 1;
    private static final int AB_TEST_EVENT = 2;
    private static final int BLUE_STATUS_EVENT = 3;
    private CommonBannerNoMarginBinding mCommonBannerNoMarginBinding;
    /**
     * Items whose views were attached to the window and are waiting for sendExposure; emptied
     * after each send.
     */
    private ArrayList<DreamLoverResponseData.DreamLoverResponse> exposeCollections = new ArrayList<>();
    /**
     * Kept as fields so the same Runnable instance can be passed to removeCallbacks, which matches
     * by identity.
     */
    private Runnable pendingSubscribeOnlineStatus = this::subscribeOnlineStatus;
    private Runnable pendingABTestAnim = this::abTestAnim;

    public DreamLoverChildFragment(String pageName) {
        super(pageName);
    }

    @Override
    public int initContentView() {
        return 2131493078;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public void initParam() {
        super.initParam();
        // Without arguments, type and pageIndex keep their default 0.
        Bundle args = getArguments();
        if (args != null) {
            type = args.getInt("bundle_data");
            pageIndex = args.getInt("data");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // A placeholder EmptyAdapter stays attached until the first data arrives; onDataLoaded
        // then swaps in mAdapter, and handleLoadingStatus compares adapters to detect that first
        // load.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(new EmptyAdapter());

        mBinding.refresh.setOnRefreshListener(this);
        // initAdapter reads mViewModel.getAppConfig(), so the view model must already be bound
        // when initView runs.
        initAdapter();
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the online-status subscription is scheduled one second
                // later, a GIF highlight may be scheduled, and a scroll event is recorded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeOnlineStatusDelay();
                    abTest();
                    AnalyticsTracker.getInstance().sendEvent("scroll_feed");
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Past two screen heights of scroll the host shows its refresh button; the cast
                // throws ClassCastException if the host is not a MainActivity.
                if (mBinding.recyclerView.computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() * 2) {
                    ((MainActivity) mActivity).showRefreshIv();
                }
            }
        });
        // Paired with removeOnlineStatusHandler in onDestroyView; updates arrive in
        // onlineStatusChanged.
        IMHandlerManager.getInstance().addOnlineStatusHandler(this);
        // Builds the banner now if local banner data exists, or waits for the banner update event.
        checkLocalBannerData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Sets the category before any observer is attached so the view model loads the right
        // list.
        mViewModel.setType(type);
        mViewModel.loadingStatus
                .observe(this, this::handleLoadingStatus);

        mViewModel.hasMore
                .observe(this, this::handleHasMore);

        mViewModel.data
                .observe(this, dataResponses -> onDataLoaded(dataResponses));

        mViewModel.successUnlockUser
                .observe(this, uid -> onUnlockSuccess(uid));

        mViewModel.lockCountLimitEvent
                .observe(this, aBoolean -> onLockCountLimit(aBoolean));

        mViewModel.getVipLiveResult()
                .observe(this, vipStatusResponse -> onVipStatusChanged(vipStatusResponse));

        // Another screen can post a user object or a friend-deletion event, and either one removes
        // the matching uid from this feed.
        EventBus.getDefault().register(this,
                DreamLoverResponseData.DreamLoverResponse.class,
                DreamLoverResponseData.DreamLoverResponse.class,
                dreamUser -> removeUser(dreamUser));
        EventBus.getDefault().register(this,
                DeleteFriendEvent.class,
                DeleteFriendEvent.class,
                deleteFriendEvent -> onDeleteFriend(deleteFriendEvent));
    }


    @Override
    public Class<DreamLoverChildViewModel> onBindViewModel() {
        return DreamLoverChildViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Tags the root view with the boxed pageIndex.
        view.setTag(pageIndex);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending subscription, exposure batch and highlight runnable so none touches
        // the destroyed view.
        mHandler.removeCallbacksAndMessages(null);
        // Only this observer is removed explicitly here; the others are registered with the
        // fragment as lifecycle owner.
        mViewModel.getVipLiveResult().removeObservers(this);
        IMHandlerManager.getInstance().removeOnlineStatusHandler(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is a data index; header offsets are already removed by the view holder or by
        // the base adapter.
        DreamLoverResponseData.DreamLoverResponse item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Action codes sent with every click: "0" no matched view, "1" follow icon, "2" card root,
        // "3" call icon.
        String behavior = "0";

        int viewId = view.getId();
        if (viewId == R.id.ivVideoCall) {
            checkStartMediaCall(position, item);
            behavior = "3";
        } else if (viewId == R.id.clRoot) {
            behavior = "2";
            // profile
            if ("1".equals(mViewModel.getUserConfig().getDiscoverClickBehavior())) {
                int from = (type == 1 ? 3
                        : type == 0 ? 1
                        : 2);
                startContainerActivity(OnlineProfileFragment.class.getCanonicalName(),
                        ProfileFragment.createBundle(IMUserFactory.createIMUser(item), from,
                                pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL));
            } else if ("2".equals(mViewModel.getUserConfig().getDiscoverClickBehavior())) {
                // play video
                DreamLoverPage page = new DreamLoverPage(position,
                        mViewModel.getCurrentPage(),
                        type);

                // Passes a copy of the adapter's list so the next screen holds its own snapshot of
                // the loaded items.
                startContainerActivity(DreamVideoListFragment.class.getCanonicalName(), DreamVideoListFragment.getOpenBundle(
                        new ArrayList<>(mAdapter.getData()), page, 0));
            } else if ("0".equals(mViewModel.getUserConfig().getDiscoverClickBehavior())) {
                // start video call
                checkStartMediaCall(position, item);
            }

            // Kept in its own try so an analytics failure cannot interrupt the click handling
            // above.
            try {
                long uid = item.getUid();
                AnalyticsTracker.getInstance().sendEvent("click_discover_tab", uid);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else if (viewId == R.id.ivFollow) {
            // A VIP unlocks the user through the view model, and the result comes back through
            // successUnlockUser; everyone else is sent to the membership page.
            if (mViewModel.isVipUser()) {
                mViewModel.unlockDreamUser(item.getUid());
            } else {
                clickVip();
            }
            behavior = "1";
        }

        sendItemClickEvent(item, behavior, position);
    }

    private void sendItemClickEvent(DreamLoverResponseData.DreamLoverResponse item, String behavior,
                                    int position) {
        try {
            // Any online status other than 0 (offline) or 1 (online) is reported as "busy"; a JSON
            // failure is only logged.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("to_uid", String.valueOf(item.getUid()));
            jsonObject.put("vip", mViewModel.isVipUser());
            jsonObject.put("diamond", mViewModel.getGold());
            jsonObject.put("action", behavior);
            jsonObject.put("daily_unlock", UnlockCountManager.get().getDreamLoverUnlockCount());
            jsonObject.put("source", type == 1 ? "new"
                    : type == 0 ? "hot" : "godness");

            if (item.getOnlineStatus() == 0) {
                jsonObject.put("status", "offline");
            } else if (item.getOnlineStatus() == 1) {
                jsonObject.put("status", "online");
            } else {
                jsonObject.put("status", "busy");
            }
            EventTracker.getInstance().sendEvent("discover_item_click", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onLoadMore() {
        // Triggered by the load-more module near the list end, at the pre-load distance taken from
        // the app config.
        mViewModel.loadMore();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause cancels the pending subscription and highlight, drops status subscriptions and
        // pauses Glide; a queued exposure batch is not cancelled here.
        unSubscribeOnlineStatus();
        GlideRequests.with(this).pauseRequests();
        mHandler.removeCallbacks(pendingABTestAnim);
        // The banner is only stopped when its header is visible, mirroring the start in onResume.
        if (mCommonBannerNoMarginBinding.clBanner.getVisibility() == View.VISIBLE) {
            mCommonBannerNoMarginBinding.banner.stop();
        }
    }

    /**
     * Unboxes the status, so a null value would throw. Cases 3 and 4 stop the host's refresh
     * animation and schedule a highlight, then fall through into case 2, which completes load-more
     * and hides the spinner. Case 0 starts the pulsing placeholder only while the EmptyAdapter is
     * still attached. Other values are ignored.
     */
    private void handleLoadingStatus(Integer loadingStatus) {
        switch (loadingStatus) {
            case 3:
            case 4:
                ((MainActivity) mActivity).stopRefreshAnim();
                abTest();
            case 2:
                LoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
                if (loadMoreModule != null) {
                    loadMoreModule.loadMoreComplete();
                }
                mBinding.refresh.setRefreshing(false);
                break;
            case 0:
                if (mBinding.recyclerView.getAdapter() != mAdapter) {
                    startLoadingAlphaAnim();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The spinner shown by the swipe gesture is hidden later, when handleLoadingStatus
        // receives 2, 3 or 4.
        mViewModel.fetch();
    }

    /**
     * Refresh started from outside the list. It returns false and does nothing while a request is
     * in flight, so fetches never overlap; otherwise it fetches, jumps to the top, shows the
     * spinner and returns true.
     */
    public boolean onRefreshPage() {
        if (mViewModel != null && !mViewModel.isRequestApi()) {
            mViewModel.fetch();
            mBinding.recyclerView.getLayoutManager().scrollToPosition(0);
            mBinding.refresh.setRefreshing(true);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshVipGuide();
        // Subscribes immediately rather than through the one-second delay, so statuses are current
        // as soon as the page is visible.
        subscribeOnlineStatus();
        abTest();
        GlideRequests.with(this).resumeRequests();
        try {
            String source = (type == 1 ? "new"
                    : type == 0 ? "hot" : "godness");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source", source);
            EventTracker.getInstance().sendEvent("home_discover_show", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        if (mCommonBannerNoMarginBinding.clBanner.getVisibility() == View.VISIBLE) {
            mCommonBannerNoMarginBinding.banner.start();
        }
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> data) {
        // Updates are ignored while the feed is empty; each status entry is applied on its own
        // through notifyItemOnlineStatus.
        if (mAdapter != null && !mAdapter.getData().isEmpty()) {
            for (SubOnlineStatusInfo statusInfo : data) {
                notifyItemOnlineStatus(statusInfo);
            }
        }
    }

    /**
     * Negative values are ignored. 1 turns on automatic load-more. 0 turns it off and shows the
     * end footer. Any other positive value turns load-more off without the end footer.
     */
    private void handleHasMore(Integer hasMore) {
        if (hasMore >= 0) {
            LoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
            if (loadMoreModule != null) {
                loadMoreModule.setAutoLoadMore(hasMore == 1);
                loadMoreModule.setEnableLoadMore(hasMore == 1);
            }
            if (hasMore == 0 && loadMoreModule != null) {
                loadMoreModule.loadMoreEnd();
            }
        }
    }

    private void clickVip() {
        // Opens the membership page with the dream-lover lock as the payment origin.
        MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), TGAConstant.PayVipFrom.DREAM_LOVER_LOCK);
    }


    /**
     * Debounced batching: each attach cancels the pending send, and the fourth queued item flushes
     * at once; otherwise the send happens 200 ms after the latest attach. Example: three items
     * attached 50 ms apart are sent together 200 ms after the third.
     */
    private void collectExpose(DreamLoverResponseData.DreamLoverResponse item) {
        mHandler.removeCallbacks(pendingExpose);
        exposeCollections.add(item);
        if (exposeCollections.size() >= 4) {
            pendingExpose.run();
        } else {
            mHandler.postDelayed(pendingExpose, 200);
        }
    }

    /**
     * A field initializer, so it exists before any view holder can call collectExpose.
     */
    private final Runnable pendingExpose = () -> sendExposure();

    /**
     * type and data are stored under "bundle_data" and "data", which initParam reads back.
     */
    public static DreamLoverChildFragment create(int type, int data, String pageNode) {
        DreamLoverChildFragment fragment = new DreamLoverChildFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_data", type);
        bundle.putInt("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initBannerData() {
        // Requests the banner entries for location 4; the header's visibility is set only when at
        // least one entry exists.
        ArrayList<BannerResponse.Data> data = BannerManager.getInstance()
                .getBannerData(4);
        if (data.size() > 0) {
            initBanner(data);
            mCommonBannerNoMarginBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    private void initBanner(ArrayList<BannerResponse.Data> data) {
        // Auto-looping only makes sense with more than one page.
        mCommonBannerNoMarginBinding.banner.isAutoLoop(data.size() > 1);
        BannerAdapter bannerAdapter = new CommonBannerAdapter(getActivity(), data);
        bannerAdapter.setOnBannerListener(
                (OnBannerListener<BannerResponse.Data>) (data1, position) -> onBannerClick(data1, position));
        // The show event lists every banner id and takes "from" from the first entry;
        // initBannerData only calls this with a non-empty list.
        try {
            ArrayList<String> bannerList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                bannerList.add(String.valueOf(data.get(i).getId()));
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("banner_id_list", bannerList);
            jsonObject.put("from", data.get(0).getLocation());
            EventTracker.getInstance().sendEvent("banner_show", jsonObject);
        } catch (Exception ex) {
            LogUtils.e(EventTracker.TAG, ex);
        }
        mCommonBannerNoMarginBinding.banner.setIndicator(mCommonBannerNoMarginBinding.circleIndicator,
                false);
        mCommonBannerNoMarginBinding.banner.setAdapter(bannerAdapter);
    }

    private void onBannerClick(BannerResponse.Data banner, int position) {
        // Logging and deep-link routing share one try, so an exception while building the event
        // also skips the navigation.
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("banner_id", String.valueOf(banner.getId()));
            jsonObject.put("from", String.valueOf(banner.getLocation()));
            jsonObject.put("h5_url", banner.getJumpLink());
            EventTracker.getInstance().sendEvent("banner_click", jsonObject);
            DeepLinkRouter.get().handleMessage(mActivity, banner.getJumpLink(), banner.getTitle());
        } catch (Exception e) {
            LogUtils.e(EventTracker.TAG, e);
        }
    }

    private void checkLocalBannerData() {
        // Without local banner data the fragment listens for "token_banner_update" and builds the
        // banner when that event arrives.
        if (LocalDataSourceImpl.getInstance().getBannerData() != null) {
            initBannerData();
        } else {
            EventBus.getDefault().register(this, "token_banner_update",
                    () -> onBannerUpdated());
        }
    }

    private void onBannerUpdated() {
        initBannerData();
    }

    /**
     * An inner class so it can read mViewModel and the fragment's resumed state. Its
     * transformations are created per holder, and useOrganicAvatar is read once at construction,
     * so a config change only reaches holders created afterwards.
     */
    public class DreamLoverViewHolder extends BaseQuickHolder<DreamLoverResponseData.DreamLoverResponse
            , ItemDreamLoverBinding> {
        public DreamLoverAdapter adapter;
        public CircleCropTransformation2 transformation = new CircleCropTransformation2();
        public BlurTransformation cornerTransformation = new BlurTransformation(
                VideoChatApp.get(), 5);
        public boolean useOrganicAvatar;

        public DreamLoverViewHolder(ItemDreamLoverBinding binding,
                                    DreamLoverAdapter adapter) {
            super(binding);
            this.adapter = adapter;
            this.useOrganicAvatar = mViewModel.getUserConfig().useOrganicAvatar();
        }

        @Override
        public void convert(DreamLoverResponseData.DreamLoverResponse item) {
            super.convert(item);
            // An empty name falls back to "USER ID:<uid>"; Locale.US keeps the digits in ASCII.
            if (TextUtils.isEmpty(item.getName())) {
                mBinding.tvName.setText(String.format(Locale.US, "USER ID:%d",
                        item.getUid()));
            } else {
                mBinding.tvName.setText(item.getName());
            }

            String code = item.getCountry();
            mBinding.tvCountry.setText(CountryUtils.getCountryNameSafety(mContext, code));
            mBinding.ivCountry.setImageBitmap(CountryUtils.getCountryBitmapSafety(mContext, code));

            updateOnlineStatus();

            // The call icon uses its own debounced listener that routes through onChildClick,
            // while clRoot and ivFollow are registered as child-click ids in the adapter's
            // convert.
            mBinding.ivVideoCall.setOnClickListener(new DebouncedClickListener(v -> onChildClick(v)));

            updateAbTestAnim();
            updateAnimator();
        }

        private void onChildClick(View view) {
            OnItemChildClickListener listener = adapter.getOnItemChildClickListener();
            if (listener != null) {
                // Subtracts the banner header count so the position matches the data index that
                // onItemChildClick passes to getItem. Example: adapter position 3 with one header
                // gives index 2.
                int position = getAdapterPosition() - adapter.getHeaderLayoutCount();
                listener.onItemChildClick(adapter, view, position);
            }
        }

        /**
         * Shown items reveal the call icon and the full cover. With the GIF experiment on
         * (abTestGif 1), only the flagged item plays the icon animation and loads its GIF; the
         * others rewind to frame 0 and load the static cover. With the experiment off, every shown
         * item prefers its GIF. Locked items get the lock overlay and a blurred thumbnail.
         */
        private void bindCover() {
            if (mData != null) {
                UserConfigResponse conf = LocalDataSourceImpl.getInstance().getUserConfig();
                if (mData.isShow()) {
                    mBinding.lockView.setVisibility(View.GONE);
                    mBinding.ivVideoCall.setVisibility(View.VISIBLE);
                    String url = null;
                    if (conf.getAbTestGif() == 1) {
                        if (mData.isAdTestAnim()) {
                            mBinding.ivVideoCall.playAnimation();
                            url = TextUtils.isEmpty((mData.getGif())) ?
                                    mData.getDisplayCover(useOrganicAvatar) : (mData.getGif());

                        } else {
                            mBinding.ivVideoCall.pauseAnimation();
                            mBinding.ivVideoCall.setProgress(0);
                            url = mData.getDisplayCover(useOrganicAvatar);
                        }

                    } else {
                        url = TextUtils.isEmpty((mData.getGif())) ?
                                mData.getDisplayCover(useOrganicAvatar) : (mData.getGif());
                    }
                    // The crop is applied to both bitmaps and animated WebP drawables, so animated
                    // covers are cropped the same way as still ones.
                    GlideRequests.with(DreamLoverChildFragment.this)
                            .load(url)
                            .transform(transformation)
                            .optionalTransform(Bitmap.class, transformation)
                            .optionalTransform(WebpDrawable.class,
                                    new WebpDrawableTransformation(transformation))
                            .into(mBinding.ivCover);
                } else {
                    // locked: load a small blurred cover
                    mBinding.lockView.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the icon's layout space, so locked and
                    // unlocked cards line up.
                    mBinding.ivVideoCall.setVisibility(View.INVISIBLE);
                    // Decodes the locked cover at 30x40 dp in RGB_565 before blurring, keeping the
                    // thumbnail small in memory.
                    GlideRequests.with(DreamLoverChildFragment.this)
                            .load((TextUtils.isEmpty((mData.getGif()))
                                    ? mData.getDisplayCover(useOrganicAvatar)
                                    : (mData.getGif())))
                            .override(DensityUtils.dp2px(30), DensityUtils.dp2px(40))
                            .format(DecodeFormat.PREFER_RGB_565)
                            .encodeQuality(50)
                            .transform(cornerTransformation)
                            .optionalTransform(WebpDrawable.class,
                                    new WebpDrawableTransformation(cornerTransformation))
                            .into(mBinding.ivCover);
                }
            }
        }

        private void updateAbTestAnim() {
            // Funnels cover binding through the UI-thread helper; it runs on full binds and on
            // AB_TEST_EVENT payload rebinds.
            ThreadUtils.runOnUIThread(() -> bindCover());
        }

        @Override
        public void onViewAttachedToWindow() {
            super.onViewAttachedToWindow();
            // Every attach queues the item, but sendExposure skips items already marked exposed,
            // so reattaching does not report it twice.
            DreamLoverChildFragment.this.collectExpose(mData);
        }

        /**
         * An animated WebP cover plays only while the fragment is resumed and is stopped
         * otherwise; other drawable types are left alone. BLUE_STATUS_EVENT payloads trigger this
         * method.
         */
        public void updateAnimator() {
            Drawable drawable = mBinding.ivCover.getDrawable();
            if (drawable instanceof WebpDrawable) {
                WebpDrawable webpDrawable = (WebpDrawable) drawable;
                if (DreamLoverChildFragment.this.isResumed()) {
                    if (!webpDrawable.isRunning()) {
                        webpDrawable.start();
                    }
                } else {
                    webpDrawable.stop();
                }
            }
        }

        /**
         * Status 0 hides the badge. Status 1 shows it with the dot activated. Any other value
         * shows it with the other text and the dot not activated.
         */
        public void updateOnlineStatus() {
            if (mData != null) {
                if (mData.getOnlineStatus() == 0) {
                    mBinding.onlineStatus.setVisibility(View.GONE);
                } else {
                    mBinding.onlineStatus.setVisibility(View.VISIBLE);
                    if (mData.getOnlineStatus() == 1) {
                        mBinding.tvState.setText(2131820840);
                    } else {
                        mBinding.tvState.setText(2131820838);
                    }

                    mBinding.ivStatus.setActivated(mData.getOnlineStatus() == 1);
                }
            }
        }
    }


    /**
     * Passes layout id 0 because onCreateDefViewHolder inflates each item through view binding
     * instead of a layout id.
     */
    public class DreamLoverAdapter extends BaseQuickAdapter<DreamLoverResponseData.DreamLoverResponse,
            BaseViewHolder> implements LoadMoreModuleProvider {
        public DreamLoverAdapter() {
            super(0);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            // After the base bind, each payload triggers one targeted update: ONLINE_STATUS_EVENT
            // refreshes the badge, BLUE_STATUS_EVENT the WebP animation and AB_TEST_EVENT the
            // cover.
            super.onBindViewHolder(holder, position, payloads);
            if (holder instanceof DreamLoverViewHolder) {
                for (Object payloadValue : payloads) {
                    // Payloads are boxed Integers, so equals against the int constants matches by
                    // value.
                    if (payloadValue != null && payloadValue.equals(ONLINE_STATUS_EVENT)) {
                        ((DreamLoverViewHolder) holder).updateOnlineStatus();
                    } else if (payloadValue != null && payloadValue.equals(BLUE_STATUS_EVENT)) {
                        ((DreamLoverViewHolder) holder).updateAnimator();
                    }

                    if (payloadValue != null && payloadValue.equals(AB_TEST_EVENT)) {
                        ((DreamLoverViewHolder) holder).updateAbTestAnim();
                    }
                }
            }
        }

        @Override
        public void convert(BaseViewHolder holder, DreamLoverResponseData.DreamLoverResponse item) {
            if (holder instanceof DreamLoverViewHolder) {
                ((DreamLoverViewHolder) holder).convert(item);
                // Re-registers the click ids on every bind; bindViewClickListener then wires them
                // to the child-click listener, which is this fragment.
                addChildClickViewIds(R.id.clRoot);
                addChildClickViewIds(R.id.ivFollow);
                bindViewClickListener(holder, holder.getItemViewType());
            }
        }

        @Override
        public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new DreamLoverViewHolder(
                    ItemDreamLoverBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false), this);
        }

        /**
         * Marks the first item with the uid as shown and rebinds it without a payload, so convert
         * reruns and bindCover swaps the blurred cover for the full one. The index is shifted by
         * the header count.
         */
        public void unlockSuccess(long uid) {
            try {
                int count = getDefItemCount();
                for (int i = 0; i < count; i++) {
                    DreamLoverResponseData.DreamLoverResponse item = getItem(i);
                    if (item != null) {
                        if (item.getUid() == uid) {
                            item.setShow(true);
                            notifyItemChanged(i + mAdapter.getHeaderLayoutCount());
                            return;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    private void initAdapter() {
        // The banner header is added here, so every position passed to notifyItemChanged elsewhere
        // adds getHeaderLayoutCount().
        mAdapter = new DreamLoverAdapter();
        LoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        if (loadMoreModule != null) {
            loadMoreModule.setOnLoadMoreListener(this);
            loadMoreModule.setAutoLoadMore(true);
            loadMoreModule.setPreLoadNumber(mViewModel.getAppConfig().getFeedPreLoadNumber());
        }
        mAdapter.setOnItemChildClickListener(this);

        mCommonBannerNoMarginBinding =
                CommonBannerNoMarginBinding.inflate(getLayoutInflater());
        mAdapter.addHeaderView(mCommonBannerNoMarginBinding.getRoot());
    }

    /**
     * Only types other than 0 touch the VIP guide, and this code only ever hides it, once the user
     * is a VIP.
     */
    private void refreshVipGuide() {
        if (type != 0) {
            if (mViewModel.isVipUser()) {
                mBinding.tvVipGuide.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first non-null list replaces the placeholder with mAdapter on a new GridLayoutManager
     * and stops the loading pulse. Non-null lists are appended, and null clears the feed.
     */
    private void onDataLoaded(ArrayList<DreamLoverResponseData.DreamLoverResponse> data) {
        if (data != null) {
            if (mBinding.recyclerView.getAdapter() != mAdapter) {
                mGridLayoutManager = new GridLayoutManager(getContext(), 2);
                mBinding.recyclerView.setLayoutManager(mGridLayoutManager);
                mBinding.recyclerView.setAdapter(mAdapter);
                stopLoadingAlphaAnim();
            }
        }

        if (data != null) {
            mAdapter.addData(data);
            // New rows get their status subscription and exposure one second later, once layout
            // has settled.
            subscribeOnlineStatusDelay();
        } else {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }

        refreshVipGuide();
    }

    private void onUnlockSuccess(long uid) {
        // A uid of 0 or less unlocks nothing and only refreshes the guide.
        if (uid > 0) {
            mAdapter.unlockSuccess(uid);
        }
        refreshVipGuide();
    }

    private void onLockCountLimit(Boolean value) {
        // Unboxes the flag; true means the unlock limit was hit and sends the user to the
        // membership page.
        if (value) {
            clickVip();
        }
    }

    /**
     * Updates only the first item whose uid matches and rebinds it with the ONLINE_STATUS_EVENT
     * payload, so only the badge is redrawn.
     */
    private void notifyItemOnlineStatus(SubOnlineStatusInfo statusInfo) {
        try {
            final int count = mAdapter.getData().size();
            for (int i = 0; i < count; i++) {
                DreamLoverResponseData.DreamLoverResponse item = mAdapter.getItem(i);
                if (item != null) {
                    if (statusInfo.getUid() == item.getUid()) {
                        item.setOnlineStatus(statusInfo.getType());
                        mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), ONLINE_STATUS_EVENT);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Maps the visible adapter positions to data indexes, clamping the first at 0, and skips
     * indexes beyond the data. It subscribes the uids of visible items whose userType is not 1,
     * and puts every visible item not yet exposed into one exposure request. Example: with one
     * header and visible positions 0 to 5, it walks data indexes 0 to 4.
     */
    public void subscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        try {
            if (mGridLayoutManager == null || mAdapter == null) {
                return;
            }
            int lastIndex = mGridLayoutManager.findLastVisibleItemPosition()
                    - mAdapter.getHeaderLayoutCount();
            int firstIndex = Math.max(mGridLayoutManager.findFirstVisibleItemPosition()
                    - mAdapter.getHeaderLayoutCount(), 0);
            Set<Long> uidCollections = new HashSet<>();
            FeedExposureRequest request = null;

            String exposeSource = getExposureSource();
            for (int i = firstIndex; i <= lastIndex; i++) {
                if (i < mAdapter.getData().size()) {
                    DreamLoverResponseData.DreamLoverResponse item = mAdapter.getItem(i);
                    if (item != null) {
                        if (item.getUserType() != 1) {
                            uidCollections.add(item.getUid());
                        }

                        if (!item.isExposure()) {
                            // Shares the isExposure flag with sendExposure, so an item is reported
                            // once by whichever path reaches it first.
                            item.setExposure(true);
                            if (request == null) {
                                request = new FeedExposureRequest(exposeSource);
                            }

                            request.getAnchors().add(FeedExposureRequest.Info.buildDreamLoverInfo(item.getContextId(),
                                    mViewModel.getUserInfo().getUid(),
                                    item.getUid(), item.getAnchorLevel(), item.getCountry(),
                                    TimeManager.get().getRealTime(), item.getPrice(), item.getRuleId(),
                                    exposeSource));
                        }
                    }
                }
            }
            if (!uidCollections.isEmpty()) {
                // This fragment is the subscription scene, and unSubscribeOnlineStatus releases it
                // through unSubscribeByScene.
                UserOnlineStatusManager.get().subscribe(uidCollections, this, true);
            }

            if (request != null) {
                mViewModel.sendFeedExposure(request);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Type 0 gives "5", type 2 gives "4" and any other type gives "3".
     */
    private String getExposureSource() {
        return type == 0 ? "5" :
                (type == 2
                        ? "4" :
                        "3");
    }

    /**
     * Repeated calls within one second collapse into a single run one second after the last call.
     */
    public void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000);
    }

    public void unSubscribeOnlineStatus() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * Removes the first item with the same uid; a failure is only logged.
     */
    private void removeUser(DreamLoverResponseData.DreamLoverResponse userInfo) {
        try {
            DreamLoverResponseData.DreamLoverResponse item = null;
            for (DreamLoverResponseData.DreamLoverResponse data : mAdapter.getData()) {
                if (data.getUid() == userInfo.getUid()) {
                    item = data;
                    break;
                }
            }
            if (item != null) {
                mAdapter.remove(item);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Call-origin code for the price dialog and the call tracker: type 1 gives 5, type 0 gives 3,
     * any other type gives 4.
     */
    private int getFrom() {
        return type == 1 ? 5 :
                (type == 0 ? 3 : 4);
    }

    /**
     * Asks for the call price first. On success, a balance at or above the price either opens the
     * confirm dialog or starts the call at once, as the view model decides; a lower balance opens
     * the top-up dialog. Example: balance 100 and price 60 proceeds, balance 40 does not. A price
     * failure does nothing. The price dialog gets its own wrapper; only videoCallWrapper carries
     * the exposure parameters, and it is the one used for the call.
     */
    private void checkStartMediaCall(int position, DreamLoverResponseData.DreamLoverResponse user) {
        IMUser otherUser = IMUserFactory.createIMUser(user);
        ServerProtocol.LiveVideoType liveVideoType =
                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL;
        IMLiveUserWrapper videoCallWrapper = IMUserFactory.createLiveWrapperUser(otherUser, liveVideoType);
        videoCallWrapper.setVideoCallExposureParams(user.buildParams());
        RequestCallPriceDialog dialog = RequestCallPriceDialog.create(pageNode,
                IMUserFactory.createLiveWrapperUser(IMUserFactory.createIMUser(user),
                        liveVideoType), liveVideoType, getFrom());
        dialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
            @Override
            public void onPriceSuccess(int gold, int price) {
                if (mViewModel.getGold() >= gold) {
                    if (mViewModel.isVideoCallConfirmPrice()) {
                        showVideoCallConfirmPrice(videoCallWrapper, position, gold, price);
                    } else {
                        startMediaCallDirect(videoCallWrapper, position, gold, price);
                    }
                } else {
                    showVideoCallNotEnough(videoCallWrapper, gold);
                }
            }

            @Override
            public void onPriceFailure() {

            }
        });
        dialog.show(getFragmentManager(), "RequestCallPriceDialog");
    }

    private void startMediaCallDirect(IMLiveUserWrapper videoCallWrapper, int position, int gold, int price) {
        // The tracker records the origin code, the price in gold and the separate price value from
        // the price dialog.
        Bundle bundle = CallFragment.createBundle(videoCallWrapper,
                new VideoCallTrackerInfo(getFrom(), gold, price));
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    private void showVideoCallNotEnough(IMLiveUserWrapper videoCallWrapper, int price) {
        // Types 1, 0 and 2 map to their own diamond-payment origins; any other type is UNKNOWN.
        TGAConstant.PayDiamondFrom from = type == 1 ? TGAConstant.PayDiamondFrom.DREAM_NEW_LIST_MEDIA_CALL
                : type == 0 ? TGAConstant.PayDiamondFrom.DREAM_CALL
                : type == 2 ? TGAConstant.PayDiamondFrom.DREAM_GODDESS_LIST_MEDIA_CALL :
                TGAConstant.PayDiamondFrom.UNKNOWN;

        OtherSceneCallConfirmDialog
                .create(pageNode, from,
                        ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL, videoCallWrapper.getImUser(), price)
                .show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Pulses the placeholder's alpha from 0 to 1 and back, 800 ms each way, repeating until
     * stopLoadingAlphaAnim cancels it.
     */
    private void startLoadingAlphaAnim() {
        mBinding.loadingAnim.setVisibility(View.VISIBLE);
        mLoadingAnimator =
                ObjectAnimator.ofFloat(mBinding.loadingAnim, View.ALPHA, 0.f, 1.f);
        mLoadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mLoadingAnimator.setInterpolator(new LinearInterpolator());
        mLoadingAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mLoadingAnimator.setDuration(800);
        mLoadingAnimator.start();
    }

    /**
     * Safe to call repeatedly: the animator is cancelled and nulled only if it exists.
     */
    private void stopLoadingAlphaAnim() {
        mBinding.loadingAnim.setVisibility(View.GONE);
        if (mLoadingAnimator != null) {
            mLoadingAnimator.cancel();
            mLoadingAnimator = null;
        }
    }

    /**
     * Only isVip 1 reveals every item with a full refresh; other responses change nothing, and
     * items are never re-locked here.
     */
    private void onVipStatusChanged(VipStatusResponse response) {
        if (response == null) return;
        if (response.getIsVip() == 1) {
            if (mAdapter != null) {
                for (DreamLoverResponseData.DreamLoverResponse item : mAdapter.getData()) {
                    item.setShow(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same lookup as removeUser, keyed by the deleted friend's uid.
     */
    private void onDeleteFriend(DeleteFriendEvent event) {
        try {
            DreamLoverResponseData.DreamLoverResponse item = null;
            for (DreamLoverResponseData.DreamLoverResponse data : mAdapter.getData()) {
                if (data.getUid() == event.getDeleteFriendUid()) {
                    item = data;
                    break;
                }
            }
            if (item != null) {
                mAdapter.remove(item);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Builds at most one request from the queued items not yet exposed, marking each one. It sends
     * nothing when every item was already reported, and it empties the queue whenever building
     * succeeds.
     */
    private void sendExposure() {
        try {
            FeedExposureRequest request = null;
            String exposureSource = getExposureSource();
            for (DreamLoverResponseData.DreamLoverResponse dreamUser : exposeCollections) {
                if (!dreamUser.isExposure()) {
                    dreamUser.setExposure(true);
                    if (request == null) {
                        request = new FeedExposureRequest(exposureSource);
                    }
                    request.getAnchors().add(FeedExposureRequest.Info.buildDreamLoverInfo(dreamUser.getContextId(),
                            mViewModel.getUserInfo().getUid(),
                            dreamUser.getUid(), dreamUser.getAnchorLevel(), dreamUser.getCountry(),
                            TimeManager.get().getRealTime(), dreamUser.getPrice(), dreamUser.getRuleId(),
                            exposureSource));
                }
            }
            if (request != null) {
                mViewModel.sendFeedExposure(request);
            }
            exposeCollections.clear();
        } catch (Exception ex) {
            LogUtils.e(ex);
        }
    }

    /**
     * Picks a random visible data index, clears the flag on every flagged item with an
     * AB_TEST_EVENT rebind, then flags and rebinds the chosen one. Example: with one header,
     * visible positions 1 to 4 and ten items, firstIndex is 0 and lastIndex 3, so nextInt(4) picks
     * an index from 0 to 3. An empty list gives lastIndex -1 and returns.
     */
    public void abTestAnim() {
        mHandler.removeCallbacks(pendingABTestAnim);
        try {
            if (mGridLayoutManager == null || mAdapter == null) {
                return;
            }

            int lastIndex = Math.min(mGridLayoutManager.findLastVisibleItemPosition()
                    - mAdapter.getHeaderLayoutCount(), mAdapter.getData().size() - 1);
            int firstIndex = Math.max(mGridLayoutManager.findFirstVisibleItemPosition()
                    - mAdapter.getHeaderLayoutCount(), 0);
            if (lastIndex < firstIndex) {
                return;
            }

            int randomPosition = new Random().nextInt(lastIndex - firstIndex + 1)
                    + firstIndex;
            List<DreamLoverResponseData.DreamLoverResponse> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                DreamLoverResponseData.DreamLoverResponse item = data.get(i);
                if (item.isAdTestAnim()) {
                    item.setAdTestAnim(false);
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderLayoutCount(), AB_TEST_EVENT);
                }
            }
            data.get(randomPosition).setAdTestAnim(true);
            mAdapter.notifyItemChanged(randomPosition + mAdapter.getHeaderLayoutCount(), AB_TEST_EVENT);
            oldRandomPosition = randomPosition;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Debounced like subscribeOnlineStatusDelay: only the last call within one second runs.
     */
    public void abTestAnimDelay() {
        mHandler.removeCallbacks(pendingABTestAnim);
        mHandler.postDelayed(pendingABTestAnim, 1000);
    }

    /**
     * Schedules a highlight only when the user config exists and the GIF experiment is on.
     */
    private void abTest() {
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null && userConfig.getAbTestGif() == 1) {
            abTestAnimDelay();
        }
    }

    /**
     * Reached only after the user confirms the price in the dialog from showVideoCallConfirmPrice.
     */
    private void confirmVideoCall(IMLiveUserWrapper videoCallWrapper, int position, int gold, int price, DialogFragment dialogFragment) {
        startMediaCallDirect(videoCallWrapper, position, gold, price);
    }

    private void showVideoCallConfirmPrice(IMLiveUserWrapper videoCallWrapper,
                                           int position, int gold, int price) {
        TGAConstant.PayDiamondFrom from = TGAConstant.PayDiamondFrom.UNKNOWN;
        if (type == 1) {

        }
        // Opens the confirm dialog with an UNKNOWN origin and the gold price; confirming starts
        // the call through confirmVideoCall.
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, from,
                ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL, videoCallWrapper.getImUser(), gold);
        dialog.setDialogConfirmListener(dialogFragment -> confirmVideoCall(videoCallWrapper, position, gold, price, dialogFragment));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }
}
