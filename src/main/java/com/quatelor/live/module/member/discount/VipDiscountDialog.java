/*
 * Carries a popup response's scene, live time and discount into the dialog as fragment arguments,
 * then reads them back when the view is set up. Setting up the view shows the discount text and
 * writes that showing to LocalDataSourceImpl under the scene and live time. The close button only
 * dismisses; the buy button opens the member page, then dismisses.
 */
package com.quatelor.live.module.member.discount;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.common.architecture.base.BaseDialogBindingFragment;
import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.VipDiscountPopupResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogVipDiscountBinding;
import com.quatelor.live.module.member.MemberActivity;

/**
 * The VIP discount popup that the main screen shows for a scene; the VIP page sells the offer.
 * Each showing is counted for its scene and time, which the popup's limits read.
 */
public class VipDiscountDialog extends BaseDialogBindingFragment<DialogVipDiscountBinding> {
    public VipDiscountDialog(String pageNode) {
        super(pageNode);
    }

    public static VipDiscountDialog create(VipDiscountPopupResponse popup, String pageNode) {
        VipDiscountDialog dialog = new VipDiscountDialog(pageNode);
        Bundle bundle = new Bundle();
        // Values go into arguments rather than fields so they are still there when the system
        // re-creates the fragment.
        bundle.putString("scene", popup.currentScene);
        bundle.putInt("live_time", popup.currentLiveTime);
        bundle.putInt("discount", popup.getDiscount());
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_vip_discount;
    }

    @Override
    public String getClassName() {
        return VipDiscountDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        Bundle args = requireArguments();
        String scene = args.getString("scene");
        int liveTime = args.getInt("live_time");
        // The discount is formatted into the vip_discount_off string as an int, exactly as
        // getDiscount returned it.
        mBinding.tvDiscount.setText(getString(R.string.vip_discount_off, args.getInt("discount")));
        // The last-pop time is written before the count is raised; both are keyed by the same
        // scene and live time.
        LocalDataSourceImpl.getInstance().setVipDiscountLastPopTime(scene, System.currentTimeMillis(), liveTime);
        LocalDataSourceImpl.getInstance().addVipDiscountPopTimes(scene, liveTime);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivClose.setOnClickListener(v -> dismissDialog());
        mBinding.tvBuy.setOnClickListener(v -> {
            // Position 0 is the first privilege in MemberData's order, and the default pay source
            // is reported.
            MemberActivity.start(requireContext(), false, 0, TGAConstant.PayVipFrom.DEFAULT);
            // Dismissed only after start, because requireContext throws once the fragment is
            // detached.
            dismissDialog();
        });
    }
}
