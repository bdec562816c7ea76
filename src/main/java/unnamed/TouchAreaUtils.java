package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Enlarges a small view's touch area by a margin on each side, through its parent's TouchDelegate.
 */
public final class TouchAreaUtils {
    private static final int EXTRA_DP = 12;

    private TouchAreaUtils() {
    }

    public static void expandTouchArea(View view) {
        View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(() -> {
            int extra = (int) (EXTRA_DP * view.getResources().getDisplayMetrics().density);
            Rect rect = new Rect();
            view.getHitRect(rect);
            rect.inset(-extra, -extra);
            parent.setTouchDelegate(new TouchDelegate(rect, view));
        });
    }
}
