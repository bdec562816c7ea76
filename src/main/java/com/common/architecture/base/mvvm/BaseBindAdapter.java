package com.common.architecture.base.mvvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter over an observable list whose rows are data-bound layouts. Subclasses name
 * the row layout in {@link #getLayoutItemId(int)} and fill a row in {@link #onBindItem}. A tap on
 * a row goes to the item click listener; rows report taps on their child views through
 * {@link #mItemChildClickListener}.
 */
public abstract class BaseBindAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected ObservableArrayList<T> items;
    protected OnItemClickListener<T> mItemClickListener;
    protected OnItemChildClickListener<T> mItemChildClickListener;

    public BaseBindAdapter(Context context, ObservableArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /** Layout of the rows of the given view type. */
    public abstract int getLayoutItemId(int viewType);

    public abstract void onBindItem(RecyclerView.ViewHolder holder, B binding, T item, int position);

    /** Partial rebind with payloads; by default a full bind. */
    public void onBindItem(RecyclerView.ViewHolder holder, B binding, T item, int position, List payloads) {
        onBindItem(holder, binding, item, position);
    }

    public ObservableArrayList<T> getItems() {
        return items;
    }

    public void setItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setItemChildClickListener(OnItemChildClickListener<T> listener) {
        mItemChildClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutItemId(viewType), parent, false);
        BindingViewHolder<B> holder = new BindingViewHolder<>(binding);
        holder.itemView.setOnClickListener(v -> onItemViewClick(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        bind(holder, position, payloads.isEmpty() ? null : payloads);
    }

    @SuppressWarnings("unchecked")
    private void bind(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        B binding = ((BindingViewHolder<B>) holder).binding;
        T item = items.get(position);
        if (payloads == null) {
            onBindItem(holder, binding, item, position);
        } else {
            onBindItem(holder, binding, item, position, payloads);
        }
        binding.executePendingBindings();
    }

    private void onItemViewClick(int position) {
        if (mItemClickListener != null && position != RecyclerView.NO_POSITION && position < items.size()) {
            mItemClickListener.onItemClick(items.get(position), position);
        }
    }

    private static final class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        final B binding;

        BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /** A row was tapped. */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    /** A child view of a row was tapped. */
    public interface OnItemChildClickListener<T> {
        void onItemChildClick(View view, T item, int position);
    }
}
