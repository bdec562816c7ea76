/*
 * Draws an image inside text, centred on the midpoint between the font's ascent and descent.
 * getSize widens the line's metrics so a taller image fits, and draw shifts the drawable onto that
 * same centre.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * An image in text, centred on the middle of the text line (DiamondImageSpan is another name of
 * it); a picture taller than the text makes the line taller on both sides.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, int drawableRes, int verticalAlignment) {
        super(context, drawableRes, verticalAlignment);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
            // Example: ascent -40 and descent 10 give a middle of -15. A 60 px image gives a half
            // of 30, so ascent becomes min(-40, -45) = -45 and descent becomes max(10, 15) = 15.
            int middle = (textMetrics.ascent + textMetrics.descent) / 2;
            int half = bounds.height() / 2;
            fm.ascent = Math.min(textMetrics.ascent, middle - half);
            fm.descent = Math.max(textMetrics.descent, middle + half);
            fm.top = Math.min(textMetrics.top, fm.ascent);
            fm.bottom = Math.max(textMetrics.bottom, fm.descent);
        }
        return bounds.right;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
        // With baseline y = 100 and the metrics above, transY is 100 - 15 - 30 = 55. The image
        // then spans 55 to 115 around the text's middle at 85.
        int transY = y + (textMetrics.ascent + textMetrics.descent) / 2 - drawable.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
