package unnamed;

import android.view.View;

import com.quatelor.live.app.GlideApp;

/**
 * Image loading: Glide's generated API (com.quatelor.live.app.GlideApp) for a view's context.
 */
public final class GlideRequests {

    private GlideRequests() {
    }

    public static com.quatelor.live.app.GlideRequests with(View view) {
        return GlideApp.with(view);
    }
}
