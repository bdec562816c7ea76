/*
 * Gives typed access to the beauty control dialog's two SeekBar controls, sbSmooth and sbWhiten.
 * Callers inflate the layout or wrap an inflated view and then read or listen to the bars
 * themselves. The binding holds no values of its own.
 */
package com.quatelor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.quatelor.live.R;

public abstract class DialogBeautyControlBinding extends ViewDataBinding {
  /**
   * Taken from bindings slot 1, the view with id sbSmooth.
   */
  @NonNull
  public final SeekBar sbSmooth;

  /**
   * Taken from slot 2, the view with id sbWhiten.
   */
  @NonNull
  public final SeekBar sbWhiten;

  protected DialogBeautyControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbSmooth,
      SeekBar sbWhiten) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbSmooth = sbSmooth;
    this.sbWhiten = sbWhiten;
  }

  @NonNull
  public static DialogBeautyControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.dialog_beauty_control through the default component; root gives layout
    // params, and attachToRoot controls attachment.
    return ViewDataBinding.<DialogBeautyControlBinding>inflateInternal(inflater, R.layout.dialog_beauty_control, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBeautyControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static DialogBeautyControlBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_beauty_control; the cast relies on that.
    return (DialogBeautyControlBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_beauty_control);
  }
}
