/*
 * Binds the three-column grid of the half-screen shop's style 2 with the shop screen's
 * DiamondItemAdapter, so these cards fill their views the same way as the full shop's rows.
 */
package com.quatelor.live.module.shop.fragment.style2;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.ItemFragmentShopStyle2Binding;
import com.quatelor.live.module.shop.ShopViewModel;
import com.quatelor.live.module.shop.adapter.DiamondItemAdapter;

/**
 * Diamond packs of the half-screen shop's style 2 (a three-column grid).
 */
public class ShopStyle2Adapter extends DiamondItemAdapter<ItemFragmentShopStyle2Binding> {

    public ShopStyle2Adapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel,
            ObservableArrayList<ShopProductInfo> items) {
        super(context, shopPayViewModel, shopViewModel, items);
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_fragment_shop_style2;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemFragmentShopStyle2Binding binding, ShopProductInfo item, int position) {
        // For the six placeholder rows of getLoadingData, only the card background and the loading
        // block are set. On a real pack, the extra-diamond label is hidden unless the extra is
        // above 0, and the hot mark shows only when getIsHot() is 1.
        bindItem(item, binding.rootLayout, binding.loadingAnim, binding.contentLayout, binding.amountTv,
                binding.amountAddTv, binding.discountTv, binding.hotTv, binding.priceTv);
    }
}
