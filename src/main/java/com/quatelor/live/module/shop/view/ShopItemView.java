/*
 * Renders a regular shop entry from item_shop_item. The owning list sets its gold, price and
 * discount text, its diamond image, its HOT badge and its selection. The view keeps no selection
 * state of its own and only shows what isItemSelected is told. The guide card is checked against
 * the stored user config each time the item is marked selected. Marking it unselected only swaps
 * the background and leaves the card as it was last set.
 */
package com.quatelor.live.module.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import unnamed.CircleCropTransformation;
import com.quatelor.live.app.GlideApp;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class ShopItemView extends ConstraintLayout {
    private LinearLayout mBackgroundView;
    private TextView mGoldTv;
    private TextView mPriceTv;
    private TextView mDiscountTv;
    private ImageView mHotIv;
    private View mRootContainer;
    private ImageView mDiamondIv;
    private View vBg;
    private CardView cardGuide;
    private ImageView imgGuide;

    public ShopItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the children here, and the returned root is this
        // view.
        mRootContainer = View.inflate(context, R.layout.item_shop_item, this);

        mBackgroundView = findViewById(R.id.ll_background);
        mGoldTv = findViewById(R.id.tv_gold);
        mPriceTv = findViewById(R.id.tv_price);
        mDiscountTv = findViewById(R.id.tv_discount);
        mHotIv = findViewById(R.id.iv_hot);
        mDiamondIv = findViewById(R.id.iv_diamond_img);

        cardGuide = findViewById(R.id.tg);
        imgGuide = findViewById(R.id.animatedImg);

        // vBg is the view whose background reflects the selection state.
        vBg = findViewById(R.id.view_bg);
    }

    /**
     * Get the root view
     */
    public View getRootContainer() {
        return mRootContainer;
    }

    /**
     * The guide card is re-evaluated only on selection, reading the stored config at that moment.
     * Passing false leaves the card's visibility unchanged.
     */
    public void isItemSelected(boolean selected) {
        if (selected) {
            UserConfigResponse userConfig = LocalDataSourceImpl
                    .getInstance()
                    .getUserConfig();
            // The card is visible only when abTestButton equals 1. A null config or any other
            // value makes it INVISIBLE, which keeps its space.
            if (userConfig != null && userConfig.getAbTestButton() == 1) {
                GlideApp.with(imgGuide)
                        .load(R.drawable.shop_guide)
                        .optionalTransform(
                                WebpDrawable.class,
                                new WebpDrawableTransformation(
                                        new CircleCropTransformation()
                                )
                        )
                        .into(imgGuide);
                cardGuide.setVisibility(VISIBLE);
            } else {
                cardGuide.setVisibility(INVISIBLE);
            }
        }

        // Both states swap the background of vBg, so a recycled item resets correctly when told it
        // is unselected.
        vBg.setBackgroundResource(selected ? R.drawable.module_shop_bg_gold_selected : R.drawable.shop_bg_gold_unselected);
    }

    /**
     * Control the visibility of discounts
     */
    public void isShowDiscount(boolean show) {
        // GONE collapses the discount label, so neighbouring views can move into its space when it
        // is hidden.
        mDiscountTv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Control the visibility of HOT
     */
    public void isShowHot(boolean show) {
        // HOT uses INVISIBLE instead, so the badge's space is kept and nothing shifts when it
        // toggles.
        mHotIv.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * Set the diamond image
     */
    public void setDiamondImg(int resId) {
        // resId must be a drawable resource id, because it is passed straight to setImageResource.
        mDiamondIv.setImageResource(resId);
    }

    /**
     * Set discount text
     */
    public void setDiscount(String discount) {
        mDiscountTv.setText(discount);
    }

    /**
     * Set gold text
     */
    public void setGold(String gold) {
        mGoldTv.setText(gold);
    }

    /**
     * Set the price text
     */
    public void setPrice(String price) {
        mPriceTv.setText(price);
    }
}
