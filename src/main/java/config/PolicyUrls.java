/*
 * Each getter reads one string resource through the context held by the BrowserStore singleton.
 * That context must be set before any getter is called.
 */
package config;

import android.content.Context;

import com.dalsaza.nvjisuliulanqi.R;

import store.BrowserStore;

/**
 * Addresses of the policy pages WebPageActivity shows, from the app's url_user, url_privacy and
 * url_shared strings (pages shipped in the app's assets).
 */
public final class PolicyUrls {
    public static String getTermsUrl() {
        return url(R.string.url_user);
    }

    public static String getPrivacyUrl() {
        return url(R.string.url_privacy);
    }

    public static String getSharedUrl() {
        return url(R.string.url_shared);
    }

    private static String url(int stringRes) {
        // A null context here gives a NullPointerException.
        return ((Context) BrowserStore.getInstance().context).getString(stringRes);
    }

    private PolicyUrls() {
    }
}
