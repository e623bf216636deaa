/*
 * Static queue of express banner ads, filled by BannerLoadListener. Each showCachedBanner call
 * takes one banner, wires its event and dislike handlers, puts its view into the container and
 * renders it.
 */
package banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.LinkedList;

import app.router.TypedHolder;

/**
 * Banners loaded ahead, and showing one in a container.
 */
public final class BannerCache {
    public static final int SHOWER_KIND = 20;
    public static final int DISLIKE_KIND = 21;

    public static final LinkedList cachedBanners = new LinkedList();

    public static void showCachedBanner(Activity activity, FrameLayout container, IShowListener listener) {
        TTNativeExpressAd ad = (TTNativeExpressAd) cachedBanners.poll();
        // On an empty queue or a destroyed activity the call ends here. A banner already polled is
        // discarded.
        if (ad == null || activity.isDestroyed()) {
            return;
        }
        ad.setExpressInteractionListener(new TypedHolder(listener, ad, SHOWER_KIND));
        ad.setDislikeCallback(activity, new TypedHolder(container, listener, DISLIKE_KIND));
        View view = ad.getExpressAdView();
        if (view != null) {
            // Earlier children are removed, so the container holds one banner at a time.
            container.removeAllViews();
            container.addView(view);
            container.setVisibility(View.VISIBLE);
        }
        // render is called even when no view was returned, always after both handlers are set.
        ad.render();
    }
}
