/*
 * Exposes eighteen views of the layout_card_match screen as final fields, with no data variables.
 * They are image views, text views, container layouts and a StarAnimView. An instance comes from
 * either inflate overload, which builds a new tree, or from bind, which wraps an existing one,
 * both through the library's default component. A subclass maps the views out of the tree and
 * passes them to the protected constructor.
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
import com.quatelor.live.ui.widget.StarAnimView;

public abstract class LayoutCardMatchBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, so callers can cache these references for the
   * binding's life.
   */
  @NonNull
  public final ImageView avatarBgIv;

  /**
   * Typed as a FrameLayout so callers can add or remove children in it, unlike the image fields.
   */
  @NonNull
  public final FrameLayout cardGuide;

  @NonNull
  public final ImageView heartIv;

  @NonNull
  public final ImageView imgGuide;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivHung;

  @NonNull
  public final ImageView ivMatched;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivTitle;

  /**
   * A LinearLayout held as a named field; it is separate from the binding's root view, which the
   * parent class tracks.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final LinearLayout sayHelloLayout;

  @NonNull
  public final LinearLayout simulationCallLayout;

  /**
   * Held with its own widget type so its methods are reachable without a cast.
   */
  @NonNull
  public final StarAnimView starAnimView;

  @NonNull
  public final ImageView toolbarBackIv;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvSayHello;

  @NonNull
  public final TextView tvVideoCall;

  /**
   * Takes eighteen views in field-name order after the three values the parent needs; a subclass
   * must pass them in exactly this order or fields get the wrong widget.
   */
  protected LayoutCardMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarBgIv,
      FrameLayout cardGuide,
      ImageView heartIv,
      ImageView imgGuide,
      ImageView ivAccept,
      ImageView ivHung,
      ImageView ivMatched,
      ImageView ivMe,
      ImageView ivTitle,
      LinearLayout rootContent,
      LinearLayout sayHelloLayout,
      LinearLayout simulationCallLayout,
      StarAnimView starAnimView,
      ImageView toolbarBackIv,
      TextView tvConnect,
      TextView tvMatch,
      TextView tvSayHello,
      TextView tvVideoCall) {
    // The parent constructor must run before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarBgIv = avatarBgIv;
    this.cardGuide = cardGuide;
    this.heartIv = heartIv;
    this.imgGuide = imgGuide;
    this.ivAccept = ivAccept;
    this.ivHung = ivHung;
    this.ivMatched = ivMatched;
    this.ivMe = ivMe;
    this.ivTitle = ivTitle;
    this.rootContent = rootContent;
    this.sayHelloLayout = sayHelloLayout;
    this.simulationCallLayout = simulationCallLayout;
    this.starAnimView = starAnimView;
    this.toolbarBackIv = toolbarBackIv;
    this.tvConnect = tvConnect;
    this.tvMatch = tvMatch;
    this.tvSayHello = tvSayHello;
    this.tvVideoCall = tvVideoCall;
  }

  @NonNull
  public static LayoutCardMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root, if non-null, only supplies layout parameters and the view
    // stays detached.
    return ViewDataBinding.<LayoutCardMatchBinding>inflateInternal(inflater, R.layout.layout_card_match, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCardMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout parameters unresolved, so the caller must attach the
    // view itself.
    return inflate(inflater, null, false);
  }

  public static LayoutCardMatchBinding bind(@NonNull View view) {
    // Wraps an already inflated tree; the cast holds only when the library maps the view to this
    // layout's binding.
    return (LayoutCardMatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_card_match);
  }
}
