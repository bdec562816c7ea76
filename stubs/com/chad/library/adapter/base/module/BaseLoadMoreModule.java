/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseLoadMoreModule (com.chad.library 3.x, not
 * served): a footer item after the data that asks its listener for the next page when the list
 * nears its end, and shows whether more is loading or there is no more.
 */
package com.chad.library.adapter.base.module;

import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private enum Status { IDLE, LOADING, END }

    private final BaseQuickAdapter<?, ?> adapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private int preLoadNumber = 1;
    private Status status = Status.IDLE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** Setting a listener turns load-more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    /** Shows or removes the footer; a footer that comes back is ready to load again. */
    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            status = Status.IDLE;
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** Off: the next page loads only when the footer is tapped. */
    public void setAutoLoadMore(boolean auto) {
        autoLoadMore = auto;
    }

    /** How many items before the end a bind starts the next page (at least 1, the footer). */
    public void setPreLoadNumber(int number) {
        preLoadNumber = Math.max(1, number);
    }

    /** The page asked for has come; the next one may be asked for. */
    public void loadMoreComplete() {
        setStatus(Status.IDLE);
    }

    /** There are no more pages; the footer says so and asks no more. */
    public void loadMoreEnd() {
        setStatus(Status.END);
    }

    /** Whether the adapter shows the footer: load-more on, with a listener, after some data. */
    public boolean hasLoadMoreView() {
        return enableLoadMore && listener != null && !adapter.getData().isEmpty();
    }

    /** Back to ready-to-load, for a list that got new data. */
    public void reset() {
        status = Status.IDLE;
    }

    /**
     * Called by the adapter for each bound position: near the end, starts the next page. The
     * listener runs after the current layout pass, as it changes the list.
     */
    public void autoLoadMore(int position) {
        if (autoLoadMore && position >= adapter.getItemCount() - preLoadNumber) {
            loadMore();
        }
    }

    /** The footer view, made by the adapter for the footer's view type. */
    public View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                parent.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(v -> {
            if (!autoLoadMore) {
                loadMore();
            }
        });
        return view;
    }

    /** Shows the state on the footer the adapter binds. */
    public void bindLoadMoreView(BaseViewHolder holder) {
        String text;
        if (status == Status.END) {
            text = "No more";
        } else if (status == Status.IDLE && !autoLoadMore) {
            text = "Load more";
        } else {
            text = "Loading...";
        }
        ((TextView) holder.itemView).setText(text);
    }

    /**
     * From a bind (auto mode) the footer already reads "Loading...", and the list may not be told
     * of a change while it lays out, so only a tap refreshes the footer.
     */
    private void loadMore() {
        if (status != Status.IDLE || !hasLoadMoreView()) {
            return;
        }
        if (autoLoadMore) {
            status = Status.LOADING;
        } else {
            setStatus(Status.LOADING);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onLoadMore();
            }
        });
    }

    private void setStatus(Status newStatus) {
        if (status == newStatus) {
            return;
        }
        status = newStatus;
        if (hasLoadMoreView()) {
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    private int getLoadMoreViewPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }
}
