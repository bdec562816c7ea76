/*
 * Shows the language page: one row for the app language and one for the languages the user speaks.
 * Each row opens its list fragment in the container activity. onResume fills both summary labels
 * from the view model.
 */
package com.quatelor.live.module.settings.language;

import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.FragmentLanguageBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The language page: the app's language and the languages the user speaks, each row leading to
 * its list.
 */
public class LanguageFragment extends CommonMvvmFragment<FragmentLanguageBinding, LanguageViewModel> {

    public LanguageFragment(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.fragment_language;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<LanguageViewModel> onBindViewModel() {
        return LanguageViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(mActivity.getApplication());
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        // The app-language list and the speak-language list are fragments opened in the container
        // activity by their canonical class names.
        mBinding.rowAppLanguage.setOnClickListener(v -> startContainerActivity(AppLanguageFragment.class.getCanonicalName()));
        mBinding.rowSpeakLanguage.setOnClickListener(v -> startContainerActivity(SpeakLanguageFragment.class.getCanonicalName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both change on the list pages this one opens.
        mBinding.tvAppLanguage.setText(LanguageViewModel.displayName(mViewModel.getAppLanguage()));
        // The speak-language codes are mapped to display names and joined with ", "; for example,
        // two codes give "name1, name2" in the order the view model returns them. An empty list
        // shows the language_speak_none string.
        List<String> names = new ArrayList<>();
        for (String code : mViewModel.getSpeakLanguages()) {
            names.add(LanguageViewModel.displayName(code));
        }
        mBinding.tvSpeakLanguage.setText(names.isEmpty() ? getString(R.string.language_speak_none) : TextUtils.join(", ", names));
    }
}
