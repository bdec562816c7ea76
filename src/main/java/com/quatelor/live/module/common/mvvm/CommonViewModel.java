package com.quatelor.live.module.common.mvvm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.architecture.base.mvvm.viewmodel.BaseViewModel;
import com.quatelor.live.data.source.LocalDataSource;
import com.quatelor.live.data.source.http.response.AppConfigResponse;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.data.source.http.response.UserInfoEntity;
import com.quatelor.live.data.source.local.LocalDataSourceImpl;

/**
 * Base of the app's screen view models: adds the cached user, config, balance and VIP state, and
 * the loading / error / empty events that list screens show.
 */
public class CommonViewModel<M> extends BaseViewModel<M> {

    private final CommonUIChangeLiveData mCommonUC = new CommonUIChangeLiveData();

    public CommonViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /** The cached user, or null when nobody is logged in. */
    public UserInfoEntity getUserInfo() {
        return local().getUserInfo();
    }

    public UserConfigResponse getUserConfig() {
        return local().getUserConfig();
    }

    public AppConfigResponse getAppConfig() {
        return local().getAppConfig();
    }

    /** The cached diamond balance. */
    public int getGold() {
        return local().getUserAsset();
    }

    public boolean isVipUser() {
        return local().isVipUser();
    }

    public boolean isVipIntercept() {
        return local().isVipIntercept();
    }

    public boolean isVipFunctionIntercept() {
        return local().isVipFunctionIntercept();
    }

    public CommonUIChangeLiveData getCommonUC() {
        return mCommonUC;
    }

    // The model when it is the local store (the repository is), else the app's local store.
    private LocalDataSource local() {
        return mModel instanceof LocalDataSource ? (LocalDataSource) mModel : LocalDataSourceImpl.getInstance();
    }

    /** Loading, network-error and no-data states for the screen to show (latest state kept). */
    public static final class CommonUIChangeLiveData {
        private final MutableLiveData<Boolean> showLoadingViewEvent = new MutableLiveData<>();
        private final MutableLiveData<Boolean> showNetWorkErrViewEvent = new MutableLiveData<>();
        private final MutableLiveData<Boolean> showNoDataViewEvent = new MutableLiveData<>();

        public MutableLiveData<Boolean> getShowLoadingViewEvent() {
            return showLoadingViewEvent;
        }

        public MutableLiveData<Boolean> getShowNetWorkErrViewEvent() {
            return showNetWorkErrViewEvent;
        }

        public MutableLiveData<Boolean> getShowNoDataViewEvent() {
            return showNoDataViewEvent;
        }
    }
}
