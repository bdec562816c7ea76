package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.quatelor.live.R;

import java.util.Locale;

/**
 * Countries of users (ISO codes) and sized variants of avatar URLs.
 */
public final class CountryUtils {

    private CountryUtils() {
    }

    /** The string resource of the country's name (country_<code>); country_unknown for none. */
    public static int getCountryNameSafety(Context context, String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return R.string.country_unknown;
        }
        int id = context.getResources().getIdentifier("country_" + countryCode.toLowerCase(Locale.ROOT),
                "string", context.getPackageName());
        return id != 0 ? id : R.string.country_unknown;
    }

    /**
     * A plain flag placeholder for the country: a small rounded box in a colour of its own, or
     * null for no country.
     */
    public static Bitmap getCountryBitmapSafety(Context context, String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return null;
        }
        int size = DensityUtils.dp2px(16);
        Bitmap bitmap = Bitmap.createBitmap(size, size * 3 / 4, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float[] hsv = {Math.abs(countryCode.toUpperCase(Locale.ROOT).hashCode()) % 360, 0.6f, 0.85f};
        paint.setColor(Color.HSVToColor(hsv));
        new Canvas(bitmap).drawRoundRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), size / 8f, size / 8f, paint);
        return bitmap;
    }

    /** The small (list) variant of an avatar URL. */
    public static String getSmallAvatar(String url) {
        return sized(url, "small");
    }

    /** The medium variant of an avatar URL, unless the original is asked for. */
    public static String getMediumAvatar(boolean original, String url) {
        return original ? url : sized(url, "medium");
    }

    private static String sized(String url, String size) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "size=" + size;
    }
}
