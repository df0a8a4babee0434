/*
 * Shows a URL from the intent in a WebView built in code, with JavaScript enabled. Back steps
 * through the page history first and closes the screen only when no history is left.
 */
package com.evsalia.secretchat.hybrid;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * The in-app web screen: the page's own title unless a title is given.
 */
public class WebActivity extends BaseActivity2 {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    private WebView webView;

    @Override
    public int getLayoutId() {
        // No layout resource is used; initData sets the WebView itself as the content view.
        return 0;
    }

    @Override
    public void initData() {
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title extra shows as an empty title.
        setTitle(title != null ? title : "");
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
