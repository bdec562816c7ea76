package com.quatelor.live.module.pay;

import com.quatelor.live.R;

/**
 * Gender guide, variant C of the test: one card offering the opposite gender.
 */
public class FemaleGenderCGuideDialog extends GenderSwitchGuideDialog {

    public FemaleGenderCGuideDialog(String pageNode) {
        super(pageNode);
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_female_gender_c_guide;
    }

    @Override
    public String getClassName() {
        return FemaleGenderCGuideDialog.class.getName();
    }
}
