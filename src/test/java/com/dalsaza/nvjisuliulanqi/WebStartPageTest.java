/*
 * Tests the start page, HomeFragment inside MainActivity, against DefaultData and against feeds
 * served by a local HttpServer. startFeedServer points ApiProvider.baseUrl at the server before
 * any activity starts, so the page's requests reach it. stopFeedServer restores the default, so
 * later tests are unaffected. Each test puts path-to-body pairs in feeds before launch; any other
 * path answers 500, so with no entries every list shows DefaultData.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.ui.HomeFragment;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import fkapi.ApiProvider;
import repo.DefaultData;

/**
 * The start page as MainActivity shows it; its feeds come from a server on this machine that
 * answers only the paths a test gives it (everything else is an error).
 */
@RunWith(RobolectricTestRunner.class)
public class WebStartPageTest {
    /**
     * Filled by the test thread before launch and read by the server thread; no entries are added
     * once the activity runs.
     */
    private final Map<String, String> feeds = new HashMap<>();
    private HttpServer server;
    private MainActivity activity;
    private HomeFragment home;

    @Before
    public void startFeedServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = feeds.get(exchange.getRequestURI().getPath());
            // An unknown path gets the body error with status 500.
            byte[] bytes = (body == null ? "error" : body).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        ApiProvider.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopFeedServer() {
        server.stop(0);
        ApiProvider.baseUrl = ApiProvider.DEFAULT_BASE_URL;
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by its tag, nova_home.
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("nova_home");
    }

    /**
     * Returns the title text of the feed row at index, using the title view id of that row's kind.
     */
    private String rowTitle(int index, int titleId) {
        return ((TextView) home.binding.feedContainer.getChildAt(index).findViewById(titleId)).getText().toString();
    }

    @Test
    public void startPageShowsQuickSitesFeedsAndEngine() {
        launch();
        assertEquals(DefaultData.quickSites.size(), home.binding.quickSites.getChildCount());
        assertEquals(DefaultData.quickSites.get(0).name, ((TextView) home.binding.quickSites.getChildAt(0)
                .findViewById(R.id.siteName)).getText().toString());
        assertEquals(DefaultData.hotItems.size(), home.binding.feedContainer.getChildCount());
        assertEquals(DefaultData.hotItems.get(0).title, rowTitle(0, R.id.hotTitle));
        // Detaching and re-attaching rebuilds the fragment's view, and the feed must then be
        // filled again with the same count.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(DefaultData.hotItems.size(), home.binding.feedContainer.getChildCount());
        // The engine label is the prefix string, a space, then the search engine from settings.
        assertEquals(activity.getString(R.string.home_engine_prefix) + " " + activity.getSettings().searchEngine,
                home.binding.tvEngine.getText().toString());
    }

    @Test
    public void hotAndNewsChipsSwitchTheList() {
        launch();
        home.binding.chipNews.performClick();
        assertEquals(DefaultData.newsItems.size(), home.binding.feedContainer.getChildCount());
        assertEquals(DefaultData.newsItems.get(0).title, rowTitle(0, R.id.newsTitle));
        home.binding.chipHot.performClick();
        // Back on hot, row 1 shows the hot item at index 1.
        assertEquals(DefaultData.hotItems.get(1).title, rowTitle(1, R.id.hotTitle));
    }

    @Test
    public void tappingSiteHotAndNewsRowsOpensThemInTheTab() {
        launch();
        home.binding.quickSites.getChildAt(0).performClick();
        // Opening a site goes through posted work, so the looper runs before the tab and the
        // WebView are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DefaultData.quickSites.get(0).url, activity.getCurrentTab().url);
        assertEquals(DefaultData.quickSites.get(0).url,
                shadowOf(activity.getWebFragment().binding.webView).getLastLoadedUrl());

        home.binding.feedContainer.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DefaultData.hotItems.get(2).url, activity.getCurrentTab().url);

        home.binding.chipNews.performClick();
        home.binding.feedContainer.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // News rows open their link field, hot rows their url field.
        assertEquals(DefaultData.newsItems.get(1).link, activity.getCurrentTab().url);
    }

    @Test
    public void searchBoxOpensTheSearchOverlay() {
        launch();
        home.binding.searchBar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.b.searchOverlay.getVisibility());
    }

    @Test
    public void servedHotFeedReplacesDefaultsAndFailedNewsFeedKeepsThem() throws Exception {
        // Both hot items point at /hot/1 on the local server; only /feed/hot is served, so the
        // news request fails.
        String hotUrl = ApiProvider.baseUrl + "hot/1";
        feeds.put("/feed/hot", "[{\"title\":\"Local hot one\",\"badge\":\"新\",\"url\":\"" + hotUrl + "\"},"
                + "{\"title\":\"Local hot two\",\"badge\":\"\",\"url\":\"" + hotUrl + "\"}]");
        launch();
        // The feed arrives from another thread. The loop polls up to 100 times, 50 ms apart, about
        // 5 s in all, idling the looper each time so the posted result is applied, until two rows
        // show.
        for (int i = 0; i < 100 && home.binding.feedContainer.getChildCount() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, home.binding.feedContainer.getChildCount());
        assertEquals("Local hot one", rowTitle(0, R.id.hotTitle));

        // The failed news feed leaves the default news items in place.
        home.binding.chipNews.performClick();
        assertEquals(DefaultData.newsItems.size(), home.binding.feedContainer.getChildCount());
        assertEquals(DefaultData.newsItems.get(0).title, rowTitle(0, R.id.newsTitle));
    }
}
