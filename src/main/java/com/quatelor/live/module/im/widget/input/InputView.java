/*
 * A chat input bar that inflates its panel layout, wires the text, voice, picture, video-call,
 * gift and emoji controls, and sets its own height through its layout params. The current
 * IMInputType, changed only through setInputType, decides which of the text bar, emoji panel, gift
 * panel and keyboard-sized container is shown. Every branch then animates the height to a sum of a
 * fixed 96dp bar, the edit text's growth past 48dp, and the visible panel's height.
 * updatePanelHeight sizes the container from the keyboard height. Text edits raise a flag that the
 * edit text's layout listener consumes to resize at once. The gift panel, tick timer and animator
 * are released on detach.
 */
package com.quatelor.live.module.im.widget.input;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.module.im.voice.VoiceRecorderView;
import com.quatelor.live.module.im.widget.KeyBackEditText;
import com.quatelor.live.module.im.widget.input.emoji.EmojiAndGifPanel;
import com.quatelor.live.module.im.widget.liveinput.emoji.EmojiconEditText;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONObject;

import unnamed.GiftPanelController;
import unnamed.VoiceRecordListener;
import unnamed.InputEventListener;
import unnamed.AppLogger;
import unnamed.DebouncedClickListener;
import unnamed.EmojiDeleteListener;
import unnamed.RecordPermissionHelper;
import unnamed.EmojiSelectCallback;
import unnamed.GiftCallback;
import unnamed.DensityUtils;
import unnamed.InputStateCallback;
import unnamed.MenuCallback;
import unnamed.EventTracker;
import unnamed.LogUtils;
import unnamed.VoiceSendChecker;
import unnamed.TickTimerManager;
import unnamed.PermissionRequest;
import unnamed.PermissionResultListener;

/**
 * Implements EmojiDeleteListener so that the emoji panel's delete key becomes a backspace in the
 * edit text; setEmojiPanel registers this view for that.
 */
public class InputView extends FrameLayout implements EmojiDeleteListener {

    public ImageView speakToggle;
    public ViewGroup textInputLayout;
    public KeyBackEditText inputEditText;
    public ViewGroup voiceLayout;
    public TextView speakHint;
    public ViewGroup menuRow;
    public ImageView pictureButton;
    public ImageView videoCallButton;
    public ImageView giftButton;
    public ImageView emojiButton;
    public View vipView;
    public ImageView sendButton;
    public ViewGroup panelContainer;

    public InputView(Context context) {
        super(context);
        init(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ViewGroup commonLayout;
    public ViewGroup menuLayout;
    public GiftPanelController giftPanel;
    public EmojiAndGifPanel emojiPanel;
    public ValueAnimator heightAnimator;
    public InputMethodManager inputMethodManager;

    public InputStateCallback inputCallback;
    public MenuCallback menuCallback;
    /**
     * Starts as COMMON, and setInputType does nothing more than leave speak mode when asked for
     * the type already set.
     */
    public IMInputType inputType = IMInputType.COMMON;
    /**
     * Raised by afterTextChanged and cleared by the edit text's layout listener, so that only the
     * layout passes following a text edit resize the view.
     */
    public boolean textChangedPending;
    /**
     * True while the voice area replaces the text input. Only switchSpeak flips it.
     */
    public boolean speakMode;
    /**
     * Makes the tracking event in showEmojiPanel fire once per instance.
     */
    public boolean emojiTipSent;
    /**
     * Static, so every InputView shares it. The code here only sets it back to false when a voice
     * recording completes.
     */
    public static boolean voiceRecording;

    /**
     * The layout is inflated without a root and then added with full width and wrapped height.
     * Gift setup runs after the common layout.
     */
    private void init(Context context) {
        View rootView = inflate(context, R.layout.v_im_input_panel, null);
        addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        initCommonLayout(rootView);
        initGiftLayout(rootView);
    }

    private void initCommonLayout(View rootView) {
        commonLayout = rootView.findViewById(R.id.rl_common);
        menuLayout = rootView.findViewById(R.id.rl_menu);
        speakToggle = rootView.findViewById(R.id.iv_speak);
        textInputLayout = rootView.findViewById(R.id.rl_input);
        inputEditText = rootView.findViewById(R.id.et_input);
        sendButton = rootView.findViewById(R.id.btn_send);
        // Sending stays disabled until the text is non-empty. afterTextChanged updates this on
        // every edit.
        sendButton.setEnabled(false);
        voiceLayout = rootView.findViewById(R.id.rl_speak);
        speakHint = rootView.findViewById(R.id.tv_speak);
        menuRow = rootView.findViewById(R.id.rl_im_root);
        pictureButton = rootView.findViewById(R.id.iv_picture);
        videoCallButton = rootView.findViewById(R.id.iv_video_call);
        giftButton = rootView.findViewById(R.id.iv_gift);
        emojiButton = rootView.findViewById(R.id.iv_emoji);
        vipView = rootView.findViewById(R.id.iv_vip);
        panelContainer = rootView.findViewById(R.id.fl_panel_container);
        emojiPanel = rootView.findViewById(R.id.vep_im);
        emojiPanel.setFromChat(true);

        speakToggle.setOnClickListener(v -> onSpeakToggleClick(v));
        inputEditText.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChange(v, hasFocus));
        inputEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cursor is shown on tap because hideKeyboard clears focus. Tapping a field
                // that already has focus fires no focus change, so the callback is told here as
                // well.
                inputEditText.setCursorVisible(true);
                if (inputCallback != null) {
                    inputCallback.onFocusChanged(true);
                }
            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                textChangedPending = true;
                sendButton.setEnabled(!TextUtils.isEmpty(s));
                if (inputCallback != null && !TextUtils.isEmpty(s)) {
                    inputCallback.onInputting(s.toString());
                }
                if(emojiPanel != null){
                    // Delete is enabled only when there is text and the cursor is past the start,
                    // since onEmojiDelete sends a backspace at the cursor.
                    emojiPanel.setDeleteEnable(!TextUtils.isEmpty(s) && inputEditText.getSelectionStart() > 0);
                }
            }
        });
        inputEditText.addOnLayoutChangeListener(new OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                    int bottom, int oldLeft, int oldTop, int oldRight,
                    int oldBottom) {
                // Example: the edit text grows from 48dp to 72dp. getInputHeight then adds 24dp,
                // and with the container visible the height becomes 96dp + 24dp + the container
                // height, set without animation.
                if (textChangedPending) {
                    if (panelContainer != null && panelContainer.getVisibility() == View.VISIBLE) {
                        beginTranslationWithoutAnimation(getCommonHeight()
                                + getInputHeight() + panelContainer.getLayoutParams().height);
                    } else if (emojiPanel != null && emojiPanel.getVisibility() == View.VISIBLE) {
                        // The emoji panel is sized as a fixed 332dp, the same figure the EMOJI
                        // branch of setInputType uses.
                        beginTranslationWithoutAnimation(getCommonHeight()
                                + getInputHeight() + DensityUtils.dp2px(332));
                    }
                    textChangedPending = false;
                }
            }
        });
        inputEditText.setOnSelectionChangedListener(new EmojiconEditText.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                if(emojiPanel != null && inputEditText != null){
                    emojiPanel.setDeleteEnable(!TextUtils.isEmpty(inputEditText.getText()) && selStart > 0);
                }
            }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallback != null) {
                    // The field is cleared only when a callback took the text. With no callback,
                    // the text stays.
                    inputCallback.onSendText(inputEditText.getText().toString());
                    inputEditText.setText("");
                }
                // When no panel is shown, the view shrinks back to the bar plus any extra input
                // lines. With a panel open, the height is left alone.
                if (panelContainer.getVisibility() != VISIBLE && emojiPanel.getVisibility() != VISIBLE) {
                    beginTranslation(getCommonHeight()
                            + getInputHeight());
                }
            }
        });

        pictureButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuPicture();
                }
            }
        });

        videoCallButton.setOnClickListener(new DebouncedClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuVideoCall();
                }
            }
        }));


        giftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuGift();
                }
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_gift_click");
            }
        });


        emojiButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (menuCallback != null) {
                    menuCallback.onClickMenuEmoji();
                }
                MobclickAgent.onEvent(VideoChatApp.get(), "chat_emoji_click");
            }
        });

        // Swallow down/move/up on the voice area until a recorder view is attached
        voiceLayout.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming down, move and up keeps the gesture in the voice area. Any other
                // action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        return true;
                }
                return false;
            }
        });
    }

    private void initGiftLayout(View rootView) {
        // The context is cast to AppCompatActivity, so this view must be created inside one or the
        // cast throws ClassCastException.
        giftPanel = new GiftPanelController((AppCompatActivity) getContext(), rootView
                .findViewById(R.id.fl_gift_root), true, 8, 3);
        giftPanel.setGiftPanelChange(isShow -> onGiftPanelChange(isShow));
        // Registered under the fixed key "InputView", the same key onDetachedFromWindow
        // unregisters.
        TickTimerManager.get().registerTickTimer("InputView", new TickTimerManager.TickTimerListener() {

            @Override
            public void onTick(long leavingTime) {

            }

            @Override
            public void onFinish() {
                // When the timer finishes, the gift height is recomputed 50ms later on this view's
                // handler, so the discount height can change before it is read.
                InputView.this.postDelayed(() -> {
                    beginTranslationForGift();
                }, 50);

            }
        });
    }

    /**
     * With the gift page showing, the target is the bar plus 332dp. Otherwise the gift panel's
     * discount product height is added. Example at density 2: 192 + 664 = 856px, plus the discount
     * height.
     */
    public void beginTranslationForGift() {
        if (giftPanel != null && giftPanel.isGiftShow()) {
            beginTranslation(getCommonHeight() + DensityUtils.dp2px(332));
        } else {
            beginTranslation(getCommonHeight() + DensityUtils.dp2px(332) + giftPanel.getDiscountProductHeight());
        }
    }

    /**
     * Any running animation is stopped, with its listeners removed first so it cannot write
     * another frame. The new one starts from getCurrentHeight, so a retarget continues from where
     * the old one stopped. Each frame writes the value into this view's own layout params, using
     * ValueAnimator's default duration.
     */
    private void beginTranslation(int toHeight) {
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }
        heightAnimator = ValueAnimator.ofInt(getCurrentHeight(), toHeight);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = height;
                setLayoutParams(params);
            }
        });
        heightAnimator.start();
    }

    /**
     * The running animator has to be cancelled first, or its next frame would overwrite the height
     * set here.
     */
    private void beginTranslationWithoutAnimation(int toHeight) {
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = toHeight;
        setLayoutParams(params);
    }

    /**
     * Fixed bar height of 96dp, converted to pixels.
     */
    private int getCommonHeight() {
        return DensityUtils.dp2px(96);
    }

    /**
     * Gives the extra height of a multi-line edit text beyond a 48dp single line. Returns 0 before
     * layout, when the height is still 0. Example: a 60dp edit text gives 12dp; anything under
     * 48dp gives 0.
     */
    private int getInputHeight() {
        if (inputEditText == null) {
            return 0;
        }
        if (inputEditText.getHeight() == 0) {
            return 0;
        }
        return Math.max(inputEditText.getHeight() - DensityUtils.dp2px(48), 0);
    }

    /**
     * A layout height of 0 or below means the WRAP_CONTENT or MATCH_PARENT constants or nothing
     * set yet. In that case the measured height is used so the animation starts at the real size.
     */
    private int getCurrentHeight() {
        if (getLayoutParams().height <= 0) {
            return getHeight();
        }
        return getLayoutParams().height;
    }

    /**
     * Switching to COMMON first closes the gift and emoji panels. setInputType also leaves speak
     * mode when the voice area is visible, and then switchSpeak toggles.
     */
    private void onSpeakToggleClick(View v) {
        if (currentInputType() != IMInputType.COMMON) {
            setInputType(IMInputType.COMMON);
        }
        switchSpeak();
    }

    /**
     * Gaining focus from GIFT or EMOJI switches to COMMON, which opens the container. From any
     * other type, including GIF, the container is opened directly and the view animates to the bar
     * plus its height. The callback hears both gains and losses.
     */
    private void onEditFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (currentInputType() == IMInputType.GIFT ||
                    currentInputType() == IMInputType.EMOJI) {
                setInputType(IMInputType.COMMON);
            } else {
                panelContainer.setVisibility(VISIBLE);
                beginTranslation(getCommonHeight()
                        + panelContainer.getLayoutParams().height);
            }
        }
        if (inputCallback != null) {
            inputCallback.onFocusChanged(hasFocus);
        }
    }

    /**
     * Entering speak mode hides the keyboard, which also collapses the container. Leaving it only
     * restores the text input and does not reopen the keyboard.
     */
    private void switchSpeak() {
        if (!speakMode) {
            speakToggle.setImageResource(R.mipmap.im_keyboard_btn);
            textInputLayout.setVisibility(GONE);
            voiceLayout.setVisibility(VISIBLE);
            speakMode = true;
            hideKeyboard();
        } else {
            speakToggle.setImageResource(R.mipmap.im_voice_btn);
            textInputLayout.setVisibility(VISIBLE);
            voiceLayout.setVisibility(GONE);
            speakMode = false;
        }
    }

    /**
     * Posted so the resize runs in a later message on the UI thread. Showing uses the bar plus
     * 332dp, and hiding also adds the discount product height.
     */
    private void onGiftPanelChange(boolean isShow) {
        LogUtils.d("GiftPanelChange : " + isShow);
        this.post(() -> {
            if (isShow) {
                beginTranslation(getCommonHeight() + DensityUtils.dp2px(332));
            } else {
                beginTranslation(getCommonHeight() + DensityUtils.dp2px(332) + giftPanel.getDiscountProductHeight());
            }
        });
    }

    public IMInputType currentInputType() {
        return inputType;
    }

    public KeyBackEditText getInput() {
        return inputEditText;
    }

    /**
     * Only hides the panel and resets the icon. Callers set the height afterwards.
     */
    public void hideEmojiPanel() {
        emojiButton.setImageResource(R.mipmap.im_add_btn);
        emojiPanel.setVisibility(GONE);
    }

    /**
     * Focus is cleared before the window token is used to hide the keyboard. The callback is told
     * focus was lost even when the input method is not active. The container is then collapsed:
     * BLOCK drops to 0 at once, and every other type animates to the bar plus input lines.
     */
    public void hideKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (inputMethodManager.isActive()) {
            inputEditText.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
        if (inputCallback != null) {
            inputCallback.onFocusChanged(false);
        }
        if (panelContainer != null) {
            panelContainer.setVisibility(GONE);
            if (currentInputType() == IMInputType.BLOCK) {
                beginTranslationWithoutAnimation(0);
            } else {
                beginTranslation(getCommonHeight()
                        + getInputHeight());
            }
        }
    }

    /**
     * Acts only while the container is visible, and resizes only in COMMON. Other types keep their
     * own panel height.
     */
    public void hidePanel() {
        if (panelContainer != null && panelContainer.getVisibility() == View.VISIBLE) {
            panelContainer.setVisibility(View.GONE);
            if (inputType == IMInputType.COMMON) {
                beginTranslation(getCommonHeight() + getInputHeight());
            }
        }
    }

    /**
     * Returns InputMethodManager.isActive(), with the manager fetched lazily as in hideKeyboard
     * and showKeyboard.
     */
    public boolean isKeyboardShowing() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager.isActive();
    }

    /**
     * Releases the gift panel, the tick timer registration and any running animator, so nothing
     * keeps resizing a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (giftPanel != null) {
            giftPanel.onDestroy();
        }
        TickTimerManager.get().unRegisterTickTimer("InputView");
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }
    }


    @Override
    public void onEmojiDelete() {
        if(inputEditText != null){
            // A synthetic DEL key-down marked as soft-keyboard input makes the edit text delete
            // before the cursor as a backspace key would. Only the down event is sent.
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
            inputEditText.dispatchKeyEvent(event);
        }
    }

    public void refreshShopPage() {
        giftPanel.refreshChargePage();
    }

    /**
     * The one listener is stored as both the input and menu callback, so it must implement both
     * interfaces.
     */
    public void setAllCallback(InputEventListener callback) {
        setInputCallback(callback);
        setMenuCallback(callback);
    }


    public void setEmojiPanel(FragmentManager fragmentManager, EmojiSelectCallback callback) {
        emojiPanel.setEmojiCallback(callback);
        emojiPanel.setEmojiDeleteCallback(this);
        emojiPanel.setEmojiLayout(fragmentManager);
        // The delete state starts from the current text and cursor, using the same rule
        // afterTextChanged applies.
        emojiPanel.setDeleteEnable(inputEditText != null && !TextUtils.isEmpty(inputEditText.getText()) && inputEditText.getSelectionStart() > 0);
    }

    public void setGiftBalance(int balance) {
        giftPanel.setGiftBalance(balance);
    }

    public void setGiftCallback(GiftCallback callback) {
        giftPanel.setGiftCallback(callback);
    }

    public void setInputCallback(InputStateCallback callback) {
        inputCallback = callback;
    }

    /**
     * Leaves speak mode first on every call, even when the type is unchanged. Each branch then
     * shows its own parts and sets the height. inputType is assigned before the switch, so helpers
     * like hideKeyboard already see the new type.
     */
    public void setInputType(IMInputType type) {
        if (voiceLayout.getVisibility() == VISIBLE) {
            switchSpeak();
        }
        IMInputType typeBefore = inputType;
        if (typeBefore != type) {
            inputType = type;
            switch (type) {
                case COMMON:
                    commonLayout.setVisibility(VISIBLE);
                    giftPanel.hideGift();
                    hideEmojiPanel();
                    // Outside the BLOCK case, the container stays open and the view animates to
                    // the bar plus the container height last set by updatePanelHeight.
                    panelContainer.setVisibility(VISIBLE);
                    // Coming from BLOCK, the container is hidden again and the view animates
                    // back to the bar plus any extra input lines.
                    if (typeBefore == IMInputType.BLOCK) {
                        if (panelContainer != null) {
                            panelContainer.setVisibility(GONE);
                        }
                        beginTranslation(getCommonHeight() + getInputHeight());
                    } else {
                        beginTranslation(getCommonHeight()
                                + panelContainer.getLayoutParams().height);
                    }
                    break;
                // hideKeyboard reads the already-updated BLOCK type and so sets the height to 0 at
                // once, with no animation.
                case BLOCK:
                    commonLayout.setVisibility(GONE);
                    hideEmojiPanel();
                    giftPanel.hideGift();
                    hideKeyboard();
                    break;
                // hideKeyboard starts a collapse, and beginTranslationForGift cancels it and
                // animates to the gift height from wherever the view is.
                case GIFT:
                    commonLayout.setVisibility(VISIBLE);
                    hideEmojiPanel();
                    giftPanel.showGift();
                    hideKeyboard();
                    beginTranslationForGift();
                    break;
                // GIF and EMOJI share this branch: the bar, the input lines and a 332dp panel. The
                // collapse started by hideKeyboard is replaced by this animation.
                case GIF:
                case EMOJI:
                    commonLayout.setVisibility(VISIBLE);
                    giftPanel.hideGift();
                    emojiPanel.setVisibility(VISIBLE);
                    hideKeyboard();
                    beginTranslation(getCommonHeight()
                            + getInputHeight() + DensityUtils.dp2px(332));
                    break;
                default:
                    break;

            }
        }
    }

    public void setMenuCallback(MenuCallback callback) {
        menuCallback = callback;
    }

    /**
     * Replaces the voice area's default touch listener. A null recorder keeps the default, and
     * sendChecker is dereferenced on every touch.
     */
    public void setRecorderView(
            final VoiceRecorderView voiceRecordButton,
            final VoiceSendChecker sendChecker) {
        if (voiceRecordButton != null) {
            voiceLayout.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When voice sending is disabled the event is not consumed, returning false.
                    if (sendChecker.sendVoiceEnable()) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN
                                && !RecordPermissionHelper.canRecord()) {
                            PermissionRequest.with(getContext())
                                    .permission(Manifest.permission.RECORD_AUDIO)
                                    .request(new PermissionResultListener() {
                                        @Override
                                        public void onDenied(List<String> denied, boolean never) {
                                            AppLogger.i("im voice", "record denied");
                                        }

                                        @Override
                                        public void onGranted(List<String> granted, boolean all) {
                                            AppLogger.i("im voice", "record allowed");
                                        }
                                    });
                            return true;
                        }
                        // The recorder view handles the touch and gets the voice area and hint to
                        // update.
                        return voiceRecordButton.handleSpeakBtnTouched(
                                InputView.this.voiceLayout, InputView.this.speakHint, event,
                                new VoiceRecordListener() {
                                    @Override
                                    public void onVoiceRecordComplete(
                                            String voiceFilePath, int voiceTimeLength) {
                                        // Completion resets the shared flag, the pressed state and
                                        // the hint before the file path and length go to the
                                        // callback.
                                        voiceRecording = false;
                                        voiceLayout.setPressed(false);
                                        speakHint.setText(R.string.im_viewholder_tooltip_hint);
                                        if (inputCallback != null) {
                                            inputCallback.onSpeakFinished(voiceFilePath,
                                                    voiceTimeLength);
                                        }
                                    }
                                });
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The gift button and VIP view are always shown or hidden together.
     */
    public void setVip(boolean vipState) {
        if (vipState) {
            giftButton.setVisibility(VISIBLE);
            vipView.setVisibility(VISIBLE);
        } else {
            giftButton.setVisibility(GONE);
            vipView.setVisibility(GONE);
        }
    }

    public void showEmojiPanel() {
        setInputType(IMInputType.EMOJI);
        emojiButton.setImageResource(R.mipmap.im_add_btn);

        // Tracked once per instance. A JSON or send failure is only logged.
        if (!emojiTipSent) {
            emojiTipSent = true;
            try {
                JSONObject params = new JSONObject();
                params.put("action", "4-1");
                EventTracker.getInstance().sendEvent("im_msg_click", params);
            } catch (Exception e) {
                LogUtils.e(EventTracker.TAG, e);
            }
        }


    }

    /**
     * Switching to GIFT resizes the view before the gift page is chosen.
     */
    public void showGiftPage() {
        setInputType(IMInputType.GIFT);
        giftPanel.showGiftPage();
    }

    public void showGiftShopPage(int type) {
        setInputType(IMInputType.GIFT);
        giftPanel.showShopPage(type);
    }

    /**
     * Only focuses the field and shows the keyboard. The type and height are left unchanged; focus
     * handling and updatePanelHeight change them.
     */
    public void showKeyboard() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        inputEditText.requestFocus();
        inputMethodManager.showSoftInput(inputEditText, 0);
        if (inputCallback != null) {
            inputCallback.onFocusChanged(true);
        }
    }
    /**
     * Non-positive heights leave the container alone. The cast requires the container's parent to
     * be a RelativeLayout. In GIF the second animation replaces the first, giving the keyboard
     * height plus 142dp without the input lines: a 700px keyboard at density 3 gives 700 + 426 =
     * 1126px. This happens even for a height of 0, which gives 142dp.
     */
    public void updatePanelHeight(int keyboardHeight) {
        if (panelContainer != null && keyboardHeight > 0) {
            RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) panelContainer.getLayoutParams();
            rp.height = keyboardHeight;
            panelContainer.setLayoutParams(rp);

            panelContainer.setVisibility(VISIBLE);
            beginTranslation(getCommonHeight() + getInputHeight() + keyboardHeight);
        }
        if (inputType == IMInputType.GIF) {
            beginTranslation(keyboardHeight + DensityUtils.dp2px(142));

        }
    }

    /**
     * BLOCK hides the whole bar and collapses the view to 0. GIF shares EMOJI's branch in
     * setInputType but is sized differently in updatePanelHeight and does not reset to COMMON on
     * focus.
     */
    public enum IMInputType {
        COMMON,
        BLOCK,
        GIFT,
        GIF,
        EMOJI,
    }
}
