/*
 * Shows match-history entries in a RecyclerView, one QuickMatchHistoryHolder per row, from paged
 * lists whose changes are computed with QuickMatchHistoryDiff. Each bind fills the holder and then
 * attaches click handlers that pass the row's position to two listeners set from outside. One
 * listener takes whole-row taps. The other is shared by the delete, report, message and video-call
 * icons, and the receiver tells them apart by the clicked view. Set the listeners before rows
 * bind, because handlers are attached only when the listener is non-null at bind time.
 */
package com.quatelor.live.module.match.history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.quatelor.live.databinding.ItemQuickMatchHistoryBinding;

import unnamed.ItemChildClickListener;
import unnamed.ItemClickListener;
import unnamed.MatchHistoryItem;

public class QuickMatchHistoryAdapter extends PagedListAdapter<MatchHistoryItem, QuickMatchHistoryHolder> {

    /**
     * The diff callback lets submitted lists update only the rows that changed instead of
     * reloading the whole grid.
     */
    public QuickMatchHistoryAdapter() {
        super(new QuickMatchHistoryDiff());
    }

    /**
     * Shared by the four icon handlers; because each one forwards the icon view itself, the
     * receiver can switch on its id.
     */
    private ItemChildClickListener<QuickMatchHistoryAdapter> onItemChildClickListener;
    private ItemClickListener<QuickMatchHistoryAdapter> onItemClickListener;

    /**
     * The handler sits on itemView, so the view passed on is the same one that was clicked.
     */
    private void dispatchItemClick(QuickMatchHistoryHolder quickChatHolder, int position, View view) {
        onItemClickListener.onItemClick(this, quickChatHolder.itemView, position);
    }

    private void dispatchDeleteClick(int position, View view) {
        onItemChildClickListener.onItemChildClick(this, view, position);
    }

    private void dispatchReportClick(int position, View view) {
        onItemChildClickListener.onItemChildClick(this, view, position);
    }

    private void dispatchMessageClick(int position, View view) {
        onItemChildClickListener.onItemChildClick(this, view, position);
    }

    private void dispatchVideoCallClick(int position, View view) {
        onItemChildClickListener.onItemChildClick(this, view, position);
    }

    public void setOnItemChildClickListener(ItemChildClickListener<QuickMatchHistoryAdapter> listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener<QuickMatchHistoryAdapter> listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Overridden only to mark the result nullable: with placeholders enabled, a position that is
     * not loaded yet returns null.
     */
    @Override
    @Nullable
    public MatchHistoryItem getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public QuickMatchHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new QuickMatchHistoryHolder(ItemQuickMatchHistoryBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuickMatchHistoryHolder holder, int position) {
        // For placeholder rows getItem returns null, and convert receives that null.
        holder.convert(getItem(position));
        // Each lambda captures the position passed to this bind, and the handlers are replaced on
        // every bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, v));
        }
        if (onItemChildClickListener != null) {
            holder.getBinding().ivDelete.setOnClickListener(v -> dispatchDeleteClick(position, v));
            holder.getBinding().ivReport.setOnClickListener(v -> dispatchReportClick(position, v));
            holder.getBinding().ivMessage.setOnClickListener(v -> dispatchMessageClick(position, v));
            holder.getBinding().ivVideoCall.setOnClickListener(v -> dispatchVideoCallClick(position, v));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class QuickMatchHistoryDiff extends DiffUtil.ItemCallback<MatchHistoryItem> {

        @Override
        public boolean areItemsTheSame(@NonNull MatchHistoryItem oldItem, @NonNull MatchHistoryItem newItem) {
            // Rows with equal match ids count as the same entry, so a moved entry is handled as a
            // move and not as a remove plus an insert.
            return oldItem.getMatchId() == newItem.getMatchId();
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(@NonNull MatchHistoryItem oldItem, @NonNull MatchHistoryItem newItem) {
            // Compares references, so a row counts as unchanged only when the same object appears
            // in both lists, and any new instance is rebound; the annotation silences the lint
            // warning about this comparison.
            return oldItem == newItem;
        }
    }
}
