/*
 * Builds a discounted shop entry by inflating item_shop_item_discount into this ConstraintLayout
 * and caching its child views. Callers fill in the gold, price and original price text through the
 * setters. The countdown TextView, the down container and the root come back through getters, so
 * the caller drives any countdown itself. Whether the guide card shows is decided once, at
 * construction, from the locally stored user config, so a config change later does not touch a
 * view that already exists. The Lottie view plays an animation from a URL the caller supplies.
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

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.quatelor.live.R;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

import unnamed.CircleCropTransformation;
import com.quatelor.live.app.GlideApp;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class ShopItemDiscountView extends ConstraintLayout {
    private TextView mGoldTv;
    private TextView mPriceTv;
    private TextView mOrinPriceTv;
    private TextView mCountDownTv;
    private LinearLayout mDownContainer;
    private View mRootContainer;
    private LottieAnimationView animationView;

    /**
     * Every constructor calls init, so the layout is inflated whether the view is built in code or
     * from XML.
     */
    public ShopItemDiscountView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ShopItemDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopItemDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Because a root is passed, the children attach to this view and inflate returns this view
        // itself, not the layout's top child.
        mRootContainer = View.inflate(
                context, R.layout.item_shop_item_discount, this);
        mGoldTv = findViewById(R.id.tv_gold);
        mPriceTv = findViewById(2131297699);
        mOrinPriceTv = findViewById(R.id.tv_orin_price);
        mCountDownTv = findViewById(R.id.tv_countdown);
        mDownContainer = findViewById(R.id.ll_down_container);
        animationView = findViewById(R.id.iv_diamond_img); // 初始化动画

        CardView cardView = findViewById(R.id.tg);
        ImageView animatedImg = findViewById(R.id.animatedImg); // 获取动画图片

        // The stored config can be null, and the check below treats that the same as the test
        // being off.
        UserConfigResponse userConfig = LocalDataSourceImpl
            .getInstance()
            .getUserConfig();
        // The guide shows only when abTestButton is exactly 1. INVISIBLE rather than GONE keeps
        // the card's space, so the layout does not shift between the two cases.
        if (userConfig != null && userConfig.getAbTestButton() == 1) {
            // The circle crop is wrapped in WebpDrawableTransformation so that it is applied to
            // animated WebP frames of shop_guide.
            GlideApp.with(animatedImg)
                    .load(R.drawable.shop_guide)
                    .optionalTransform(
                            WebpDrawable.class,
                            new WebpDrawableTransformation(
                                    new CircleCropTransformation()
                            )
                    )
                    .into(animatedImg);
            cardView.setVisibility(VISIBLE);
        } else {
            cardView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Get the countdown text view
     */
    public TextView getCountDownTv() {
        // The view never updates this label itself; the owner sets its text.
        return mCountDownTv;
    }

    public LinearLayout getDownContainer() {
        return mDownContainer;
    }

    /**
     * Get the root view
     */
    public View getRootContainer() {
        return mRootContainer;
    }

    /**
     * 设置动画 URL
     */
    public void setAnimationView(String url) {
        // Each call replaces the previous animation source and starts playback again.
        animationView.setAnimationFromUrl(url);
        // 添加下载失败回调
        animationView.setFailureListener(error -> {
        });
        animationView.playAnimation();
    }

    /**
     * Set gold text
     */
    public void setGold(String gold) {
        mGoldTv.setText(gold);
    }

    /**
     * Set the original price text
     */
    public void setOriginPrice(String price) {
        mOrinPriceTv.setText(price);
    }

    /**
     * Set the price text
     */
    public void setPrice(String price) {
        mPriceTv.setText(price);
    }
}
