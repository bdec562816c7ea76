/*
 * Exposes the views of the item_quick_match_history row as final fields and holds one nullable
 * view-model variable. An instance comes from either inflate overload, which builds a new view
 * tree, or from bind, which wraps an existing one; all three use the library's default binding
 * component. ItemQuickMatchHistoryBindingImpl fills the fields and stores the view model.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;
import com.quatelor.live.module.match.history.QuickMatchHistoryItemViewModel;
import com.quatelor.live.ui.widget.AvatarWithFrame;

public abstract class ItemQuickMatchHistoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding points at the same view
   * objects for its whole life.
   */
  @NonNull
  public final AvatarWithFrame ivAvatar;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivVideoCall;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvName;

  /**
   * Holds the row's view model; it stays null until setVm stores one, and getVm returns it as
   * stored.
   */
  @Bindable
  protected QuickMatchHistoryItemViewModel mVm;

  /**
   * Only a subclass can call this; the widgets arrive already cast and ordered by field name, not
   * by their slot in the layout.
   */
  protected ItemQuickMatchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarWithFrame ivAvatar,
      ImageView ivCountry,
      ImageView ivDelete,
      ImageView ivMessage,
      ImageView ivReport,
      ImageView ivVideoCall,
      TextView tvCountry,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivDelete = ivDelete;
    this.ivMessage = ivMessage;
    this.ivReport = ivReport;
    this.ivVideoCall = ivVideoCall;
    this.tvCountry = tvCountry;
    this.tvName = tvName;
  }

  public abstract void setVm(@Nullable QuickMatchHistoryItemViewModel vm);

  @Nullable
  public QuickMatchHistoryItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new row is added to root; otherwise root, if non-null, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemQuickMatchHistoryBinding>inflateInternal(inflater, R.layout.item_quick_match_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemQuickMatchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row's layout parameters are not resolved against any container, so
    // the caller must attach the view.
    return inflate(inflater, null, false);
  }

  public static ItemQuickMatchHistoryBinding bind(@NonNull View view) {
    // The cast succeeds only when the library maps this view to this layout's binding.
    return (ItemQuickMatchHistoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_quick_match_history);
  }
}
