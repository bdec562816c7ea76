package com.common.architecture.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import androidx.lifecycle.Observer;

/**
 * A {@link SingleLiveEvent} whose once-only delivery also holds for observers added with
 * observeForever.
 */
public class SingleForeverLiveEvent<T> extends SingleLiveEvent<T> {

    @MainThread
    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }
}
