package unnamed;

/**
 * Glide transformation that crops an image to a circle; another name of
 * {@link CircleCropTransformation2}.
 */
public class CircleCropTransformation extends CircleCropTransformation2 {
}
