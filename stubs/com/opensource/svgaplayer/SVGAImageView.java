/*
 * Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer, not served): it plays no
 * animation; once it has a movie it shows a still placeholder (a plain disc) while "playing".
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final int PLACEHOLDER_COLOR = 0xFFB0BEC5;

    private SVGAVideoEntity videoItem;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the movie to play and shows its still. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        showStill();
    }

    /** Shows the still of the movie set (again after a stop); without a movie it shows nothing. */
    public void startAnimation() {
        showStill();
    }

    /** Clears the still, as the library clears its canvas after a stop by default. */
    public void stopAnimation() {
        setImageDrawable(null);
    }

    private void showStill() {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        GradientDrawable still = new GradientDrawable();
        still.setShape(GradientDrawable.OVAL);
        still.setColor(PLACEHOLDER_COLOR);
        setImageDrawable(still);
    }
}
