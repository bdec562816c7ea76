/*
 * The fragment wires a MomentsListViewModel to a private RecyclerView adapter. initData calls
 * refresh for the first load, and a pull on the refresh layout calls it again. Scrolling down to
 * the end of the list calls loadMore. Each list the view model's items publishes replaces the
 * adapter's whole list. The loading, empty and network-error callbacks of the base refresh
 * fragment are drawn with the refresh spinner and one shared tvEmpty text view, whose text depends
 * on which callback set it last.
 */
package com.quatelor.live.module.moments;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.ui.widget.refreshLayout.BaseRefreshLayout;
import com.common.architecture.ui.widget.refreshLayout.CommonRefreshLayout;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.eventbus.AppEventToken;
import com.quatelor.live.data.source.http.response.MomentsListResponse;
import com.quatelor.live.databinding.FragmentMomentsBinding;
import com.quatelor.live.databinding.ItemMomentBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmRefreshFragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleCropTransformation2;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.GlideRequests;
import unnamed.LogUtils;

/**
 * The moments of the user's friends, newest first, with pull to refresh and the next page at the
 * end of the list. Showing it tells the app the moments were seen ("token_moments_showed").
 * Arguments: {@link #createBundle(long, int)}.
 */
public class MomentsListFragment
        extends CommonMvvmRefreshFragment<MomentsListResponse.Moment, FragmentMomentsBinding, MomentsListViewModel> {
    /**
     * Argument keys written by createBundle; initView reads KEY_FROM for the page-show analytics
     * event.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_FROM = "from";

    /**
     * Created with the fragment and empty until the view model first publishes items, so
     * getItemCount is 0 before any load.
     */
    private final MomentAdapter mAdapter = new MomentAdapter();

    public MomentsListFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * userId: whose moments, 0 for the friends' feed (the one list the backend serves); from: the
     * entrance, as the entrance-click event reports it.
     */
    public static Bundle createBundle(long userId, int from) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, userId);
        bundle.putInt(KEY_FROM, from);
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_moments;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<MomentsListViewModel> onBindViewModel() {
        return MomentsListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        // The shared factory is what builds MomentsListViewModel with the Application and
        // DataRepository its constructor needs.
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public CommonRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void initView() {
        super.initView();
        // The adapter gets a vertical layout manager; the scroll listener's end-of-list check
        // below relies on vertical scrolling.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
        // Sent each time the view is built, so re-creating the view reports the moments as shown
        // again.
        EventBus.getDefault().sendNoMsg(AppEventToken.TOKEN_MOMENTS_SHOWED);
        // Tracking runs inside a try, so a failure while building the JSON is only logged and the
        // view setup still completes.
        try {
            JSONObject parameter = new JSONObject();
            // Without arguments the entrance is reported as 0.
            parameter.put("from", getArguments() != null ? getArguments().getInt(KEY_FROM) : 0);
            EventTracker.getInstance().sendEvent("moments_page_show", parameter);
        } catch (Exception exception) {
            LogUtils.e(EventTracker.TAG, exception);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        // The cast picks which listener interface the method reference becomes, so a pull calls
        // the view model's refresh.
        mBinding.refreshLayout.setOnRefreshListener((BaseRefreshLayout.OnRefreshListener) mViewModel::refresh);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) being false means the
                // bottom is reached; every such scroll event at the end calls loadMore again.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mViewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Bound to the view's lifecycle, so the observer is dropped with the view and a re-created
        // view observes afresh.
        mViewModel.items.observe(getViewLifecycleOwner(), mAdapter::setItems);
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.refresh();
    }

    @Override
    public void showLoadingView(boolean visible) {
        super.showLoadingView(visible);
        // The spinner is forced only over an empty list, so loading a later page does not pull it
        // down over moments already shown.
        if (visible && mAdapter.getItemCount() == 0) {
            mBinding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showNoDataView(boolean visible) {
        super.showNoDataView(visible);
        // tvEmpty also carries the load-failed text, so the empty message is set again each time
        // rather than assumed.
        mBinding.tvEmpty.setText(R.string.moments_empty);
        mBinding.tvEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetWorkErrView(boolean visible) {
        super.showNetWorkErrView(visible);
        // Moments already on screen stay; the note shows only over an empty list.
        if (visible && mAdapter.getItemCount() == 0) {
            mBinding.tvEmpty.setText(R.string.list_load_failed);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private static final class MomentAdapter extends RecyclerView.Adapter<MomentHolder> {
        private List<MomentsListResponse.Moment> mItems = new ArrayList<>();

        void setItems(List<MomentsListResponse.Moment> items) {
            // The published list is held as given, not copied, and every row is rebound because no
            // per-item change is computed.
            mItems = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MomentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MomentHolder(ItemMomentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MomentHolder holder, int position) {
            MomentsListResponse.Moment moment = mItems.get(position);
            // The avatar is cropped to a circle, with the placeholder shown both while loading and
            // when loading fails.
            GlideRequests.with(holder.binding.ivAvatar)
                    .load(moment.getAvatar())
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .error(R.drawable.ic_avatar_placeholder)
                    .transform(new CircleCropTransformation2())
                    .into(holder.binding.ivAvatar);
            // createTime is treated as epoch milliseconds and shown relative to now in steps of at
            // least a minute; a moment posted 90 seconds ago reads as 1 minute ago.
            CharSequence time = DateUtils.getRelativeTimeSpanString(moment.getCreateTime(),
                    System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
            // The relative time is placed into the moments_posted format string.
            holder.binding.tvTime.setText(holder.itemView.getContext().getString(R.string.moments_posted, time));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private static final class MomentHolder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so each bind reaches the row's views without looking them up.
         */
        final ItemMomentBinding binding;

        MomentHolder(ItemMomentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
