/*
 * Visibility follows the IM client's connection: on attach it reads the current state, then
 * follows "token_im_connection_changed" events until it is detached.
 */
package com.quatelor.live.module.im.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.im.IMClient;

import unnamed.EventBus;

/**
 * The bar over the conversation list that shows while the signed-in IM client has lost its
 * connection.
 */
public class ImDisconnectBar extends AppCompatTextView {

    public ImDisconnectBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IMClient client = IMClient.get();
        // A client that is not signed in counts as connected here, so the bar stays hidden.
        show(!client.isSignedIn() || client.isConnected());
        EventBus.getDefault().register(this, "token_im_connection_changed", Boolean.class, this::show);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistered before super, so no further events reach a detached view.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    private void show(boolean connected) {
        setVisibility(connected ? GONE : VISIBLE);
    }
}
