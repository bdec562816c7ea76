package unnamed;

import androidx.fragment.app.Fragment;

import com.quatelor.live.app.GlideApp;
import com.quatelor.live.app.GlideRequests;

/**
 * Image loading: Glide's generated API (com.quatelor.live.app.GlideApp) tied to a fragment's
 * lifecycle.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static GlideRequests with(Fragment fragment) {
        return GlideApp.with(fragment);
    }
}
