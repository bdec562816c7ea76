package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * Draws the emojis of a text at their own size. Each emoji (with its modifiers, variation
 * selectors and joined parts) gets a span that draws it with the emoji size, aligned to the line
 * bottom, the baseline or the text's middle.
 */
public final class EmojiUtils {
    /** Alignments, as DynamicDrawableSpan numbers them. */
    public static final int ALIGN_BOTTOM = 0;
    public static final int ALIGN_BASELINE = 1;
    public static final int ALIGN_CENTER = 2;

    private EmojiUtils() {
    }

    /**
     * Replaces the emoji spans of text. emojiSize is in unit (a TypedValue complex unit, 0 = px);
     * textSize is the text's size in px; maxCount -1 for no limit. With useSystemDefault the
     * emojis stay plain text.
     */
    public static void addEmojis(Context context, Spannable text, int emojiSize, int alignment,
            int textSize, int unit, int maxCount, boolean useSystemDefault) {
        for (EmojiSpan old : text.getSpans(0, text.length(), EmojiSpan.class)) {
            text.removeSpan(old);
        }
        if (useSystemDefault || emojiSize <= 0 || maxCount == 0) {
            return;
        }
        float size = TypedValue.applyDimension(unit, emojiSize, context.getResources().getDisplayMetrics());
        int count = 0;
        int index = 0;
        int length = text.length();
        while (index < length && (maxCount < 0 || count < maxCount)) {
            int codePoint = Character.codePointAt(text, index);
            if (isEmoji(codePoint)) {
                int end = emojiEnd(text, index);
                text.setSpan(new EmojiSpan(size, alignment, textSize), index, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                count++;
                index = end;
            } else {
                index += Character.charCount(codePoint);
            }
        }
    }

    static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || codePoint == 0x00A9 || codePoint == 0x00AE || codePoint == 0x203C
                || codePoint == 0x2049 || codePoint == 0x2122 || codePoint == 0x2139;
    }

    /** The end of the emoji starting at start, past its modifiers and ZWJ-joined parts. */
    private static int emojiEnd(CharSequence text, int start) {
        int index = start + Character.charCount(Character.codePointAt(text, start));
        int length = text.length();
        while (index < length) {
            int next = Character.codePointAt(text, index);
            if (next == 0xFE0F || next == 0x20E3 || (next >= 0x1F3FB && next <= 0x1F3FF)
                    || (next >= 0xE0020 && next <= 0xE007F)) {
                index += Character.charCount(next);
            } else if (next == 0x200D && index + 1 < length
                    && isEmoji(Character.codePointAt(text, index + 1))) {
                index += 1;
                index += Character.charCount(Character.codePointAt(text, index));
            } else if (next >= 0x1F1E6 && next <= 0x1F1FF
                    && index - start == 2 && Character.codePointAt(text, start) >= 0x1F1E6
                    && Character.codePointAt(text, start) <= 0x1F1FF) {
                // The second regional indicator of a flag.
                index += Character.charCount(next);
            } else {
                break;
            }
        }
        return index;
    }

    /** Draws its text (one emoji) with the emoji size. */
    static final class EmojiSpan extends ReplacementSpan {
        private final float size;
        private final int alignment;
        private final int textSize;

        EmojiSpan(float size, int alignment, int textSize) {
            this.size = size;
            this.alignment = alignment;
            this.textSize = textSize;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            TextPaint emojiPaint = emojiPaint(paint);
            if (fm != null) {
                Paint.FontMetricsInt emojiMetrics = emojiPaint.getFontMetricsInt();
                Paint.FontMetricsInt textMetrics = paint.getFontMetricsInt();
                // The line grows to hold the emoji, never shrinks below the text.
                fm.ascent = Math.min(textMetrics.ascent, emojiMetrics.ascent);
                fm.top = Math.min(textMetrics.top, emojiMetrics.top);
                fm.descent = Math.max(textMetrics.descent, emojiMetrics.descent);
                fm.bottom = Math.max(textMetrics.bottom, emojiMetrics.bottom);
            }
            return Math.round(emojiPaint.measureText(text, start, end));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
                int y, int bottom, Paint paint) {
            TextPaint emojiPaint = emojiPaint(paint);
            Paint.FontMetrics metrics = emojiPaint.getFontMetrics();
            float baseline;
            if (alignment == ALIGN_BASELINE) {
                baseline = y;
            } else if (alignment == ALIGN_CENTER) {
                // The emoji's middle on the middle of the text's glyphs, measured at the
                // view's text size.
                TextPaint textPaint = new TextPaint(paint);
                if (textSize > 0) {
                    textPaint.setTextSize(textSize);
                }
                Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
                float middle = y + (textMetrics.ascent + textMetrics.descent) / 2f;
                baseline = middle - (metrics.ascent + metrics.descent) / 2f;
            } else {
                baseline = bottom - metrics.descent;
            }
            canvas.drawText(text, start, end, x, baseline, emojiPaint);
        }

        private TextPaint emojiPaint(Paint paint) {
            TextPaint emojiPaint = new TextPaint(paint);
            emojiPaint.setTextSize(size);
            return emojiPaint;
        }
    }
}
