package com.quatelor.live.module.report;

import android.os.Bundle;
import android.view.View;

import com.android.im.model.IMUser;
import com.bumptech.glide.Glide;
import com.quatelor.live.data.source.http.request.ReportRequest;

import java.io.File;

/**
 * Reports the user of a call: the report sheet with a screenshot of the call, sent together with
 * the call's details ({@link #setReportRequest}).
 */
public class UserReportInLiveDialog extends UserReportDialog {

    private static final String KEY_SCREENSHOT = "bundle_file";

    private File screenshot;
    private ReportRequest reportRequest;

    public UserReportInLiveDialog(String pageNode) {
        super(pageNode);
    }

    public static UserReportInLiveDialog create(IMUser user, File screenshot, int from, String pageNode) {
        UserReportInLiveDialog dialog = new UserReportInLiveDialog(pageNode);
        Bundle bundle = arguments(user, from);
        bundle.putSerializable(KEY_SCREENSHOT, screenshot);
        dialog.setArguments(bundle);
        return dialog;
    }

    /** The call the user is reported from; its reason is replaced by the one picked. */
    public void setReportRequest(ReportRequest reportRequest) {
        this.reportRequest = reportRequest;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        screenshot = (File) bundle.getSerializable(KEY_SCREENSHOT);
    }

    @Override
    public void bindData() {
        super.bindData();
        mBinding.ivScreenshot.setVisibility(View.VISIBLE);
        Glide.with(mBinding.ivScreenshot).load(screenshot).into(mBinding.ivScreenshot);
    }

    @Override
    protected void submit(int reason, String content) {
        mViewModel.reportWithScreenshot(user.getUid(), reason, content, from, reportRequest, screenshot);
    }
}
