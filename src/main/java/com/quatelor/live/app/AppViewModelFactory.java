package com.quatelor.live.app;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quatelor.live.data.DataRepository;

import java.lang.reflect.InvocationTargetException;

import unnamed.LogUtils;
import unnamed.RepositoryProvider;

/**
 * Builds view models using the application and one shared data repository, as a single
 * process-wide instance. getInstance creates that instance lazily, with double-checked locking on
 * a volatile field. create uses reflection to choose a constructor according to the class's base
 * type. If reflection fails, or the class matches neither base type, it falls back to
 * NewInstanceFactory's no-argument creation.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    /**
     * The static field holds only an Application, which lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile AppViewModelFactory INSTANCE;
    private final Application mApplication;
    private final DataRepository mRepository;

    private AppViewModelFactory(Application application, DataRepository repository) {
        mApplication = application;
        mRepository = repository;
    }

    /**
     * Only the first caller's application is kept; later calls ignore their argument.
     */
    public static AppViewModelFactory getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, RepositoryProvider.provideDataRepository());
                }
            }
        }
        return INSTANCE;
    }

    @VisibleForTesting
    public static void destroyInstance() {
        // The next getInstance call builds a fresh factory and asks the provider for a repository
        // again.
        INSTANCE = null;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // A BaseViewModel subclass needs a public (Application, DataRepository) constructor,
            // as RequestCallPriceViewModel has.
            if (BaseViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class, DataRepository.class).newInstance(mApplication, mRepository);
            } else if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                return modelClass.getConstructor(Application.class).newInstance(mApplication);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
            // Reflection failures are only logged, and the no-argument fallback below is tried.
            LogUtils.w("Cannot create an instance of " + modelClass, e);
        }
        // This path needs a public no-argument constructor.
        return super.create(modelClass);
    }

}
