/*
 * Declares a binding for layout_question_answer with no view fields, plus static methods to
 * inflate that layout or bind a view already inflated from it.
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

public abstract class LayoutQuestionAnswerBinding extends ViewDataBinding {
  protected LayoutQuestionAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout params.
    return ViewDataBinding.<LayoutQuestionAnswerBinding>inflateInternal(inflater, R.layout.layout_question_answer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutQuestionAnswerBinding bind(@NonNull View view) {
    // The cast relies on the view being the root of layout_question_answer.
    return (LayoutQuestionAnswerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_question_answer);
  }
}
