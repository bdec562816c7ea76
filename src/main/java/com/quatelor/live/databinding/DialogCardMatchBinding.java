/*
 * Gives typed access to the card match dialog, whose only named part is an included card match
 * sublayout held as its own nested binding. Callers reach the sublayout's views through that
 * nested binding rather than through fields here.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogCardMatchBinding extends ViewDataBinding {
  /**
   * Nested binding for the included layout_card_match, built from bindings slot 1; the subclass
   * cascades invalidation, lifecycle owner and rebinds into it.
   */
  @NonNull
  public final LayoutCardMatchBinding layoutCardMatch;

  protected DialogCardMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutCardMatchBinding layoutCardMatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCardMatch = layoutCardMatch;
  }

  @NonNull
  public static DialogCardMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_card_match with the default component; attachToRoot decides whether
    // root receives the view.
    return ViewDataBinding.<DialogCardMatchBinding>inflateInternal(inflater, R.layout.dialog_card_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCardMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since root is null and attachToRoot false.
    return inflate(inflater, null, false);
  }

  public static DialogCardMatchBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from dialog_card_match.
    return (DialogCardMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_card_match);
  }
}
