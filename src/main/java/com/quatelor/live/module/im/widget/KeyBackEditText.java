package com.quatelor.live.module.im.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.quatelor.live.module.im.widget.liveinput.emoji.EmojiconEditText;

/**
 * The chat's edit field: an EmojiconEditText that also tells when back is pressed while the soft
 * keyboard is up (the keyboard takes that key first, so the window never sees it).
 */
public class KeyBackEditText extends EmojiconEditText {

    public interface OnKeyBackListener {
        void onKeyBack();
    }

    private OnKeyBackListener keyBackListener;

    public KeyBackEditText(Context context) {
        super(context);
    }

    public KeyBackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnKeyBackListener(OnKeyBackListener listener) {
        keyBackListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && keyBackListener != null) {
            keyBackListener.onKeyBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
