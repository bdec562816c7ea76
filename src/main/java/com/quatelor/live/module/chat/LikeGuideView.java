package com.quatelor.live.module.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quatelor.live.R;

import unnamed.CircleCropTransformation2;
import unnamed.GlideRequests;
import unnamed.MatchHistoryItem;

/**
 * A banner over the chat recalling the likes of the quick match with this user: who liked whom.
 * It goes away by itself after a few seconds, or on a tap.
 */
public class LikeGuideView extends LinearLayout {
    private static final long SHOW_TIME = 4000L;

    private final Runnable dismissRunnable = this::dismiss;

    public LikeGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** A new banner at the top of parent. */
    public static LikeGuideView createAndAddTo(@NonNull ViewGroup parent) {
        LikeGuideView view = (LikeGuideView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_like_guide, parent, false);
        if (parent instanceof ConstraintLayout) {
            // Without constraints a ConstraintLayout child sits in the corner, margins ignored.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(view.getLayoutParams());
            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            view.setLayoutParams(params);
        }
        parent.addView(view);
        return view;
    }

    /**
     * Shows the match's likes: item.getLike() is 0 when the other user liked, 1 when the user
     * liked, 2 when both did.
     */
    public void addData(@NonNull MatchHistoryItem item) {
        TextView text = findViewById(R.id.like_guide_text);
        int like = item.getLike();
        int res = like == 2 ? R.string.match_like_guide_both
                : like == 1 ? R.string.match_like_guide_mine : R.string.match_like_guide_theirs;
        text.setText(getContext().getString(res, item.getName()));
        ImageView avatar = findViewById(R.id.like_guide_avatar);
        GlideRequests.with(avatar).load(item.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .transform(new CircleCropTransformation2())
                .into(avatar);
        setOnClickListener(v -> dismiss());
        postDelayed(dismissRunnable, SHOW_TIME);
    }

    private void dismiss() {
        removeCallbacks(dismissRunnable);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
