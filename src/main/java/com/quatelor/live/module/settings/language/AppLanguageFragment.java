package com.quatelor.live.module.settings.language;

import android.content.Intent;

import com.quatelor.live.R;
import com.quatelor.live.module.main.MainActivity;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * The app's language: one language picked. Saving another one applies it and opens the main screen
 * afresh, so every screen is built in the new language.
 */
public class AppLanguageFragment extends LanguageListFragment {

    public AppLanguageFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    int titleRes() {
        return R.string.language_app;
    }

    @Override
    boolean multiSelect() {
        return false;
    }

    @Override
    Collection<String> initialSelection() {
        return Collections.singleton(mViewModel.getAppLanguage());
    }

    @Override
    void save(Set<String> selected) {
        String code = selected.iterator().next();
        if (code.equals(mViewModel.getAppLanguage())) {
            finishActivity();
            return;
        }
        mViewModel.setAppLanguage(code);
        startActivity(new Intent(mActivity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
