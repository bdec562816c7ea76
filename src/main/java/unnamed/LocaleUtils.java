package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * The direction of the app's language.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    /** Whether the current language is written right to left (Arabic, Hebrew, ...). */
    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
