/*
 * Shows a URL in a WebView inside a bottom sheet with a close button. create stores the URL in the
 * fragment arguments under KEY_URL, initParam reads it back, and bindData then wires the close
 * button and loads the page.
 */
package com.quatelor.live.module.deeplink;

import android.os.Bundle;
import android.webkit.WebViewClient;

import com.common.architecture.base.BaseBottomDialogFragment;
import com.quatelor.live.R;
import com.quatelor.live.databinding.DialogBaseBottomWebDialogBinding;

/**
 * A web page in a bottom sheet, over the current screen.
 */
public class BottomWebDialog extends BaseBottomDialogFragment {
    private static final String KEY_URL = "url";

    private String url;

    public BottomWebDialog(String pageNode) {
        super(pageNode);
    }

    public static BottomWebDialog create(String pageNode, String url) {
        BottomWebDialog dialog = new BottomWebDialog(pageNode);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initParam(Bundle bundle) {
        url = bundle.getString(KEY_URL);
    }

    @Override
    public int getResId() {
        return R.layout.dialog_base_bottom_web_dialog;
    }

    @Override
    public void bindData() {
        // bind wraps the view that already exists rather than inflating a new one; requireView
        // throws if the view has not been created yet.
        DialogBaseBottomWebDialogBinding binding = DialogBaseBottomWebDialogBinding.bind(requireView());
        // dismissAllowingStateLoss does not throw when the state has already been saved.
        binding.ivClose.setOnClickListener(v -> dismissAllowingStateLoss());
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }
}
