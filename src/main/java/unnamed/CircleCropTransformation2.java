package unnamed;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide transformation that crops an image to a circle.
 */
public class CircleCropTransformation2 extends CircleCrop {
}
