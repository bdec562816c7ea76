/*
 * Holds typed references to the sixteen views of the item_fragment_shop layout: one image view,
 * one plain View, three LinearLayouts and eleven text views. Static factories either inflate that
 * layout or wrap a view that is already inflated. Both paths go through the data binding library,
 * which creates the concrete subclass, and that subclass fills every final field through the
 * protected constructor.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemFragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountAddTv;

  @NonNull
  public final TextView amountFlagTv;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final TextView diamondsPerDayTv;

  @NonNull
  public final TextView discountHTv;

  @NonNull
  public final TextView discountVTv;

  @NonNull
  public final View loadingAnim;

  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView shopItemAmountTv;

  @NonNull
  public final TextView shopItemPopularTv;

  @NonNull
  public final TextView shopItemPriceTv;

  @NonNull
  public final TextView vipGiftDiamondTv;

  @NonNull
  public final TextView vipOriginPriceTv;

  @NonNull
  public final TextView vipPriceTv;

  @NonNull
  public final LinearLayout vipRewardContainer;

  /**
   * Subclasses must pass the views in exactly this parameter order. Two arguments of the same
   * type, such as discountHTv and discountVTv, would be assigned to the wrong fields if swapped,
   * and the compiler would not catch it. The base constructor stores the root and the
   * observed-field count before the views are assigned.
   */
  protected ItemFragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountAddTv,
      TextView amountFlagTv,
      ImageView diamondIv,
      TextView diamondsPerDayTv,
      TextView discountHTv,
      TextView discountVTv,
      View loadingAnim,
      LinearLayout productContainer,
      LinearLayout rootLayout,
      TextView shopItemAmountTv,
      TextView shopItemPopularTv,
      TextView shopItemPriceTv,
      TextView vipGiftDiamondTv,
      TextView vipOriginPriceTv,
      TextView vipPriceTv,
      LinearLayout vipRewardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountAddTv = amountAddTv;
    this.amountFlagTv = amountFlagTv;
    this.diamondIv = diamondIv;
    this.diamondsPerDayTv = diamondsPerDayTv;
    this.discountHTv = discountHTv;
    this.discountVTv = discountVTv;
    this.loadingAnim = loadingAnim;
    this.productContainer = productContainer;
    this.rootLayout = rootLayout;
    this.shopItemAmountTv = shopItemAmountTv;
    this.shopItemPopularTv = shopItemPopularTv;
    this.shopItemPriceTv = shopItemPriceTv;
    this.vipGiftDiamondTv = vipGiftDiamondTv;
    this.vipOriginPriceTv = vipOriginPriceTv;
    this.vipPriceTv = vipPriceTv;
    this.vipRewardContainer = vipRewardContainer;
  }

  @NonNull
  public static ItemFragmentShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id decides which concrete holder the library builds. Passing the default
    // component keeps this path consistent with bind below.
    return ViewDataBinding.<ItemFragmentShopBinding>inflateInternal(inflater, R.layout.item_fragment_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view. The caller must add it to a
    // container, and layout parameters from a parent are not applied during inflation.
    return inflate(inflater, null, false);
  }

  public static ItemFragmentShopBinding bind(@NonNull View view) {
    // Looks up the holder for a view already inflated from item_fragment_shop, using the default
    // component. The result is cast because the library's bind returns the base binding type.
    return (ItemFragmentShopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_fragment_shop);
  }
}
