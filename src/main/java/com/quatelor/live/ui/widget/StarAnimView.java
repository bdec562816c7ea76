/*
 * Keeps stars in a flat float array of triples, each value a fraction in [0,1): x and y relative
 * to the view size, and a third value that sets both the radius and the twinkle offset.
 * setStarCountLimit refills the array and starts one shared repeating animator. Its 0 to 1 phase
 * drives every star's alpha in onDraw. The animator is cancelled on detach and restarted on attach
 * when there are stars.
 */
package com.quatelor.live.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Random;

/**
 * Stars that twinkle over the match card: at most the set number, each at a place of its own.
 */
public class StarAnimView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The fixed seed gives the same sequence of places for every new view. Later calls continue
     * that sequence rather than repeating it.
     */
    private final Random random = new Random(7);
    private float[] stars = new float[0];
    private ValueAnimator animator;
    private float phase;

    public StarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Shows count stars (x, y, size) and starts their twinkling. */
    public void setStarCountLimit(int count) {
        // Uses three floats per star, so a count of 0 empties the array, and a negative count
        // throws NegativeArraySizeException.
        stars = new float[count * 3];
        for (int i = 0; i < stars.length; i++) {
            stars[i] = random.nextFloat();
        }
        startTwinkling();
    }

    private void startTwinkling() {
        // A running animator is reused, so calling setStarCountLimit again only replaces the
        // stars.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(2000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(a -> {
                phase = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stars.length > 0) {
            startTwinkling();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float unit = getResources().getDisplayMetrics().density;
        for (int i = 0; i + 2 < stars.length; i += 3) {
            // The third value shifts each star's phase so the stars peak at different times. The
            // wave, from -1 to 1, maps to alpha 1 to 255; a wave of 0 gives 128.
            double wave = Math.sin(2 * Math.PI * (phase + stars[i + 2]));
            paint.setAlpha((int) (128 + 127 * wave));
            // The radius ranges from 1 to 3 dp, set by the same third value.
            canvas.drawCircle(stars[i] * getWidth(), stars[i + 1] * getHeight(), unit * (1 + 2 * stars[i + 2]), paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
