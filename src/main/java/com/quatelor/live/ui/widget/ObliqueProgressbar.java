/*
 * Draws a translucent slanted band over its children while a repeating animator runs. startAnim
 * creates the animator once, and each frame stores the animated value in position and invalidates.
 * dispatchDraw then places the band from that value after the children are drawn. stopAnim, which
 * also runs on detach, cancels and drops the animator, and a null animator stops the band from
 * being drawn.
 */
package com.quatelor.live.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * A frame over which an oblique band of light sweeps while the animation runs, to draw the eye to
 * an offer.
 */
public class ObliqueProgressbar extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private ValueAnimator animator;
    /**
     * Holds the band's position as a fraction of the width. The animator runs from -0.3, where the
     * whole band lies left of the view, to 1.3.
     */
    private float position = -1f;

    public ObliqueProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(90, 255, 255, 255));
        setWillNotDraw(false);
    }

    public void startAnim() {
        // A second call while the animator runs is ignored, so animators never stack.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(-0.3f, 1.3f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            position = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
            position = -1f;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (animator == null) {
            return;
        }
        float w = getWidth();
        float h = getHeight();
        // With w 200, h 40 and position 0.5, x is 100 and the band is 30 wide. The top edge spans
        // 100 to 130, and the bottom edge is shifted left by half the height to 80 to 110, which
        // gives the slant.
        float x = position * w;
        float bandWidth = w * 0.15f;
        band.reset();
        band.moveTo(x, 0);
        band.lineTo(x + bandWidth, 0);
        band.lineTo(x + bandWidth - h * 0.5f, h);
        band.lineTo(x - h * 0.5f, h);
        band.close();
        canvas.drawPath(band, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }
}
