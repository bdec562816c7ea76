/*
 * Base binding for item_diamond_shop that exposes nine views of the layout as final fields. The
 * subclass constructor supplies them in the order of the parameter list, which is alphabetical by
 * field name rather than the order of the id map in ItemDiamondShopBindingImpl. The static inflate
 * and bind methods use the default DataBindingComponent.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class ItemDiamondShopBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountAddTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView diamondIv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView hotTv;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View loadingAnim;

  @NonNull
  public final TextView priceTv;

  /**
   * The view with id rootLayout, taken from slot 1, is a separate object from the layout root kept
   * at slot 0 by the subclass.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Parameters must arrive in exactly this order; for example, amountAddTv comes first though its
   * view sits in slot 5 of the mapped array, and rootLayout comes last though it sits in slot 1.
   */
  protected ItemDiamondShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountAddTv,
      TextView amountTv,
      LinearLayout contentLayout,
      ImageView diamondIv,
      TextView discountTv,
      TextView hotTv,
      View loadingAnim,
      TextView priceTv,
      FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountAddTv = amountAddTv;
    this.amountTv = amountTv;
    this.contentLayout = contentLayout;
    this.diamondIv = diamondIv;
    this.discountTv = discountTv;
    this.hotTv = hotTv;
    this.loadingAnim = loadingAnim;
    this.priceTv = priceTv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemDiamondShopBinding>inflateInternal(inflater, R.layout.item_diamond_shop, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiamondShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static ItemDiamondShopBinding bind(@NonNull View view) {
    // The layout id decides which binding is built, so the view must come from item_diamond_shop.
    return (ItemDiamondShopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_diamond_shop);
  }
}
