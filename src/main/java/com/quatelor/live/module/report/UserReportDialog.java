/*
 * A bottom sheet for reporting a user. The string array `report_reasons` becomes radio buttons
 * numbered from 1. Submit is enabled once a reason is checked and no report is being sent. It
 * sends the user's uid, the reason number, the trimmed text and `from` through the view model. The
 * result observer shows a toast; on success it confirms to the action listener and dismisses.
 * `onDismiss` calls cancel on every other close. `arguments`, `reason` and `submit` are protected,
 * so subclasses can reuse the same arguments and change how a report is sent.
 */
package com.quatelor.live.module.report;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.android.im.model.IMUser;
import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.DialogUserReportBinding;
import com.quatelor.live.module.common.mvvm.dialog.CommonMvvmBottomDialogFragment;

import unnamed.ToastUtils;

/**
 * Reports a user: the reason (one of report_reasons) and an optional text, as a bottom sheet.
 * A sent report closes the sheet and confirms to the DialogActionListener; closing it otherwise
 * cancels.
 */
public class UserReportDialog extends CommonMvvmBottomDialogFragment<DialogUserReportBinding, UserReportViewModel> {

    /**
     * Keys under which `arguments` stores the reported user and `from`, read back in `initParam`.
     */
    protected static final String KEY_USER = "bundle_data";
    protected static final String KEY_FROM = "bundle_from";

    protected IMUser user;
    /** Where the report is made (sent as its source). */
    protected int from;
    private boolean reported;

    public UserReportDialog(String pageNode) {
        super(pageNode);
    }

    public static UserReportDialog create(IMUser user, int from, String pageNode) {
        UserReportDialog dialog = new UserReportDialog(pageNode);
        dialog.setArguments(arguments(user, from));
        return dialog;
    }

    /**
     * Protected and static, so `create` and subclasses build the same Bundle.
     */
    protected static Bundle arguments(IMUser user, int from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_USER, user);
        bundle.putInt(KEY_FROM, from);
        return bundle;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_user_report;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<UserReportViewModel> onBindViewModel() {
        return UserReportViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // The reported user comes back from its serialized form; `submit` needs it to be non-null.
        user = (IMUser) bundle.getSerializable(KEY_USER);
        from = bundle.getInt(KEY_FROM);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.sending.observe(getViewLifecycleOwner(), sending -> {
            mBinding.pbSubmit.setVisibility(sending ? View.VISIBLE : View.GONE);
            // `reason() > 0` holds only once a button is checked, because ids start at 1 and none
            // checked gives -1.
            mBinding.tvSubmit.setEnabled(!sending && reason() > 0);
        });
        mViewModel.reportResult.observe(getViewLifecycleOwner(), this::onReported);
    }

    @Override
    public void bindData() {
        String[] reasons = getResources().getStringArray(R.array.report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            // The reason's number (from 1) is the button's id and the value sent.
            button.setId(i + 1);
            button.setText(reasons[i]);
            button.setTextSize(15);
            mBinding.rgReasons.addView(button);
        }
        mBinding.rgReasons.setOnCheckedChangeListener((group, checkedId) ->
                mBinding.tvSubmit.setEnabled(!Boolean.TRUE.equals(mViewModel.sending.getValue())));
        // The extra text is trimmed before it is sent; it may be empty.
        mBinding.tvSubmit.setOnClickListener(v -> submit(reason(), mBinding.etContent.getText().toString().trim()));
    }

    /** The number of the reason picked, or -1 for none yet. */
    protected int reason() {
        return mBinding.rgReasons.getCheckedRadioButtonId();
    }

    protected void submit(int reason, String content) {
        // The reported user's uid, the reason number, the text and `from` go to the view model in
        // one call.
        mViewModel.report(user.getUid(), reason, content, from);
    }

    private void onReported(Boolean success) {
        if (Boolean.TRUE.equals(success)) {
            // Set before dismissing, so `onDismiss` does not also call cancel after confirm.
            reported = true;
            ToastUtils.showShort(getString(R.string.report_done));
            if (dialogActionListener != null) {
                dialogActionListener.confirm();
            }
            // The result can arrive after the host has saved its state, so the state-loss-tolerant
            // dismiss is used.
            dismissAllowingStateLoss();
        } else {
            // On failure the sheet stays open, so the user can try again.
            ToastUtils.showShort(getString(R.string.report_failed));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any close without a sent report, such as a swipe, a back press or an outside tap,
        // reports cancel.
        if (!reported && dialogActionListener != null) {
            dialogActionListener.cancel();
        }
    }
}
