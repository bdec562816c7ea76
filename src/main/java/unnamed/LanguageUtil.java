package unnamed;

import java.util.Locale;

/**
 * The language the app runs in.
 */
public final class LanguageUtil {

    private LanguageUtil() {
    }

    /** ISO 639 code of the current locale, e.g. "en". */
    public static String getAppLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
