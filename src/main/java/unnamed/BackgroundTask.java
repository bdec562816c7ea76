package unnamed;

/**
 * Work for ThreadUtils.execute: doInBackground runs on a worker thread, then onSuccess with its
 * result, or onFail with what it threw, on the main thread.
 */
public abstract class BackgroundTask<T> {

    public abstract T doInBackground() throws Throwable;

    public void onSuccess(T result) {
    }

    public void onFail(Throwable error) {
        LogUtils.e("BackgroundTask", error);
    }
}
