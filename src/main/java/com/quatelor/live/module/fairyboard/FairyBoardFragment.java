/*
 * Builds the fairy board's tabbed pager. A first "hot" tab covers the app's language, followed by
 * one tab per language code from the view model. Each tab is a FairyBoardChildFragment that shares
 * this page's node. Titles and pages are added in pairs, so their indices stay aligned for the
 * adapter.
 */
package com.quatelor.live.module.fairyboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.FragmentFairyBoardBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.ui.base.adapter.BaseFragmentAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LanguageUtil;
import unnamed.StatusBarConfig;

/**
 * The fairy board, opened from the home page: the hot board of the app's language and of each
 * configured language, one tab each.
 */
public class FairyBoardFragment extends CommonMvvmFragment<FragmentFairyBoardBinding, FairyBoardViewModel> {

    public FairyBoardFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_fairy_board;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<FairyBoardViewModel> onBindViewModel() {
        return FairyBoardViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarConfig.setStatusBarView(mActivity, mBinding.statusBarView);
        List<String> titles = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        titles.add(getString(R.string.match_fairy_hot));
        // If a configured language equals the app language, it still gets its own tab, because the
        // list is not de-duplicated.
        pages.add(FairyBoardChildFragment.create(LanguageUtil.getAppLanguage(), pageNode));
        for (String language : mViewModel.getLanguageTabs()) {
            // The title is the language's display name in the device's default locale; for
            // example, "es" becomes "Spanish" under an English default locale.
            titles.add(new Locale(language).getDisplayLanguage());
            pages.add(FairyBoardChildFragment.create(language, pageNode));
        }
        mBinding.viewPager.setAdapter(new BaseFragmentAdapter(getChildFragmentManager(), pages, titles));
        mBinding.liveTab.setViewPager(mBinding.viewPager);
        // The back arrow closes the whole hosting activity, not just this fragment.
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
    }
}
