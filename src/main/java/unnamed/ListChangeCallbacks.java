package unnamed;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps a RecyclerView adapter in step with its observable list; another name of
 * {@link ListCallbacks}.
 */
public final class ListChangeCallbacks {

    private ListChangeCallbacks() {
    }

    public static <T> ObservableList.OnListChangedCallback<ObservableList<T>> getListChangedCallback(RecyclerView.Adapter<?> adapter) {
        return ListCallbacks.getListChangedCallback(adapter);
    }
}
