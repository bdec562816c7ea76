/*
 * Lists the fairy board's hot users in a single column on the message tab and opens a tapped
 * user's profile. The view model does the paging. This fragment forwards a pull as refresh, calls
 * loadMore when a downward scroll reaches the bottom, and hands each items value to the adapter.
 * Loading, empty and error states arrive through the base class's show*View callbacks, which this
 * fragment extends to drive the refresh spinner and the single tvEmpty note. initData always calls
 * refresh, so each data setup starts a new request.
 */
package com.quatelor.live.module.fairyboard.im;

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
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData;
import com.quatelor.live.databinding.FragmentFairyBoardVideoImListBinding;
import com.quatelor.live.databinding.ItemFairyBoardStyleAvatarBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmRefreshFragment;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircleCropTransformation2;
import unnamed.ClickUtils;
import unnamed.CountryUtils;
import unnamed.GlideRequests;

/**
 * The fiery videos list of the message tab: the users on the fairy board, with pull to refresh and
 * the next page at the end of the list. A tap opens the user's profile.
 */
public class FairyBoardIMListFragment extends CommonMvvmRefreshFragment<FairyBoardResponseData.Item,
        FragmentFairyBoardVideoImListBinding, FairyBoardIMListViewModel> {
    /** The profile's "from" for a profile opened from the message tab. */
    private static final int PROFILE_FROM = 10;

    /**
     * One adapter per fragment instance; setItems swaps its whole list at once.
     */
    private final BoardAdapter mAdapter = new BoardAdapter();

    public FairyBoardIMListFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board_video_im_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<FairyBoardIMListViewModel> onBindViewModel() {
        return FairyBoardIMListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public CommonRefreshLayout getRefreshLayout() {
        // Gives the base class the layout whose refresh state it controls.
        return mBinding.refreshLayout;
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        // The cast fixes the method reference to BaseRefreshLayout's listener type.
        mBinding.refreshLayout.setOnRefreshListener((BaseRefreshLayout.OnRefreshListener) mViewModel::refresh);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Fires on downward scrolls once the list cannot scroll any further. No check for
                // more pages is made here; that is left to loadMore.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    mViewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The adapter keeps the LiveData's list object itself rather than a copy.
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
        // The spinner is forced on only while the list is empty; with users already shown, loading
        // does not bring it up.
        if (visible && mAdapter.getItemCount() == 0) {
            mBinding.refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void showNoDataView(boolean visible) {
        super.showNoDataView(visible);
        // tvEmpty serves both the empty note and the failure note, so its text is set again on
        // each call.
        mBinding.tvEmpty.setText(R.string.fairy_board_im_empty);
        mBinding.tvEmpty.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNetWorkErrView(boolean visible) {
        super.showNetWorkErrView(visible);
        // Users already on screen stay; the note shows only over an empty list.
        if (visible && mAdapter.getItemCount() == 0) {
            mBinding.tvEmpty.setText(R.string.list_load_failed);
            mBinding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    private void openProfile(FairyBoardResponseData.Item item) {
        if (ClickUtils.isCanClick()) {
            // Passes the message tab's "from" value and MEDIA_CALL_NORMAL, whereas the board's
            // grid passes its own "from" and MEDIA_CALL_GIRL. Taps that ClickUtils.isCanClick
            // refuses do nothing.
            startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(
                    item.getUid(), PROFILE_FROM, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        }
    }

    private final class BoardAdapter extends RecyclerView.Adapter<BoardHolder> {
        /**
         * Starts empty so getItemCount works before the first items value arrives.
         */
        private List<FairyBoardResponseData.Item> mItems = new ArrayList<>();

        void setItems(List<FairyBoardResponseData.Item> items) {
            mItems = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public BoardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BoardHolder(ItemFairyBoardStyleAvatarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BoardHolder holder, int position) {
            FairyBoardResponseData.Item item = mItems.get(position);
            ItemFairyBoardStyleAvatarBinding binding = holder.binding;
            // Avatars are cropped to a circle, and a missing or failed image shows the
            // placeholder.
            GlideRequests.with(binding.ivAvatar)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .error(R.drawable.ic_avatar_placeholder)
                    .transform(new CircleCropTransformation2())
                    .into(binding.ivAvatar);
            binding.tvName.setText(item.getNickname());
            // The country code resolves to a string resource id, which is then read through the
            // row's context and put into the info format.
            binding.tvInfo.setText(holder.itemView.getContext().getString(R.string.fairy_board_im_info,
                    item.getAge(), holder.itemView.getContext().getString(CountryUtils.getCountryNameSafety(holder.itemView.getContext(), item.getCountry()))));
            // Set again on each bind, so a recycled row opens the item it shows now.
            holder.itemView.setOnClickListener(v -> openProfile(item));
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private static final class BoardHolder extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so onBindViewHolder can reach the row's views without looking them
         * up.
         */
        final ItemFairyBoardStyleAvatarBinding binding;

        BoardHolder(ItemFairyBoardStyleAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
