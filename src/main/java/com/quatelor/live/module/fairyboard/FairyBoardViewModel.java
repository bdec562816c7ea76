package com.quatelor.live.module.fairyboard;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quatelor.live.data.DataRepository;
import com.quatelor.live.data.source.http.response.UserConfigResponse;
import com.quatelor.live.module.common.mvvm.CommonViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The fairy board page's view model: besides the app language's board, one tab per language of
 * the user config's fairyBoardLanguageTab (language codes separated by commas).
 */
public class FairyBoardViewModel extends CommonViewModel<DataRepository> {

    public FairyBoardViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    /** The language codes of the language tabs, in the config's order. */
    public List<String> getLanguageTabs() {
        List<String> languages = new ArrayList<>();
        UserConfigResponse config = getUserConfig();
        String tabs = config != null ? config.getFairyBoardLanguageTab() : null;
        if (!TextUtils.isEmpty(tabs)) {
            for (String language : tabs.split(",")) {
                if (!TextUtils.isEmpty(language.trim())) {
                    languages.add(language.trim());
                }
            }
        }
        return languages;
    }
}
