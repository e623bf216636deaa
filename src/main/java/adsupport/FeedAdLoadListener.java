/*
 * Receives the feed-ad load result for a risk-mode native slot. On either outcome it clears
 * NativeAdCache's loading flag and reports success or failure to the show listener, which may be
 * null.
 */
package adsupport;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

import java.util.List;

/**
 * Answer to the risk-mode feed load: the ads are queued and the first one is shown.
 */
public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final Activity activity;
    public final FrameLayout container;
    public final IShowListener listener;
    public final int kind;

    public FeedAdLoadListener(Activity activity, FrameLayout container, IShowListener listener, int kind) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onError(int code, String message) {
        AppHelpers.logTag("NativeShower");
        // The flag is cleared on failure too, so a load that ended badly does not block the next
        // request.
        NativeAdCache.isLoading = false;
        if (listener != null) {
            listener.onAdLoadEnd(false);
        }
    }

    @Override
    public void onFeedAdLoad(List ads) {
        NativeAdCache.isLoading = false;
        if (listener != null) {
            listener.onAdLoadEnd(true);
        }
        // Every returned ad is queued first. showCachedAd then takes only the head, so the rest
        // stay for later calls.
        NativeAdCache.adQueue.addAll(ads);
        NativeAdCache.showCachedAd(activity, container, listener);
    }
}
