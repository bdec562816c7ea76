/*
 * Shows one language's fairy board as a two-column grid and opens a tapped user's profile. The
 * language travels in the arguments set by create and reaches the view model in initView. The
 * fragment then observes the view model's users and loading LiveData: each users value replaces
 * the local list, and each finished status stops the pull spinner. Loads start lazily in initData,
 * on a pull or on the retry text, and the next page is asked for when a downward scroll reaches
 * the bottom while the view model still has more.
 */
package com.quatelor.live.module.fairyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.FairyBoardResponseData.Item;
import com.quatelor.live.databinding.FragmentFairyBoardChildBinding;
import com.quatelor.live.databinding.ItemFairyBoardStyleAvatarBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.profile.detail.OnlineProfileFragment;
import com.quatelor.live.module.profile.detail.ProfileFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountryUtils;
import unnamed.GlideRequests;

/**
 * One fairy board tab: a two-column grid of users, refreshed by a pull, paged as it scrolls to
 * the end. A user opens their profile.
 */
public class FairyBoardChildFragment extends CommonMvvmFragment<FragmentFairyBoardChildBinding, FairyBoardChildViewModel> {
    /**
     * Argument key shared by create and initView; if they disagree, setLanguage receives null.
     */
    private static final String KEY_LANGUAGE = "language";
    /** The profile's "from": the fairy board. */
    private static final int FROM_FAIRY_BOARD = 7;

    /**
     * Local copy that backs the adapter; only showUsers changes it, and it calls
     * notifyDataSetChanged right after.
     */
    private final List<Item> users = new ArrayList<>();
    private final UserAdapter adapter = new UserAdapter();

    public FairyBoardChildFragment(String pageNode) {
        super(pageNode);
    }

    /** language: the board's language code. */
    public static FairyBoardChildFragment create(String language, String pageNode) {
        // initView reads the language back through requireArguments, so a fragment built without
        // create and its bundle fails there.
        FairyBoardChildFragment fragment = new FairyBoardChildFragment(pageNode);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LANGUAGE, language);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board_child;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<FairyBoardChildViewModel> onBindViewModel() {
        return FairyBoardChildViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        // Every request sends this language, so it must be in the view model before the first
        // load.
        mViewModel.setLanguage(requireArguments().getString(KEY_LANGUAGE));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false
                // means the last row is on screen. Repeated calls while a page is loading are
                // dropped by load's RUNNING check, so one request goes out.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && mViewModel.hasMore()) {
                    mViewModel.load(false);
                }
            }
        });
        // A pull and a tap on the retry text both reload from page 1 and replace the list.
        mBinding.refresh.setOnRefreshListener(() -> mViewModel.load(true));
        mBinding.tvRefresh.setOnClickListener(v -> mViewModel.load(true));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.users.observe(getViewLifecycleOwner(), this::showUsers);
        mViewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
        // A null value means no load has succeeded yet. When the view is recreated, the view model
        // still holds its users, so the list is not fetched again.
        if (mViewModel.users.getValue() == null) {
            mViewModel.load(true);
        }
    }

    private void showUsers(List<Item> list) {
        users.clear();
        users.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty texts are set on every call, which overwrites the failure title that
        // showLoading may have put there.
        boolean empty = users.isEmpty();
        mBinding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mBinding.tvEmptyTitle.setText(R.string.match_fairy_empty_title);
        mBinding.tvEmptyContent.setText(R.string.match_fairy_empty_content);
    }

    private void showLoading(LoadStatus status) {
        // Every state except RUNNING stops the pull spinner, and that includes IDLE.
        if (status != LoadStatus.RUNNING) {
            mBinding.refresh.setRefreshing(false);
        }
        // A failure while users are already shown keeps them and shows nothing. Only an empty grid
        // gets the failure title, with no body text.
        if (status == LoadStatus.FAILURE && users.isEmpty()) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
            mBinding.tvEmptyTitle.setText(R.string.match_request_failed);
            mBinding.tvEmptyContent.setText(null);
        }
    }

    private void openProfile(Item user) {
        // Opens the profile in a container activity, passing the board's "from" value, this page's
        // node and the MEDIA_CALL_GIRL call type.
        startContainerActivity(OnlineProfileFragment.class.getCanonicalName(), ProfileFragment.createBundle(
                user.getUid(), FROM_FAIRY_BOARD, pageNode, ServerProtocol.LiveVideoType.MEDIA_CALL_GIRL));
    }

    private class UserAdapter extends RecyclerView.Adapter<UserHolder> {

        @NonNull
        @Override
        public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new UserHolder(ItemFairyBoardStyleAvatarBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull UserHolder holder, int position) {
            holder.bind(users.get(position));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }

    private class UserHolder extends RecyclerView.ViewHolder {
        private final ItemFairyBoardStyleAvatarBinding binding;

        UserHolder(ItemFairyBoardStyleAvatarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Item user) {
            binding.tvName.setText(user.getNickname());
            // Fills the fairy_board_im_info format with the age and the country name, whose string
            // resource is looked up from the user's country code.
            binding.tvInfo.setText(getString(R.string.fairy_board_im_info, user.getAge(),
                    getString(CountryUtils.getCountryNameSafety(itemView.getContext(), user.getCountry()))));
            GlideRequests.with(binding.ivAvatar).load(user.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .error(R.drawable.ic_default_avatar)
                    .into(binding.ivAvatar);
            // The listener is set again on each bind, so a recycled holder opens the user it shows
            // now.
            itemView.setOnClickListener(v -> openProfile(user));
        }
    }
}
