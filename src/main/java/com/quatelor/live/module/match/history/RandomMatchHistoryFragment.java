/*
 * Shows the current user's past random matches and private calls as a two-column paged grid, fed
 * by the view model's Room-backed `postList`. Each new PagedList goes to `Adapter`, which binds
 * rows through `HistoryHolder` and sends item and button taps back here. Row taps open a profile;
 * the row buttons delete, report or start a priced call. After a list update, a scroll stop or a
 * status push, one-second delayed tasks subscribe online status for the visible uids. When the
 * user config's gif flag is 1, another task also moves a call-button animation to a random visible
 * row. The status handler is added in `onResume` and removed, with all subscriptions, in
 * `onPause`.
 */
package com.quatelor.live.module.match.history;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.im.model.imstatus.SubOnlineStatusInfo;
import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.RequestCallPriceDialog;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.db.database.AppRoomDatabase;
import com.quatelor.live.data.db.entity.VideoCallHistory;
import com.quatelor.live.data.im.IMLiveUserWrapper;
import com.quatelor.live.data.im.IMUserFactory;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentRandomMatchHistoryBinding;
import com.quatelor.live.databinding.ItemRandomMatchHistoryBinding;
import com.quatelor.live.manager.UserOnlineStatusManager;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.match.connect.CallFragment;
import com.quatelor.live.module.member.MemberActivity;
import com.quatelor.live.module.member.MemberData;
import com.quatelor.live.module.pay.OtherSceneCallConfirmDialog;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.report.UserReportDialog;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;
import com.module.common.analytics.constant.TGAConstant.PayDiamondFrom;
import com.module.common.analytics.constant.TGAConstant.PayVipFrom;
import com.module.common.analytics.tga.VideoCallTrackerInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONObject;

import unnamed.DateUtils;
import unnamed.DebouncedClickListener;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.IMHandlerManager;
import unnamed.ItemChildClickListener;
import unnamed.ItemClickListener;
import unnamed.LogUtils;
import unnamed.CountryUtils;
import unnamed.OnlineStatusHandler;

/**
 * 随机连接历史列表 页面
 */

public class RandomMatchHistoryFragment extends CommonMvvmFragment<FragmentRandomMatchHistoryBinding, RandomMatchHistoryViewModel> implements ItemClickListener<RandomMatchHistoryFragment.Adapter>, ItemChildClickListener<RandomMatchHistoryFragment.Adapter>, OnlineStatusHandler {
    /**
     * Created in `initView`. The methods that can run before then return early while it is null.
     */
    private Adapter adapter;
    /**
     * Handler on the looper of the creating thread. Both delayed runnables are posted here, and
     * each is removed before it is reposted, so at most one of each is pending.
     */
    private Handler mHandler = new Handler();
    /**
     * Adapter position whose item carries the animation flag; -1 means none yet, so `abTestAnim`
     * has nothing to clear.
     */
    private int oldRandomPosition = -1;

    /**
     * Schedules the animation only when a stored user config exists and its gif flag equals 1;
     * otherwise nothing is posted.
     */
    private void abTest() {
        UserConfigResponse userConfig = mViewModel.getUserConfig();
        if (userConfig != null && userConfig.getAbTestGif() == 1) {
            abTestAnimDelay();
        }
    }

    /**
     * Receives every PagedList emitted by `postList`. Emptiness is judged by the loaded count
     * because, with placeholders enabled, the list size also counts rows not loaded yet.
     */
    private void showList(PagedList list) {
        adapter.submitList(list);
        int loadedCount = list.getLoadedCount();
        mBinding.emptyView.setVisibility(loadedCount > 0 ? View.GONE : View.VISIBLE);
        // The visible rows may differ after a submit, so the status subscription and the animation
        // are both rescheduled.
        subscribeOnlineStatusDelay();
        abTest();
    }

    /**
     * `pageNode` goes to the superclass and is later forwarded to dialogs and to the profile
     * bundle.
     */
    public static RandomMatchHistoryFragment create(String pageNode) {
        return new RandomMatchHistoryFragment(pageNode);
    }

    public RandomMatchHistoryFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * 充值弹框--确认拨打--点击回调
     */
    private void confirmMediaCall(IMLiveUserWrapper wrapper, int price, int minutePrice, int type, DialogFragment dialog) {
        // The dialog argument is unused; confirming simply starts the call with the prices already
        // fetched.
        startMediaCallDirect(wrapper, price, minutePrice, type);
    }

    /**
     * 充值弹框--显示确认拨打弹框
     */
    private void showVideoCallConfirmPrice(IMLiveUserWrapper wrapper, int price, int minutePrice, int type) {
        // Built by the same factory as the not-enough dialog. Only this path attaches a confirm
        // listener, so only here can the dialog lead to `startMediaCallDirect`.
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, PayDiamondFrom.HISTORY_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), price);
        dialog.setDialogConfirmListener(confirmedDialog -> confirmMediaCall(wrapper, price, minutePrice, type, confirmedDialog));
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * 充值弹框--显示余额不足弹框
     */
    private void showVideoCallNotEnough(IMLiveUserWrapper wrapper, int price, int type) {
        // No confirm listener is attached, so from this class this path never starts a call.
        BaseDialogFragment dialog = OtherSceneCallConfirmDialog.create(pageNode, PayDiamondFrom.HISTORY_CALL, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL, wrapper.getImUser(), price);
        dialog.show(getFragmentManager(), "VideoCallNotEnoughDialog");
    }

    /**
     * Packs the call type (6 for random-match rows, 13 for the others, as chosen in
     * `onItemChildClick`) and both prices into tracker info, then opens `CallFragment` in a
     * container activity.
     */
    private void startMediaCallDirect(IMLiveUserWrapper wrapper, int price, int minutePrice, int type) {
        VideoCallTrackerInfo trackerInfo = new VideoCallTrackerInfo(type, price, minutePrice);
        Bundle bundle = CallFragment.createBundle(wrapper, trackerInfo);
        startContainerActivity(CallFragment.class.getCanonicalName(), bundle);
    }

    /**
     * 当前界面可见的item添加订阅人 在线状态
     * recyclerView滚动时候订阅
     */
    private void subscribeOnlineStatus() {
        // Drops any queued run, so a direct call and a delayed one don't both subscribe.
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        Set<Long> targets = new HashSet<>();
        try {
            // The cast holds because `initView` installs a `GridLayoutManager`. Any failure in
            // this block, such as from the cast or `getItem`, is logged by the catch below, and
            // subscribing is skipped.
            GridLayoutManager layoutManager = (GridLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager == null || adapter == null) {
                return;
            }
            int end = layoutManager.findLastVisibleItemPosition();
            int start = layoutManager.findFirstVisibleItemPosition();
            for (int i = start; i <= end; i++) {
                // With placeholders enabled, rows not loaded yet come back as null and are
                // skipped.
                VideoCallHistory item = adapter.getItem(i);
                if (item != null) {
                    long uid = item.getUid();
                    // Only positive uids that the IM manager does not mark as robots are
                    // collected.
                    if (uid > 0 && !IMHandlerManager.getInstance().isRobot(uid)) {//如果是机器人跳过
                        targets.add(uid);
                    }
                }
            }
            // The set already removed duplicate uids. Passing this fragment as the scene lets
            // `unSubscribeByScene` drop exactly these subscriptions later.
            if (!targets.isEmpty()) {
                UserOnlineStatusManager.get().subscribe(targets, this);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Kept as one instance so that `removeCallbacks` can match it.
     */
    private Runnable pendingSubscribeOnlineStatus = () -> subscribeOnlineStatus();

    /**
     * Debounces the subscription. For example, a list update followed by a scroll stop half a
     * second later gives a single run, one second after the second call.
     */
    private void subscribeOnlineStatusDelay() {
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        mHandler.postDelayed(pendingSubscribeOnlineStatus, 1000);
    }

    /**
     * 该页面退出  取消订阅在线状态
     */
    private void unSubscribeOnlineStatus() {
        // Cancels the queued run first, so it cannot subscribe again after the page has paused.
        mHandler.removeCallbacks(pendingSubscribeOnlineStatus);
        UserOnlineStatusManager.get().unSubscribeByScene(this);
    }

    /**
     * 停止一个item动画执行 开始另一个动画执行
     * 按照整体数量随机位置，如果不在在可见范围内，叠加到可见范围
     */
    public void abTestAnim() {
        // Cancels any queued run, so a direct call replaces it.
        mHandler.removeCallbacks(pendingABTestAnim);
        try {
            GridLayoutManager layoutManager = (GridLayoutManager) mBinding.recyclerView.getLayoutManager();
            if (layoutManager == null || adapter == null) {
                return;
            }
            // Example: with rows 4 to 9 visible, `randomRange` is 6 and `nextInt(10)` yields 0 to
            // 9. Mod 6 gives 0 to 5, and adding 4 gives 4 to 9, so the pick always lands inside
            // the visible range.
            int end = layoutManager.findLastVisibleItemPosition();// 可见范围
            int start = layoutManager.findFirstVisibleItemPosition();
            int randomRange = end - start + 1;
            int randomPosition = new Random().nextInt(end + 1) % randomRange + start;
            // The old flag is cleared only while its position still fits the current item count,
            // since the list may have shrunk in the meantime.
            if (oldRandomPosition > -1 && oldRandomPosition < adapter.getItemCount()) {
                VideoCallHistory oldHistory = adapter.getItem(oldRandomPosition);
                if (oldHistory != null) {
                    oldHistory.setAdTestAnim(false);
                }

            }
            VideoCallHistory item = adapter.getItem(randomPosition);
            item.setAdTestAnim(true);

            // Both positions are rebound so that `convert` stops the old animation and plays the
            // new one according to the flags.
            adapter.notifyItemChanged(oldRandomPosition);
            adapter.notifyItemChanged(randomPosition);
            // Remembered so the next run can clear this row's flag.
            oldRandomPosition = randomPosition;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Single instance, so `removeCallbacks` in both methods can find it.
     */
    private Runnable pendingABTestAnim = this::abTestAnim;

    /**
     * Same one-second debounce as the status subscription: repeated calls collapse into one run.
     */
    public void abTestAnimDelay() {
        mHandler.removeCallbacks(pendingABTestAnim);
        mHandler.postDelayed(pendingABTestAnim, 1000);
    }

    @Override
    public int initContentView() {
        return 2131493114;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    /**
     * Items are the same when their match ids are equal. Contents count as the same only for the
     * very same object, so any new object for a row is treated as changed and rebound.
     */
    private DiffUtil.ItemCallback<VideoCallHistory> diffCallback = new DiffUtil.ItemCallback<VideoCallHistory>() {
        @Override
        public boolean areItemsTheSame(@NonNull VideoCallHistory oldItem, @NonNull VideoCallHistory newItem) {
            return oldItem.getMatchId() == newItem.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull VideoCallHistory oldItem, @NonNull VideoCallHistory newItem) {
            return oldItem == newItem;
        }
    };

    @Override
    public void initView() {
        super.initView();
        // Each call creates a fresh adapter.
        adapter = new Adapter(diffCallback);
        // Stable ids stay off, because getItemId returns the position.
        adapter.setHasStableIds(false);
        // Two columns. Both visible-range methods cast the layout manager to this type.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        // When scrolling stops, other rows may be visible, so the status subscription and the
        // animation are both rescheduled.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    subscribeOnlineStatusDelay();
                    abTest();
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Every PagedList emitted by the view model goes to `showList` while this fragment is the
        // lifecycle owner.
        mViewModel.postList.observe(this, this::showList);
    }

    @Override
    public Class<RandomMatchHistoryViewModel> onBindViewModel() {
        return RandomMatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Status pushes stop here. `onResume` adds the handler back but does not subscribe, so
        // subscriptions return only with the next list update or scroll stop.
        IMHandlerManager.getInstance().removeOnlineStatusHandler(this);
        unSubscribeOnlineStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        IMHandlerManager.getInstance().addOnlineStatusHandler(this);
    }

    @Override
    public void onlineStatusChanged(ArrayList<SubOnlineStatusInfo> list) {
        // For each pushed status, scans every adapter position and rebinds the rows with a
        // matching uid. The holder then reads the fresh status from `UserOnlineStatusManager`.
        if (adapter == null) {
            return;
        }
        try {
            for (SubOnlineStatusInfo info : list) {
                // The item count includes placeholders. `getItem` returns null for those, and they
                // are skipped.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    VideoCallHistory item = adapter.getItem(i);
                    if (item != null && info.getUid() == item.getUid()) {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
            // Rebinding can affect the animated row, so the animation is rescheduled.
            abTest();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void onItemChildClick(Adapter adapter, View view, int position) {
        // The adapter passed in is the same object as the field, since `Adapter` passes itself.
        // Stale positions beyond the current count are ignored.
        if (adapter.getItemCount() <= position) {
            return;
        }
        VideoCallHistory item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivDelete:
                // The delete runs on the database executor. No adapter change is made here; the
                // row disappears only when `postList` emits again.
                AppRoomDatabase.databaseWriteExecutor.execute(() -> AppRoomDatabase.getDatabase().videoCallHistoryDao().deleteHistory(item));

                try {
                    // All four click paths send the same event. The action is "1" for report, "2"
                    // for delete, "3" for call and "4" for opening the row. The item type is
                    // `random_match` when the type is 0.
                    JSONObject extend = new JSONObject();
                    extend.put("to_uid", String.valueOf(item.getUid()));
                    extend.put("to_userType", String.valueOf(item.getUserType()));
                    extend.put("item_type", item.getType() == 0 ? "random_match" : "private_call");
                    extend.put("action", "2");
                    EventTracker.getInstance().sendEvent("history_item_click", extend);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case R.id.ivReport:
                UserReportDialog dialog = UserReportDialog.create(IMUserFactory.createIMUser(item), 4, pageNode);
                dialog.show(getFragmentManager());
                try {
                    JSONObject extend = new JSONObject();
                    extend.put("to_uid", String.valueOf(item.getUid()));
                    extend.put("to_userType", String.valueOf(item.getUserType()));
                    extend.put("item_type", item.getType() == 0 ? "random_match" : "private_call");
                    extend.put("action", "1");
                    EventTracker.getInstance().sendEvent("history_item_click", extend);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            case R.id.ivVideoCall:

                // When the VIP gate applies, the membership screen opens, and no price is
                // requested and no event is sent.
                if (mViewModel.isVipIntercept()) {
                    MemberActivity.start(getActivity(), true, MemberData.GENDER.ordinal(), PayVipFrom.HISTORY_CALL);
                    return;
                }

                ServerProtocol.LiveVideoType type = ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY;

                IMLiveUserWrapper wrapper = IMUserFactory.createLiveWrapperUser(item, type);
                // The call source is 6 for random-match rows (type 0) and 13 otherwise;
                // `onPriceSuccess` recomputes the same value.
                RequestCallPriceDialog requestCallPriceDialog = RequestCallPriceDialog.create(pageNode, wrapper, type, item.getType() == 0 ? 6 : 13);
                requestCallPriceDialog.setPriceListener(new RequestCallPriceDialog.PriceListener() {
                    @Override
                    public void onPriceSuccess(int price, int minutePrice) {
                        int type = item.getType() == 0 ? 6 : 13;
                        // Example: with 100 gold, a price of 60 leads to the confirm dialog or a
                        // direct call, depending on the setting, while a price of 120 shows the
                        // not-enough dialog.
                        if (mViewModel.getGold() >= price) {
                            //余额充足
                            if (mViewModel.isVideoCallConfirmPrice()) {
                                showVideoCallConfirmPrice(wrapper, price, minutePrice, type);
                            } else {
                                startMediaCallDirect(wrapper, price, minutePrice, type);
                            }

                        } else {
                            // 余额不足弹窗
                            showVideoCallNotEnough(wrapper, price, type);
                        }
                    }

                    @Override
                    public void onPriceFailure() {

                    }
                });
                requestCallPriceDialog.show(getFragmentManager(), "RequestCallPriceDialog");

                // The event is sent as soon as the price dialog is shown, before any price result
                // arrives.
                try {
                    JSONObject extend = new JSONObject();
                    extend.put("to_uid", String.valueOf(item.getUid()));
                    extend.put("to_userType", String.valueOf(item.getUserType()));
                    extend.put("item_type", item.getType() == 0 ? "random_match" : "private_call");
                    extend.put("action", "3");
                    EventTracker.getInstance().sendEvent("history_item_click", extend);
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            default:
        }
    }

    @Override
    public void onItemClick(Adapter adapter, View view, int position) {
        // Rows not loaded yet are ignored. The profile source is 7 for random-match rows and 13
        // otherwise.
        VideoCallHistory item = this.adapter.getItem(position);
        if (item != null) {
            Bundle bundle = ProfileFragment.createBundle(IMUserFactory.createIMUser(item), item.getType() == 0 ? 7 : 13, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_HISTORY);
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), bundle);
            try {
                JSONObject extend = new JSONObject();
                extend.put("to_uid", String.valueOf(item.getUid()));
                extend.put("to_userType", String.valueOf(item.getUserType()));
                extend.put("item_type", item.getType() == 0 ? "random_match" : "private_call");
                extend.put("action", "4");
                EventTracker.getInstance().sendEvent("history_item_click", extend);
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    /**
     * Paged adapter that wires click listeners anew on each bind. The dispatch methods call the
     * listeners without null checks; `onBindViewHolder` wires a click only when its listener is
     * set.
     */
    public static class Adapter extends PagedListAdapter<VideoCallHistory, HistoryHolder> {
        private ItemChildClickListener<Adapter> onItemChildClickListener;
        private ItemClickListener<Adapter> onItemClickListener;

        public Adapter(@NonNull DiffUtil.ItemCallback<VideoCallHistory> diffCallback) {
            super(diffCallback);
        }

        private void dispatchItemClick(HistoryHolder baseHolder, int position, View view) {
            // Passes the row's root view rather than the clicked view, along with the position
            // captured at bind time.
            onItemClickListener.onItemClick(this, baseHolder.itemView, position);
        }

        private void dispatchDeleteClick(int position, View view) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }

        private void dispatchReportClick(int position, View view) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }

        private void dispatchVideoCallClick(int position, View view) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }

        public void setOnItemChildClickListener(ItemChildClickListener<Adapter> onItemChildClickListener) {
            this.onItemChildClickListener = onItemChildClickListener;
        }

        public void setOnItemClickListener(ItemClickListener<Adapter> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Nullable
        @Override
        public VideoCallHistory getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public void onBindViewHolder(@NonNull HistoryHolder baseHolder, int position) {
            // Placeholders give a null item, which `convert` skips.
            VideoCallHistory videoCallHistory = getItem(position);
            baseHolder.convert(videoCallHistory);
            if (onItemClickListener != null) {
                // The listeners are replaced on every bind, so each one captures the position
                // given to this bind.
                baseHolder.itemView.setOnClickListener(v -> dispatchItemClick(baseHolder, position, v));
            }
            if (onItemChildClickListener != null) {
                baseHolder.getBinding().ivDelete.setOnClickListener(v -> dispatchDeleteClick(position, v));
                baseHolder.getBinding().ivReport.setOnClickListener(v -> dispatchReportClick(position, v));
                // Only the call button is wrapped in `DebouncedClickListener`.
                baseHolder.getBinding().ivVideoCall.setOnClickListener(new DebouncedClickListener(v -> dispatchVideoCallClick(position, v)));
            }
        }

        @NonNull
        @Override
        public HistoryHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            return new HistoryHolder(ItemRandomMatchHistoryBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    public static class HistoryHolder extends BaseQuickHolder<VideoCallHistory, ItemRandomMatchHistoryBinding> {

        /**
         * Read once, when the holder is created, from the locally stored user config.
         */
        public boolean useOrganicAvatar = LocalDataSourceImpl.getInstance().getUserConfig().useOrganicAvatar();

        /**
         * The age view's margin from the layout, saved so it can be restored when a recycled
         * holder gets a row with a country after one without.
         */
        private final int ageLeftMargin;

        public HistoryHolder(ItemRandomMatchHistoryBinding binding) {
            super(binding);
            ageLeftMargin = ((ConstraintLayout.LayoutParams) binding.tvAge.getLayoutParams()).leftMargin;
        }

        @Override
        public void convert(VideoCallHistory videoCallHistory) {
            super.convert(videoCallHistory);
            if (videoCallHistory != null) {
                // Type 0 rows get one flag icon; the other rows pick theirs by whether the call
                // came in.
                if (videoCallHistory.getType() == 0) {
                    mBinding.ivFlag.setImageResource(2131231598);
                } else {
                    if (videoCallHistory.isCallIn()) {
                        mBinding.ivFlag.setImageResource(2131231595);
                    } else {
                        mBinding.ivFlag.setImageResource(2131231596);
                    }

                }
                // The avatar URL comes from `CountryUtils` using the organic-avatar flag; the same
                // image serves as placeholder and error.
                GlideRequests.with(mBinding.ivAvatar)
                        .load(CountryUtils.getMediumAvatar(useOrganicAvatar, videoCallHistory.getAvatar()))
                        .placeholder(2131231118)
                        .error(2131231118)
                        .into(mBinding.ivAvatar);

                mBinding.tvName.setText(videoCallHistory.getName());
                // The match time is read as epoch milliseconds and shown as month-day hour:minute.
                mBinding.tvDate.setText(DateUtils.getTimeString(new Date(videoCallHistory.getMatchTime()), "MM-dd HH:mm"));
                mBinding.tvAge.setText(videoCallHistory.getAge());
                // Gender 1 selects one start icon for the age text; every other value selects the
                // other one.
                mBinding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(videoCallHistory.getGender() == 1 ? 2131231559 : 2131231620, 0, 0, 0);
                // 有效国家
                String country = videoCallHistory.getCountry();
                // 国家名称资源
                int countryResId = CountryUtils.getCountryNameSafety(mContext, country);
                // When `getCountryNameSafety` returns this particular resource id, the country
                // name is hidden and the age margin is set to 0. Otherwise the saved margin is
                // restored and the name is shown.
                if (countryResId == 2131820855) {
                    mBinding.tvCountry.setVisibility(View.GONE);
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.tvAge.getLayoutParams();
                    layoutParams.leftMargin = 0;
                } else {
                    mBinding.tvCountry.setVisibility(View.VISIBLE);
                    ((ConstraintLayout.LayoutParams) mBinding.tvAge.getLayoutParams()).leftMargin = ageLeftMargin;
                    mBinding.tvCountry.setText(countryResId);
                }
                // 国家旗帜
                Bitmap bitmap = CountryUtils.getCountryBitmapSafety(mContext, country);
                // The country flag is shown only when a bitmap is found.
                if (bitmap != null) {
                    mBinding.ivCountry.setVisibility(View.VISIBLE);
                    mBinding.ivCountry.setImageBitmap(bitmap);
                } else {
                    mBinding.ivCountry.setVisibility(View.GONE);
                }
                // User type 1 always shows the online indicator as active. Other users use the
                // cached status from the manager, which is why `onlineStatusChanged` only needs to
                // rebind rows.
                if (videoCallHistory.getUserType() == 1) {
                    mBinding.ivOnline.setActivated(true);
                } else {
                    mBinding.ivOnline.setActivated(UserOnlineStatusManager.get().getUserStatus(videoCallHistory.getUid()) == 1);
                }

                // Read fresh on each bind. When the gif flag isn't 1, the call button's animation
                // state is left untouched.
                UserConfigResponse userConfig = LocalDataSourceImpl.getInstance().getUserConfig();
                if (userConfig != null && userConfig.getAbTestGif() == 1) {
                    if (videoCallHistory.isAdTestAnim()) {
                        // Plays when `abTestAnim` has flagged this item and stops and cancels
                        // otherwise.
                        mBinding.ivVideoCall.playAnimation();
                    } else {
                        mBinding.ivVideoCall.pauseAnimation();
                        mBinding.ivVideoCall.cancelAnimation();
                    }
                }
            }
        }

        @NonNull
        @Override
        public ItemRandomMatchHistoryBinding getBinding() {
            return mBinding;
        }
    }

}
