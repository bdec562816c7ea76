package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.quatelor.live.app.GlideApp;

/**
 * Image loading: Glide's generated API (com.quatelor.live.app.GlideApp) for a view, a context or a
 * fragment, and Glide itself.
 */
public final class GlideRequests {

    private GlideRequests() {
    }

    public static com.quatelor.live.app.GlideRequests with(View view) {
        return GlideApp.with(view);
    }

    public static com.quatelor.live.app.GlideRequests with(Context context) {
        return GlideApp.with(context);
    }

    public static com.quatelor.live.app.GlideRequests with(Fragment fragment) {
        return GlideApp.with(fragment);
    }

    public static Glide get(Context context) {
        return GlideApp.get(context);
    }
}
