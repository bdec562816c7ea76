/*
 * Stacks two full-size children: a CircleImageView inset on every side and, drawn above it because
 * it is added second, a frame image that starts hidden. Callers load the picture through
 * getAvatarView and toggle the frame separately.
 */
package com.quatelor.live.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatelor.live.R;

/**
 * A user's round avatar, optionally inside the VIP frame.
 */
public class AvatarWithFrame extends FrameLayout {
    private final CircleImageView avatarView;
    private final ImageView frameView;

    public AvatarWithFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 4 dp to pixels; at density 3 the inset is 12 px, which leaves a margin between
        // the circle and the view's edges.
        int inset = (int) (4 * getResources().getDisplayMetrics().density);
        avatarView = new CircleImageView(context);
        LayoutParams avatarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        avatarParams.setMargins(inset, inset, inset, inset);
        addView(avatarView, avatarParams);
        frameView = new ImageView(context);
        frameView.setImageResource(R.drawable.bg_avatar_vip_frame);
        frameView.setVisibility(GONE);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CircleImageView getAvatarView() {
        return avatarView;
    }

    /** Shows or hides the VIP frame around the avatar. */
    public void setAvatarFrameVisible(boolean visible) {
        frameView.setVisibility(visible ? VISIBLE : GONE);
    }
}
