package com.quatelor.live.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that can run to a value over a given time.
 */
public class AnimProgressBar extends ProgressBar {

    public AnimProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    /** Runs the bar from its current value to progress over durationMs. */
    public void setProgress(int progress, long durationMs) {
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", getProgress(), progress);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }
}
