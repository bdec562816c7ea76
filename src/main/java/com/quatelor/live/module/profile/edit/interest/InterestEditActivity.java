/*
 * Binds the layout to InterestEditViewModel and calls `load` once the data stage starts. Each
 * `interests` value rebuilds the tags, each holding its interest id as its view tag. Each `picked`
 * value marks the matching tags selected and updates the count. The view model's network-error
 * event switches between the retry and content states, whose retry button calls `load` again. A
 * `saved` event closes the screen, and `message` texts show as toasts.
 */
package com.quatelor.live.module.profile.edit.interest;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.quatelor.live.BR;
import com.quatelor.live.R;
import com.quatelor.live.app.AppViewModelFactory;
import com.quatelor.live.data.source.http.response.InterestResponse;
import com.quatelor.live.databinding.ActivityInterestEditBinding;
import com.quatelor.live.module.common.mvvm.activity.CommonMvvmActivity;

import java.util.List;

import unnamed.DensityUtils;

/**
 * Picks one's interests: the server's interests as tags, at most its max of them (the count shows
 * how many are picked), sent by Save; the screen then closes and the edit page reads them back.
 */
public class InterestEditActivity extends CommonMvvmActivity<ActivityInterestEditBinding, InterestEditViewModel> {

    @Override
    public int initContentView() {
        return R.layout.activity_interest_edit;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    public Class<InterestEditViewModel> onBindViewModel() {
        return InterestEditViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return AppViewModelFactory.getInstance(getApplication());
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mBinding.selectInterestSaveTv.setOnClickListener(v -> mViewModel.save());
        // Retry simply runs the same `load` again.
        mBinding.stateView.setOnRetryClickListener(mViewModel::load);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mViewModel.interests.observe(this, this::showInterests);
        mViewModel.picked.observe(this, this::showPicked);
        mViewModel.getCommonUC().getShowNetWorkErrViewEvent().observe(this, failed -> {
            if (failed) {
                mBinding.stateView.showRetry();
            } else {
                mBinding.stateView.showContent();
            }
        });
        // The screen is closed only once the view model reports the save as accepted.
        mViewModel.saved.observe(this, v -> finish());
        mViewModel.message.observe(this, text -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void initData() {
        super.initData();
        mViewModel.load();
    }

    private void showInterests(InterestResponse choices) {
        mBinding.selectInterestTipsTv.setText(getString(R.string.profile_edit_interests_max, choices.getMax()));
        mBinding.idFlowlayout.removeAllViews();
        // The view model sets `interests` only when the result list is non-null, so this loop can
        // rely on it.
        for (InterestResponse.Interest interest : choices.getResult()) {
            TextView tag = new TextView(this);
            tag.setText(interest.getName());
            // The interest id is stored as the view tag so `showPicked` can match tags against the
            // picked ids.
            tag.setTag(interest.getId());
            tag.setTextColor(getColor(R.color.text_primary));
            tag.setBackgroundResource(R.drawable.bg_interest_tag);
            tag.setPadding(DensityUtils.dp2px(16), DensityUtils.dp2px(10), DensityUtils.dp2px(16), DensityUtils.dp2px(10));
            tag.setOnClickListener(v -> mViewModel.toggle(interest.getId()));
            mBinding.idFlowlayout.addView(tag);
        }
        // `load` sets `picked` before `interests`, so the earlier `picked` callback found no list
        // and returned; the selection is applied here once the tags exist.
        showPicked(mViewModel.picked.getValue());
    }

    private void showPicked(List<Integer> ids) {
        InterestResponse choices = mViewModel.interests.getValue();
        // Nothing is marked before the list arrives, since there are no tags yet and no max to
        // show.
        if (choices == null) {
            return;
        }
        for (int i = 0; i < mBinding.idFlowlayout.getChildCount(); i++) {
            View tag = mBinding.idFlowlayout.getChildAt(i);
            // `contains` compares the boxed id tag with equals, so equal ids match.
            tag.setSelected(ids.contains(tag.getTag()));
        }
        // With 2 picked and a max of 5, the count reads "2/5".
        mBinding.selectInterestNumTv.setText(ids.size() + "/" + choices.getMax());
    }
}
