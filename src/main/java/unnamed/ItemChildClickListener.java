package unnamed;

import android.view.View;

/**
 * A click on a view inside an item, typed by the adapter that reports it (the app's paged history
 * adapters hand themselves).
 */
public interface ItemChildClickListener<A> {
    void onItemChildClick(A adapter, View view, int position);
}
