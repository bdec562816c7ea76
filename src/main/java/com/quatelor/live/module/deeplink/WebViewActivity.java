/*
 * Loads a URL from the intent extras into a WebView and shows the title extra in a toolbar whose
 * navigation button finishes the activity. Callers can start it directly, or take the intent from
 * getOpenIntent and launch it themselves.
 */
package com.quatelor.live.module.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.quatelor.live.R;
import com.quatelor.live.databinding.ActivityWebviewBinding;

/**
 * Shows a web page (terms, privacy, campaign pages) inside the app, under its title.
 */
public class WebViewActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_FROM = "from";

    public static void start(Context context, String url, String title) {
        // start passes no source, so the EXTRA_FROM extra is stored as null.
        context.startActivity(getOpenIntent(context, url, title, null));
    }

    /** The page's intent; from names the place that opened it. */
    public static Intent getOpenIntent(Context context, String url, String title, String from) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView inflates the layout, sets it as the content view and
        // returns its binding in one step.
        ActivityWebviewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.toolbar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Without a WebViewClient, clicked links would leave the app; a plain one keeps them in
        // this WebView.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
