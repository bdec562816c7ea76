package com.quatelor.live.module.common.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.quatelor.live.R;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogRateBinding;

/**
 * Asks the user to rate the app with stars. A rating of {@link #HIGH_RATING} or more goes on to
 * the store's review ({@link OnReviewListener}), a lower one to the feedback form
 * ({@link OnEvaluationShowListener}). Once rated, the app does not ask again.
 */
public class RateDialog extends BaseDialogBindingFragment<DialogRateBinding> {
    /** The lowest rating that is sent to the store. */
    static final int HIGH_RATING = 4;

    private OnReviewListener mOnReviewListener;
    private OnEvaluationShowListener mOnEvaluationShowListener;

    public RateDialog(String pageNode) {
        super(pageNode);
    }

    public void setOnReviewListener(OnReviewListener listener) {
        mOnReviewListener = listener;
    }

    public void setOnEvaluationShowListener(OnEvaluationShowListener listener) {
        mOnEvaluationShowListener = listener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_rate;
    }

    @Override
    public String getClassName() {
        return "RateDialog";
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(v -> dismissDialog());
        mBinding.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> mBinding.tvSubmit.setEnabled(rating >= 1));
        mBinding.tvSubmit.setOnClickListener(this::onSubmit);
    }

    private void onSubmit(View view) {
        int rating = Math.round(mBinding.ratingBar.getRating());
        LocalDataSourceImpl.getInstance().completeRate();
        dismissDialog();
        if (rating >= HIGH_RATING) {
            if (mOnReviewListener != null) {
                mOnReviewListener.onReview();
            }
        } else if (mOnEvaluationShowListener != null) {
            mOnEvaluationShowListener.onEvaluationShow(rating);
        }
    }

    /** The user rated high: open the store's review. */
    public interface OnReviewListener {
        void onReview();
    }

    /** The user rated low (rating stars): ask what to improve. */
    public interface OnEvaluationShowListener {
        void onEvaluationShow(int rating);
    }
}
