/*
 * Shows a language list page shared by subclasses, which supply the title, the single or multi
 * mode, the starting picks and what saving does. initData seeds mSelected from initialSelection(),
 * fills mAll with LanguageViewModel.LANGUAGES sorted case-insensitively by localName, and applies
 * the current search text. filter, run on every edit of the search box, hands the matching codes
 * to the adapter. A row tap changes mSelected and redraws, and "Save" passes a copy of mSelected
 * to save.
 */
package com.quatelor.live.module.settings.language;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.databinding.FragmentTranslateLanguageBinding;
import com.quatelor.live.databinding.ItemSpeakLanguageBinding;
import com.quatelor.live.databinding.ItemTranslateLanguageBinding;
import com.quatelor.live.module.common.mvvm.fragment.CommonMvvmFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A searchable list of the offered languages (sorted by their names in the app's language), with
 * one language picked (a radio row) or several (a check row); "Save" hands the picked ones to
 * {@link #save(Set)}.
 */
abstract class LanguageListFragment extends CommonMvvmFragment<FragmentTranslateLanguageBinding, LanguageViewModel> {
    /**
     * Picked codes, with no duplicates, kept in the order they were added.
     */
    private final Set<String> mSelected = new LinkedHashSet<>();
    /**
     * Every offered code in sorted order. Only the adapter's list is filtered; this one is not.
     */
    private final List<String> mAll = new ArrayList<>();
    private final LanguageAdapter mAdapter = new LanguageAdapter();

    LanguageListFragment(String pageNode) {
        super(pageNode);
    }

    /**
     * String resource shown as the page title.
     */
    abstract int titleRes();

    /** Several languages can be picked, else exactly one. */
    abstract boolean multiSelect();

    /** The languages picked when the page opens. */
    abstract Collection<String> initialSelection();

    /**
     * Receives a copy, so changing the set in a subclass does not touch the page's own picks.
     */
    abstract void save(Set<String> selected);

    @Override
    public int initContentView() {
        return R.layout.fragment_translate_language;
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
    public void initView() {
        super.initView();
        mBinding.tvTitle.setText(titleRes());
        mBinding.tvSave.setText(R.string.language_save);
        mBinding.etSearch.setHint(R.string.language_search_hint);
        mBinding.tvLoading.setText(R.string.language_not_found);
        // The list is short: no letter index.
        mBinding.sidebar.setVisibility(View.GONE);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        mBinding.ivBack.setOnClickListener(v -> finishActivity());
        // Copying means later taps on the list don't change the set that save was given.
        mBinding.tvSave.setOnClickListener(v -> save(new LinkedHashSet<>(mSelected)));
        // Clearing the text fires the watcher, which calls filter with an empty query, so every
        // language shows again.
        mBinding.ivClearText.setOnClickListener(v -> mBinding.etSearch.setText(""));
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again after each edit, so the list follows the search box as the user
                // types.
                filter(s.toString());
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Cleared before filling, so running initData again starts from initialSelection() and
        // does not add to old picks.
        mSelected.clear();
        mSelected.addAll(initialSelection());
        mAll.clear();
        for (String code : LanguageViewModel.LANGUAGES) {
            mAll.add(code);
        }
        // Sorted by localName ignoring case, so the order does not depend on the capital letters
        // of the names.
        mAll.sort((a, b) -> LanguageViewModel.localName(a).compareToIgnoreCase(LanguageViewModel.localName(b)));
        // Uses whatever the search box already holds, so a query that survives a rebuild is
        // applied at once.
        filter(mBinding.etSearch.getText().toString());
    }

    // Shows the languages whose name, in the app's language or in itself, contains query.
    private void filter(String query) {
        // The query is trimmed and lower-cased in the default locale; for example, "  Fr " becomes
        // "fr" and matches every name containing "fr".
        String q = query.trim().toLowerCase(Locale.getDefault());
        List<String> shown = new ArrayList<>();
        for (String code : mAll) {
            // An empty query matches everything. Otherwise a code matches when either its
            // localName or its displayName contains the query.
            if (q.isEmpty()
                    || LanguageViewModel.localName(code).toLowerCase(Locale.getDefault()).contains(q)
                    || LanguageViewModel.displayName(code).toLowerCase(Locale.getDefault()).contains(q)) {
                shown.add(code);
            }
        }
        // The clear icon shows only when the trimmed query is not empty.
        mBinding.ivClearText.setVisibility(q.isEmpty() ? View.GONE : View.VISIBLE);
        // tvLoading holds the "not found" text, set in initView, and shows only when no language
        // matches.
        mBinding.tvLoading.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setShown(shown);
    }

    private void onLanguageClick(String code) {
        if (multiSelect()) {
            // remove returns false when the code was not picked, and the code is then added; so a
            // tap toggles it.
            if (!mSelected.remove(code)) {
                mSelected.add(code);
            }
        } else {
            // In single mode the set is emptied first, so after any tap it holds exactly the
            // tapped code.
            mSelected.clear();
            mSelected.add(code);
        }
        // All rows are redrawn, because in single mode the row that loses its check can be
        // anywhere in the list.
        mAdapter.notifyDataSetChanged();
    }

    private final class LanguageAdapter extends RecyclerView.Adapter<LanguageHolder> {
        private List<String> mShown = new ArrayList<>();

        void setShown(List<String> shown) {
            // Replaces the list the adapter reads; filter builds a new list on each call.
            mShown = shown;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LanguageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The mode picks the row layout, a check box for multi mode and a radio button for
            // single mode. Both reach the holder as a CompoundButton, so binding treats them
            // alike.
            if (multiSelect()) {
                ItemSpeakLanguageBinding binding = ItemSpeakLanguageBinding.inflate(inflater, parent, false);
                return new LanguageHolder(binding.getRoot(), binding.tvName, binding.tvSubName, binding.cbSelected);
            }
            ItemTranslateLanguageBinding binding = ItemTranslateLanguageBinding.inflate(inflater, parent, false);
            return new LanguageHolder(binding.getRoot(), binding.tvName, binding.tvSubName, binding.rbSelected);
        }

        @Override
        public void onBindViewHolder(@NonNull LanguageHolder holder, int position) {
            String code = mShown.get(position);
            holder.name.setText(LanguageViewModel.localName(code));
            holder.subName.setText(LanguageViewModel.displayName(code));
            // The checked state is read from mSelected on every bind, so a reused row does not
            // keep the state of the language it showed before.
            holder.selected.setChecked(mSelected.contains(code));
            // The whole row takes the tap, and it toggles or picks the code it shows now.
            holder.itemView.setOnClickListener(v -> onLanguageClick(code));
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }
    }

    /**
     * Holds a row's two name views and its check control, whichever layout the row came from.
     */
    private static final class LanguageHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView subName;
        final CompoundButton selected;

        LanguageHolder(View itemView, TextView name, TextView subName, CompoundButton selected) {
            super(itemView);
            this.name = name;
            this.subName = subName;
            this.selected = selected;
        }
    }
}
