package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quatelor.live.app.GlideApp;
import com.quatelor.live.app.GlideRequest;

/**
 * Binding adapter that loads an image url into an ImageView through Glide.
 */
public final class ImageUriLoader {

    private ImageUriLoader() {
    }

    /**
     * The placeholder shows while loading and for an empty url; errorRes on failure, or the
     * placeholder when errorRes is 0.
     */
    public static void setImageUri(ImageView imageView, String url, int placeholderRes, int errorRes) {
        GlideRequest<Drawable> request = GlideApp.with(imageView).load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes).fallback(placeholderRes);
        }
        int error = errorRes != 0 ? errorRes : placeholderRes;
        if (error != 0) {
            request = request.error(error);
        }
        request.into(imageView);
    }
}
