/*
 * Hosts the heartbeat page of the match history as a tab strip over a pager of two
 * HeartBeatLikeFragment lists: users who liked the user (LIKE_ME), then users the user liked
 * (MY_LIKE). Both lists get this fragment's page node. The pages are children of this fragment, so
 * their fragment manager is the child one.
 */
package com.quatelor.live.module.match.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.FragmentHeartbeatMatchHistoryBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.ui.base.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The heartbeat page of the match history: the users who liked the user, and those the user
 * liked.
 */
public class HeartbeatMatchHistoryFragment
        extends CommonMvvmFragment<FragmentHeartbeatMatchHistoryBinding, MatchHistoryViewModel> {

    public HeartbeatMatchHistoryFragment(String pageNode) {
        super(pageNode);
    }

    public static HeartbeatMatchHistoryFragment create(String pageNode) {
        return new HeartbeatMatchHistoryFragment(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_heartbeat_match_history;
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
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        // Titles and pages are parallel lists, so title i labels page i. Keep their order in step.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.match_heart_liked_me));
        titles.add(getString(R.string.match_heart_my_likes));
        List<Fragment> pages = new ArrayList<>();
        pages.add(HeartBeatLikeFragment.create(HeartBeatLikeViewModel.LIKE_ME, pageNode));
        pages.add(HeartBeatLikeFragment.create(HeartBeatLikeViewModel.MY_LIKE, pageNode));
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        mBinding.viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), pages, titles));
        // The tab strip is bound after the adapter is set, so it can read the titles from it.
        mBinding.liveTab.setViewPager(mBinding.viewPager);
    }
}
