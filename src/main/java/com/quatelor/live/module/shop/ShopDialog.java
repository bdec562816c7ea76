package com.quatelor.live.module.shop;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.module.common.analytics.constant.TGAConstant;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;
import com.quatelor.live.databinding.DialogShopBinding;
import com.quatelor.live.module.shop.fragment.style1.ShopStyle1Fragment;
import com.quatelor.live.module.shop.fragment.style2.ShopStyle2Fragment;

import unnamed.ScreenUtils;

/**
 * The half-screen diamond shop: a bottom sheet holding the shop page in the style the user config
 * picks (smallStorePageDisplayTest 2: the grid, ShopStyle2Fragment; else the list,
 * ShopStyle1Fragment). The page's back arrow closes it.
 */
public class ShopDialog extends BaseBottomDialogFragment {
    private static final String KEY_FROM = "data";
    private static final String KEY_ID = "id";
    /** Share of the screen height the shop page takes. */
    private static final float HEIGHT = 0.65f;

    private DialogShopBinding mBinding;
    private int mFrom;
    private String mNotifyId;
    private ShopStyle1Fragment mStyle1;
    private ShopStyle2Fragment mStyle2;

    public ShopDialog(String pageNode) {
        super(pageNode);
    }

    public static ShopDialog create(TGAConstant.PayDiamondFrom from, int type, String pageNode) {
        return create(from.from, type, pageNode, null);
    }

    public static ShopDialog create(int from, int type, String pageNode) {
        return create(from, type, pageNode, null);
    }

    /**
     * from: where the user came from (a TGAConstant.PayDiamondFrom value), reported with what is
     * bought; type: the purchase place, which is the half shop's own (2) whatever the caller
     * passes, as the hosted page reports its purchases there; notifyId: the push message that
     * opened it, or null.
     */
    public static ShopDialog create(int from, int type, String pageNode, String notifyId) {
        ShopDialog dialog = new ShopDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_FROM, from);
        bundle.putString(KEY_ID, notifyId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getResId() {
        return R.layout.dialog_shop;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        mFrom = bundle.getInt(KEY_FROM);
        mNotifyId = bundle.getString(KEY_ID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogShopBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void bindData() {
        setDialogSize(getDialog());
        ViewGroup.LayoutParams params = mBinding.shopContainer.getLayoutParams();
        params.height = (int) (ScreenUtils.getScreenHeight() * HEIGHT);
        mBinding.shopContainer.setLayoutParams(params);
        Fragment page = getChildFragmentManager().findFragmentById(R.id.shop_container);
        if (page == null) {
            UserConfigResponse config = LocalDataSourceImpl.getInstance().getUserConfig();
            if (config != null && config.getSmallStorePageDisplayTest() == 2) {
                page = ShopStyle2Fragment.create(mFrom, pageNode, mNotifyId);
            } else {
                page = ShopStyle1Fragment.create(mFrom, pageNode, mNotifyId);
            }
            getChildFragmentManager().beginTransaction().replace(R.id.shop_container, page).commit();
        }
        if (page instanceof ShopStyle2Fragment) {
            mStyle2 = (ShopStyle2Fragment) page;
            mStyle2.setShopListener(this::dismissAllowingStateLoss);
        } else if (page instanceof ShopStyle1Fragment) {
            mStyle1 = (ShopStyle1Fragment) page;
            mStyle1.setShopListener(this::dismissAllowingStateLoss);
        }
        // Opens fully expanded, so the whole page shows without dragging.
        getDialog().setOnShowListener(dialog -> {
            FrameLayout sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    /** Shows the dialog unless the activity is going away or its state is saved. */
    public void showDialog(Activity activity, FragmentManager manager) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        show(manager);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The page reports the products it showed as the shop closes.
        if (mStyle1 != null) {
            mStyle1.hideFragment();
        } else if (mStyle2 != null) {
            mStyle2.hideFragment();
        }
        super.onDismiss(dialog);
    }
}
