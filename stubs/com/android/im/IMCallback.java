/*
 * Stand-in for the IM SDK's result callback (com.android.im, not served). Called on the main
 * thread.
 */
package com.android.im;

public interface IMCallback<T> {
    void onSuccess(T result);

    /** code: the hub's error code, or -1 when the hub could not be reached. */
    void onError(int code, String message);
}
