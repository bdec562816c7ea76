package com.quatelor.live.module.match.report;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.common.architecture.base.BaseDialogFragment;
import com.quatelor.live.R;

/**
 * Shown during a call when the backend suggests reporting the peer: its text, "report now" and
 * "later". The choice goes to the report listener and closes the dialog.
 */
public class UserReportGuideDialog extends BaseDialogFragment {

    /** Hears the choice. */
    public interface ReportListener {
        void reportNow();

        void notReport();
    }

    /** The same listener under the name the quick-match session uses. */
    public interface ReportGuideListener extends ReportListener {
    }

    private String content;
    private ReportListener reportListener;

    public UserReportGuideDialog(String pageNode) {
        super(pageNode);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReportListener(ReportListener reportListener) {
        this.reportListener = reportListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_report_guide;
    }

    @Override
    public String getClassName() {
        return UserReportGuideDialog.class.getSimpleName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.btn_report_now).setOnClickListener(v -> {
            if (reportListener != null) {
                reportListener.reportNow();
            }
            dismissDialog();
        });
        view.findViewById(R.id.btn_report_later).setOnClickListener(v -> {
            if (reportListener != null) {
                reportListener.notReport();
            }
            dismissDialog();
        });
    }
}
