package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * BRVAH's OnLoadMoreListener as the app names it, so its implementers go to
 * BaseLoadMoreModule.setOnLoadMoreListener.
 */
public interface LoadMoreListener extends OnLoadMoreListener {
}
