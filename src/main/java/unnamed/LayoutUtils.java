package unnamed;

import android.widget.TextView;

/**
 * Layout helpers under another name: compound drawables ({@link DrawableUtils}) and the text
 * direction ({@link LocaleUtils}).
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    public static void setDrawableStart(TextView textView, int drawableRes) {
        DrawableUtils.setDrawableStart(textView, drawableRes);
    }

    public static boolean isRtl() {
        return LocaleUtils.isRtl();
    }
}
