package com.quatelor.live.ui.base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * A list holder over a data binding; convert binds one item (kept in mData), and
 * onViewAttachedToWindow runs each time the row comes on screen.
 */
public class BaseQuickHolder<T, B extends ViewDataBinding> extends BaseViewHolder {
    protected final B mBinding;
    protected final Context mContext;
    protected T mData;

    public BaseQuickHolder(@NonNull B binding) {
        super(binding.getRoot());
        mBinding = binding;
        mContext = binding.getRoot().getContext();
        binding.getRoot().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(@NonNull View v) {
                BaseQuickHolder.this.onViewAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(@NonNull View v) {
            }
        });
    }

    public void convert(T item) {
        mData = item;
    }

    public void onViewAttachedToWindow() {
    }

    public B getBinding() {
        return mBinding;
    }
}
