/*
 * TextView that runs every non-empty text it is given through EmojiUtils.addEmojis, passing the
 * emoji size, alignment, unit, maximum count and system-default flag read from the Emojicon
 * attributes. init reads those attributes after construction and sets the current text again so it
 * is rebuilt with them, and setEmojiconSize does the same with a new size.
 */
package com.quatelor.live.module.im.widget.liveinput.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatelor.live.R;

import unnamed.EmojiUtils;

/**
 * 显示Emoji的TextView
 */
public class EmojiconTextView extends TextView {

    public int emojiAlignment;
    public int emojiUnit = 0;
    public int maxEmojiCount = -1;
    public int textSize;
    public int emojiSize;
    public boolean useSystemDefault = false;

    public EmojiconTextView(Context context) {
        super(context);
        init(null);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    //提取xml属性,设置方法值
    private void init(AttributeSet attrs) {
        //获取字体尺寸
        textSize = (int) getTextSize();
        // Without attributes only the size is set, to the text size; the other fields keep their
        // initial values, such as maxEmojiCount of -1.
        if (attrs == null) {
            //没有配置emoji尺寸，则设置和文字一样的尺寸
            emojiSize = (int) getTextSize();
        } else {
            //获得属性
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
            // Each attribute falls back to the value the field has without attributes: the text
            // size for emojiSize, -1 for maxEmojiCount, false for the flag.
            emojiSize = (int) a.getDimension(1, getTextSize());
            emojiAlignment  = a.getInt(0, 0);
            emojiUnit = a.getInteger(3,0);
            maxEmojiCount = a.getInteger(2, -1);
            useSystemDefault = a.getBoolean(4, useSystemDefault);
            a.recycle();
        }
        // TextView's constructor already called setText before these fields held their values, so
        // the text is set again to rebuild the emoji with them.
        setText(getText());
    }

    public void setEmojiconSize(int pixels) {
        emojiSize = pixels;

        // The one-argument setText passes to the overridden two-argument form, so the emoji are
        // rebuilt at the new size.
        super.setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text goes to TextView unchanged.
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            EmojiUtils.addEmojis(getContext(), builder, emojiSize, emojiAlignment, textSize, emojiUnit, maxEmojiCount, useSystemDefault);
            text = builder;
        }
        super.setText(text, type);
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        // Takes effect on the next setText; the current text is not rebuilt.
        this.useSystemDefault = useSystemDefault;
    }
}
