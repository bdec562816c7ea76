/*
 * Shows a centred message over a content area. It stays hidden until showEmpty or showRetry picks
 * the text and whether taps count, and showContent hides it again. The one click listener set in
 * the constructor reads the retry flag those calls leave, so a tap reaches the retry listener only
 * while the retry message is showing.
 */
package com.common.architecture.ui.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatelor.live.R;

/**
 * Overlay for a content area's empty and network-error states: hidden while the content shows,
 * otherwise a centred message; in the retry state a tap calls the {@link OnRetryClickListener}.
 */
public class StateView extends FrameLayout {

    private final TextView mMessage;
    private OnRetryClickListener mRetryListener;
    /**
     * True only between showRetry and the next showEmpty or showContent; the click listener checks
     * it.
     */
    private boolean mRetry;

    public StateView(@NonNull Context context) {
        this(context, null);
    }

    public StateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A tap does nothing if no listener is set or if the view is outside the retry state.
        setOnClickListener(v -> {
            if (mRetry && mRetryListener != null) {
                mRetryListener.onRetryClick();
            }
        });
        setVisibility(GONE);
    }

    public void showContent() {
        mRetry = false;
        setVisibility(GONE);
    }

    public void showEmpty() {
        show(R.string.common_state_empty, false);
    }

    public void showRetry() {
        show(R.string.common_state_retry, true);
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryListener = listener;
    }

    private void show(int textRes, boolean retry) {
        mRetry = retry;
        mMessage.setText(textRes);
        setVisibility(VISIBLE);
    }

    /** The user tapped the retry state. */
    public interface OnRetryClickListener {
        void onRetryClick();
    }
}
