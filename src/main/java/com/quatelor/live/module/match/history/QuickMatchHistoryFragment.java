/*
 * Host screen for match history, made of a tab strip over a ViewPager with two
 * QuickMatchHistoryLikeFragment pages that share this screen's page node. initView builds the tab
 * titles and pages in matching order, passes them to a BaseFragmentPagerAdapter on the child
 * fragment manager, and then links the tab strip to the pager. The status bar is styled again on
 * every resume. The back button closes the hosting activity.
 */
package com.quatelor.live.module.match.history;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.FragmentQuickMatchHistoryBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.ui.base.adapter.BaseFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;
import unnamed.StatusBarConfig;

public class QuickMatchHistoryFragment extends CommonMvvmFragment<FragmentQuickMatchHistoryBinding,
        QuickMatchHistoryViewModel> {

    public QuickMatchHistoryFragment(String pageNode) {
		super(pageNode);
    }

	private void onBackClick(View view) {
		finishActivity();
	}

	private void initStatusBar() {
		// Any exception from status bar styling is logged and swallowed so the screen still opens.
		try {
			StatusBarConfig.with(getActivity())
					.statusBarView(mBinding.statusBarView)
					.statusBarDarkFont(true)
					.init();
		} catch (Exception e) {
			LogUtils.w(e);
		}
	}

	public static QuickMatchHistoryFragment create(String pageNode) {
		return new QuickMatchHistoryFragment(pageNode);
	}

    @Override
    public void initView() {
		super.initView();
		// Titles and pages are added in the same order, so each title lines up with its page: the
		// first tab is PAIRED and the second is MISS.
		List<String> tabTitles = new ArrayList<>();
		tabTitles.add(getResources().getString(2131821487));
		tabTitles.add(getResources().getString(2131821488));
		List<Fragment> pageFragmentList = new ArrayList<>();
		pageFragmentList.add(QuickMatchHistoryLikeFragment.create(QuickMatchLikeViewModel.PAIRED, pageNode));
		pageFragmentList.add(QuickMatchHistoryLikeFragment.create(QuickMatchLikeViewModel.MISS, pageNode));
		// The child fragment manager is used because the pages are nested inside this fragment.
		BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager(),
				pageFragmentList, tabTitles);
		mBinding.viewPager.setAdapter(fragmentPagerAdapter);
		mBinding.liveTab.setViewPager(mBinding.viewPager);
		mBinding.ivBack.setOnClickListener(this::onBackClick);
    }

	@Override
	public int initContentView() {
		return 2131493112;
	}

	@Override
	public int initVariableId() {
		return 4;
	}

	@Override
    public Class<QuickMatchHistoryViewModel> onBindViewModel() {
		return QuickMatchHistoryViewModel.class;
    }

	@Override
	public ViewModelProvider.Factory onBindViewModelFactory() {
		return AppViewModelFactory.getInstance(mActivity.getApplication());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Posted to the root view's queue, so the styling runs on a later main-thread pass after
		// onResume returns.
		this.mBinding.getRoot().post(this::initStatusBar);
	}
}
