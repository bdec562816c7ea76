/*
 * Re-renders the emojis in its editable text through EmojiUtils.addEmojis after init and after
 * every text change, using the alignment, size and system-default flag read from the layout
 * attributes. It also forwards each selection change to an optional listener. When no attributes
 * are given, the emoji size equals the text size and the alignment is the baseline.
 */
package com.quatelor.live.module.im.widget.liveinput.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.quatelor.live.R;

import unnamed.EmojiUtils;

/**
 * An EditText that draws the emojis it holds through EmojiUtils (attributes of
 * R.styleable.Emojicon) and reports selection changes.
 */
public class EmojiconEditText extends EditText {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    private int emojiSize;
    private int emojiAlignment;
    private int emojiTextSize;
    private boolean useSystemDefault;
    private OnSelectionChangedListener selectionChangedListener;

    public EmojiconEditText(Context context) {
        super(context);
        init(null);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // emojiTextSize always follows the current text size; only emojiSize can be overridden by
        // the attribute at index 1, and it defaults to the same value.
        emojiTextSize = (int) getTextSize();
        emojiSize = emojiTextSize;
        emojiAlignment = EmojiUtils.ALIGN_BASELINE;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            emojiAlignment = a.getInt(0, EmojiUtils.ALIGN_BASELINE);
            emojiSize = (int) a.getDimension(1, getTextSize());
            useSystemDefault = a.getBoolean(4, false);
            // The TypedArray is released here, so all reads from it must come before this line.
            a.recycle();
        }
        // The super constructor set the text before the sizes were known.
        updateEmojis();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateEmojis();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Also called from the super constructor, before the listener can be set.
        if (selectionChangedListener != null) {
            selectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        // Passing null stops the forwarding.
        selectionChangedListener = listener;
    }

    private void updateEmojis() {
        // The null check covers calls that arrive before the editable text exists, during the
        // super constructor.
        if (getText() != null) {
            EmojiUtils.addEmojis(getContext(), getText(), emojiSize, emojiAlignment, emojiTextSize,
                    0, -1, useSystemDefault);
        }
    }
}
