/*
 * Tests MainActivity's web page under Robolectric against a local HttpServer on a free port,
 * started before each test and stopped after. Where real headers matter, a test fetches from the
 * server itself. Otherwise it calls the chrome client, page client, download listener or
 * long-click listener the fragment installed on the WebView. The tests then check the activity's
 * views, the saved tab and download rows in the app database, and the intents the activity starts.
 * openPage navigates to /one.html and idles the main looper, so the WebFragment and its WebView
 * exist before the fields read them.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.WebFragment;
import com.dalsaza.nvjisuliulanqi.ui.WebPageActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import downloads.DownloadDaoImpl;
import store.BrowserStore;
import tabs.TabDao;

/**
 * The web page as MainActivity hosts it, with pages served from this machine. Robolectric's
 * WebView neither fetches nor renders, so the tests call the page's clients as the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    private HttpServer server;
    private String base;
    private MainActivity activity;
    private WebFragment fragment;
    private WebView webView;

    @Before
    public void openPage() throws Exception {
        // Port 0 lets the system choose a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path answers 200 with a page titled by its path, for example /one.html gives
            // <title>/one.html</title>; paths ending in .pdf also get a PDF type and an attachment
            // filename.
            byte[] body = ("<html><title>" + exchange.getRequestURI().getPath() + "</title></html>")
                    .getBytes(StandardCharsets.UTF_8);
            if (exchange.getRequestURI().getPath().endsWith(".pdf")) {
                exchange.getResponseHeaders().add("Content-Type", "application/pdf");
                exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=\"report.pdf\"");
            }
            // The length is the byte count of the UTF-8 body, as sendResponseHeaders needs it.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navigateTo(base + "/one.html");
        // Runs the posted work, so the fragment is attached and its binding set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = activity.getWebFragment();
        webView = fragment.binding.webView;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private TabEntity savedTab() {
        // Reads every stored tab and returns the one whose id matches the activity's current tab;
        // if none matches, the test fails instead of getting null.
        List<TabEntity> tabs = ((TabDao) ((NovaDatabase) BrowserStore.getInstance().database).tabDao()).getAll();
        for (TabEntity tab : tabs) {
            if (tab.id.equals(activity.currentTabId)) return tab;
        }
        throw new AssertionError("current tab not saved");
    }

    @Test
    public void progressBarMovesThenHides() {
        // navigateTo reached the WebView as a loadUrl of the full address.
        assertEquals(base + "/one.html", shadowOf(webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onProgressChanged(webView, 30);
        assertEquals(View.VISIBLE, activity.b.progressContainer.getVisibility());
        int at30 = activity.b.progressBar.getLayoutParams().width;
        chrome.onProgressChanged(webView, 70);
        // The bar's width grows with progress: the width at 70 must exceed the width at 30.
        assertTrue(activity.b.progressBar.getLayoutParams().width > at30);
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.b.progressContainer.getVisibility());

        // Home is pressed while a page still loads: the bar does not stay on the start page.
        chrome.onProgressChanged(webView, 30);
        activity.b.btnHome.performClick();
        // A late progress of 60 arriving after Home must not bring the bar back.
        chrome.onProgressChanged(webView, 60);
        assertEquals(View.GONE, activity.b.progressContainer.getVisibility());
    }

    @Test
    public void tabTitleFollowsThePage() {
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Local page one");
        assertEquals("Local page one", activity.b.addressText.getText().toString());
        assertEquals("Local page one", savedTab().title);
    }

    @Test
    public void backAndForwardFollowPageHistory() {
        ShadowWebView page = shadowOf(webView);
        WebViewClient client = page.getWebViewClient();
        // The shadow's history is filled by hand. With the second entry current, back is available
        // and forward is not: alpha 1 marks an available button and 0.3 an unavailable one.
        page.pushEntryToHistory(base + "/one.html");
        page.pushEntryToHistory(base + "/two.html");
        client.doUpdateVisitedHistory(webView, base + "/two.html", false);
        assertEquals(1f, activity.b.btnBack.getAlpha(), 0.01f);
        assertEquals(0.3f, activity.b.btnForward.getAlpha(), 0.01f);
        // Each history update also stores the new URL in the current tab.
        assertEquals(base + "/two.html", savedTab().url);

        activity.b.btnBack.performClick();
        // The shadow fires no client callbacks itself, so the test reports the new URL as the
        // WebView would after going back.
        client.doUpdateVisitedHistory(webView, base + "/one.html", false);
        assertEquals(0.3f, activity.b.btnBack.getAlpha(), 0.01f);
        assertEquals(1f, activity.b.btnForward.getAlpha(), 0.01f);
        assertEquals(base + "/one.html", savedTab().url);

        activity.b.btnForward.performClick();
        // The shadow counts goForward calls; this shows that the button reached the WebView.
        assertEquals(1, page.getGoForwardInvocations());
    }

    /**
     * A minimal request for calling the client by hand: a GET with no headers, gesture or
     * redirect, for the main frame or not as asked.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }

    @Test
    public void pageClientBlocksAdHostsAndReplacesOnlyAFailedMainPage() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A non-null response means the ad host was intercepted; a request to the local server
        // gets null and passes through.
        assertNotNull(client.shouldInterceptRequest(webView, request("https://pos.baidu.com/s?x=1", false)));
        assertNull(client.shouldInterceptRequest(webView, request(base + "/one.html", false)));

        // A failed sub-resource loads no error page.
        client.onReceivedError(webView, request(base + "/missing.png", false), null);
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
        // A failed main frame loads an error page through loadDataWithBaseURL. Its history URL is
        // the failed address, and its body has the localized error text and a link to that
        // address.
        client.onReceivedError(webView, request(base + "/gone.html", true), null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals(base + "/gone.html", page.historyUrl);
        assertTrue(page.data.contains(activity.getString(R.string.web_page_error)));
        assertTrue(page.data.contains("href=\"" + base + "/gone.html\""));
    }

    @Test
    public void findShowsMatchCount() {
        // Match index 0 of 3 shows as 1/3, so the count is shown one-based.
        fragment.binding.findInput.setText("nova");
        fragment.findController.onFindResultReceived(0, 3, true);
        assertEquals("1/3", fragment.binding.tvFindCount.getText().toString());
        fragment.binding.findNext.performClick();
        fragment.findController.onFindResultReceived(1, 3, true);
        assertEquals("2/3", fragment.binding.tvFindCount.getText().toString());
        // Clearing the query resets the count to 0/0 without any find result.
        fragment.binding.findInput.setText("");
        assertEquals("0/0", fragment.binding.tvFindCount.getText().toString());
    }

    @Test
    public void downloadLinkAddsADownloadsRow() throws Exception {
        String file = base + "/files/report.pdf";
        // Real headers from the local server feed onDownloadStart as the WebView would pass them:
        // an attachment named report.pdf of type application/pdf.
        HttpURLConnection response = (HttpURLConnection) new URL(file).openConnection();
        shadowOf(webView).getDownloadListener().onDownloadStart(file, "NovaTest",
                response.getHeaderField("Content-Disposition"), response.getContentType(),
                response.getContentLengthLong());
        response.disconnect();

        // The row is read at once, with no looper idle, so it was written during onDownloadStart.
        List<DownloadEntity> rows = ((DownloadDaoImpl) ((NovaDatabase) BrowserStore.getInstance().database)
                .downloadDao()).getAll();
        assertEquals(1, rows.size());
        assertEquals("report.pdf", rows.get(0).name);
        assertEquals(file, rows.get(0).src);
        assertEquals("文档", rows.get(0).cat);
        // Saved under the download location of Settings.
        assertEquals("/storage/emulated/0/Nova/Download/report.pdf", rows.get(0).localPath);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The row's downloadId finds the request queued in the system DownloadManager, whose URI
        // is the source file.
        assertEquals(file, shadowOf(shadowOf(manager).getRequest(rows.get(0).downloadId)).getUri().toString());

        // A newly built DownloadsActivity lists that one row.
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        assertEquals(1, downloads.binding.rvDownloads.getAdapter().getItemCount());
    }

    @Test
    public void longPressSavesAnImageOrOpensALink() {
        ShadowWebView page = shadowOf(webView);
        // An image hit: the long press shows a dialog, and its confirm button adds the image as a
        // download row.
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, base + "/cat.png"));
        page.getOnLongClickListener().onLongClick(webView);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        List<DownloadEntity> rows = ((DownloadDaoImpl) ((NovaDatabase) BrowserStore.getInstance().database)
                .downloadDao()).getAll();
        assertEquals(base + "/cat.png", rows.get(0).src);

        // A link hit: the long press starts an ACTION_VIEW intent for the link.
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, base + "/two.html"));
        page.getOnLongClickListener().onLongClick(webView);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(base + "/two.html", open.getDataString());
    }

    @Test
    public void fileInputGetsThePickedFile() {
        // A holder array lets the callback lambda store the URIs it receives.
        Uri[][] picked = new Uri[1][];
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // Returning true means the page takes the request and answers the callback later.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, uris -> picked[0] = uris, params));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A RESULT_OK reply with one data URI must reach the callback as a one-element array.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        assertEquals("content://media/7", picked[0][0].toString());
    }

    @Test
    public void policyPagesLoadFromTheApp() throws Exception {
        for (String kind : new String[]{"user", "privacy", "shared"}) {
            Intent intent = new Intent(activity, WebPageActivity.class).putExtra("extra_kind", kind);
            WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
            WebView pageView = page.binding.webView;
            String url = shadowOf(pageView).getLastLoadedUrl();
            // Each kind must load a file URL under the policy assets; opening that asset throws if
            // it does not exist.
            assertTrue(url, url.startsWith("file:///android_asset/policy/"));
            page.getAssets().open(url.substring("file:///android_asset/".length())).close();

            shadowOf(pageView).getWebViewClient().onPageFinished(pageView, url);
            // After onPageFinished, 500 ms of looper time must hide the loading layout.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(View.GONE, page.binding.loadingLayout.getVisibility());
        }
    }
}
