/*
 * Pages through a growing list of users in a ViewPager2, with one child fragment per user. The
 * users arrive in the arguments and are handed once to the view model, then come back through its
 * users LiveData. The fragment mirrors that list into its own users field, which the adapter
 * reads, appending only the new tail on each update. Selecting the last page asks the view model
 * for more, and the new users return through the same LiveData.
 */
package com.quatelor.live.module.dreamlover;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.source.http.response.DreamLoverResponseData.DreamLoverResponse;
import com.quatelor.live.databinding.FragmentDreamVideoListBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The dream-lover users one page each, swiped up and down, starting at the card the user tapped;
 * reaching the last page loads the tab's next page.
 */
public class DreamVideoListFragment extends CommonMvvmFragment<FragmentDreamVideoListBinding, DreamVideoListViewModel> {
    private static final String KEY_USERS = "bundle_data";
    private static final String KEY_PAGE = "data";
    private static final String KEY_FROM = "from";

    /**
     * The adapter's backing list, only appended to, so pages already shown keep their positions.
     */
    private final List<DreamLoverResponse> users = new ArrayList<>();
    private PageAdapter adapter;
    /**
     * Index to open first, taken from the paging state and clamped to the list size when applied.
     */
    private int startPosition;
    private int from;

    public DreamVideoListFragment(String pageNode) {
        super(pageNode);
    }

    /** The arguments: the grid's users, its paging state (and start position), and the source. */
    public static Bundle getOpenBundle(ArrayList<DreamLoverResponse> users, DreamLoverPage page, int from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USERS, users);
        bundle.putSerializable(KEY_PAGE, page);
        bundle.putInt(KEY_FROM, from);
        return bundle;
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_video_list;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<DreamVideoListViewModel> onBindViewModel() {
        return DreamVideoListViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void initView() {
        super.initView();
        Bundle args = requireArguments();
        // A missing list falls back to an empty one before it reaches the view model.
        ArrayList<DreamLoverResponse> list = (ArrayList<DreamLoverResponse>) args.getSerializable(KEY_USERS);
        DreamLoverPage page = (DreamLoverPage) args.getSerializable(KEY_PAGE);
        // Without a paging state the list opens at position 0.
        startPosition = page != null ? page.getStartPosition() : 0;
        from = args.getInt(KEY_FROM);
        // For a recreated view the view model keeps its current list, because init ignores every
        // call after the first.
        mViewModel.init(list != null ? list : new ArrayList<>(), page);
        adapter = new PageAdapter(this);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // True on the last page; with one user, position 0 already triggers loadMore.
                // Repeated selections are harmless because loadMore returns while a request is
                // running.
                if (position >= users.size() - 1) {
                    mViewModel.loadMore();
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The list only grows; the first fill opens the tapped user's page.
        mViewModel.users.observe(getViewLifecycleOwner(), list -> {
            int before = users.size();
            // initViewObservable runs before initView creates the adapter; this works because
            // LiveData only delivers once the view lifecycle is started. A redelivered list of the
            // same size is ignored. Example: 20 shown and 35 arrive, so items 20 to 34 are
            // appended and 15 insertions reported.
            if (list.size() > before) {
                users.addAll(list.subList(before, list.size()));
                adapter.notifyItemRangeInserted(before, list.size() - before);
                if (before == 0) {
                    // The jump is not animated and is clamped to the last index; for example,
                    // startPosition 12 with 10 users opens index 9.
                    mBinding.viewPager.setCurrentItem(Math.min(startPosition, users.size() - 1), false);
                }
            }
        });
    }

    private class PageAdapter extends FragmentStateAdapter {

        PageAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // FragmentStateAdapter calls this on demand; each page gets its own preview fragment
            // for the user at that position, with the list's source and page node.
            return DreamVideoPreviewFragment.create(users.get(position), from, pageNode);
        }

        @Override
        public int getItemCount() {
            return users.size();
        }
    }
}
