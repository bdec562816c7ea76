package com.quatelor.live.module.main.tabwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatelor.live.R;

/**
 * One tab of the bottom bar: an icon (android:src) over a label (android:text). The icon and label
 * follow the selected state; a red badge shows an unread count, and the icon can turn into a
 * spinning refresh button.
 */
public class AlphaTabView extends LinearLayout {
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    private final ImageView mIcon;
    private final TextView mLabel;
    private final TextView mBadge;
    private final Drawable mIconDrawable;
    private boolean mRefreshShown;

    public AlphaTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        mIconDrawable = a.getDrawable(0);
        CharSequence text = a.getText(1);
        a.recycle();

        FrameLayout iconFrame = new FrameLayout(context);
        mIcon = new ImageView(context);
        mIcon.setImageDrawable(mIconDrawable);
        int iconSize = dp(26);
        iconFrame.addView(mIcon, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        mBadge = new TextView(context);
        mBadge.setBackgroundResource(R.drawable.bg_tab_badge);
        mBadge.setTextColor(getResources().getColor(R.color.white, null));
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setMinWidth(dp(16));
        mBadge.setVisibility(GONE);
        iconFrame.addView(mBadge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        addView(iconFrame, new LayoutParams(dp(40), dp(30)));

        mLabel = new TextView(context);
        mLabel.setText(text);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mLabel.setGravity(Gravity.CENTER_HORIZONTAL);
        mLabel.setTextColor(getResources().getColorStateList(R.color.tab_text, null));
        mLabel.setDuplicateParentStateEnabled(true);
        mIcon.setDuplicateParentStateEnabled(true);
        addView(mLabel);
    }

    /** Shows count on the badge; 0 or less hides it. */
    public void showNumber(int count) {
        mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        mBadge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /** Turns the icon into the refresh button, or back. */
    public void showRefresh(boolean show) {
        mRefreshShown = show;
        mIcon.animate().cancel();
        mIcon.setRotation(0);
        mIcon.setImageDrawable(show ? getResources().getDrawable(R.drawable.ic_tab_refresh, null) : mIconDrawable);
    }

    public boolean isRefreshShown() {
        return mRefreshShown;
    }

    /** Spins the refresh icon until showRefresh is called again. */
    public void startRefreshAnim() {
        mIcon.animate().rotationBy(360f * 20).setDuration(20_000).start();
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
