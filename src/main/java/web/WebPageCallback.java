package web;

/**
 * Page events that BrowserWebViewClient and BrowserChromeClient pass on to the screen showing the
 * page.
 */
public interface WebPageCallback {
    /**
     * Load progress of the page, 0 to 100.
     */
    void onPageProgress(int progress);

    /**
     * The page's title arrived.
     */
    void onPageTitle(String title);

    /**
     * The page started, finished or moved in its back/forward history.
     */
    void onPageUrl(String url);
}
