package unnamed;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays the animation around the user's avatar on the quick-match home: the view is set first,
 * then the decoded animation, which loops there until release.
 */
public class AvatarAnimManager {
    private static final AvatarAnimManager INSTANCE = new AvatarAnimManager();

    private SVGAImageView imageView;

    public static AvatarAnimManager getInstance() {
        return INSTANCE;
    }

    public void setImageView(SVGAImageView imageView) {
        if (this.imageView != null && this.imageView != imageView) {
            this.imageView.stopAnimation();
        }
        this.imageView = imageView;
    }

    public void setAvatar(SVGAVideoEntity entity) {
        if (imageView == null || entity == null) {
            return;
        }
        imageView.setVideoItem(entity);
        imageView.startAnimation();
    }

    /** Stops the animation and lets go of the view. */
    public void release() {
        if (imageView != null) {
            imageView.stopAnimation();
            imageView = null;
        }
    }
}
