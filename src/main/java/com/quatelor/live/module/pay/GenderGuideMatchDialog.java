/*
 * Two cards hold the choice: a tap on one writes 1 or 0 into the base class's mGender and marks
 * only that card selected. initView first applies the gender already in mGender. The base class's
 * confirm handler then stores whichever gender was picked last.
 */
package com.quatelor.live.module.pay;

import android.view.View;

import com.quatelor.live.R;

/**
 * Gender guide, default variant: the user picks female or male, preselected with the opposite of
 * the user's own gender.
 */
public class GenderGuideMatchDialog extends GenderSwitchGuideDialog {
    private View mFemaleView;
    private View mMaleView;

    public GenderGuideMatchDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_gender_guide_match;
    }

    @Override
    public String getClassName() {
        return GenderGuideMatchDialog.class.getName();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mFemaleView = view.findViewById(R.id.gender_guide_female);
        mMaleView = view.findViewById(R.id.gender_guide_male);
        mFemaleView.setOnClickListener(v -> select(1));
        mMaleView.setOnClickListener(v -> select(0));
        // The highlight starts from the gender already in mGender, so the cards match it before
        // any tap.
        select(mGender);
    }

    private void select(int gender) {
        mGender = gender;
        // The setter passes only 0 or 1, so exactly one card is selected at a time.
        mFemaleView.setSelected(gender == 1);
        mMaleView.setSelected(gender == 0);
    }
}
