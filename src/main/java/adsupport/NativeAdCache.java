/*
 * Shared static queue of feed ads plus a loading flag. FeedAdLoadListener fills the queue, and
 * each showCachedAd call drains one ad.
 */
package adsupport;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.LinkedList;

/**
 * Feed ads loaded for the risk-mode native slot, and whether a load is running.
 */
public final class NativeAdCache {
    public static boolean isLoading;
    public static final LinkedList adQueue = new LinkedList();

    public static void showCachedAd(Activity activity, FrameLayout container, IShowListener listener) {
        // poll removes the head, or gives null when the queue is empty. An ad polled while the
        // activity is destroyed is dropped, not put back.
        TTFeedAd ad = (TTFeedAd) adQueue.poll();
        if (ad != null && !activity.isDestroyed()) {
            NativeAdShower.render(container, ad, listener);
        }
    }
}
