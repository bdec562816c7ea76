/*
 * Builds an ObservableList callback that forwards each list change to a RecyclerView adapter as
 * the matching notify call, so changed, inserted and removed ranges update only those rows.
 */
package unnamed;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a RecyclerView adapter in step with the observable list it shows.
 */
public final class ListCallbacks {

    private ListCallbacks() {
    }

    /**
     * The callback does nothing until it is registered on the list with addOnListChangedCallback.
     */
    public static <T> ObservableList.OnListChangedCallback<ObservableList<T>> getListChangedCallback(RecyclerView.Adapter<?> adapter) {
        return new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                // A moved range becomes a full refresh, because the adapter's move notice moves
                // one item only; e.g. three items moved from 0 to 5 redraw every row.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                adapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
        };
    }
}
