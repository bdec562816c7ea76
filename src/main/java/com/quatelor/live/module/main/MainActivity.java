/*
 * Hosts three pages in a ViewPager whose tabs come from AlphaTabsIndicator. mPages fixes the order
 * (live, discover, messages), and createPage builds each page lazily from that name.
 * initViewObservable binds the app-wide and screen view models and the bus events, initView builds
 * the pager and tabs, and initData loads gold and the award and handles the launch intent.
 * initData therefore relies on mSharedViewModel from initViewObservable and on mPages from
 * initView. Startup popups chain through showNextDialogEvent: a dismissed or disabled gender guide
 * sets it, and its first value starts the update check, whose appVersionData opens the update
 * dialog.
 */
package com.quatelor.live.module.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.AppViewModel;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.eventbus.FyberAdRewordEvent;
import com.quatelor.live.data.eventbus.InterstitialAdEvent;
import com.quatelor.live.data.eventbus.ShowAppBadgeEvent;
import com.quatelor.live.data.source.http.ServerProtocol;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.data.source.http.response.AppVersionResponse;
import com.quatelor.live.data.source.http.response.GetAwardResponse;
import com.quatelor.live.databinding.ActivityMainBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.dreamlover.DreamLoverFragment;
import com.quatelor.live.module.live.LiveFragment;
import com.quatelor.live.module.live.match.QuickMatchFragment;
import com.quatelor.live.module.login.LoginActivity;
import com.quatelor.live.module.main.dialog.GenderGuideDialog;
import com.quatelor.live.module.main.tabwidget.AlphaTabsIndicator;
import com.quatelor.live.module.member.discount.VipDiscountDialog;
import com.quatelor.live.module.message.MessageFragment;
import com.quatelor.live.module.pay.DialogRewardDiamondDialog;
import com.quatelor.live.module.shop.discount.DiscountShowEvent;
import com.quatelor.live.module.shop.discount.style1.LimitedDiscountDialog;
import com.quatelor.live.module.shop.discount.style2.LimitedDiscountStyle2Dialog;
import com.quatelor.live.module.shop.discount.style3.LimitedDiscountStyle3Dialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.AdManager;
import unnamed.DiamondAwardEvent;
import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.PageRecorder;
import unnamed.PushUtils;
import unnamed.ScreenUtils;
import unnamed.ToastUtils;
import unnamed.TopActivityHolder;
import unnamed.WindowManagerHelper;

/**
 * The main screen: the bottom tabs (home, discover, messages) over their pages. At start it
 * offers the free-diamond award, then the gender guide, then the update notice, one after another.
 * Other screens open it with the extras FIRST_PAGE (a page name), SECOND_PAGE (a sub-page index)
 * and BUNDLE_ACTION (a bus token the opened page acts on).
 */
public class MainActivity extends CommonMvvmActivity<ActivityMainBinding, MainActivityViewModel> {
    public static final String FIRST_PAGE = "first_page";
    public static final String SECOND_PAGE = "second_page";
    public static final String BUNDLE_ACTION = "bundle_action";
    public static final String BUNDLE_EVENT = "bundle_event";
    /**
     * These page names are also the mPages entries, so the order they are added in initView sets
     * the tab positions: live 0, discover 1, message 2.
     */
    public static final String LIVE_PAGE = "live_page";
    public static final String DISCOVER_PAGE = "discover_page";
    public static final String MESSAGE_PAGE = "message_page";

    /**
     * Tab order by page name; indexOf turns a name into a pager position, and an unknown name
     * gives -1.
     */
    private final List<String> mPages = new ArrayList<>();
    private AppViewModel mSharedViewModel;
    private ShopPayViewModel mShopPayViewModel;
    /**
     * Set in initView, so the bottom-sheet methods below are only usable after it.
     */
    private BottomSheetBehavior<View> mBottomGenderBehavior;
    /**
     * The last award shown on the banner, kept so the receive button can send it back; it stays
     * null until an award with gold above 0 arrives.
     */
    private GetAwardResponse mAward;
    /** The update check runs once per start of this screen, however often the popups end. */
    private boolean mUpdateChecked;

    /** Opens the main screen as the app's only task after login or registration. */
    public static void startFromRegister(Context context) {
        // The launch intent carries no extra for this, so the flag is set on the static field of
        // the view model before the screen starts.
        MainActivityViewModel.REGISTER_ENTER = true;
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK removes every activity in the task, including login and register, so back
        // cannot return to them; NEW_TASK also allows a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<MainActivityViewModel> onBindViewModel() {
        return MainActivityViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Both view models come from the application-level provider, so their state is shared with
        // other screens rather than tied to this one.
        mSharedViewModel = VideoChatApp.get().getAppViewModelProvider().get(AppViewModel.class);
        mShopPayViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        mSharedViewModel.showLimitedDialogEvent.observe(this, this::showLimitedDialog);
        mSharedViewModel.showExpiredDialogEvent.observe(this, this::showExpiredToast);

        mViewModel.showController.observe(this, show -> {
            // 1 shows the bar, 0 or any other non-negative value hides it, and a negative value
            // leaves it as it is; for example, -1 changes nothing.
            if (show >= 0) {
                mBinding.bottomNavigationBar.setVisibility(show == 1 ? View.VISIBLE : View.GONE);
            }
        });
        mViewModel.isLoginOut.observe(this, out -> {
            if (out) {
                // Logout clears the task like startFromRegister does, so the login screen is the
                // only one left.
                startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finishActivity();
            }
        });
        mViewModel.awardResponseData.observe(this, this::showAward);
        // Once the award is received, the banner is hidden and the toast shows the gold amount.
        mViewModel.awardReceivedEvent.observe(this, gold -> {
            mBinding.rewardContainer.setVisibility(View.GONE);
            ToastUtils.showShort(getString(R.string.main_award_received, gold));
        });
        // The event's value is ignored; the view model decides and answers through
        // shouldShowGenderDialog.
        mViewModel.showGenderDialogEvent.observe(this, show -> mViewModel.showGenderDialog());
        mViewModel.shouldShowGenderDialog.observe(this, this::showGenderGuide);
        mViewModel.showNextDialogEvent.observe(this, next -> {
            // Only the first next-popup event runs checkUpdate; later ones from other popups are
            // ignored, because the flag is never reset while this screen lives.
            if (!mUpdateChecked) {
                mUpdateChecked = true;
                mViewModel.checkUpdate(this);
            }
        });
        mViewModel.appVersionData.observe(this, this::showUpdateDialog);
        mViewModel.reloadShopList.observe(this, reload -> mShopPayViewModel.preloadShopList());
        mViewModel.showVipDiscountDialog.observe(this, popup -> VipDiscountDialog.create(popup, pageNode).showDialog(this, getSupportFragmentManager()));
        // An award from the bus shows the banner and then starts the gender-guide decision, as at
        // startup.
        EventBus.getDefault().register(this, DiamondAwardEvent.class, DiamondAwardEvent.class, event -> {
            showAward(event.getAward());
            mViewModel.showGenderDialog();
        });
        // When the award timer ends, the award is fetched again with both flags false, unlike the
        // (true, true) call in initData.
        EventBus.getDefault().register(this, "token_award_time_up", () -> mViewModel.getAward(false, false));
        EventBus.getDefault().register(this, "token_set_home_page", this::setHomePage);
        EventBus.getDefault().register(this, DiscountShowEvent.class, DiscountShowEvent.class, this::showLimitedDiscount);
        EventBus.getDefault().register(this, ShowAppBadgeEvent.class, ShowAppBadgeEvent.class,
                event -> mBinding.messageTab.showNumber(event.getCount()));
        EventBus.getDefault().register(this, "token_show_gender_dialog", () -> showGenderGuide(0));
        EventBus.getDefault().register(this, InterstitialAdEvent.class, InterstitialAdEvent.class, event -> showInterstitialAd(event.scene));
        EventBus.getDefault().register(this, FyberAdRewordEvent.class, FyberAdRewordEvent.class, this::showAdReward);
        // A gender guide that decides not to show lets the next popup come.
        WindowManagerHelper.getInstance().setOnWindowDisabledListener(name -> mViewModel.showNextDialogEvent.setValue(true));
    }

    @Override
    public void initView() {
        super.initView();
        mPages.add(LIVE_PAGE);
        mPages.add(DISCOVER_PAGE);
        mPages.add(MESSAGE_PAGE);
        // Tabs change pages only by tap or code, never by swiping.
        mBinding.mainViewpager.setCanScrollHorizontally(false);
        // With the limit equal to the page count (3), every page stays alive when another tab is
        // chosen.
        mBinding.mainViewpager.setOffscreenPageLimit(mPages.size());
        // Only the current page is resumed; the others stay started.
        mBinding.mainViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The adapter calls getItem only when no fragment exists under the tag
                // "android:switcher:<pager id>:<position>", and showDiscoverPage and onBackPressed
                // look pages up by that same tag.
                return createPage(mPages.get(position));
            }

            @Override
            public int getCount() {
                return mPages.size();
            }
        });
        mBinding.alphaIndicator.setViewPager(mBinding.mainViewpager);
        mBinding.alphaIndicator.setOnTabChangedListener(new AlphaTabsIndicator.OnTabChangedListener() {
            @Override
            public void onTabSelected(int position) {
                // Any tab change returns the discover tab to its own icon.
                stopRefreshAnim();
            }

            @Override
            public void onTabReselected(int position) {
                // A reselect does something only on the discover tab while its refresh icon is
                // showing: the icon spins and the discover list is told to reload; reselecting
                // other tabs does nothing.
                if (DISCOVER_PAGE.equals(mPages.get(position)) && mBinding.alphaIndicator.getTabView(position).isRefreshShown()) {
                    mBinding.alphaIndicator.getTabView(position).startRefreshAnim();
                    EventBus.getDefault().sendNoMsg("token_refresh_dream_lover");
                }
            }
        });
        mBottomGenderBehavior = BottomSheetBehavior.from(mBinding.bottomSheet);
        mBottomGenderBehavior.setHideable(true);
        // The gender sheet starts hidden, and being hideable is what allows that state.
        mBottomGenderBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        mBinding.rewardReceiveBtn.setOnClickListener(v -> {
            // Until an award has been shown, a tap on the button sends nothing.
            if (mAward != null) {
                mViewModel.receiveAward(mAward);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        mSharedViewModel.getUserGold();
        mViewModel.initAnalyticsStats(this);
        mViewModel.setTimeZone();
        mViewModel.getAward(true, true);
        // The launch intent goes through the same path as later ones in onNewIntent.
        handlePageIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the launch
        // one.
        setIntent(intent);
        handlePageIntent(intent);
    }

    /**
     * The page asked for by FIRST_PAGE, then the action asked for by BUNDLE_ACTION; a launch from a
     * push notification is counted with its channel.
     */
    private void handlePageIntent(Intent intent) {
        // The pair is (channel, content) for a launch from a push, and null otherwise, so ordinary
        // launches send no click event.
        Pair<String, String> push = PushUtils.parsePushContent(intent);
        if (push != null) {
            try {
                JSONObject params = new JSONObject();
                params.put("channel", push.first);
                params.put("content", push.second);
                EventTracker.getInstance().sendEvent("push_click", params);
            } catch (JSONException e) {
                LogUtils.e(e);
            }
        }
        String page = intent.getStringExtra(FIRST_PAGE);
        // A missing or unknown page name gives -1, which leaves the tab unchanged.
        int index = page == null ? -1 : mPages.indexOf(page);
        // Discover with SECOND_PAGE opens the sub-page directly; for example,
        // FIRST_PAGE=discover_page and SECOND_PAGE=2 selects tab 1 and then sub-page 2. Without
        // SECOND_PAGE, only the tab changes.
        if (DISCOVER_PAGE.equals(page) && intent.hasExtra(SECOND_PAGE)) {
            showDiscoverPage(intent.getIntExtra(SECOND_PAGE, 0));
        } else if (index >= 0) {
            mBinding.alphaIndicator.setTabCurrentItem(index);
        }
        String action = intent.getStringExtra(BUNDLE_ACTION);
        // A missing or empty action sends nothing; otherwise the string itself is posted as a bus
        // token.
        if (!TextUtils.isEmpty(action)) {
            EventBus.getDefault().sendNoMsg(action);
        }
    }

    /**
     * The page shown under a tab. The home is the live page with its random and heartbeat
     * matches; when the server orders the home pages itself (function priority on), it is the
     * single-page quick match.
     */
    private Fragment createPage(String page) {
        if (DISCOVER_PAGE.equals(page)) {
            return DreamLoverFragment.create(pageNode);
        }
        if (MESSAGE_PAGE.equals(page)) {
            return MessageFragment.create(pageNode);
        }
        // The config is read each time the adapter creates the home page, not when the screen
        // starts.
        if (mViewModel.getUserConfig().isFunctionPriorityEnable()) {
            return QuickMatchFragment.create(pageNode);
        }
        return LiveFragment.create(pageNode);
    }

    /** The discover page's sub-page of a home type, or -1 for the live page. */
    private static int discoverPageOf(ServerProtocol.HomeType type) {
        // For each discover home type, the sub-page index is read from PageRecorder; any other
        // type gives -1, which means the live page is kept.
        switch (type) {
            case DISCOVER_HOT:
                return PageRecorder.get().getPageIndex(13);
            case DISCOVER_CARD:
                return PageRecorder.get().getPageIndex(16);
            default:
                return -1;
        }
    }

    /** The discover page has built its tabs: open the page that the home type names. */
    private void setHomePage() {
        // The second item of the home-type pair selects the sub-page; -1 leaves the current tab
        // alone.
        int subPage = discoverPageOf(mViewModel.getHomeType().second);
        if (subPage >= 0) {
            showDiscoverPage(subPage);
        }
    }

    private void showDiscoverPage(int subPage) {
        int index = mPages.indexOf(DISCOVER_PAGE);
        mBinding.alphaIndicator.setTabCurrentItem(index);
        // If the discover fragment does not exist yet under its pager tag, the lookup gives null
        // and only the tab switches.
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mainViewpager + ":" + index);
        if (page instanceof DreamLoverFragment) {
            ((DreamLoverFragment) page).setCurrentPage(subPage);
        }
    }

    /** The interstitial of the scene, when its placement is on; each one shown is counted. */
    private void showInterstitialAd(int scene) {
        // When the scene's placement is off, nothing is requested and nothing is counted.
        if (!mViewModel.isInterstitialAdEnable(scene)) {
            return;
        }
        AdManager.getInstance().showInterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdCallback() {
            @Override
            public void onShow() {
                // Only the VIP scene counts as a VIP view; every other scene is counted as a
                // profile view.
                if (scene == InterstitialAdEvent.VIP) {
                    mViewModel.onVipAdShowed();
                } else {
                    mViewModel.onProfileAdShowed();
                }
            }
        });
    }

    /**
     * A limited-time offer that has just started pops up over the screen on top, in the style the
     * user config names: "1" (or none) the plain card, "3" the full screen, else the card with the
     * offer video (offerStyleTest names the video, which the app downloads at start).
     */
    private void showLimitedDiscount(DiscountShowEvent event) {
        // The dialog goes on whatever screen is in front, since the event may arrive while another
        // screen covers this one; a top activity that is not a FragmentActivity gets nothing.
        Activity top = TopActivityHolder.getInstance().getTopActivity();
        if (!(top instanceof FragmentActivity)) {
            return;
        }
        String style = mViewModel.getUserConfig().getOfferStyleTest();
        BaseDialogFragment dialog;
        if ("3".equals(style)) {
            dialog = LimitedDiscountStyle3Dialog.getDiscountDialog(pageNode, event.getShopProductInfo());
        } else {
            // For example, "2" or any unknown style gives the video card; only null, "" or "1"
            // give the plain card.
            dialog = TextUtils.isEmpty(style) || "1".equals(style)
                    ? new LimitedDiscountDialog(pageNode) : new LimitedDiscountStyle2Dialog(pageNode);
            Bundle args = new Bundle();
            args.putSerializable(LimitedDiscountDialog.KEY, event.getShopProductInfo());
            dialog.setArguments(args);
            dialog.setTransparent(true);
            // The card is 85% of the screen width; for example, a 1080 px screen gives 918 px.
            dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.85f));
        }
        dialog.showDialog(top, ((FragmentActivity) top).getSupportFragmentManager());
    }

    /** A watched ad paid gold: the balance is read again and the reward shows on the screen on top. */
    private void showAdReward(FyberAdRewordEvent event) {
        mSharedViewModel.getUserGold();
        Activity top = TopActivityHolder.getInstance().getTopActivity();
        if (top instanceof FragmentActivity) {
            AdRewardResponse reward = new AdRewardResponse();
            reward.setGold((int) event.getGold());
            // The event's gold is cast to int for the response, and the count is fixed at -1.
            reward.setCount(-1);
            BaseDialogFragment dialog = DialogRewardDiamondDialog.create(reward, pageNode);
            dialog.setTransparent(true);
            dialog.show(((FragmentActivity) top).getSupportFragmentManager(), "DialogRewardDiamondDialog");
        }
    }

    private void showAward(GetAwardResponse award) {
        // A null award or one with no gold shows no banner and leaves any earlier mAward in place.
        if (award == null || award.getGold() <= 0) {
            return;
        }
        mAward = award;
        mBinding.rewardContentTv.setText(getString(R.string.main_award_content, award.getGold()));
        mBinding.rewardContainer.setVisibility(View.VISIBLE);
    }

    /** Both guide styles open the gender guide; when it can't show, the next popup comes. */
    private void showGenderGuide(Integer style) {
        GenderGuideDialog dialog = GenderGuideDialog.create(pageNode);
        // Dismissing the guide lets the next popup, the update check, run.
        dialog.setDialogDismissListener(d -> mViewModel.showNextDialogEvent.setValue(true));
        dialog.showDialog(this, getSupportFragmentManager());
    }

    private void showUpdateDialog(AppVersionResponse version) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.main_update_title, version.getVersionName()))
                .setMessage(version.getContent())
                .setCancelable(!version.isForceUpdate())
                .setPositiveButton(R.string.main_update_now, (d, w) -> {
                    // With no url, the tap opens nothing.
                    if (!TextUtils.isEmpty(version.getUrl())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getUrl())));
                    }
                });
        // A forced update gets no "later" button and cannot be cancelled with back.
        if (!version.isForceUpdate()) {
            builder.setNegativeButton(R.string.main_update_later, null);
        }
        builder.show();
    }

    /** The discover tab's icon becomes a refresh button (its list is scrolled far down). */
    public void showRefreshIv() {
        int index = mPages.indexOf(DISCOVER_PAGE);
        // The check avoids calling showRefresh again, which would cancel a running spin and reset
        // its rotation.
        if (index >= 0 && !mBinding.alphaIndicator.getTabView(index).isRefreshShown()) {
            mBinding.alphaIndicator.getTabView(index).showRefresh(true);
        }
    }

    /** The discover list has reloaded: the tab shows its own icon again. */
    public void stopRefreshAnim() {
        int index = mPages.indexOf(DISCOVER_PAGE);
        // Only a tab that is showing refresh is switched back, so a spin is not reset for no
        // reason.
        if (index >= 0 && mBinding.alphaIndicator.getTabView(index).isRefreshShown()) {
            mBinding.alphaIndicator.getTabView(index).showRefresh(false);
        }
    }

    /** While the discover card page is being dragged, the bottom tabs take no taps. */
    public void updateCardTouch(boolean blockTouch) {
        // The blockClick view is shown over the tabs to take the taps.
        mBinding.blockClick.setVisibility(blockTouch ? View.VISIBLE : View.GONE);
    }

    public boolean isShowBottomGenderDialog() {
        // Any state other than hidden, including collapsed or being dragged, counts as showing.
        return mBottomGenderBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN;
    }

    public void dismissBottomGenderDialog() {
        mBottomGenderBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // The page on screen is found by the adapter's tag, and a page that handles back itself
        // consumes it.
        Fragment page = getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.mainViewpager + ":" + mBinding.mainViewpager.getCurrentItem());
        if (page instanceof CommonMvvmFragment && ((CommonMvvmFragment<?, ?>) page).handleOnBackPressed()) {
            return;
        }
        // Back leaves the app but keeps the main screen, as home does.
        moveTaskToBack(true);
    }

    @Override
    protected void onDestroy() {
        // The listener set in initViewObservable captures this activity; clearing it keeps the
        // helper from calling into a destroyed screen.
        WindowManagerHelper.getInstance().setOnWindowDisabledListener(null);
        super.onDestroy();
    }
}
