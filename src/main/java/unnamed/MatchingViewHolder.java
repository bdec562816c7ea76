package unnamed;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.source.http.response.RandomMatchEntity;

/**
 * The matching overlay of the home match pages (random, heartbeat, quick match). It is the
 * quick-matching overlay of {@link QuickMatchPresenter} completed: once the matched user's
 * avatar has loaded (or failed to), the match counts as connected and the page's connected
 * listener opens the next screen. Closing the overlay ends the pages' auto-matching loops.
 */
public class MatchingViewHolder extends QuickMatchPresenter {
    /** How long the matched user stays on the overlay before the next screen opens. */
    private static final long CONNECT_DELAY = 800L;

    private long matchedTime;
    private long resourceLoadTime;
    private ObjectAnimator matchAnimator;
    private final Runnable connectRunnable = this::connect;
    /** Matching was started and not stopped since; the overlay attaches a second after the start. */
    private boolean opening;
    /** A match that came before the overlay attached, shown once it has. */
    private RandomMatchEntity earlyMatch;

    public MatchingViewHolder(@NonNull ViewGroup parentView) {
        super(parentView);
        // Attaching resets the overlay (and its avatar load), so an early match is shown after it.
        Runnable attach = startMatchRunnable;
        startMatchRunnable = () -> {
            attach.run();
            RandomMatchEntity entity = earlyMatch;
            earlyMatch = null;
            if (entity != null) {
                setMatchedUser(entity);
            }
        };
    }

    /** Milliseconds from the match to its resources (the avatar) being loaded. */
    public long getResourceLoadTime() {
        return resourceLoadTime;
    }

    @Override
    public void startMatch() {
        opening = true;
        super.startMatch();
    }

    @Override
    public void setMatchedUser(RandomMatchEntity entity) {
        handler.removeCallbacks(connectRunnable);
        if (opening && !isShow()) {
            earlyMatch = entity;
            return;
        }
        matchedTime = TimeManager.get().getRealTime();
        resourceLoadTime = 0;
        super.setMatchedUser(entity);
    }

    /** The avatar load ended, either way: the match connects after a short look at the user. */
    @Override
    public void onLoadStatusChanged(LoadStatus status) {
        if (status != LoadStatus.SUCCESS && status != LoadStatus.FAILURE) {
            return;
        }
        resourceLoadTime = TimeManager.get().getRealTime() - matchedTime;
        handler.removeCallbacks(connectRunnable);
        handler.postDelayed(connectRunnable, CONNECT_DELAY);
    }

    private void connect() {
        if (isShow() && matchedUser != null) {
            onMatchConnected();
        }
    }

    /**
     * The match can't go on to the call (the page is in the background): the matched user is
     * dropped and the camera goes back to the home preview.
     */
    public void stopPublish() {
        handler.removeCallbacks(connectRunnable);
        matchedUser = null;
        pendingAction = null;
        resetMatchStatus();
        EventBus.getDefault().sendNoMsg("token_zg_preload_publish_stop");
    }

    /** Pulses the avatar while the page is auto-matching. */
    public void startMatchAnimator() {
        if (matchAnimator == null) {
            View avatar = binding.ivMatched;
            matchAnimator = ObjectAnimator.ofPropertyValuesHolder(avatar,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.12f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.12f));
            matchAnimator.setDuration(600L);
            matchAnimator.setRepeatCount(ValueAnimator.INFINITE);
            matchAnimator.setRepeatMode(ValueAnimator.REVERSE);
        }
        if (!matchAnimator.isStarted()) {
            matchAnimator.start();
        }
    }

    public void stopMatchAnimator() {
        if (matchAnimator != null) {
            matchAnimator.cancel();
        }
        binding.ivMatched.setScaleX(1f);
        binding.ivMatched.setScaleY(1f);
    }

    /**
     * Closing a shown overlay ends matching: the random, quick and heartbeat view models stop
     * their loops, so no request keeps running behind a closed overlay.
     */
    @Override
    public void stopMatch() {
        boolean shown = isShow();
        opening = false;
        earlyMatch = null;
        handler.removeCallbacks(connectRunnable);
        super.stopMatch();
        if (shown) {
            stopMatchAnimator();
            EventBus.getDefault().sendNoMsg("token_stop_random_match");
            EventBus.getDefault().sendNoMsg("token_stop_heart_match");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(connectRunnable);
        stopMatchAnimator();
    }
}
