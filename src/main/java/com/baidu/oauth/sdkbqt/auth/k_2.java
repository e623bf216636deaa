package com.baidu.oauth.sdkbqt.auth;

import android.text.TextUtils;
import android.webkit.WebView;

import com.dalsaza.nvjisuliulanqi.ui.WebFileChooserCallback;

/**
 * The web page's find-in-page controller: b is the query, c the WebView searched, d the
 * WebFileChooserCallback that shows the count. It listens for the WebView's find results and
 * reports them as "current/total".
 */
public final class k_2 implements WebView.FindListener {
    public Object b = "";
    public final Object c;
    public Object d;

    public k_2(WebView webView) {
        this.c = webView;
        webView.setFindListener(this);
    }

    /**
     * Moves to the next (true) or previous (false) match; nothing without a query.
     */
    public final void b(boolean forward) {
        if (TextUtils.isEmpty((String) b)) return;
        ((WebView) c).findNext(forward);
    }

    @Override
    public final void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        if (d != null) {
            ((WebFileChooserCallback) d).updateProgress(activeMatchOrdinal + 1, numberOfMatches);
        }
    }
}
