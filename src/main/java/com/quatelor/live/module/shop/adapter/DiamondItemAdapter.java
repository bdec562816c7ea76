package com.quatelor.live.module.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.quatelor.live.R;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.module.shop.ShopViewModel;

import unnamed.NumberFormatUtils;

/**
 * Base of the shop pages' diamond pack adapters, which differ in their row layout only. A row
 * shows the pack's diamonds and extra diamonds, its saving label, the hot mark, its price (the
 * store's when Google Play alone sells it and the store details are loaded, else the server's) and
 * whether it is selected; a placeholder row shows its loading block alone.
 */
public abstract class DiamondItemAdapter<B extends ViewDataBinding> extends BaseBindAdapter<ShopProductInfo, B> {
    protected final ShopPayViewModel mShopPayViewModel;
    protected final ShopViewModel mShopViewModel;

    public DiamondItemAdapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel,
            ObservableArrayList<ShopProductInfo> items) {
        super(context, items);
        mShopPayViewModel = shopPayViewModel;
        mShopViewModel = shopViewModel;
    }

    /** Fills one row: card carries the selection, content holds everything but the loading block. */
    protected void bindItem(ShopProductInfo item, View card, View loading, View content, TextView amountTv,
            TextView amountAddTv, TextView discountTv, TextView hotTv, TextView priceTv) {
        card.setBackgroundResource(item.isSelect() ? R.drawable.shop_item_bg_selected : R.drawable.shop_item_bg_unselected);
        if (item.isAnim()) {
            loading.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the row's size while it loads.
            content.setVisibility(View.INVISIBLE);
            return;
        }
        loading.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
        amountTv.setText(String.valueOf(item.getGold()));
        int extra = item.getMaxExtraGold();
        amountAddTv.setVisibility(extra > 0 ? View.VISIBLE : View.GONE);
        amountAddTv.setText("+" + extra);
        String discount = mShopViewModel.getDiscountPrice(context, getItems(), item);
        discountTv.setVisibility(TextUtils.isEmpty(discount) ? View.GONE : View.VISIBLE);
        discountTv.setText(discount);
        hotTv.setVisibility(mShopViewModel.isHot(item) ? View.VISIBLE : View.GONE);
        priceTv.setText(price(item));
    }

    private String price(ShopProductInfo item) {
        if (mShopPayViewModel.isItemShowGpOnly(item)) {
            SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(item.getProductChannels().get(0));
            if (skuDetails != null) {
                return skuDetails.getPrice();
            }
        }
        return item.getCurrencySymbol() + NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()));
    }
}
