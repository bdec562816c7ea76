/*
 * Binds ShopProductInfo items into shop grid cells. Each bind shows either a pulsing loading
 * placeholder, when the item is still animating, or the real content: gold, extra gold, discount,
 * price, hot tag and selection background. VIP items can swap the product panel for a reward panel
 * with a computed diamond total and coloured numbers. Price text comes from the Google Play SKU
 * when the pay view model says so and its details are loaded; otherwise it comes from the server
 * price. One alpha animator is tracked per placeholder view so that a recycled cell never keeps an
 * old one running.
 */
package com.quatelor.live.module.shop.fragment.style1;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.quatelor.live.R;
import com.quatelor.live.data.ShopPayViewModel;
import com.quatelor.live.data.source.http.response.ShopProductInfo;
import com.quatelor.live.databinding.ItemFragmentShopBinding;
import com.quatelor.live.module.shop.ShopViewModel;

import java.util.Map;
import java.util.WeakHashMap;

import unnamed.NumberFormatUtils;
import unnamed.LoadingInterpolator;

public class ShopStyle1Adapter extends BaseBindAdapter<ShopProductInfo, ItemFragmentShopBinding> {

    private ShopPayViewModel mShopPayViewModel;
    private ShopViewModel mShopViewModel;
    private boolean isShowVipReward;
    private Context mContext;
    /**
     * Keyed by the placeholder view with weak keys, so entries for discarded views do not keep
     * them alive. Each view holds at most one animator.
     */
    private final Map<View, ObjectAnimator> mLoadingAnims = new WeakHashMap<>();


    public ShopStyle1Adapter(Context context, ShopPayViewModel shopPayViewModel, ShopViewModel shopViewModel, ObservableArrayList<ShopProductInfo> items) {
        super(context, items);
        mContext = context;
        mShopPayViewModel = shopPayViewModel;
        mShopViewModel = shopViewModel;
        // Read once at construction; later changes in ShopViewModel are not picked up by this
        // adapter.
        isShowVipReward = shopViewModel.isShowVipReward();
    }

    @Override
    public int getLayoutItemId(int viewType) {
        return R.layout.item_fragment_shop;
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, ItemFragmentShopBinding binding, ShopProductInfo item, int position) {
        // Recycled holders reuse the same view, so the previous animator is cancelled before a new
        // one replaces it.
        final ObjectAnimator previousAnim = mLoadingAnims.get(binding.loadingAnim);
        if (previousAnim != null) {
            previousAnim.cancel();
        }
        // Fades between alpha 1.0 and 0.6 over 3000 ms and repeats forever. It is created on every
        // bind but started only for loading items.
        final ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(binding.loadingAnim, "alpha", 1.0f, 0.6f);
        mLoadingAnims.put(binding.loadingAnim, alphaAnim);
        alphaAnim.setDuration(3000);
        alphaAnim.setInterpolator(new LoadingInterpolator());
        alphaAnim.setRepeatCount(ObjectAnimator.INFINITE);


        // The loading state hides every content view but keeps productContainer visible as the
        // placeholder frame and removes the VIP panel.
        if (item.isAnim()) {
            binding.loadingAnim.setVisibility(View.VISIBLE);
            binding.shopItemAmountTv.setVisibility(View.INVISIBLE);
            binding.diamondIv.setVisibility(View.INVISIBLE);
            binding.shopItemPriceTv.setVisibility(View.INVISIBLE);
            binding.shopItemPopularTv.setVisibility(View.INVISIBLE);
            binding.discountHTv.setVisibility(View.INVISIBLE);
            binding.discountVTv.setVisibility(View.INVISIBLE);
            binding.amountFlagTv.setVisibility(View.INVISIBLE);
            binding.amountAddTv.setVisibility(View.INVISIBLE);
            binding.vipRewardContainer.setVisibility(View.GONE);
            binding.productContainer.setVisibility(View.VISIBLE);
            alphaAnim.start();
        } else {
            alphaAnim.cancel();
            binding.loadingAnim.setVisibility(View.GONE);
            binding.shopItemAmountTv.setVisibility(View.VISIBLE);
            binding.shopItemPriceTv.setVisibility(View.VISIBLE);
            binding.diamondIv.setVisibility(View.VISIBLE);
            binding.shopItemAmountTv.setText(String.valueOf(item.getGold()));
            final int maxExtraGold = item.getMaxExtraGold();
            if (maxExtraGold > 0) {
                binding.amountFlagTv.setVisibility(View.VISIBLE);
                binding.amountAddTv.setVisibility(View.VISIBLE);
                binding.amountAddTv.setText(String.valueOf(maxExtraGold));
            } else {
                binding.amountFlagTv.setVisibility(View.GONE);
                binding.amountAddTv.setVisibility(View.GONE);
            }

            // The discount is computed against the whole item list. When an extra-gold badge is
            // shown the vertical label is used, otherwise the horizontal one; an empty result
            // hides both.
            final String discount = mShopViewModel.getDiscountPrice(mContext, getItems(), item);
            if (TextUtils.isEmpty(discount)) {
                binding.discountHTv.setVisibility(View.GONE);
                binding.discountVTv.setVisibility(View.GONE);
            } else if (maxExtraGold > 0) {
                binding.discountVTv.setVisibility(View.VISIBLE);
                binding.discountHTv.setVisibility(View.GONE);
                binding.discountVTv.setText(discount);
            } else {
                binding.discountVTv.setVisibility(View.GONE);
                binding.discountHTv.setVisibility(View.VISIBLE);
                binding.discountHTv.setText(discount);
            }

            // The VIP panel replaces the product panel only when the item is VIP and the flag read
            // at construction is set.
            if (item.getIsVip() && isShowVipReward) {
                binding.vipRewardContainer.setVisibility(View.VISIBLE);
                binding.productContainer.setVisibility(View.INVISIBLE);
                setupVipView(item, binding);
            } else {
                binding.vipRewardContainer.setVisibility(View.GONE);
                binding.productContainer.setVisibility(View.VISIBLE);
                // Uses the Play price string only for Play-only items whose SKU details are
                // loaded; otherwise it shows the currency symbol followed by the rounded server
                // price.
                if (mShopPayViewModel.isItemShowGpOnly(item)) {
                    SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(item.getProductChannels().get(0));
                    if (skuDetails != null) {
                        binding.shopItemPriceTv.setText(skuDetails.getPrice());
                    } else {
                        binding.shopItemPriceTv.setText(String.format("%s%s", item.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
                    }
                } else {
                    binding.shopItemPriceTv.setText(String.format("%s%s", item.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
                }
            }


            binding.shopItemPopularTv.setVisibility(mShopViewModel.isHot(item) ? View.VISIBLE : View.GONE);

            // Reflects item.isSelect() at bind time, so the item must be rebound after a selection
            // change.
            binding.rootLayout.setBackgroundResource(item.isSelect() ? R.drawable.shop_item_bg_selected : R.drawable.shop_item_bg_unselected);
        }
    }

    /**
     * Total equals presented + daily × (subTime × days − 1), where days is 7 for "week" and 30 for
     * anything else. For example, "week", subTime 1, presented 100 and daily 10 gives 100 + 10 × 6
     * = 160. getSubUnit() must be non-null.
     */
    private void setupVipView(ShopProductInfo item, ItemFragmentShopBinding binding) {
        int allDiamond;
        if (item.getSubUnit().equals("week")) {
            allDiamond = item.getPresentedGoldNum() + item.getEdRewardGoldNum() * (item.getSubTime() * 7 - 1);
        } else {
            allDiamond = item.getPresentedGoldNum() + item.getEdRewardGoldNum() * (item.getSubTime() * 30 - 1);
        }
        binding.vipGiftDiamondTv.setText(String.valueOf(allDiamond));

        if (mShopPayViewModel.isItemShowGpOnly(item)) {
            binding.vipOriginPriceTv.setVisibility(View.GONE);
            SkuDetails skuDetails = mShopPayViewModel.getItemProductSku(item.getProductChannels().get(0));
            if (skuDetails != null) {
                // Converts micros to units (4990000 becomes 4.99) and writes them back onto the
                // item itself, so later binds and other readers of this item see the Play prices.
                // The text below uses the Play currency and the unrounded double.
                item.setPrice(skuDetails.getPriceAmountMicros() / 1000000.0);
                item.setOriginalPrice(skuDetails.getOriginalPriceAmountMicros() / 1000000.0);
                binding.vipPriceTv.setText(String.format("%s%s", mShopPayViewModel.getGpCurrency(skuDetails), item.getPrice()));
            } else {
                binding.vipPriceTv.setText(String.format("%s%s", item.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
            }
        } else {
            binding.vipPriceTv.setText(String.format("%s%s", item.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(item.getPrice()))));
            // On the server-price path the original price is shown only when it is positive.
            if (item.getOriginalPrice() > 0) {
                binding.vipOriginPriceTv.setVisibility(View.VISIBLE);
                binding.vipOriginPriceTv.setText(String.format("%s%s", item.getCurrencySymbol(), NumberFormatUtils.getRoundHalfUpDoubleStr(String.valueOf(item.getOriginalPrice()))));
            } else {
                binding.vipOriginPriceTv.setVisibility(View.GONE);
            }
        }

        String dailyDiamond = String.valueOf(item.getEdRewardGoldNum());
        String presentGoldDiamond = String.valueOf(item.getPresentedGoldNum());
        String fullTxt = String.format(mContext.getString(R.string.vip_reward_des), presentGoldDiamond, dailyDiamond);
        // indexOf finds only the first match. The daily number skips a match inside the presented
        // number. A missing match (−1) leaves that number uncoloured.
        int startIndexPresentDia = fullTxt.indexOf(presentGoldDiamond);
        int endIndexPresentDia = startIndexPresentDia + presentGoldDiamond.length();
        int startIndexDailyDia = fullTxt.indexOf(dailyDiamond);
        // Example: presented "100" and daily "10". The first "10" lies inside "100", so the search
        // restarts at the end of the presented number.
        if (startIndexPresentDia >= 0 && startIndexDailyDia >= 0 && startIndexDailyDia < endIndexPresentDia
                && startIndexDailyDia + dailyDiamond.length() > startIndexPresentDia) {
            startIndexDailyDia = fullTxt.indexOf(dailyDiamond, endIndexPresentDia);
        }
        int endIndexDailyDia = startIndexDailyDia + dailyDiamond.length();
        SpannableString spannableString = new SpannableString(fullTxt);
        if (startIndexPresentDia >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.shop_vip_des_color)), startIndexPresentDia, endIndexPresentDia, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        if (startIndexDailyDia >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.shop_vip_des_color)), startIndexDailyDia, endIndexDailyDia, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        binding.diamondsPerDayTv.setText(spannableString);
    }
}
