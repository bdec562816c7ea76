/*
 * Binds the one-column list of style 3 through DiamondItemAdapter.bindItem; only the row layout
 * differs from the other diamond adapters.
 */
package com.quatelor.live.module.shop.adapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.ItemDiamondShopStyle3Binding;
import com.quatelor.live.module.shop.ShopViewModel;

/**
 * Diamond packs of the shop screen's style 3 (a one-column list).
 */
public class DiamondStyle3Adapter extends DiamondItemAdapter<ItemDiamondShopStyle3Binding> {

    public DiamondStyle3Adapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel,
            ObservableArrayList<ShopProductInfo> items) {
        super(context, shopPayViewModel, shopViewModel, items);
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_diamond_shop_style3;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemDiamondShopStyle3Binding binding, ShopProductInfo item, int position) {
        // priceTv shows the store's price when ShopPayViewModel says Google Play alone sells the
        // pack and its store details are loaded; otherwise it shows the server price after the
        // currency symbol, formatted by NumberFormatUtils.
        bindItem(item, binding.rootLayout, binding.loadingAnim, binding.contentLayout, binding.amountTv,
                binding.amountAddTv, binding.discountTv, binding.hotTv, binding.priceTv);
    }
}
