/*
 * The owner sets adBlock and nightMode directly on the public fields; a change takes effect on the
 * next request or the next finished page, not on what is already loaded. Every URL change the
 * WebView reports reaches the one WebPageCallback, and request interception and error replacement
 * both key off the request's URL.
 */
package web;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsaza.nvjisuliulanqi.R;

import java.io.ByteArrayInputStream;

/**
 * The browser's WebViewClient: reports page start/finish and history moves to the page's screen,
 * answers requests to known ad hosts with an empty body while adBlock is on, darkens finished
 * pages while nightMode is on and replaces a failed page with an error page that offers a reload.
 */
public class BrowserWebViewClient extends WebViewClient {
    /**
     * Hosts (and their subdomains) whose requests are blocked while adBlock is on.
     */
    private static final String[] AD_HOSTS = {
            "doubleclick.net", "googlesyndication.com", "googleadservices.com",
            "pos.baidu.com", "cpro.baidustatic.com", "gdt.qq.com"
    };

    /**
     * Inverts the page's colours and turns media back, so pages without a dark theme read dark.
     */
    private static final String NIGHT_SCRIPT = "(function(){var s=document.createElement('style');"
            + "s.textContent='html{filter:invert(1) hue-rotate(180deg);background:#fff}"
            + "img,video,picture,canvas,iframe{filter:invert(1) hue-rotate(180deg)}';"
            + "document.documentElement.appendChild(s);})()";

    public final WebPageCallback callback;
    public boolean adBlock;
    public boolean nightMode;

    public BrowserWebViewClient(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Start, finish and history updates all report the URL, so the callback can get the same
        // address several times per load and has to accept repeats.
        callback.onPageUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The script appends a new style element to the page just loaded, so it runs again after
        // every finished load, reloads included.
        if (nightMode) {
            view.evaluateJavascript(NIGHT_SCRIPT, null);
        }
        callback.onPageUrl(url);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        callback.onPageUrl(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Runs off the main thread for every resource, the main page included; a URL with no host,
        // such as a data: URL, skips the check.
        String host = request.getUrl().getHost();
        if (adBlock && host != null) {
            for (String adHost : AD_HOSTS) {
                // An exact match or a dot-separated suffix: with an entry example.com,
                // x.example.com is blocked but myexample.com is not.
                if (host.equals(adHost) || host.endsWith("." + adHost)) {
                    // An empty body lets the page go on as if the resource had no content, rather
                    // than failing that load.
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
            }
        }
        // null lets the WebView fetch the request normally.
        return null;
    }

    /**
     * Only a failed main page is replaced; failed images or scripts leave the page as it is. The
     * error page keeps the failed URL in history and links back to it.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame()) return;
        String url = request.getUrl().toString();
        // htmlEncode keeps quotes and angle brackets in the URL or the strings from breaking the
        // markup or the href attribute.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                + "<body style=\"font-family:sans-serif;text-align:center;padding-top:30%;color:#5F6677\">"
                + "<p>" + TextUtils.htmlEncode(view.getContext().getString(R.string.web_page_error)) + "</p>"
                + "<p><a href=\"" + TextUtils.htmlEncode(url) + "\" style=\"color:#1E8C68\">"
                + TextUtils.htmlEncode(view.getContext().getString(R.string.web_reload)) + "</a></p>"
                + "</body></html>";
        // A null base URL loads the page as about:blank, and passing url as the history URL keeps
        // the failed address in back/forward history.
        view.loadDataWithBaseURL(null, html, "text/html", "utf-8", url);
    }
}
