package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Sharing through the apps the device offers.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /** Opens the system's share sheet for the text; title heads the sheet (null: the system's). */
    public static void share(Context context, String text, String title) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
