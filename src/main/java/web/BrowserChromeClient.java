/*
 * Bridges WebView chrome events to one WebFragment by writing the fragment's fields directly:
 * customView and customViewCallback track the full-screen video, and fileChooserCallback holds the
 * page's pending file request until the activity result answers it. Progress and title go straight
 * to the fragment's handlers.
 */
package web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dalsaza.nvjisuliulanqi.ui.WebFragment;

/**
 * The browser's WebChromeClient: passes progress and title to the fragment, shows a page's
 * full-screen video in fullscreenContainer and lets a page's file input pick files through the
 * fragment's fileChooserLauncher (answered by WebFileChooserCallback).
 */
public class BrowserChromeClient extends WebChromeClient {
    public final WebFragment fragment;

    public BrowserChromeClient(Context context, WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        fragment.onPageProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        fragment.onPageTitle(title);
    }

    /**
     * The page and its mode bar give way to the video view; WebFragment.exitCustomView brings
     * them back. A second request while one is showing is refused at once.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // binding is null once the fragment's view is gone, leaving nowhere to show the video;
        // calling onCustomViewHidden tells the page its request ended.
        if (fragment.binding == null || fragment.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The view and callback are stored before showing so that exitCustomView can later remove
        // this same view and notify the page.
        fragment.customView = view;
        fragment.customViewCallback = callback;
        fragment.binding.fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragment.binding.fullscreenContainer.setVisibility(View.VISIBLE);
        fragment.binding.addressBar.setVisibility(View.GONE);
        fragment.binding.webView.setVisibility(View.GONE);
    }

    @Override
    public void onHideCustomView() {
        fragment.exitCustomView();
    }

    /**
     * A request still waiting is answered empty first, so no page is left hanging. Without an app
     * to pick files, false hands the request back to the WebView, which cancels it.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        // A pending callback is answered with null so the earlier page learns its request was
        // cancelled before the new one takes the field.
        if (fragment.fileChooserCallback != null) {
            fragment.fileChooserCallback.onReceiveValue(null);
        }
        fragment.fileChooserCallback = filePathCallback;
        try {
            // createIntent builds the picker intent from the page's accepted types and its
            // multiple-selection flag.
            fragment.fileChooserLauncher.launch(fileChooserParams.createIntent());
        } catch (ActivityNotFoundException e) {
            // Clearing the field keeps a later request from answering this callback, which the
            // WebView takes back on false.
            fragment.fileChooserCallback = null;
            return false;
        }
        // true commits to answering filePathCallback later, which the fragment's activity result
        // does through WebFileChooserCallback.
        return true;
    }
}
