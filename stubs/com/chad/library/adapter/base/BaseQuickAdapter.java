/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library 3.x, not
 * served): a RecyclerView adapter over a list of items, with an optional header, item and child
 * click listeners, and the load-more and up-fetch modules an adapter gets by implementing
 * LoadMoreModule or UpFetchModule.
 */
package com.chad.library.adapter.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.BaseUpFetchModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.module.UpFetchModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder>
        extends RecyclerView.Adapter<VH> {
    /** View types of the header and the load-more footer, apart from any a subclass uses. */
    private static final int HEADER_VIEW = 0x7ff00001;
    private static final int LOAD_MORE_VIEW = 0x7ff00002;

    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private final BaseLoadMoreModule loadMoreModule;
    private final BaseUpFetchModule upFetchModule;

    /**
     * layoutResId is the item layout; 0 for a subclass that makes its holders in
     * onCreateDefViewHolder.
     */
    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this.layoutResId = layoutResId;
        loadMoreModule = this instanceof LoadMoreModule
                ? ((LoadMoreModule) this).addLoadMoreModule(this) : null;
        upFetchModule = this instanceof UpFetchModule
                ? ((UpFetchModule) this).addUpFetchModule(this) : null;
    }

    /** Binds one item to its holder. */
    protected abstract void convert(VH holder, T item);

    /** The view type of the item at data index position; one type unless a subclass has more. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Makes the holder of an item: by default over the inflated item layout. */
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /**
     * A plain BaseViewHolder over view; a subclass whose holder type is another class makes its
     * holders itself (onCreateDefViewHolder).
     */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        return (VH) new BaseViewHolder(view);
    }

    /** The items, in order; the list itself, so a change through it needs a notify. */
    @NonNull
    public List<T> getData() {
        return data;
    }

    /** The item at data index position, or null outside the data. */
    @Nullable
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public int getDefItemCount() {
        return data.size();
    }

    /** Replaces the items (with a copy of the list) and shows them from the start. */
    public void setNewData(@Nullable List<T> newData) {
        data = newData != null ? new ArrayList<>(newData) : new ArrayList<>();
        if (loadMoreModule != null) {
            loadMoreModule.reset();
        }
        notifyDataSetChanged();
    }

    /** Appends items after the last. */
    public void addData(@NonNull Collection<? extends T> newData) {
        addData(data.size(), newData);
    }

    /** Inserts items at data index position. */
    public void addData(int position, @NonNull Collection<? extends T> newData) {
        boolean hadFooter = hasLoadMoreView();
        data.addAll(position, newData);
        if (hadFooter != hasLoadMoreView()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position + getHeaderLayoutCount(), newData.size());
        }
    }

    /** Removes the first item equal to item, if any. */
    public void remove(T item) {
        int index = data.indexOf(item);
        if (index < 0) {
            return;
        }
        boolean hadFooter = hasLoadMoreView();
        data.remove(index);
        if (hadFooter != hasLoadMoreView()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(index + getHeaderLayoutCount());
        }
    }

    /** Adds a view to the header, which sits above the items as one full-width item. */
    public void addHeaderView(View view) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(view.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(view);
        if (headerLayout.getChildCount() == 1) {
            notifyItemInserted(0);
        }
    }

    /** 1 with a header, else 0: what an adapter position is ahead of the data index. */
    public int getHeaderLayoutCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(@Nullable OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    /** Views inside an item (by id) whose taps go to the child click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds) {
            childClickViewIds.add(id);
        }
    }

    /**
     * The load-more module, null unless this adapter implements LoadMoreModule. Typed as the
     * caller's variable: an adapter's LoadMoreModule can make the module a subclass.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <M extends BaseLoadMoreModule> M getLoadMoreModule() {
        return (M) loadMoreModule;
    }

    /**
     * The up-fetch module, null unless this adapter implements UpFetchModule. Typed as the
     * caller's variable: an adapter's UpFetchModule can make the module a subclass.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public <M extends BaseUpFetchModule> M getUpFetchModule() {
        return (M) upFetchModule;
    }

    /**
     * Sets the item click on the holder's item view and the child clicks on its registered child
     * views, each reporting the data index; listeners set later reach holders made later.
     */
    protected void bindViewClickListener(VH holder, int viewType) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (onItemChildClickListener != null) {
            for (int id : childClickViewIds) {
                View child = holder.itemView.findViewById(id);
                if (child == null) {
                    continue;
                }
                child.setOnClickListener(v -> {
                    int position = dataPosition(holder);
                    if (position != RecyclerView.NO_POSITION) {
                        onItemChildClickListener.onItemChildClick(this, v, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + data.size() + (hasLoadMoreView() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        return index < data.size() ? getDefItemViewType(index) : LOAD_MORE_VIEW;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_VIEW) {
            // One header layout serves every header holder the list makes, so it leaves an old one.
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            return createBaseViewHolder(headerLayout);
        }
        if (viewType == LOAD_MORE_VIEW) {
            return createBaseViewHolder(loadMoreModule.createLoadMoreView(parent));
        }
        VH holder = onCreateDefViewHolder(parent, viewType);
        bindViewClickListener(holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        fetchAround(position);
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            return;
        }
        if (viewType == LOAD_MORE_VIEW) {
            loadMoreModule.bindLoadMoreView(holder);
            return;
        }
        convert(holder, data.get(position - getHeaderLayoutCount()));
    }

    /** With payloads only the fetches run: the subclass applies its payloads itself. */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            fetchAround(position);
        }
    }

    /** On a grid the header and the footer span the full width. */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup itemSpans = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return type == HEADER_VIEW || type == LOAD_MORE_VIEW
                            ? grid.getSpanCount() : itemSpans.getSpanSize(position);
                }
            });
        }
    }

    private void fetchAround(int position) {
        if (upFetchModule != null) {
            upFetchModule.autoUpFetch(position);
        }
        if (loadMoreModule != null) {
            loadMoreModule.autoLoadMore(position);
        }
    }

    private boolean hasLoadMoreView() {
        return loadMoreModule != null && loadMoreModule.hasLoadMoreView();
    }

    private int dataPosition(VH holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : position - getHeaderLayoutCount();
    }
}
