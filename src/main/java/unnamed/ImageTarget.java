package unnamed;

import com.bumptech.glide.request.target.CustomTarget;

/**
 * A Glide target that hands the loaded resource to code instead of a view (Glide's CustomTarget,
 * at the resource's own size).
 */
public abstract class ImageTarget<T> extends CustomTarget<T> {
}
