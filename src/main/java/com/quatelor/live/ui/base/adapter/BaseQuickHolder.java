package com.quatelor.live.ui.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder over a data binding; convert binds one item.
 */
public class BaseQuickHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final B mBinding;
    protected final Context mContext;

    public BaseQuickHolder(@NonNull B binding) {
        super(binding.getRoot());
        mBinding = binding;
        mContext = binding.getRoot().getContext();
    }

    public void convert(T item) {
    }

    public B getBinding() {
        return mBinding;
    }
}
