/*
 * A feedback form shown after a low rating. setRateNum supplies the stars, initView shows them on
 * the rating bar, and submit posts the stars and the trimmed text as a user evaluation. Submit
 * stays disabled while the request runs; a successful response toasts and closes the dialog, while
 * a failed response or a network error toasts and enables submit again.
 */
package com.quatelor.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.quatelor.live.R;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.data.source.http.request.EvaluationRequest;
import com.quatelor.live.databinding.DialogEvaluationBinding;

import unnamed.Call;
import unnamed.HttpCallback;
import unnamed.RepositoryProvider;
import unnamed.ToastUtils;

/**
 * The feedback form after a low rating: shows the stars given, and sends them with what the user
 * writes to the backend (user evaluation). It closes once the backend has them.
 */
public class EvaluationDialog extends BaseDialogBindingFragment<DialogEvaluationBinding> {
    /**
     * Stays 0 when setRateNum is not called, and is 0 again after a re-creation by the system,
     * since it is not kept in the arguments.
     */
    private int mRateNum;

    public EvaluationDialog(String pageNode) {
        super(pageNode);
    }

    /** The stars the user gave (1 to 5). */
    public void setRateNum(int rateNum) {
        mRateNum = rateNum;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_evaluation;
    }

    @Override
    public String getClassName() {
        return "EvaluationDialog";
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mBinding.ratingBar.setRating(mRateNum);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(v -> dismissDialog());
        mBinding.tvSubmit.setOnClickListener(this::onSubmit);
    }

    private void onSubmit(View view) {
        // Disabling first keeps a second tap from posting the same feedback again while the first
        // request is still running.
        mBinding.tvSubmit.setEnabled(false);
        EvaluationRequest request = new EvaluationRequest(mRateNum, mBinding.etContent.getText().toString().trim());
        RepositoryProvider.provideDataRepository().userEvaluation(request)
                .enqueue(new HttpCallback<BaseResponse<Void>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<Void>> call, BaseResponse<Void> response) {
                        if (response.isSuccess()) {
                            // The application context is used for the toast because the callback
                            // may arrive after the dialog is gone.
                            ToastUtils.showShort(VideoChatApp.get(), R.string.evaluation_sent);
                            dismissDialog();
                        } else {
                            onFailed();
                        }
                    }

                    @Override
                    public void onError(Call<BaseResponse<Void>> call, HttpError error) {
                        onFailed();
                    }
                });
    }

    private void onFailed() {
        ToastUtils.showShort(VideoChatApp.get(), R.string.evaluation_failed);
        // The callback can run after the dialog has closed, when the binding or the fragment can
        // no longer be used; this check skips re-enabling submit in that case.
        if (mBinding != null && isAdded()) {
            mBinding.tvSubmit.setEnabled(true);
        }
    }
}
