/*
 * Hosts the heart match screen and forwards ViewModel state to view holders. A click on firstPage
 * sends the start token over EventBus; the ViewModel answers with startMatchEvent, and this
 * fragment then creates the matching holder if needed, starts it and the ViewModel's auto-match,
 * and logs an analytics event. Observers pass the match status and matched user into the holder
 * and show or hide firstPage as autoMatch changes. onConnected opens HeartMatchFragment with the
 * matched entity, and the countdown holder hides firstPage until onFinish restores it and clears
 * the daily limit.
 */
package com.quatelor.live.module.live.heart;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.FragmentLiveMatchBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;
import com.quatelor.live.module.match.heart.HeartMatchFragment;
import com.quatelor.live.module.member.MemberActivity;

import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.EventTracker;
import unnamed.HeartCountDownViewHolder;
import unnamed.LogUtils;
import unnamed.MatchViewHolder;
import unnamed.MatchingViewHolder;
import unnamed.StatusBarConfig;

public class HeartbeatFragment extends
        CommonMvvmFragment<FragmentLiveMatchBinding, HeartMatchViewModel> implements
        MatchViewHolder.ConnectedListener, HeartCountDownViewHolder.CountDownListener {
    private MatchingViewHolder mMatchingViewHolder;

    private HeartCountDownViewHolder mHeartCountDownViewHolder;

    private ShopPayViewModel mShopPayViewModel;

    public HeartbeatFragment(String name) {
        super(name);
    }

    private void handleMatchBackPress() {
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.handleOnBackPressed();
        }
    }

    public static HeartbeatFragment create(String name) {
        return new HeartbeatFragment(name);
    }

    private void updateMatchStatus(LoadStatus status) {
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.setMatchStatus(status);
        }
    }

    private void updateMatchedUser(RandomMatchEntity entity) {
        if (entity != null && mMatchingViewHolder != null) {
            mMatchingViewHolder.setMatchedUser(entity);
        }
    }

    /**
     * INVISIBLE hides the first page but keeps its layout space, while the countdown uses GONE;
     * turning auto-match off leaves a running countdown covering the page.
     */
    private void updateFirstPageVisibility(Boolean autoMatch) {
        if (autoMatch) {//开始匹配
            mBinding.firstPage.setVisibility(View.INVISIBLE);
        } else {
            if (!isCountDownShowing()) {//倒计时未显示时恢复首页
                mBinding.firstPage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The event only carries true, but a false value would be ignored.
     */
    private void handleStartMatchEvent(Boolean aBoolean) {
        if (aBoolean) {//开始匹配
            startMatch();
        }
    }

    /**
     * Used as the matching holder's back-press listener, so it is reached through that holder.
     */
    private void stopMatching() {
        mMatchingViewHolder.stopMatch();
    }

    /**
     * The countdown holder is made once and reused; each call restarts its countdown and removes
     * firstPage from the layout.
     */
    private void startCountDown() {
        if (mHeartCountDownViewHolder == null) {
            mHeartCountDownViewHolder = new HeartCountDownViewHolder(
                    mBinding.rootView);
            mHeartCountDownViewHolder.setConnectedListener(this);
        }
        mHeartCountDownViewHolder.startCountDown();
        mBinding.firstPage.setVisibility(View.GONE);
    }

    /**
     * The holder is built lazily on the current view and cleared in onDestroyView, so a recreated
     * view gets a fresh one; startAutoMatch does nothing if the loop is already on.
     */
    private void startMatch() {
        if (mMatchingViewHolder == null) {
            mMatchingViewHolder = new MatchingViewHolder(mBinding.rootView);
            mMatchingViewHolder.setOnBackPressListener(this::stopMatching);
            mMatchingViewHolder.setConnectedListener(this);
        }
        mMatchingViewHolder.startMatch();
        mViewModel.startAutoMatch();

        // The analytics payload holds the gold value as diamond and the stored match counter; a
        // JSON failure is only logged, since matching has already started.
        try {
            JSONObject json = new JSONObject();
            json.put("diamond", mViewModel.getGold());
            json.put("match_index",
                    LocalDataSourceImpl.getInstance().getHeartMatchIndex());
            EventTracker.getInstance().sendEvent("heartbeat_click", json);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private void stopCountDown() {
        if (mHeartCountDownViewHolder != null) {
            mHeartCountDownViewHolder.stopCountDown();
        }
        mBinding.firstPage.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean handleOnBackPressed() {
        // The matching holder gets the back press first; the default handling runs only when it
        // does not consume it.
        if (mMatchingViewHolder != null && mMatchingViewHolder.handleOnBackPressed()) {
            return true;
        }
        return super.handleOnBackPressed();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The click does not start matching directly: it goes through the EventBus token handled
        // by HeartMatchViewModel, which fires startMatchEvent back to handleStartMatchEvent.
        mBinding.firstPage.setOnClickListener(
                v -> EventBus.getDefault().sendNoMsg("token_start_heart_match"));
        // Lets other code ask the matching holder to handle a back press without going through the
        // activity.
        EventBus.getDefault().register(this, "token_check_stop_match",
                this::handleMatchBackPress);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Taken from the app-wide provider, so this is the instance shared across screens rather
        // than one owned by this fragment.
        mShopPayViewModel = VideoChatApp.get()
                .getAppViewModelProvider().get(ShopPayViewModel.class);
        mViewModel.matching.observe(this, this::updateMatchStatus);
        mViewModel.matchedUser.observe(this, this::updateMatchedUser);
        mViewModel.autoMatch.observe(this, this::updateFirstPageVisibility);
        mViewModel.startMatchEvent.observe(this, this::handleStartMatchEvent);
        mViewModel.heartLimitUpdate.observe(this, p -> {
        });
    }

    public boolean isCountDownShowing() {
        return mHeartCountDownViewHolder != null && mHeartCountDownViewHolder.isRunning();
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_live_match;
    }

    @Override
    public int initVariableId() {
        return 4;
    }

    @Override
    public Class<HeartMatchViewModel> onBindViewModel() {
        return HeartMatchViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void onConnected(RandomMatchEntity data, long time) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", data);
        startContainerActivity(
                HeartMatchFragment.class.getCanonicalName(), bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the holder's own resources; the field is cleared so a new holder is created on
        // the next view.
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onDestroy();
            mMatchingViewHolder = null;
        }
    }

    @Override
    public void onFinish() {
        // Countdown finished: shows the first page again, releases the countdown holder and clears
        // the daily limit in the repository.
        mBinding.firstPage.setVisibility(View.VISIBLE);
        mHeartCountDownViewHolder.onDestroy();
        mViewModel.finishCountDown();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.animationView.pauseAnimation();
        mBinding.shimmerViewContainer.hideShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarConfig.with(this).statusBarDarkFont(false).init();
        mBinding.animationView.resumeAnimation();
        mBinding.shimmerViewContainer.showShimmer(true);
        EventTracker.getInstance().sendEvent("home_heatbeat_show");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the holder here does not change autoMatch, so the ViewModel loop keeps its
        // state; onStart only resumes the holder itself.
        if (mMatchingViewHolder != null) {
            mMatchingViewHolder.stopMatch();
            mMatchingViewHolder.onStop();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void startVipPage() {
        startActivity(MemberActivity.class);
    }
}
