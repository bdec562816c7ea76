/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView whose picture
 * can be scaled about its centre, with the members the app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private float scale = 1f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Scales the picture about the view's centre; animate is not honoured. */
    public void setScale(float scale, boolean animate) {
        this.scale = scale;
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
            return;
        }
        setScaleType(ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        setImageMatrix(matrix);
    }

    public float getScale() {
        return scale;
    }
}
