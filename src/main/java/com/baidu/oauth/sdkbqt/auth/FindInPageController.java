/*
 * Registers itself as the WebView's find listener in the constructor, replacing any earlier one,
 * and forwards each match report to resultCallback. findNext steps through the matches only once
 * query is non-empty.
 */
package com.baidu.oauth.sdkbqt.auth;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dalsaza.nvjisuliulanqi.ui.WebFileChooserCallback;

/**
 * The web page's find-in-page controller: query is the text searched for in webView, and
 * resultCallback shows the count. It listens for the WebView's find results and reports them as
 * "current/total".
 */
public final class FindInPageController implements WebView.FindListener {
    /**
     * Starts empty, so findNext does nothing until a query is assigned.
     */
    public String query = "";
    public final WebView webView;
    public WebFileChooserCallback resultCallback;

    public FindInPageController(WebView webView) {
        this.webView = webView;
        webView.setFindListener(this);
    }

    /**
     * Moves to the next (true) or previous (false) match; nothing without a query.
     */
    public final void findNext(boolean forward) {
        if (TextUtils.isEmpty(query)) return;
        webView.findNext(forward);
    }

    @Override
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        // With no callback set, match reports are ignored, including those that arrive while
        // counting is still in progress.
        if (resultCallback != null) {
            // activeMatchOrdinal is zero-based, so the first of five matches is reported as 1 and
            // 5.
            resultCallback.updateProgress(activeMatchOrdinal + 1, numberOfMatches);
        }
    }
}
