/*
 * Fills in the shared language list page for the languages the user speaks: many may be picked,
 * the list opens with the stored choice, and saving stores it and closes the screen.
 */
package com.quatelor.live.module.settings.language;

import com.quatelor.live.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * The languages the user speaks: any number of them picked, kept on this device.
 */
public class SpeakLanguageFragment extends LanguageListFragment {

    public SpeakLanguageFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    int titleRes() {
        return R.string.language_speak;
    }

    @Override
    boolean multiSelect() {
        return true;
    }

    @Override
    Collection<String> initialSelection() {
        return mViewModel.getSpeakLanguages();
    }

    @Override
    void save(Set<String> selected) {
        // setSpeakLanguages puts the codes in LANGUAGES order and drops any code not in it, so the
        // set's order does not matter.
        mViewModel.setSpeakLanguages(new ArrayList<>(selected));
        finishActivity();
    }
}
