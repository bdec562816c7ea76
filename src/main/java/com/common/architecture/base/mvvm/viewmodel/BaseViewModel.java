package com.common.architecture.base.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.common.architecture.livedata.SingleLiveEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.Call;
import unnamed.EventBus;

/**
 * Base of the app's view models. M is the data source the view model works on. The screen that
 * owns a view model registers it as a lifecycle observer, so the no-arg lifecycle hooks below run
 * with the screen's lifecycle. HTTP calls bound with {@link #bindCall} are cancelled, and bus
 * registrations of the view model dropped, when the view model is cleared.
 */
public class BaseViewModel<M> extends AndroidViewModel implements LifecycleObserver {

    protected M mModel;
    /** Page path of the screen that owns this view model; set by the screen. */
    public String pageNode;

    private final List<Call<?>> mCalls = new ArrayList<>();
    private final Map<Lifecycle.Event, List<Call<?>>> mEventCalls = new HashMap<>();
    private final UIChangeLiveData mUC = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        mModel = model;
    }

    /** Keeps the call so it is cancelled when this view model is cleared. */
    public void bindCall(Call<?> call) {
        synchronized (mCalls) {
            mCalls.add(call);
        }
    }

    /** Keeps the call so it is cancelled when the owning screen reaches the event. */
    public void bindCall(Call<?> call, Lifecycle.Event event) {
        synchronized (mEventCalls) {
            mEventCalls.computeIfAbsent(event, e -> new ArrayList<>()).add(call);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    void cancelCallsOf(LifecycleOwner owner, Lifecycle.Event event) {
        List<Call<?>> calls;
        synchronized (mEventCalls) {
            calls = mEventCalls.remove(event);
        }
        if (calls != null) {
            for (Call<?> call : calls) {
                call.cancel();
            }
        }
    }

    /** The events the owning screen acts on (start a screen, finish). */
    public UIChangeLiveData getUC() {
        return mUC;
    }

    /** Asks the owning screen to start the activity clz with the extras in bundle (may be null). */
    public void postStartActivityEvent(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CLASS, clz);
        params.put(ParameterField.BUNDLE, bundle);
        getUC().startActivityEvent.postValue(params);
    }

    /** Asks the owning screen to open the fragment canonicalName in the container activity. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(ParameterField.CANONICAL_NAME, canonicalName);
        params.put(ParameterField.BUNDLE, bundle);
        getUC().startContainerActivityEvent.postValue(params);
    }

    /** Asks the owning screen to finish. */
    public void postFinishActivityEvent() {
        getUC().finishActivityEvent.postValue(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        List<Call<?>> calls;
        synchronized (mCalls) {
            calls = new ArrayList<>(mCalls);
            mCalls.clear();
        }
        for (Call<?> call : calls) {
            call.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /** Events from the view model to its screen. */
    public static final class UIChangeLiveData {
        private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Map<String, Object>> startContainerActivityEvent = new SingleLiveEvent<>();
        private final SingleLiveEvent<Void> finishActivityEvent = new SingleLiveEvent<>();

        public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public SingleLiveEvent<Map<String, Object>> getStartContainerActivityEvent() {
            return startContainerActivityEvent;
        }

        public SingleLiveEvent<Void> getFinishActivityEvent() {
            return finishActivityEvent;
        }
    }

    /** Keys of intent extras and event parameters. */
    public static final class ParameterField {
        /** Extra with the page path of the screen that opened this one. */
        public static final String PAGE_NODE = "page_node";
        public static final String CLASS = "CLASS";
        /** Extra of the container activity naming the fragment it shows. */
        public static final String CANONICAL_NAME = "fragment";
        /** Extra of the container activity with the fragment's arguments. */
        public static final String BUNDLE = "bundle";
    }
}
