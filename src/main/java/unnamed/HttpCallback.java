package unnamed;

import com.common.architecture.http.exception.HttpError;

/**
 * Result of an enqueued {@link Call}, delivered on the main thread.
 */
public abstract class HttpCallback<T> {

    /** Runs before the request is sent. */
    public void onStart(Call<T> call) {
    }

    /** The server replied; the reply's own code says whether it carried out the request. */
    public abstract void onSuccess(Call<T> call, T response);

    /** No usable reply: transport failure or an HTTP error status. */
    public void onError(Call<T> call, HttpError error) {
        LogUtils.e("HttpCallback", error.getMessage());
    }
}
