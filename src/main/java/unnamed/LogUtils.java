/*
 * Every varargs level (d, i, w, e) logs under the one fixed TAG and builds its text through
 * format, while i(tag, message) hands its own tag and text straight to Log.i.
 */
package unnamed;

import android.util.Log;

/**
 * Logging over android.util.Log. Every argument is written into one message, separated by spaces;
 * a Throwable is written with its stack trace.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d(TAG, format(contents));
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void i(Object... contents) {
        Log.i(TAG, format(contents));
    }

    public static void w(Object... contents) {
        Log.w(TAG, format(contents));
    }

    public static void e(Object... contents) {
        Log.e(TAG, format(contents));
    }

    private static String format(Object... contents) {
        // Only a null array itself gives "null", as in d((Object[]) null); a null element inside
        // the array is appended by StringBuilder as "null".
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            // The space goes before each argument but the first, so d("a", 1) yields "a 1" with no
            // leading space.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            // A Throwable becomes its full stack trace, which spans several lines within the one
            // message.
            if (content instanceof Throwable) {
                sb.append(Log.getStackTraceString((Throwable) content));
            } else {
                sb.append(content);
            }
        }
        return sb.toString();
    }
}
