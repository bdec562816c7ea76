package com.quatelor.live.ui.widget.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.quatelor.live.R;

/**
 * A one-time guide laid over a screen: a coloured veil with a hole around the view it points at,
 * and the guide's own layout on top, which the host sets up when it is inflated. It covers the
 * activity's whole window, or one container of it, so the host can place the layout's views by
 * the pointed view's window position.
 */
@SuppressLint("ViewConstructor")
public class NoviceGuide extends FrameLayout {

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(NoviceGuide guide, View view);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private final Activity activity;
    private final int containerId;
    private final View focusView;
    private final float radius;
    private final int bgColor;
    private final int layoutId;
    private final OnLayoutInflatedListener layoutListener;
    private final OnDismissListener dismissListener;
    private final Path hole = new Path();
    private final int[] focusLocation = new int[2];
    private final int[] ownLocation = new int[2];
    private ViewGroup host;

    private NoviceGuide(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        containerId = builder.containerId;
        focusView = builder.focusView;
        radius = builder.radius;
        bgColor = builder.bgColor;
        layoutId = builder.layoutId;
        layoutListener = builder.layoutListener;
        dismissListener = builder.dismissListener;
        setWillNotDraw(false);
        // A clickable guide swallows the touches that its layout does not take.
        setClickable(builder.clickable);
    }

    public void show() {
        if (host != null) {
            return;
        }
        View container = containerId != 0 ? activity.findViewById(containerId) : null;
        host = container instanceof ViewGroup ? (ViewGroup) container
                : (ViewGroup) activity.getWindow().getDecorView();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (layoutId != 0) {
            View content = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(content);
            if (layoutListener != null) {
                layoutListener.onLayoutInflated(this, content);
            }
        }
    }

    public void dismiss() {
        if (host == null) {
            return;
        }
        host.removeView(this);
        host = null;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (Color.alpha(bgColor) != 0) {
            canvas.save();
            if (focusView != null && focusView.isAttachedToWindow()) {
                focusView.getLocationInWindow(focusLocation);
                getLocationInWindow(ownLocation);
                float left = focusLocation[0] - ownLocation[0];
                float top = focusLocation[1] - ownLocation[1];
                float right = left + focusView.getWidth();
                float bottom = top + focusView.getHeight();
                float corner = Math.min(radius, Math.min(focusView.getWidth(), focusView.getHeight()) / 2f);
                hole.reset();
                hole.addRoundRect(left, top, right, bottom, corner, corner, Path.Direction.CW);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutPath(hole);
                } else {
                    canvas.clipPath(hole, Region.Op.DIFFERENCE);
                }
            }
            canvas.drawColor(bgColor);
            canvas.restore();
        }
        super.dispatchDraw(canvas);
    }

    public static class Builder {
        private Activity activity;
        private int containerId;
        private View focusView;
        private float radius;
        private int bgColor;
        private boolean clickable = true;
        private int layoutId;
        private OnLayoutInflatedListener layoutListener;
        private OnDismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
            bgColor = ContextCompat.getColor(activity, R.color.im_guide_mask);
        }

        /** The view the guide points at: the veil leaves it uncovered. */
        public Builder focusView(View view) {
            focusView = view;
            return this;
        }

        /** Corner radius of the hole, in pixels; a large value gives a round hole. */
        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        /** The activity whose window the guide covers. */
        public Builder setRelyActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Covers only the view containerId of the activity. */
        public Builder setRelyActivity(Activity activity, int containerId) {
            this.activity = activity;
            this.containerId = containerId;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        /** false lets touches outside the guide's layout through to the screen. */
        public Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public Builder setLayout(int layoutId, OnLayoutInflatedListener listener) {
            this.layoutId = layoutId;
            layoutListener = listener;
            return this;
        }

        public Builder setDismissCallBack(OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public NoviceGuide build() {
            return new NoviceGuide(this);
        }
    }
}
