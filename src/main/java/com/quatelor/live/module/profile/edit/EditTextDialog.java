/*
 * One dialog class serves both texts; the two factories differ only in layout and length limit.
 * Layout, starting text and limit go into the arguments Bundle and are read back in
 * `initContentView` and `initView`. The listener is kept only in a field. Confirm passes the typed
 * text to the listener and then dismisses; cancel only dismisses.
 */
package com.quatelor.live.module.profile.edit;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

import unnamed.ScreenUtils;

/**
 * Edits one text of the profile (the nickname or the about text) in a small dialog with a length
 * counter; confirming hands the text to the listener.
 */
public class EditTextDialog extends BaseDialogFragment {

    /**
     * Length limits in characters, enforced on the input by a LengthFilter.
     */
    public static final int NICKNAME_MAX = 20;
    public static final int BIO_MAX = 120;

    private static final String KEY_LAYOUT = "layout";
    private static final String KEY_TEXT = "text";
    private static final String KEY_MAX = "max";

    /** The confirmed text. */
    public interface OnTextConfirmListener {
        void onConfirm(String text);
    }

    private OnTextConfirmListener listener;

    public EditTextDialog(String pageNode) {
        super(pageNode);
    }

    public static EditTextDialog nickname(String pageNode, String text) {
        return create(pageNode, R.layout.dialog_edit_name, text, NICKNAME_MAX);
    }

    public static EditTextDialog bio(String pageNode, String text) {
        return create(pageNode, R.layout.dialog_edit_bio, text, BIO_MAX);
    }

    /**
     * The width is 85% of the screen, cast down; for example, 1080 px gives 918.
     */
    private static EditTextDialog create(String pageNode, int layout, String text, int max) {
        EditTextDialog dialog = new EditTextDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_LAYOUT, layout);
        bundle.putString(KEY_TEXT, text);
        bundle.putInt(KEY_MAX, max);
        dialog.setArguments(bundle);
        dialog.setTransparent(true);
        dialog.setWidth((int) (ScreenUtils.getScreenWidth() * 0.85));
        return dialog;
    }

    public EditTextDialog setOnTextConfirmListener(OnTextConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int initContentView() {
        // The layout id comes from the arguments, so `nickname` and `bio` inflate different
        // layouts.
        return requireArguments().getInt(KEY_LAYOUT);
    }

    @Override
    public String getClassName() {
        return EditTextDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        int max = requireArguments().getInt(KEY_MAX);
        EditText input = view.findViewById(R.id.et_input);
        TextView count = view.findViewById(R.id.tv_count);
        // The filter is set before the starting text, so typed, pasted or starting text past the
        // limit is cut off.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        // The watcher is added before `setText`, so the counter is filled at once from the
        // starting text; "Ann" in the nickname dialog shows 3 of 20.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count.setText(getString(R.string.profile_edit_count, s.length(), max));
            }
        });
        String text = requireArguments().getString(KEY_TEXT);
        // A missing text starts the field empty.
        input.setText(text == null ? "" : text);
        // Places the cursor after the last character.
        input.setSelection(input.length());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismissDialog());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null) {
                // The text goes to the listener as typed, without trimming; with no listener,
                // confirm just closes.
                listener.onConfirm(input.getText().toString());
            }
            dismissDialog();
        });
    }
}
