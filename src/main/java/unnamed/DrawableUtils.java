package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Compound drawables of text views.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /** Puts the drawable at the start of the text (left, or right in RTL); the others stay. */
    public static void setDrawableStart(TextView textView, int drawableRes) {
        Drawable[] drawables = textView.getCompoundDrawablesRelative();
        Drawable start = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, drawables[1], drawables[2], drawables[3]);
    }
}
