/*
 * Shows the match histories as a tab strip over a pager with two pages: random matches first,
 * heartbeat matches second. The "index" extra chooses the opening page, clamped to the pages that
 * exist. The status bar gets dark icons, and a spacer view takes its height.
 */
package com.quatelor.live.module.match.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.ActivityMatchHistoryBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.ui.base.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarConfig;

/**
 * The match histories: random matches and calls (page 0) and heartbeat matches (page 1). The
 * extra "index" opens the page of the home page the user came from.
 */
public class MatchHistoryActivity extends CommonMvvmActivity<ActivityMatchHistoryBinding, MatchHistoryViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_match_history;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<MatchHistoryViewModel> onBindViewModel() {
        return MatchHistoryViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        // Dark status-bar icons suit a light header.
        StatusBarConfig.with(this).statusBarDarkFont(true).init();
        // Sizes the layout's spacer view to the status bar, so the content starts below it.
        StatusBarConfig.setStatusBarView(this, mBinding.statusBarView);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.match_history_random));
        titles.add(getString(R.string.match_history_heart));
        List<Fragment> pages = new ArrayList<>();
        pages.add(RandomMatchHistoryFragment.create(pageNode));
        pages.add(HeartbeatMatchHistoryFragment.create(pageNode));
        mBinding.viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), pages, titles));
        mBinding.liveTab.setViewPager(mBinding.viewPager);
        // When the extra is missing, the first page (random matches) opens.
        int index = getIntent().getIntExtra("index", 0);
        // The index is clamped to the pages: 5 opens page 1 and -3 opens page 0. Passing false
        // skips the scroll animation.
        mBinding.viewPager.setCurrentItem(Math.max(0, Math.min(index, pages.size() - 1)), false);
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
