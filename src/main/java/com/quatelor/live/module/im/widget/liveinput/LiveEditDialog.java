/*
 * Shows a bottom-anchored typing dialog and sends its events to one InputCallback: typing, focus
 * changes, the emoji button and sending. The constructor only records the dim choice. onCreate
 * applies the window layout, keyboard mode and dimming and wires every listener, and each listener
 * reads the callback field when it fires. Sending goes through send(), which ignores blank text
 * and otherwise hands the text over, clears the field and dismisses.
 */
package com.quatelor.live.module.im.widget.liveinput;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.quatelor.live.R;
import com.quatelor.live.module.im.widget.KeyBackEditText;

import unnamed.InputCallback;

/**
 * The live room's typing row: a dialog at the bottom of the screen, above the keyboard, with an
 * emoji button, the text field and send. Sending, or back while the keyboard is up, closes it.
 */
public class LiveEditDialog extends Dialog {
    /**
     * Read only in onCreate, where it sets or clears FLAG_DIM_BEHIND on the window.
     */
    private final boolean dimBehind;
    private KeyBackEditText editText;
    private ImageView sendButton;
    private InputCallback inputCallback;

    /**
     * @param canceledOnTouchOutside whether a tap above the row closes it
     * @param dimBehind whether the screen behind (the video) is dimmed
     */
    public LiveEditDialog(Context context, int themeResId, boolean canceledOnTouchOutside, boolean dimBehind) {
        super(context, themeResId);
        this.dimBehind = dimBehind;
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setInputCallback(InputCallback callback) {
        inputCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_live_edit);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            // The keyboard opens with the dialog, and the window resizes instead of being covered,
            // so the row stays above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (dimBehind) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        editText = findViewById(R.id.live_edit_text);
        sendButton = findViewById(R.id.live_edit_send);
        // Send starts disabled; the watcher below enables it once the field holds any character.
        sendButton.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character, spaces included, enables send, while send() itself ignores text
                // that is blank after trimming.
                sendButton.setEnabled(!TextUtils.isEmpty(s));
                // onInputting is skipped when the field becomes empty, so the callback never gets
                // an empty string.
                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    inputCallback.onInputting(s.toString());
                }
            }
        });
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (inputCallback != null) {
                inputCallback.onFocusChanged(hasFocus);
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send();
                // Returning true consumes the send action.
                return true;
            }
            return false;
        });
        editText.setOnKeyBackListener(this::dismiss);
        sendButton.setOnClickListener(v -> send());
        findViewById(R.id.live_edit_emoji).setOnClickListener(v -> {
            if (inputCallback != null) {
                inputCallback.onClickEmoji();
            }
        });
        // Focusing the field puts the always-visible keyboard's input into it.
        editText.requestFocus();
    }

    private void send() {
        String text = editText.getText().toString();
        // Only the check trims; the text handed to onSendText keeps its leading and trailing
        // spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (inputCallback != null) {
            inputCallback.onSendText(text);
        }
        // Clearing runs the watcher again, which disables send, and it happens even with no
        // callback set, before the dialog closes.
        editText.setText("");
        dismiss();
    }
}
