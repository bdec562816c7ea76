package unnamed;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * An item click listener typed by the adapter that reports it: the app's own paged adapters call
 * onItemClick(A, ...) with themselves, and as BRVAH's OnItemClickListener it takes the clicks of a
 * BaseQuickAdapter, which a raw implementer handles in onItemClick(BaseQuickAdapter, ...).
 * Each implementer overrides the one form its adapter calls.
 */
public interface ItemClickListener<A> extends OnItemClickListener {

    default void onItemClick(A adapter, View view, int position) {
    }

    /** A BaseQuickAdapter's click, handed to the typed form when that is the one overridden. */
    @SuppressWarnings("unchecked")
    @Override
    default void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        onItemClick((A) adapter, view, position);
    }
}
