/*
 * Turns a banner load result into listener calls. A failure reports onAdLoadEnd(false). A success
 * reports true, appends every returned banner to BannerCache's shared queue and shows the head
 * one. The listener must be non-null, and there is no loading flag to clear.
 */
package banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

import java.util.List;

/**
 * Answer to a banner load: the banners are cached and the first one is shown.
 */
public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final Activity activity;
    public final FrameLayout container;
    public final IShowListener listener;
    public final int kind;

    public BannerLoadListener(Activity activity, FrameLayout container, IShowListener listener, int kind) {
        this.activity = activity;
        this.container = container;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onError(int code, String message) {
        AppHelpers.logTag("BannerShower");
        listener.onAdLoadEnd(false);
    }

    @Override
    public void onNativeExpressAdLoad(List ads) {
        listener.onAdLoadEnd(true);
        // Banners after the first stay queued for the next showCachedBanner call.
        BannerCache.cachedBanners.addAll(ads);
        BannerCache.showCachedBanner(activity, container, listener);
    }
}
