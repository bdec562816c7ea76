/*
 * initParam gets a GenderFilterViewModel scoped to this dialog and picks the offered gender from
 * the user's own. initView finds the views by the ids every variant shares and wires close,
 * confirm and retry. initData observes price, balance and loading status, then calls fetchPrice.
 * On confirm, the stored price and gold decide whether the filter is written and the
 * token_check_gender_select_changed event sent, or a toast is shown instead.
 */
package com.quatelor.live.module.pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.app.VideoChatApp;
import com.quatelor.live.constants.LoadStatus;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.module.live.filter.GenderFilterViewModel;

import unnamed.EventBus;
import unnamed.ToastUtils;

/**
 * The gender guides shown during quick matching: they offer to match only with one gender, at the
 * gender price per match. Confirming stores the filter (when the user has the diamonds for one
 * match) and tells the pages; the dismiss listener then resumes matching. The variants differ in
 * layout; the views they share have the same ids.
 */
public abstract class GenderSwitchGuideDialog extends BaseDialogFragment {
    /**
     * Created with this fragment as owner, so each shown guide gets its own instance, and it goes
     * away with the dialog.
     */
    protected GenderFilterViewModel mViewModel;
    /** The gender the guide offers: 1 female, 0 male. */
    protected int mGender;
    /**
     * Kept because the listener may be set before the Dialog exists; onCreateDialog applies it
     * then.
     */
    private DialogInterface.OnShowListener mShowListener;
    private TextView mPriceView;
    private TextView mBalanceView;
    private View mProgressView;
    private View mRetryView;

    public GenderSwitchGuideDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    /** Called when the dialog's window shows; the page pauses matching there. */
    public void setOnDialogShowListener(DialogInterface.OnShowListener listener) {
        mShowListener = listener;
        // When the Dialog already exists, the listener goes straight onto it.
        if (getDialog() != null) {
            getDialog().setOnShowListener(listener);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Applies the stored listener, which is null when none was set.
        dialog.setOnShowListener(mShowListener);
        return dialog;
    }

    @Override
    public void initParam() {
        super.initParam();
        mViewModel = new ViewModelProvider(this, AppViewModelFactory.getInstance(VideoChatApp.get()))
                .get(GenderFilterViewModel.class);
        // The opposite of the user's own gender.
        UserInfoEntity user = mViewModel.getUserInfo();
        // A user whose gender is 1 is offered 0; a user with any other gender, or with no user
        // info, is offered 1.
        mGender = user != null && user.getGender() == 1 ? 0 : 1;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mPriceView = view.findViewById(R.id.gender_guide_price);
        mBalanceView = view.findViewById(R.id.gender_guide_balance);
        mProgressView = view.findViewById(R.id.gender_guide_progress);
        mRetryView = view.findViewById(R.id.gender_guide_retry);
        view.findViewById(R.id.gender_guide_close).setOnClickListener(v -> dismissAllowingStateLoss());
        view.findViewById(R.id.gender_guide_confirm).setOnClickListener(this::onConfirmClick);
        // Retry fetches the price again; showLoading makes it visible only while the status is
        // FAILURE.
        mRetryView.setOnClickListener(v -> mViewModel.fetchPrice());
    }

    @Override
    public void initData() {
        super.initData();
        // All three observers follow the view's lifecycle and stop when the view is destroyed.
        mViewModel.price.observe(getViewLifecycleOwner(), this::showPrice);
        mViewModel.userInfo.observe(getViewLifecycleOwner(), this::showBalance);
        mViewModel.matching.observe(getViewLifecycleOwner(), this::showLoading);
        mViewModel.fetchPrice();
    }

    private void showPrice(Integer price) {
        // A null or negative price, such as -1, leaves the text as it was.
        if (price != null && price >= 0) {
            mPriceView.setText(getString(R.string.match_gender_guide_price, price));
        }
    }

    private void showBalance(Integer gold) {
        // Missing gold is shown as 0.
        mBalanceView.setText(getString(R.string.match_gender_guide_balance, gold != null ? gold : 0));
    }

    private void showLoading(LoadStatus status) {
        mProgressView.setVisibility(status == LoadStatus.RUNNING ? View.VISIBLE : View.GONE);
        mRetryView.setVisibility(status == LoadStatus.FAILURE ? View.VISIBLE : View.GONE);
    }

    private void onConfirmClick(View view) {
        int price = mViewModel.getPrice();
        // -1 means the price is not known yet; the tap is ignored with no toast, and the dialog
        // stays open.
        if (price == -1) {
            return;
        }
        // Gold equal to the price is enough: with a price of 30, gold of 30 passes, while 29 shows
        // the toast and keeps the dialog open.
        if (price > mViewModel.getGold()) {
            ToastUtils.showShort(VideoChatApp.get(), R.string.diamond_not_enough);
            return;
        }
        mViewModel.setSelectPosition(mGender);
        // Sent after the filter is stored, so receivers read the new gender.
        EventBus.getDefault().sendNoMsg("token_check_gender_select_changed");
        dismissAllowingStateLoss();
    }
}
