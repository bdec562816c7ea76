/*
 * Shows one heartbeat-history list as a paged list from HeartBeatLikeViewModel.loadData, with the
 * list picked by the type argument that create stores and initParam reads back. The fragment
 * observes that LiveData through the view's lifecycle, gives each PagedList to the adapter and
 * shows the empty view when nothing came. Each holder binds its HeartMatch into its own
 * HeartHistoryViewModel and wires the row's buttons. Like-back and delete go through the
 * fragment's view model, which writes to the database, so the list changes only when the next
 * PagedList arrives. Report and row taps open screens from here.
 */
package com.quatelor.live.module.match.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.im.model.IMUser;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.db.entity.HeartMatch;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.databinding.FragmentHeartBeatLikeBinding;
import com.quatelor.live.databinding.ItemHeartMatchHistoryBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;
import com.quatelor.live.module.report.UserReportDialog;
import com.quatelor.live.ui.base.adapter.BaseQuickHolder;

import unnamed.EventBus;

/**
 * One list of the heartbeat history. A row opens the user's profile; its buttons like the user
 * back (users who liked the user and are not liked yet), report the user or delete the row. The
 * empty list's button goes back to heartbeat matching.
 */
public class HeartBeatLikeFragment extends CommonMvvmFragment<FragmentHeartBeatLikeBinding, HeartBeatLikeViewModel> {
    /**
     * Argument key for the list type. create writes it and initParam reads it.
     */
    private static final String KEY_TYPE = "type";
    /** The "from" of the profile and report screens opened from this list. */
    private static final int FROM_HEART_HISTORY = 5;

    /**
     * Either HeartBeatLikeViewModel.LIKE_ME or MY_LIKE.
     */
    private int type;
    /**
     * Belongs to the fragment rather than the view, and initView sets it on the RecyclerView again
     * each time it runs.
     */
    private final HeartMatchAdapter adapter = new HeartMatchAdapter();

    public HeartBeatLikeFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Puts the type into the arguments, where initParam finds it. pageNode goes to the constructor
     * instead.
     */
    public static HeartBeatLikeFragment create(int type, String pageNode) {
        HeartBeatLikeFragment fragment = new HeartBeatLikeFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_heart_beat_like;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<HeartBeatLikeViewModel> onBindViewModel() {
        return HeartBeatLikeViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam() {
        super.initParam();
        // With no arguments at all, the list falls back to the users who liked the user.
        type = getArguments() != null ? getArguments().getInt(KEY_TYPE) : HeartBeatLikeViewModel.LIKE_ME;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.btnStart.setOnClickListener(this::onStartClick);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each call to loadData builds a new LiveData. Observing it with the view's lifecycle ends
        // updates when the view goes, and each database change, such as a like-back or delete,
        // emits a new PagedList here.
        mViewModel.loadData(type).observe(getViewLifecycleOwner(), this::showList);
    }

    private void showList(PagedList<HeartMatch> list) {
        adapter.submitList(list);
        // A null list clears the adapter and shows the empty view. Placeholders are off in
        // loadData, so isEmpty means no rows were loaded.
        mBinding.emptyView.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onStartClick(View view) {
        // Sends the token as an event with no payload, then closes the hosting activity.
        EventBus.getDefault().sendNoMsg("token_start_heart_match");
        finishActivity();
    }

    private void onRowClick(HeartMatch match) {
        // Opens the profile in a container activity with the matched uid, this list's "from"
        // value, the page node and the heartbeat call type.
        startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(
                match.getMatchedUid(), FROM_HEART_HISTORY, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_HEART_BEAT));
    }

    private void onReportClick(HeartMatch match) {
        // The report dialog gets a user built only from the row's stored fields, so nothing is
        // fetched first.
        IMUser user = new IMUser(match.getMatchedUid());
        user.setNickname(match.getName());
        user.setAvatar(match.getAvatar());
        user.setCountry(match.getCountry());
        UserReportDialog.create(user, FROM_HEART_HISTORY, pageNode).show(getChildFragmentManager());
    }

    private class HeartMatchAdapter extends PagedListAdapter<HeartMatch, HeartMatchHolder> {

        HeartMatchAdapter() {
            super(new DiffUtil.ItemCallback<HeartMatch>() {
                @Override
                public boolean areItemsTheSame(@NonNull HeartMatch a, @NonNull HeartMatch b) {
                    // Rows are keyed by matched uid, the same key delete removes by.
                    return a.getMatchedUid() == b.getMatchedUid();
                }

                @Override
                public boolean areContentsTheSame(@NonNull HeartMatch a, @NonNull HeartMatch b) {
                    // Only like and matchId count as a content change. A stored like update
                    // redraws the row, but a change to the name or avatar alone does not.
                    return a.getLike() == b.getLike() && a.getMatchId() == b.getMatchId();
                }
            });
        }

        @NonNull
        @Override
        public HeartMatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HeartMatchHolder(ItemHeartMatchHistoryBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HeartMatchHolder holder, int position) {
            // getItem can return null for an item that isn't loaded. convert ignores that case.
            holder.convert(getItem(position));
        }
    }

    private class HeartMatchHolder extends BaseQuickHolder<HeartMatch, ItemHeartMatchHistoryBinding> {
        /**
         * One item view model per holder, reused for every row the holder binds.
         */
        private final HeartHistoryViewModel itemViewModel = new HeartHistoryViewModel();

        HeartMatchHolder(ItemHeartMatchHistoryBinding binding) {
            super(binding);
            // Bound LiveData needs a lifecycle owner to push setValue into the views. The
            // fragment's view owner is used here.
            binding.setLifecycleOwner(getViewLifecycleOwner());
            binding.setVm(itemViewModel);
            // This list never shows age or date.
            binding.tvAge.setVisibility(View.GONE);
            binding.tvDate.setVisibility(View.GONE);
        }

        @Override
        public void convert(HeartMatch match) {
            // A null item leaves the holder showing whatever it bound last.
            if (match == null) {
                return;
            }
            itemViewModel.viewModel.setValue(match);
            // A user who liked the user and is not liked back yet can be liked from the row.
            boolean canLikeBack = match.getLike() == 0;
            // like 2 shows the selected heart and like 0 enables like-back. Any other value, such
            // as 1, gives an unselected, disabled heart.
            mBinding.ivLike.setSelected(match.getLike() == 2);
            mBinding.ivLike.setEnabled(canLikeBack);
            // The listener is set to null when like-back isn't allowed, so a recycled holder can't
            // keep the previous row's like action.
            mBinding.ivLike.setOnClickListener(canLikeBack ? v -> mViewModel.likeBack(match) : null);
            mBinding.ivReport.setOnClickListener(v -> onReportClick(match));
            // Deletes by matched uid off the main thread. The row disappears when the new
            // PagedList is submitted.
            mBinding.ivDelete.setOnClickListener(v -> mViewModel.delete(match));
            mBinding.getRoot().setOnClickListener(v -> onRowClick(match));
        }
    }
}
