package unnamed;

import com.chad.library.adapter.base.listener.OnUpFetchListener;

/**
 * BRVAH's OnUpFetchListener as the app names it, so its implementers go to
 * BaseUpFetchModule.setOnUpFetchListener.
 */
public interface UpFetchListener extends OnUpFetchListener {
}
