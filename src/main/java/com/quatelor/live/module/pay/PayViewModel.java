/*
 * Decides whether the payment dialog shows a separate pay button, reading a flag from the user
 * config that the base class provides.
 */
package com.quatelor.live.module.pay;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

public class PayViewModel extends CommonViewModel<DataRepository> {

    public PayViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /**
     * Shows the button when the config or flag is missing or empty; otherwise only "0" shows it,
     * and any other value, e.g. "1", hides it and enables tap-to-pay.
     */
    public boolean showPayButton() {
        UserConfigResponse userConfig = getUserConfig();
        if (userConfig == null) {
            return true;
        }
        String payButtonVisibility = userConfig.getPayButtonVisibility();
        if (TextUtils.isEmpty(payButtonVisibility)) {
            return true;
        }
        return "0".equals(payButtonVisibility) ? true : false;
    }
}
