/*
 * Wraps every observer in a gate. setValue raises mPending, and the first wrapper to run clears it
 * and forwards the value, so any later wrapper skips it. An observer added after the value was set
 * gets LiveData's replay with the flag already down, so it sees nothing. postValue reaches
 * setValue on the main thread and is gated the same way.
 */
package com.common.architecture.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-shot events: each value set is delivered once, to one observer, and is not
 * replayed to an observer that subscribes later.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);
    /**
     * Maps each caller's observer to its wrapper, because LiveData holds only the wrapper and
     * removeObserver must find it.
     */
    private final Map<Observer<? super T>, Observer<T>> mWrappers = new HashMap<>();

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @MainThread
    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = mWrappers.remove(observer);
        if (wrapper == null) {
            // The argument may itself be a wrapper; its entry is then dropped by value.
            mWrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        mPending.set(true);
        super.setValue(value);
    }

    /** Sends the event with no value. */
    @MainThread
    public void call() {
        setValue(null);
    }

    Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = value -> {
            // The atomic swap lets only one delivery through per setValue.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        };
        mWrappers.put(observer, wrapper);
        return wrapper;
    }
}
