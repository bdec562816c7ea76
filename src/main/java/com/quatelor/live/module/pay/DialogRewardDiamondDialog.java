/*
 * create serializes an AdRewardResponse into the arguments. initView reads it back and fills the
 * gold line and, only for a non-negative count, the remaining-rewards line. The OK button first
 * notifies the listener that setOnBtnClickListener stored, then dismisses. onCreate fixes the
 * width before the view exists.
 */
package com.quatelor.live.module.pay;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.AdRewardResponse;
import com.quatelor.live.databinding.DialogRewardDiamondBinding;

import unnamed.ScreenUtils;

/**
 * Shows the diamonds a watched ad paid (already on the balance) and, when the count is known,
 * how many more rewards are left today. Its button closes it and tells the button listener.
 */
public class DialogRewardDiamondDialog extends BaseDialogFragment {
    /**
     * One arguments key holds the whole reward object.
     */
    private static final String KEY_REWARD = "bundle_data";

    private DialogRewardDiamondBinding mBinding;
    /**
     * Optional and may be null. It is held only in this field, not in the arguments.
     */
    private OnBtnClickListener mOnBtnClickListener;

    /** The user tapped the dialog's button. */
    public interface OnBtnClickListener {
        void onBtnClick();
    }

    public DialogRewardDiamondDialog(String pageNode) {
        super(pageNode);
    }

    /** reward: the gold paid and the rewards left today (a negative count is not shown). */
    public static DialogRewardDiamondDialog create(AdRewardResponse reward, String pageNode) {
        DialogRewardDiamondDialog dialog = new DialogRewardDiamondDialog(pageNode);
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments, which the fragment keeps across re-creation.
        bundle.putSerializable(KEY_REWARD, reward);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        mOnBtnClickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width is three quarters of the screen, truncated; a 1080 px wide screen gives 810
        // px.
        setWidth((int) (ScreenUtils.getScreenWidth() * 0.75f));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogRewardDiamondBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void initView(View view) {
        // Missing arguments or a missing reward leave reward null, and the gold line then shows 0
        // and the count line is hidden.
        AdRewardResponse reward = getArguments() != null ? (AdRewardResponse) getArguments().getSerializable(KEY_REWARD) : null;
        int gold = reward != null ? reward.getGold() : 0;
        mBinding.goldTv.setText(getString(R.string.reward_diamond_gold, gold));
        // A count of 0 is shown as 0 left; only negative counts, such as -1, hide the line.
        boolean showCount = reward != null && reward.getCount() >= 0;
        mBinding.countTv.setVisibility(showCount ? View.VISIBLE : View.GONE);
        if (showCount) {
            mBinding.countTv.setText(getString(R.string.reward_diamond_count, reward.getCount()));
        }
    }

    @Override
    public void initListener() {
        mBinding.okBtn.setOnClickListener(v -> {
            if (mOnBtnClickListener != null) {
                // The listener runs before the dismiss, while the dialog is still attached.
                mOnBtnClickListener.onBtnClick();
            }
            // Allowing state loss keeps a tap that comes after the activity saved its state from
            // throwing.
            dismissAllowingStateLoss();
        });
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_reward_diamond;
    }

    @Override
    public String getClassName() {
        return DialogRewardDiamondDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }
}
