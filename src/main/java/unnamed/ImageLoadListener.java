package unnamed;

import com.bumptech.glide.request.RequestListener;

/**
 * Hears whether a Glide load failed or is ready (Glide's RequestListener).
 */
public interface ImageLoadListener<R> extends RequestListener<R> {
}
