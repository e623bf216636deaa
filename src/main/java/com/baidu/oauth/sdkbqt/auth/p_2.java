package com.baidu.oauth.sdkbqt.auth;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsaza.nvjisuliulanqi.ui.WebPageActivity;

/**
 * WebViewClient of WebPageActivity (kind 1): when the page has finished, the loading overlay
 * fades out.
 */
public final class p_2 extends WebViewClient {
    public final Object host;

    public p_2(Object host, int kind) {
        this.host = host;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        WebPageActivity.fadeOutContent((WebPageActivity) host);
    }
}
