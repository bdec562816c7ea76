/*
 * Bottom input bar of a live room that switches between a collapsed bar, a pop-up edit dialog and
 * an emoji area, with the current state kept in inputType. Icon clicks, focus changes and the
 * dialog's dismissal all go through setInputType, which shows or hides the layouts and creates or
 * dismisses the dialog. Typed text turns the send button on and off and is reported to
 * inputCallback. The emoji panel's delete key comes back as a backspace key event sent to the edit
 * text. Clicks on the emoji entry and camera switch go to menuCallback. setEmojiPanel hands the
 * panel its selection callback and registers this view as its delete listener.
 */
package com.quatelor.live.module.im.widget.liveinput;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.quatelor.live.R;
import com.quatelor.live.module.im.widget.KeyBackEditText;
import com.quatelor.live.module.im.widget.input.emoji.EmojiAndGifPanel;

import unnamed.DebouncedClickListener;
import unnamed.EmojiDeleteListener;
import unnamed.EmojiSelectCallback;
import unnamed.InputCallback;
import unnamed.MenuCallback;

/**
 * 直播间输入
 */
public class LiveInputView extends FrameLayout implements EmojiDeleteListener {
    public ViewGroup inputLayout;        // 未编辑区域
    public ViewGroup emojiLayout;        // 表情button区域
    public KeyBackEditText inputEditText;   //输入框
    public ImageView sendButton;       //发送button
    public EmojiAndGifPanel emojiPanel;   //表情面板
    public ImageView keyboardButton;    //键盘button
    public LiveEditDialog inputDialog;     //输入弹框
    public MenuCallback menuCallback;      // 输入框以外menu监听
    public InputCallback inputCallback;    // 输入框监听
    public ImageView emojiMenuButton;   // 表情入口
    public ImageView switchCameraButton;   // 摄像头翻转
    /**
     * Called with hide=false when the emoji panel is shown and with hide=true when it is hidden.
     */
    public EmojiPanelListener emojiPanelListener;

    public interface EmojiPanelListener {
        void onEmojiPanelChange(boolean hide);
    }

    /**
     * Starts as COMMON, so an early setInputType(COMMON) returns at once and leaves the inflated
     * layout's visibility unchanged.
     */
    public IMInputType inputType = IMInputType.COMMON;

    /**
     * 输入类型
     */
    public enum IMInputType {
        COMMON,  // 普通状态
        INPUT,   // 输入框状态
        EMOJI,   // 表情状态
        GIF,     // 表情动图状态
    }

    public LiveInputView(Context context) {
        super(context);
        init(context);
    }

    public LiveInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onEmojiDelete() {
        if (inputEditText != null) {
            // Builds a soft-keyboard DEL key-down event so the edit text handles it as a
            // backspace; only the down event is sent.
            KeyEvent keyEvent = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            inputEditText.dispatchKeyEvent(keyEvent);
        }
    }

    /**
     * @return 当前输入状态
     */
    public IMInputType currentInputType() {
        return inputType;
    }

    /**
     * 设置表情面板
     */
    public void setEmojiPanel(FragmentManager manager, EmojiSelectCallback emojiCallback) {
        emojiPanel.setEmojiCallback(emojiCallback);
        emojiPanel.setEmojiDeleteCallback(this);
        emojiPanel.setEmojiLayout(manager);
        // Delete is enabled only when there is text and the cursor is past its start; for text
        // "ab" with the cursor at 0 there is nothing to the left to delete, so the key stays
        // disabled.
        emojiPanel.setDeleteEnable(inputEditText != null && !TextUtils.isEmpty(inputEditText.getText()) && inputEditText.getSelectionStart() > 0);
    }

    public void setEmojiPanelListener(EmojiPanelListener emojiPanelListener) {
        this.emojiPanelListener = emojiPanelListener;
    }

    /**
     * 输入框监听
     */
    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    /**
     * 显示表情面板
     */
    public void showEmojiPanel() {
        // The panel is made visible before the state change so that, when the EMOJI case dismisses
        // the input dialog, onInputDialogDismiss sees it VISIBLE and does not fall back to COMMON.
        emojiPanel.setVisibility(VISIBLE);
        setInputType(IMInputType.EMOJI);
        if(emojiPanelListener != null){
            emojiPanelListener.onEmojiPanelChange(false);
        }
    }

    /**
     * 隐藏表情面板
     */
    public void hideEmojiPanel() {
        // When called from the COMMON case of setInputType, the type is already COMMON, so this
        // nested call returns at once.
        emojiPanel.setVisibility(GONE);
        setInputType(IMInputType.COMMON);
        if(emojiPanelListener != null){
            emojiPanelListener.onEmojiPanelChange(true);
        }
    }

    /**
     * 设置输入状态
     */
    public void setInputType(IMInputType type) {
        // A request for the current state is ignored, which also stops the COMMON case and
        // hideEmojiPanel from calling each other without end.
        if (inputType == type) {
            return;
        }
        // Assigned before the switch so the nested setInputType(COMMON) from hideEmojiPanel sees
        // the new value and returns.
        inputType = type;
        switch (type) {
            case COMMON:
                //显示输入框区域
                inputLayout.setVisibility(VISIBLE);
                //隐藏表情按钮区域
                emojiLayout.setVisibility(GONE);
                //隐藏输入弹框
                hideInputDialog();
                //隐藏表情面板
                hideEmojiPanel();
                break;
            case INPUT:
                //显示输入弹框
                inputDialog = new LiveEditDialog(getContext(), R.style.IMDialogTheme, true, false);
                inputDialog.setInputCallback(inputCallback);
                inputDialog.setOnDismissListener(this::onInputDialogDismiss);
                inputDialog.show();
                break;
            case EMOJI:
            case GIF:
                //显示表情按钮区域
                hideInputDialog();
                inputLayout.setVisibility(GONE);
                emojiLayout.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 注册menubutton监听
     */
    public void setMenuCallback(MenuCallback menuCallback) {
        this.menuCallback = menuCallback;
    }

    /**
     * 获取输入框
     */
    public KeyBackEditText getInput() {
        return inputEditText;
    }


    private void init(Context context) {
        View contentView = View.inflate(context, R.layout.im_input_view, null);
        addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        initLayout(contentView);
    }

    /**
     * 初始化布局
     */
    private void initLayout(View contentView) {
        this.inputLayout = contentView.findViewById(R.id.im_input_layout);
        contentView.findViewById(R.id.input_icon).setOnClickListener(this::onInputIconClick);
        emojiMenuButton = contentView.findViewById(R.id.input_emoji_icon);
        emojiMenuButton.setOnClickListener(this::onEmojiMenuClick);

        switchCameraButton = contentView.findViewById(R.id.input_switch_camera_icon);
        switchCameraButton.setOnClickListener(new DebouncedClickListener(this::onSwitchCameraClick));

        this.emojiLayout = contentView.findViewById(R.id.im_emoji_layout);
        this.keyboardButton = contentView.findViewById(R.id.show_input_layout);
        keyboardButton.setOnClickListener(this::onKeyboardClick);

        this.sendButton = contentView.findViewById(R.id.btn_send);
        // Starts disabled; afterTextChanged enables it only while the box holds text.
        sendButton.setEnabled(false);
        inputEditText = contentView.findViewById(R.id.im_message_edit_text);
        inputEditText.setOnFocusChangeListener(this::onInputFocusChanged);
        inputEditText.setOnClickListener(this::onEditTextClick);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(!TextUtils.isEmpty(s));
                // Empty text, for example after onSendClick clears the box, is not reported as
                // inputting.
                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    inputCallback.onInputting(s.toString());
                }
                // The panel is looked up only after this watcher is added, so it can still be null
                // here.
                if (emojiPanel != null) {
                    emojiPanel.setDeleteEnable(!TextUtils.isEmpty(s) && inputEditText.getSelectionStart() > 0);
                }
            }
        });
        sendButton.setOnClickListener(this::onSendClick);
        this.emojiPanel = contentView.findViewById(R.id.im_emoji_panel);
    }

    private void onEmojiMenuClick(View view) {
        if (menuCallback != null) {
            menuCallback.onClickMenuEmoji();
        }
    }
    private void onSwitchCameraClick(View view) {
        if (menuCallback != null) {
            menuCallback.onClickSwitchCamera();
        }
    }

    private void onInputIconClick(View view) {
        setInputType(IMInputType.INPUT);
    }

    /**
     * 键盘区域按钮
     */
    private void onKeyboardClick(View view) {
        // Hiding the panel first sets the type to COMMON and makes the panel GONE, so the dialog
        // opened next returns the bar to COMMON when it is dismissed.
        hideEmojiPanel();
        setInputType(IMInputType.INPUT);
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            // Focus on the edit text while the emoji area is shown closes the panel and restores
            // the collapsed bar.
            if (currentInputType() == IMInputType.EMOJI) {
                setInputType(IMInputType.COMMON);
            }
        }
        if (inputCallback != null) {
            inputCallback.onFocusChanged(hasFocus);
        }
    }

    /**
     * 编辑框点击
     */
    private void onEditTextClick(View view) {
        inputEditText.setCursorVisible(true);
        if (inputCallback != null) {
            // Reports focus on every click, even when the box already had focus.
            inputCallback.onFocusChanged(true);
        }
    }

    /**
     * 发送文字
     */
    private void onSendClick(View view) {
        if (inputCallback != null) {
            // The box is cleared only when a callback took the text; without a callback the text
            // stays.
            inputCallback.onSendText(inputEditText.getText().toString());
            inputEditText.setText("");
        }
    }

    /**
     * Runs on any dismissal, whether by the user or by hideInputDialog.
     */
    private void onInputDialogDismiss(DialogInterface dialogInterface) {
        // 如果不显示表情输入
        if (emojiPanel.getVisibility() != VISIBLE) {
            //显示底部输入区域
            setInputType(IMInputType.COMMON);
        }
    }

    /**
     * 隐藏输入弹框
     */
    private void hideInputDialog() {
        // The reference is dropped after dismissal so a later INPUT builds a fresh dialog; a
        // dialog that is already hidden keeps its reference.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }
}
