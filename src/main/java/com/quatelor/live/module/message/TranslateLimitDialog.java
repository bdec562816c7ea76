/*
 * Shows a dialog with a purchase button and a cancel button, and records an analytics event when
 * it is shown and on each button tap. Purchase first passes the dialog to dialogConfirmListener,
 * if one is set, and then dismisses it; cancel only dismisses it.
 */
package com.quatelor.live.module.message;

import android.app.AlertDialog;
import android.view.View;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

import unnamed.EventTracker;

public class TranslateLimitDialog extends BaseDialogFragment {

  public TranslateLimitDialog(String dialogTag) {
    super(dialogTag);
  }

  private void onPurchaseClick(View v) {
    if (dialogConfirmListener != null) {
      dialogConfirmListener.onConfirm(this);
    }
    // dismissAllowingStateLoss closes the dialog even if the host's state has already been saved,
    // where a plain dismiss would throw.
    dismissAllowingStateLoss();

    EventTracker.getInstance().sendEvent("im_translation_guide_dialog_purchase");
  }

  private void onCancelClick(View v) {
    dismissAllowingStateLoss();

    EventTracker.getInstance().sendEvent("im_translation_guide_dialog_cancel");
  }

  @Override
  public String getClassName() {
    return TranslateLimitDialog.class.getName();
  }

  @Override
  public int initContentView() {
    return R.layout.dialog_translate_limit;
  }

  @Override
  public void initView(View view) {
    // These ids must exist in dialog_translate_limit, or findViewById returns null and setting the
    // listener fails.
    view.findViewById(R.id.btn_purchase)
        .setOnClickListener(v -> onPurchaseClick(v));
    view.findViewById(R.id.tv_cancel)
        .setOnClickListener(v -> onCancelClick(v));

    EventTracker.getInstance().sendEvent("im_translation_guide_dialog_show");
  }

  @Override
  public AlertDialog.Builder getDialogBuilder() {
    return null;
  }
}
