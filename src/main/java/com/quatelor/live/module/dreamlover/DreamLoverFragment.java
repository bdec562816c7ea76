/*
 * Hosts a ViewPager whose tabs are built from the user config, checking the new, god, hot and card
 * flags in that fixed order and giving each added tab the next consecutive index. It then picks
 * the starting tab from the configured default string. When that tab is absent, it falls back to
 * the hot tab or to an index stored by the view model. While the card tab is showing, it
 * coordinates touch handling between the pager, the card fragment and MainActivity. It also
 * exposes refresh and page-switch entry points and flags the discovery page as shown between
 * resume and pause.
 */
package com.quatelor.live.module.dreamlover;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.databinding.FragmentDreamLoverBinding;
import com.quatelor.live.module.card.CardFragment;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.main.MainActivity;
import com.quatelor.live.ui.base.adapter.BaseFragmentAdapter;
import com.quatelor.live.ui.widget.SmartTabLayoutScaleHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarConfig;
import unnamed.PageRecorder;
import unnamed.DensityUtils;
import unnamed.LogUtils;
import unnamed.PageConfigUtils;
import unnamed.AnalyticsUtils;
import unnamed.EventBus;
import unnamed.DiscoverPageState;

public class DreamLoverFragment extends
        CommonMvvmFragment<FragmentDreamLoverBinding, DreamLoverViewModel> {

    /**
     * Kept in step with the titles list, so a tab's position is its index here.
     */
    private List<Fragment> tabFragments;

    private MainActivity mainActivity = null;

    /**
     * Non-null only when the card tab was added.
     */
    private CardFragment mCardFragment;
    /**
     * Each index is meaningful only when the matching has flag is true.
     */
    private int mCardIndex;
    private int mNewIndex;
    private int mHotIndex;
    private int mGodIndex;
    private int mGameIndex;
    private boolean isShowingCard;
    private boolean isShowingGame;
    private boolean hasNew;
    private boolean hasHot;
    private boolean hasGod;
    private boolean hasCard;
    private boolean hasGame;
    /**
     * Updated in onPageSelected and 0 until the first selection.
     */
    private int mCurrentPosition;

    public DreamLoverFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * Called by the card fragment's listener. On the card tab, exactly one of block and enable is
     * turned on, depending on isBlockEvent; on any other tab, both are off. MainActivity is told
     * about card touch only when the card tab is showing and blocking.
     */
    private void updateCardTouchState(boolean isBlockEvent) {
        isShowingCard = hasCard && mCurrentPosition == mCardIndex;
        mBinding.viewPager.setBlockEvent(isShowingCard && !isBlockEvent);
        mBinding.viewPager.setEnableEvent(isShowingCard && isBlockEvent);
        if (mainActivity != null) {
            mainActivity.updateCardTouch(isShowingCard && isBlockEvent);
        }
    }

    /**
     * The hot tab wins when it exists; otherwise the view model supplies a stored or randomly
     * chosen index for the current tab count.
     */
    private void autoSetItemIndex() {
        if (this.hasHot) {
            mBinding.viewPager.setCurrentItem(mHotIndex);
        } else {
            mBinding.viewPager.setCurrentItem(mViewModel.getPageIndex(tabFragments.size()));
        }
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarConfig.setStatusBarView(mActivity, new View[]{mBinding.statusBarView});
        // If the cast fails, mainActivity stays null and the page listener skips all card-touch
        // handling.
        try {
            mainActivity = (MainActivity) mActivity;
        } catch (Exception e) {
        }

        UserConfigResponse userConfig = mViewModel.getUserConfig();

        List<String> titles = new ArrayList<>();
        tabFragments = new ArrayList<>();

        // count advances after each added tab. For example, without a god page the tabs are new 0,
        // hot 1 and card 2.
        int count = 0;
        // 新人
        if (PageConfigUtils.hasNewPage(userConfig)) {
            hasNew = true;
            mNewIndex = count;
            PageRecorder.get().recordPage(11, count);
            titles.add(getResources().getString(R.string.title_fragment_dream_new));
            tabFragments.add(DreamLoverChildFragment.create(1, count ++, pageNode));
        }

        // 大神
        if (PageConfigUtils.hasGodPage(userConfig)) {
            hasGod = true;
            mGodIndex = count;
            PageRecorder.get().recordPage(12, count);
            titles.add(getResources().getString(R.string.title_fragment_dream_god));
            tabFragments.add(DreamLoverChildFragment.create(2, count ++, pageNode));
        }

        // 热门
        if (PageConfigUtils.hasHotPage(userConfig)) {
            hasHot = true;
            mHotIndex = count;
            PageRecorder.get().recordPage(13, count);
            titles.add(getResources().getString(R.string.title_fragment_dream_popular));
            tabFragments.add(DreamLoverChildFragment.create(0, count++, pageNode));
        }

        // 卡片
        if (PageConfigUtils.hasCardPage(userConfig)) {
            hasCard = true;
            mCardIndex = count;
            PageRecorder.get().recordPage(16, count);
            titles.add(getResources().getString(R.string.title_fragment_dream_card));
            // The last argument is true only when no other tab was added before the card tab,
            // making it the only tab.
            mCardFragment = CardFragment.create(3, count ++, pageNode, 0, titles.size() == 1);
            mCardFragment.setOnCardUpdateListener(isBlockEvent -> updateCardTouchState(isBlockEvent));
            tabFragments.add(mCardFragment);
            AnalyticsUtils.cardTabShowEvent();
        }

        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), tabFragments, titles);
        mBinding.viewPager.setAdapter(adapter);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before the mainActivity check so updateCardTouchState reads the right
                // position even without MainActivity.
                mCurrentPosition = position;
                if (mainActivity != null) {
                    isShowingCard = hasCard && position == mCardIndex;
                    isShowingGame = hasGame && position == mGameIndex;
                    if (mCardFragment != null) {
                        // Applies the same rule as updateCardTouchState, reading the block state
                        // from the card fragment itself.
                        mBinding.viewPager.setBlockEvent(isShowingCard && !mCardFragment.isBlockEvent());
                        mBinding.viewPager.setEnableEvent(isShowingCard && mCardFragment.isBlockEvent());
                        mainActivity.updateCardTouch(isShowingCard && mCardFragment.isBlockEvent());
                    }
                    // Selecting the card tab refreshes it through refreshPage, which does nothing
                    // unless the fragment is visible.
                    if (isShowingCard) {
                        refreshPage();
                        AnalyticsUtils.homeCardShowEvent();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.liveTab.setViewPager(mBinding.viewPager);
        // With no tabs, no starting tab is selected.
        if (titles.size() > 0) {
            // With no configured default, or with default "2" and no hot tab, autoSetItemIndex
            // picks the tab. An unrecognised value makes no call, so the pager stays on its
            // initial item.
            if (TextUtils.isEmpty(userConfig.getDiscoverySelectedFDefault())) {
                autoSetItemIndex();
            } else {
                try {
                    switch (userConfig.getDiscoverySelectedFDefault()) {
                        case "0":
                            if (this.hasNew) {
                                mBinding.viewPager.setCurrentItem(mNewIndex);
                            } else {
                                autoSetItemIndex();
                            }
                            break;
                        case "1":
                            if (this.hasGod) {
                                mBinding.viewPager.setCurrentItem(mGodIndex);
                            } else {
                                autoSetItemIndex();
                            }
                            break;
                        case "2":
                            if (this.hasHot) {
                                mBinding.viewPager.setCurrentItem(mHotIndex);
                            } else {
                                autoSetItemIndex();
                            }
                            break;
                        case "3":
                            if (this.hasCard) {
                                mBinding.viewPager.setCurrentItem(mCardIndex);
                            } else {
                                autoSetItemIndex();
                            }
                            break;
                        case "4":
                            if (this.hasGame) {
                                mBinding.viewPager.setCurrentItem(mGameIndex);
                            } else {
                                autoSetItemIndex();
                            }
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    autoSetItemIndex();
                }
            }
        }

        // The hot badge is added only when there is more than one tab.
        if (titles.size() > 1 && this.hasHot) {
            ((TextView) mBinding.liveTab.getTabAt(mHotIndex))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.tag_hot, 0);
        }
        if (titles.size() > 4) {
            try {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.liveTab.getLayoutParams();
                layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
                layoutParams.setMarginStart(0);
                mBinding.liveTab.setLayoutParams(layoutParams);
                TextView firstTab = ((TextView) mBinding.liveTab.getTabAt(0));
                firstTab.setPadding(DensityUtils.dp2px(16), firstTab.getPaddingTop(), firstTab.getPaddingEnd(), firstTab.getPaddingBottom());
                TextView lastTab = ((TextView) mBinding.liveTab.getTabAt(titles.size() - 1));
                lastTab.setPadding(firstTab.getPaddingStart(), firstTab.getPaddingTop(), DensityUtils.dp2px(24), firstTab.getPaddingBottom());

            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
        new SmartTabLayoutScaleHelper(mBinding.viewPager, mBinding.liveTab);

        // A limit of 4 keeps every other tab alive, since at most four tabs are added above.
        mBinding.viewPager.setOffscreenPageLimit(4);

        // Broadcasts "token_set_home_page" with no payload once the tabs are set up.
        EventBus.getDefault().sendNoMsg("token_set_home_page");
    }

    /**
     * True while the card tab is the one showing.
     */
    public boolean isBlockEvent() {
        return (hasCard && isShowingCard) || (hasGame && isShowingGame);
    }

    @Override
    public Class<DreamLoverViewModel> onBindViewModel() {
        return DreamLoverViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onPause() {
        super.onPause();
        DiscoverPageState.setIsShowDiscoverPage(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the root view so the status bar font is set after the current work on the main
        // thread, and only while an activity is attached.
        mBinding.getRoot().post(() -> updateStatusBarFont());
        DiscoverPageState.setIsShowDiscoverPage(true);
    }

    /**
     * Returns true only when the current tab is a list child whose onRefreshPage returns true. A
     * card refresh, an invisible fragment or a call before initView all return false.
     */
    public boolean refreshPage() {
        boolean isRefresh = false;
        if (isVisible() && tabFragments != null) {
            int index = mBinding.viewPager.getCurrentItem();
            if (index >= 0 && index < tabFragments.size()) {
                Fragment fragment = tabFragments.get(index);
                if (fragment instanceof DreamLoverChildFragment) {
                    isRefresh = ((DreamLoverChildFragment) fragment).onRefreshPage();
                } else if (fragment instanceof CardFragment) {
                    ((CardFragment) fragment).onRefreshPage();
                }
            }
        }
        return isRefresh;
    }

    private void updateStatusBarFont() {
        if (getActivity() != null) {
            StatusBarConfig.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_dream_lover;
    }

    /**
     * Created on the thread that builds the fragment and used only for the delayed page-switch
     * retry.
     */
    private final Handler mHandler = new Handler();

    public static DreamLoverFragment create(String pageNode) {

        return new DreamLoverFragment(pageNode);
    }

    /**
     * When the fragment is not yet added, the switch is retried every 200 ms until it is.
     * Exceptions, such as tabFragments still being null before initView, are caught and logged.
     */
    public void setCurrentPage(int currentPage) {
        try {
            if (currentPage > tabFragments.size()) {
                return;
            }
            if (isAdded()) {
                mBinding.viewPager.setCurrentItem(currentPage);
            } else {
                mHandler.postDelayed(() -> setCurrentPageLater(currentPage), 200);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Goes back through setCurrentPage so every retry repeats the size and isAdded checks.
     */
    private void setCurrentPageLater(int currentPage) {
        setCurrentPage(currentPage);
    }

    @Override
    public int initVariableId() {
        return 4;
    }
}
