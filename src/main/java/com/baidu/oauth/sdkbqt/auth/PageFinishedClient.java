/*
 * WebViewClient whose only override calls WebPageActivity.fadeOutContent on each page finish. host
 * must be a WebPageActivity, or the cast throws then.
 */
package com.baidu.oauth.sdkbqt.auth;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsaza.nvjisuliulanqi.ui.WebPageActivity;

/**
 * WebViewClient of WebPageActivity: when the page has finished, the loading overlay
 * fades out.
 */
public final class PageFinishedClient extends WebViewClient {
    public final Object host;

    public PageFinishedClient(Object host) {
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebPageActivity.fadeOutContent((WebPageActivity) host);
    }
}
