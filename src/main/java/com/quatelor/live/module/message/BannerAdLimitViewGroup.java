package com.quatelor.live.module.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * The frame of the message list's banner ad. It counts taps on the ad; after the limit of taps
 * (0: no limit) it asks for a fresh ad, as often as the show rate (percent) allows.
 */
public class BannerAdLimitViewGroup extends FrameLayout {

    public interface LimitListener {
        void refreshBannerAd();
    }

    private final Random random = new Random();
    private LimitListener limitListener;
    private int limitAction;
    private int showRate = 100;
    private int clicks;

    public BannerAdLimitViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLimitListener(LimitListener listener) {
        limitListener = listener;
    }

    /** Taps on the ad before a fresh one is asked for; 0 for no limit. */
    public void setLimitAction(int limitAction) {
        this.limitAction = limitAction;
    }

    /** Percent of the times the limit is reached that a fresh ad is asked for. */
    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && limitAction > 0 && ++clicks >= limitAction) {
            clicks = 0;
            if (limitListener != null && random.nextInt(100) < showRate) {
                post(limitListener::refreshBannerAd);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
