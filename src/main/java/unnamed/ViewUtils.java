package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * View helpers under another name: touch areas ({@link TouchAreaUtils}) and compound drawables
 * ({@link DrawableUtils}).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void expandTouchArea(View view) {
        TouchAreaUtils.expandTouchArea(view);
    }

    public static void setDrawableStart(TextView textView, int drawableRes) {
        DrawableUtils.setDrawableStart(textView, drawableRes);
    }
}
