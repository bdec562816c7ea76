/*
 * Fills the rows of the shop screen's default grid by passing this layout's views to
 * DiamondItemAdapter.bindItem, so placeholder rows, the diamond counts, the saving label, the hot
 * mark, the price and the selected background all follow that one method.
 */
package com.quatelor.live.module.shop.adapter;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.R;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.ItemDiamondShopBinding;
import com.quatelor.live.module.shop.ShopViewModel;

/**
 * Diamond packs of the shop screen's default two-column grid.
 */
public class DiamondBindAdapter extends DiamondItemAdapter<ItemDiamondShopBinding> {

    public DiamondBindAdapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel,
            ObservableArrayList<ShopProductInfo> items) {
        super(context, shopPayViewModel, shopViewModel, items);
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_diamond_shop;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemDiamondShopBinding binding, ShopProductInfo item, int position) {
        // The views must follow bindItem's parameter order: rootLayout takes the selected or
        // unselected background, and contentLayout goes INVISIBLE on a placeholder row while
        // loadingAnim shows.
        bindItem(item, binding.rootLayout, binding.loadingAnim, binding.contentLayout, binding.amountTv,
                binding.amountAddTv, binding.discountTv, binding.hotTv, binding.priceTv);
    }
}
