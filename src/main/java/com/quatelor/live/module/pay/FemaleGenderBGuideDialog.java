package com.quatelor.live.module.pay;

import com.quatelor.live.R;

/**
 * Gender guide, variant B of the test: one card offering the opposite gender.
 */
public class FemaleGenderBGuideDialog extends GenderSwitchGuideDialog {

    public FemaleGenderBGuideDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_female_gender_b_guide;
    }

    @Override
    public String getClassName() {
        return FemaleGenderBGuideDialog.class.getName();
    }
}
