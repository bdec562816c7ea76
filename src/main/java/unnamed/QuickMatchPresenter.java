/*
 * Shows a full-screen quick-match overlay inside a parent ViewGroup: animated status dots,
 * rotating guide tips, and a native or native-banner ad while a match runs. startMatch posts
 * startMatchRunnable after one second, which attaches the layout, raises the CallManager counters
 * and shows or caches an ad; stopMatch detaches it, lowers the same counters and caches the next
 * ad. Whether the root view is attached to parentView is the shown/hidden state that every entry
 * point checks. A separate reward-ad prompt can be shown, and it hides itself after a configured
 * countdown. Other components are reached only through EventBus tokens.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.LayoutQuickMatchingBinding;

import java.util.Random;

public class QuickMatchPresenter implements RequestListener<Drawable> {
    /**
     * Ad unit ids used in every AdManager call here; showing, caching and cache removal must use
     * the same id for each ad kind.
     */
    private final static String AD_REWARD_ID = "YOUR_REWARD_AD_UNIT_ID";
    private final static String AD_NATIVE_ID = "YOUR_NATIVE_AD_UNIT_ID";
    private final static String AD_NATIVE_BANNER_ID = "YOUR_NATIVE_BANNER_AD_UNIT_ID";
    public ViewGroup parentView;
    public LayoutQuickMatchingBinding binding;
    /**
     * Every loop and delayed start is posted on this handler. It binds to the Looper of the
     * constructing thread, so the presenter must be built on the UI thread because the runnables
     * touch views.
     */
    public Handler handler = new Handler();
    /**
     * One-shot action set by onMatchConnected; the next onStart or onStop runs it and clears it
     * while the overlay is attached.
     */
    public Runnable pendingAction;
    public OnBackPressListener backPressListener;
    public OnConnectedListener connectedListener;
    /**
     * Base text that dotsRunnable appends dots to; resetMatchStatus and setMatchedUser replace it.
     */
    public String statusText;
    public String[] guideTexts;
    public RandomMatchEntity matchedUser;
    /**
     * Set when the status becomes RUNNING; onMatchConnected reports the time elapsed since then.
     */
    public long matchStartTime;
    /**
     * Set true only in the ad onShow callbacks; stopMatch and onAdClicked use them to drop the
     * displayed ad from the cache.
     */
    public boolean nativeAdShown;
    public boolean nativeBannerShown;
    /**
     * A value of 1 selects native ads and any other value selects native banners; it stays 0
     * (banner) when no user config exists.
     */
    public int matchAdType;
    public int retryCount;
    /**
     * The current looping ripple, kept so that every hide path can cancel it.
     */
    private AnimatorSet rippleAnimator;

    public QuickMatchPresenter(@NonNull ViewGroup parentView) {
        this.parentView = parentView;
        // Inflated without attaching; the root joins parentView only in startMatchRunnable, and
        // isShow depends on that.
        binding = LayoutQuickMatchingBinding.inflate(LayoutInflater.from(parentView.getContext()), parentView, false);
        guideTexts = parentView.getContext().getResources().getStringArray(R.array.match_guide_array);
        initView();
        UserConfigResponse cfg = LocalDataSourceImpl.getInstance().getUserConfig();
        if (cfg != null) {
            matchAdType = cfg.getMatchAdType();
        }
        // Binds the stop token to onStopMatchRequested; onDestroy unregisters it.
        EventBus.getDefault().register(this, "token_stop_quick_match", this::onStopMatchRequested);
    }

    // Countdown before the reward ad layout hides itself, in milliseconds.
    private int getDelayTime() {
        // The config value is in seconds, e.g. "3" gives 3000 ms; an empty or unparseable value
        // falls back to 2000 ms.
        UserConfigResponse cfg = LocalDataSourceImpl.getInstance().getUserConfig();
        if (TextUtils.isEmpty(cfg.getIncentiveCountdownDuringMatch())) {
            return 2000;
        }
        int delay;
        try {
            delay = Integer.parseInt(cfg.getIncentiveCountdownDuringMatch());
        } catch (Exception exception) {
            return 2000;
        }
        return 1000 * delay;
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivAdBack.setOnClickListener(this::onAdBackClick);
    }

    private void onBackClick(View view) {
        if (backPressListener != null) {
            backPressListener.onBackPress();
        }
    }

    /**
     * Handles the user dismissing the prompt. It cancels the pending auto-hide first so it cannot
     * fire later, stops both animations, clears the shared reward flag and asks other components
     * to resume auto matching.
     */
    private void nextClick() {
        ThreadUtils.removeUICallback(hideRewardRunnable);
        binding.ivAdBack.setVisibility(View.GONE);
        binding.adLogoIv.cancelAnimation();
        if (rippleAnimator != null) rippleAnimator.cancel();
        binding.watchAdTv.setVisibility(View.GONE);
        binding.rewardAdContainer.setVisibility(View.GONE);
        AdStatusManager.get().setShowRewardAd(false);
        EventBus.getDefault().sendNoMsg("token_start_auto_match");
    }

    private void onAdBackClick(View view) {
        nextClick();
    }

    /**
     * Pulses the ad logo to 1.4x and back over 2.5 s with a spring curve, then starts the logo's
     * own animation once the pulse ends.
     */
    private void onScaleAnimationBySpring() {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.adLogoIv, "scaleX", 1f, 1.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.adLogoIv, "scaleY", 1f, 1.4f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2500);
        animatorSet.setInterpolator(new SpringInterpolator(0.8f));
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.adLogoIv.playAnimation();
            }
        });
        animatorSet.start();
    }

    // Cycles trailing dots after the status text.
    public Runnable dotsRunnable = new Runnable() {
        // Persists between runs: frames 0 to 3 show 0 to 3 dots, and after frame 3 the counter
        // reaches 4 and is wrapped to 0 on the next run, so one cycle takes 1.2 s at 300 ms per
        // step.
        int frame = 0;

        @Override
        public void run() {
            if (frame >= 4) {
                frame = 0;
            }
            String track;
            String[] arrays = new String[]{"   ", ".  ", ".. ", "..."};
            switch (frame) {
                default:
                    track = arrays[0];
                    break;
                case 1:
                    track = arrays[1];
                    break;
                case 2:
                    track = arrays[2];
                    break;
                case 3:
                    track = arrays[3];
                    break;
            }
            // Reads statusText on every tick, so a text change from setMatchedUser shows up within
            // 300 ms.
            binding.tvStatus.setText(statusText + track);
            // Removing before posting leaves at most one pending copy, even when the runnable is
            // also posted directly.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 300);
            frame++;
        }
    };

    public Runnable guideRunnable = new Runnable() {
        Random random = new Random();

        @Override
        public void run() {
            // guideTexts must be non-empty, because nextInt rejects a bound of zero; the same tip
            // can be picked twice in a row.
            int index = random.nextInt(guideTexts.length);
            // The two views cross-fade: whichever is fully opaque shrinks out after a 400 ms delay
            // while the other grows in with the new tip.
            if (binding.tvRandomGuide2.getAlpha() == 1f) {
                binding.tvRandomGuide1.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start();
                binding.tvRandomGuide2.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(500).setStartDelay(400).start();
                binding.tvRandomGuide1.setText(guideTexts[index]);
            } else {
                binding.tvRandomGuide2.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(500).start();
                binding.tvRandomGuide1.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f).setDuration(500).setStartDelay(400).start();
                binding.tvRandomGuide2.setText(guideTexts[index]);
            }
            handler.removeCallbacks(this);
            handler.postDelayed(this, 3000);
        }
    };

    /**
     * Also drops a start posted within the last second; stopMatch returns early in that case
     * because the overlay is not attached yet.
     */
    private void onStopMatchRequested() {
        stopMatch();
        handler.removeCallbacks(startMatchRunnable);
    }

    /**
     * The auto-hide path. It acts only while the prompt is visible, so an already dismissed prompt
     * does not resend the auto-match token. Unlike nextClick, it leaves ivAdBack visible.
     */
    private void hideRewardAdIfVisible() {
        if (binding.rewardAdContainer.getVisibility() == View.VISIBLE) {
            binding.adLogoIv.cancelAnimation();
            if (rippleAnimator != null) rippleAnimator.cancel();
            binding.watchAdTv.setVisibility(View.GONE);
            binding.rewardAdContainer.setVisibility(View.GONE);
            AdStatusManager.get().setShowRewardAd(false);
            EventBus.getDefault().sendNoMsg("token_start_auto_match");
        }
    }

    /**
     * A single final instance lets ThreadUtils.removeUICallback match the object that
     * runOnUIThread scheduled; a fresh method reference at each call site would be a different
     * object.
     */
    public final Runnable hideRewardRunnable = this::hideRewardAdIfVisible;

    /**
     * Once the reward ad appears, the prompt is disabled and hidden so it cannot be tapped again;
     * closing the ad broadcasts the reward-dialog token.
     */
    private void showAds() {
        AdCallback listener = new AdCallback() {
            @Override
            public void onClosed() {
                super.onClosed();
                EventBus.getDefault().sendNoMsg("token_show_reward_dialog");
            }

            @Override
            public void onShow() {
                super.onShow();
                if (binding.rewardAdContainer.getVisibility() == View.VISIBLE) {
                    binding.rewardAdContainer.setEnabled(false);
                    hideRewardAdView();
                }
            }
        };
        AdManager.getInstance().showRewardAd(AD_REWARD_ID, listener, false);
    }

    /**
     * On show, the banner is marked for cache removal, its display is counted and timestamped, and
     * the guide tips are hidden to make room. On failure the tips come back.
     */
    private void showNativeBannerDirect() {
        AdManager.getInstance().showNativeBannerAd(AD_NATIVE_BANNER_ID, 1, binding.adParent, new AdCallback() {
            @Override
            public void onClick() {
                super.onClick();
                onAdClicked();
            }

            @Override
            public void onFailed(boolean firstTime) {
                super.onFailed(firstTime);
                binding.tvRandomGuide1.setVisibility(View.VISIBLE);
                binding.tvRandomGuide2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow() {
                super.onShow();
                nativeBannerShown = true;
                AdStatusManager.get().addRandomMatchAdShowCount();
                AdStatusManager.get().updateRandomMatchAdShowTime();
                binding.tvRandomGuide1.setVisibility(View.INVISIBLE);
                binding.tvRandomGuide2.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Same flow as the banner variant, for the native ad id and the nativeAdShown flag.
     */
    private void showNativeDirect() {
        AdManager.getInstance().showNativeAd(AD_NATIVE_ID, binding.adParent, new AdCallback() {
            @Override
            public void onClick() {
                super.onClick();
                onAdClicked();
            }

            @Override
            public void onFailed(boolean firstTime) {
                super.onFailed(firstTime);
                binding.tvRandomGuide1.setVisibility(View.VISIBLE);
                binding.tvRandomGuide2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow() {
                super.onShow();
                nativeAdShown = true;
                AdStatusManager.get().addRandomMatchAdShowCount();
                AdStatusManager.get().updateRandomMatchAdShowTime();
                binding.tvRandomGuide1.setVisibility(View.INVISIBLE);
                binding.tvRandomGuide2.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * The size is only known after layout, so the ripple is built in a one-shot layout listener
     * that removes itself first. The scale grows the button by 50 px on each axis, e.g. a 200 px
     * wide button scales to 1.25.
     */
    private void startRippleAnim() {
        binding.watchBtnBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    binding.watchBtnBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    int btnWidth = binding.watchBtnBg.getWidth();
                    int btnHeight = binding.watchBtnBg.getHeight();
                    float rippleSize = 50;
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(binding.watchBtnBg, "scaleX", 1.0f, 1.0f + rippleSize / btnWidth);
                    scaleXAnim.setInterpolator(new LinearInterpolator());
                    scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(binding.watchBtnBg, "scaleY", 1.0f, 1.0f + rippleSize / btnHeight);
                    scaleYAnim.setInterpolator(new LinearInterpolator());
                    scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.watchBtnBg, "alpha", 1.0f, 0.0f);
                    alphaAnim.setInterpolator(new LinearInterpolator());
                    alphaAnim.setRepeatCount(ValueAnimator.INFINITE);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
                    animatorSet.setDuration(1500);
                    // Cancelling the old ripple keeps repeated showWatchAdLayout calls from
                    // stacking animators.
                    if (rippleAnimator != null) rippleAnimator.cancel();
                    rippleAnimator = animatorSet;
                    animatorSet.start();
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }

    private void onAdNextClick(View view) {
        nextClick();
    }

    /**
     * A visible progress bar marks a load in flight and blocks double taps. The auto-hide is
     * cancelled so the prompt stays up while loading. A ready ad is shown at once; otherwise it is
     * cached and shown when it loads, and a load failure restores the button and shows a toast.
     */
    private void onWatchAdClick(View view) {
        if (binding.payProgress.getVisibility() == View.VISIBLE) {
            return;
        }
        ThreadUtils.removeUICallback(hideRewardRunnable);
        binding.watchAdTv.setVisibility(View.GONE);
        binding.payProgress.setVisibility(View.VISIBLE);
        binding.payProgress.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        if (AdManager.getInstance().hasReadyRewardAd(AD_REWARD_ID)) {
            showAds();
        } else {
            AdManager.getInstance().cacheRewardAd(AD_REWARD_ID, new AdCallback() {
                @Override
                public void onFailed(boolean firstTime) {
                    super.onFailed(firstTime);
                    binding.watchAdTv.setVisibility(View.VISIBLE);
                    binding.payProgress.setVisibility(View.GONE);
                    ToastUtils.showShort(VideoChatApp.get(), R.string.ad_load_fail);
                }

                @Override
                public void onLoaded() {
                    super.onLoaded();
                    showAds();
                }
            });
        }
    }

    /**
     * Glide errors are logged instead of propagated, so the status text is still reset.
     */
    public void resetMatchStatus() {
        try {
            Glide.with(binding.ivMatched.getAvatarView()).clear(binding.ivMatched.getAvatarView());
        } catch (Exception exception) {
            LogUtils.e(exception);
        }
        statusText = parentView.getContext().getString(R.string.is_connecting);
        binding.tvStatus.setText(statusText);
    }

    /**
     * Returns true when the back press was consumed by closing the overlay.
     */
    public boolean handleOnBackPressed() {
        if (isShow()) {
            stopMatch();
            return true;
        }
        return false;
    }

    /**
     * Unlike the other hide paths, this one keeps the reward flag and does not send the auto-match
     * token.
     */
    public void hideRewardAdView() {
        binding.adLogoIv.cancelAnimation();
        if (rippleAnimator != null) rippleAnimator.cancel();
        binding.rewardAdContainer.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return binding.getRoot().getParent() != null;
    }

    /**
     * A clicked ad is dropped from the cache, and the next one is cached if the setting allows it.
     */
    public void onAdClicked() {
        if (nativeAdShown) {
            AdManager.getInstance().removeNativeAdCache(AD_NATIVE_ID);
        }
        if (nativeBannerShown) {
            AdManager.getInstance().removeNativeBannerAdCache(AD_NATIVE_BANNER_ID);
        }
        if (LocalDataSourceImpl.getInstance().isRandomMatchAdCacheEnable()) {
            if (matchAdType == 1) {
                AdManager.getInstance().cacheNativeAd(AD_NATIVE_ID);
            } else {
                AdManager.getInstance().cacheNativeBannerAd(AD_NATIVE_BANNER_ID, 1);
            }
            retryCount = 0;
        }
    }

    public void onDestroy() {
        // Runs while the overlay can still be attached, so its counters and cache updates happen
        // before the handlers are cleared.
        stopMatch();
        handler.removeCallbacks(startMatchRunnable);
        handler.removeCallbacks(dotsRunnable);
        handler.removeCallbacks(guideRunnable);
        if (rippleAnimator != null) rippleAnimator.cancel();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide go on to apply the error drawable.
        onLoadStatusChanged(LoadStatus.FAILURE);
        return false;
    }

    public void onLoadStatusChanged(LoadStatus status) {
    }

    /**
     * Back press hides the prompt and clears the flag without sending the auto-match token.
     */
    public void onRewardAdBackPress() {
        if (binding.rewardAdContainer.getVisibility() == View.VISIBLE) {
            ThreadUtils.removeUICallback(hideRewardRunnable);
            binding.adLogoIv.cancelAnimation();
            if (rippleAnimator != null) rippleAnimator.cancel();
            binding.rewardAdContainer.setVisibility(View.GONE);
            AdStatusManager.get().setShowRewardAd(false);
        }
    }

    public void onStart() {
        // onStart and onStop share this body, so the deferred reset runs on whichever of them
        // comes first.
        if (isShow() && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public void onStop() {
        if (isShow() && pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    public void setConnectedListener(OnConnectedListener listener) {
        connectedListener = listener;
    }

    public void setMatchStatus(LoadStatus status) {
        // IDLE stops both loops. RUNNING restarts them from scratch, with the removal preventing
        // duplicates, and records the start time. Any other status is ignored.
        if (status == LoadStatus.IDLE) {
            handler.removeCallbacks(dotsRunnable);
            handler.removeCallbacks(guideRunnable);
        } else if (status == LoadStatus.RUNNING) {
            resetMatchStatus();
            handler.removeCallbacks(dotsRunnable);
            handler.removeCallbacks(guideRunnable);
            handler.post(dotsRunnable);
            handler.post(guideRunnable);
            matchStartTime = TimeManager.get().getRealTime();
        }
    }

    public void setMatchedUser(RandomMatchEntity entity) {
        matchedUser = entity;
        // The entity must be non-null. The avatar falls back to the default drawable while loading
        // or on error, and this presenter's Glide listener methods forward the outcome to
        // onLoadStatusChanged.
        Glide.with(binding.ivMatched.getAvatarView()).load(CountryUtils.getSmallAvatar(entity.getAvatar())).placeholder(R.drawable.ic_default_avatar).error(R.drawable.ic_default_avatar).listener(this).into(binding.ivMatched.getAvatarView());
        // Only statusText is replaced here; the visible text updates on the next dots tick, if
        // that loop is running.
        statusText = parentView.getContext().getString(R.string.matching_successful);
        // The avatar frame is shown only when isVip equals 1.
        binding.ivMatched.setAvatarFrameVisible(entity.getIsVip() == 1);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        backPressListener = listener;
    }

    public void showWatchAdLayout() {
        binding.rewardAdContainer.setVisibility(View.VISIBLE);
        binding.watchAdTv.setVisibility(View.VISIBLE);
        binding.payProgress.setVisibility(View.GONE);
        binding.ivAdBack.setVisibility(View.VISIBLE);
        onScaleAnimationBySpring();
        AdStatusManager.get().setShowRewardAd(true);
        // Listeners are rebound on each call. The auto-hide uses getDelayTime, and the ripple
        // starts after the next layout pass.
        TouchAreaUtils.expandTouchArea(binding.adNextTv);
        TouchAreaUtils.expandTouchArea(binding.watchAdBtn);
        binding.adNextTv.setOnClickListener(this::onAdNextClick);
        binding.watchAdBtn.setOnClickListener(this::onWatchAdClick);
        ThreadUtils.runOnUIThread(hideRewardRunnable, getDelayTime());
        startRippleAnim();
    }

    public Runnable startMatchRunnable = new Runnable() {
        @Override
        public void run() {
            // Paired with the decrements in stopMatch, which run only while the overlay is
            // attached.
            CallManager.getInstance().increase();
            CallManager.getInstance().imIncrease();
            CallManager.getInstance().pushIncrease();
            // Removing before adding keeps a single copy of the root and places it on top of the
            // parent's other children.
            parentView.removeView(binding.getRoot());
            parentView.addView(binding.getRoot());
            // The spacer height is the status bar height plus 20 dp; the parent's context must be
            // an Activity for this cast.
            binding.statusBarView.getLayoutParams().height = StatusBarConfig.getStatusBarHeight((Activity) parentView.getContext()) + DensityUtils.dp2px(20f);
            resetMatchStatus();
            binding.tvRandomGuide1.setVisibility(View.VISIBLE);
            binding.tvRandomGuide2.setVisibility(View.VISIBLE);
            // Clears the ad left over from the previous match.
            if (binding.adParent.getChildCount() > 0) {
                binding.adParent.removeAllViewsInLayout();
            }
            // If no ad is ready yet, one is only cached, and nothing is shown for this match.
            if (LocalDataSourceImpl.getInstance().isRandomMatchAdEnable()) {
                if (matchAdType == 1) {
                    if (AdManager.getInstance().hasNativeAd(AD_NATIVE_ID)) {
                        showNativeDirect();
                    } else {
                        AdManager.getInstance().cacheNativeAd(AD_NATIVE_ID);
                    }
                } else {
                    if (AdManager.getInstance().hasNativeBannerAd(AD_NATIVE_BANNER_ID)) {
                        showNativeBannerDirect();
                    } else {
                        AdManager.getInstance().cacheNativeBannerAd(AD_NATIVE_BANNER_ID, 1);
                    }
                }
            }
        }
    };

    public void startMatch() {
        // Attachment happens only after the one-second delay, so a second call within that second
        // re-sends the show token and restarts the delay instead of starting twice.
        if (isShow()) {
            return;
        }
        EventBus.getDefault().sendNoMsg("token_on_match_page_show");
        handler.removeCallbacks(startMatchRunnable);
        handler.postDelayed(startMatchRunnable, 1000);
    }

    public void stopMatch() {
        // The early return keeps the CallManager counters balanced, since they were raised only
        // after attaching.
        if (!isShow()) {
            return;
        }
        if (nativeAdShown) {
            AdManager.getInstance().removeNativeAdCache(AD_NATIVE_ID);
        }
        if (nativeBannerShown) {
            AdManager.getInstance().removeNativeBannerAdCache(AD_NATIVE_BANNER_ID);
        }
        resetMatchStatus();
        CallManager.getInstance().decrease();
        CallManager.getInstance().imDecrease();
        CallManager.getInstance().pushDecrease();
        parentView.removeView(binding.getRoot());
        // The hide token is delayed by 950 ms after detaching.
        parentView.postDelayed(() -> EventBus.getDefault().sendNoMsg("token_on_match_page_hide"), 950);
        if (LocalDataSourceImpl.getInstance().isRandomMatchAdCacheEnable()) {
            if (matchAdType == 1) {
                AdManager.getInstance().cacheNativeAd(AD_NATIVE_ID);
            } else {
                AdManager.getInstance().cacheNativeBannerAd(AD_NATIVE_BANNER_ID, 1);
            }
        }
    }

    public void onMatchConnected() {
        if (connectedListener != null) {
            // Elapsed time is now minus matchStartTime, e.g. 13500 minus 10000 gives 3500. It
            // depends on setMatchStatus(RUNNING) having set the start time, which is 0 otherwise.
            connectedListener.onConnected(matchedUser, TimeManager.get().getRealTime() - matchStartTime);
        }
        handler.removeCallbacks(dotsRunnable);
        handler.removeCallbacks(guideRunnable);
        // The reset is deferred to the next onStart or onStop instead of clearing the matched
        // avatar right away.
        pendingAction = this::resetMatchStatus;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide set the loaded drawable on the target.
        onLoadStatusChanged(LoadStatus.SUCCESS);
        return false;
    }

    public interface OnBackPressListener {
        void onBackPress();
    }

    public interface OnConnectedListener {
        /**
         * elapsedTime is the difference of two TimeManager.getRealTime readings.
         */
        void onConnected(RandomMatchEntity entity, long elapsedTime);
    }
}
