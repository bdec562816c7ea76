package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.common.architecture.http.exception.HttpError;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's HTTP call: a Retrofit call whose callbacks run on the main thread and which a view
 * model can cancel when it is cleared. A cancelled call delivers nothing.
 */
public class Call<T> {
    private static Handler mainHandler;

    private final retrofit2.Call<T> call;
    private volatile boolean canceled;

    public Call(retrofit2.Call<T> call) {
        this.call = call;
    }

    /**
     * Sends the request in the background. onStart runs first; then onSuccess with the parsed
     * body, or onError when the request failed or the HTTP status was not 2xx.
     */
    public void enqueue(HttpCallback<T> callback) {
        runOnMain(() -> callback.onStart(this));
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(retrofit2.Call<T> c, Response<T> response) {
                T body = response.body();
                if (response.isSuccessful() && body != null) {
                    runOnMain(() -> callback.onSuccess(Call.this, body));
                } else {
                    runOnMain(() -> callback.onError(Call.this, new HttpError("HTTP " + response.code())));
                }
            }

            @Override
            public void onFailure(retrofit2.Call<T> c, Throwable t) {
                runOnMain(() -> callback.onError(Call.this, new HttpError(String.valueOf(t.getMessage()))));
            }
        });
    }

    /**
     * Sends the request on the calling thread and returns the parsed body.
     */
    public T execute() throws IOException {
        Response<T> response = call.execute();
        if (!response.isSuccessful() || response.body() == null) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body();
    }

    public void cancel() {
        canceled = true;
        call.cancel();
    }

    public boolean isCanceled() {
        return canceled || call.isCanceled();
    }

    /**
     * Cancels this call when the owner is cleared.
     */
    public Call<T> bindUntilDestroy(BaseViewModel<?> owner) {
        owner.bindCall(this);
        return this;
    }

    /** Cancels this call when the owner's screen reaches the event. */
    public Call<T> bindToLifecycle(BaseViewModel<?> owner, Lifecycle.Event event) {
        owner.bindCall(this, event);
        return this;
    }

    // Runs the callback step on the main thread, unless the call has been cancelled by then.
    private void runOnMain(Runnable step) {
        Runnable guarded = () -> {
            if (!canceled) {
                step.run();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            guarded.run();
        } else {
            synchronized (Call.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
            mainHandler.post(guarded);
        }
    }
}
