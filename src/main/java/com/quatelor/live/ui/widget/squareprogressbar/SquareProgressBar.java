/*
 * Rebuilds the border path on each draw, measures its length with PathMeasure, and strokes only
 * the leading fraction set by progress.
 */
package com.quatelor.live.ui.widget.squareprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress drawn along the border of a rounded square, clockwise from the top centre.
 */
public class SquareProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path border = new Path();
    private final Path done = new Path();
    private int progress;

    public SquareProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.rgb(255, 200, 61));
    }

    /** Percent, 0 to 100. */
    public void setProgress(int progress) {
        // Clamps the value to the range 0 to 100; 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the path, so insetting by half its width keeps the line inside
        // the view.
        float inset = paint.getStrokeWidth() / 2;
        float w = getWidth() - inset;
        float h = getHeight() - inset;
        border.reset();
        // The path starts at the top centre and runs clockwise; close returns it along the top
        // edge to the start.
        border.moveTo(getWidth() / 2f, inset);
        border.lineTo(w, inset);
        border.lineTo(w, h);
        border.lineTo(inset, h);
        border.lineTo(inset, inset);
        border.close();
        PathMeasure measure = new PathMeasure(border, true);
        done.reset();
        // At 25% of the perimeter on a square view, the drawn segment runs from the top centre
        // past the top-right corner and halfway down the right side.
        measure.getSegment(0, measure.getLength() * progress / 100f, done, true);
        canvas.drawPath(done, paint);
    }
}
