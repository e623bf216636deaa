/*
 * Shows a normal native ad only at the full ad level. It prefers an ad already held in
 * nativead.NativeAdCache and otherwise starts a single feed load. That cache's loading flag stops
 * overlapping loads, and render hands an ad to the SDK's express renderer, whose listener places
 * the view.
 */
package adsupport;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.bean.FkInfoConfig;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

import app.download.ActionHandler;
import nativead.NativeAdCache;
import nativead.NativeRenderListener;

/**
 * Normal native ad: a cached feed ad is rendered at once, otherwise one load is started whose
 * answer (ActionHandler as feed listener) fills the container.
 */
public final class NativeAdShower {

    public static final int FEED_LOADER_KIND = 18;

    public static void showNativeAd(Activity activity, FrameLayout container, IShowListener listener) {
        // At the closed or risk level nothing is shown or loaded; only AD_FULL_LEVEL passes.
        if (activity == null || container == null || !AdManager.isNormalAdOpen()) {
            return;
        }
        if (!NativeAdCache.ads.isEmpty()) {
            render(container, (TTFeedAd) NativeAdCache.ads.poll(), listener);
            return;
        }
        // A load is already in flight, so this call adds no second request.
        if (NativeAdCache.loading) {
            return;
        }
        FkInfoConfig config = FkManager.getCurConfigForId();
        // The server config's native code id wins when it is present and non-empty. Otherwise
        // StepProcessor's default id is used.
        String codeId = config != null && config.adInfo != null && !TextUtils.isEmpty(config.adInfo.nativeCodeId)
                ? config.adInfo.nativeCodeId : StepProcessor.getNativeId();
        // The requested image size is the full screen width by 340 dp, converted to pixels. Two
        // ads are asked for in one request.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setImageAcceptedSize(activity.getResources().getDisplayMetrics().widthPixels, AppHelpers.dpToPx(activity, 340.0F))
                .setAdCount(2).build();
        // Set before the request starts, so calls that arrive meanwhile stop at the check above.
        NativeAdCache.loading = true;
        AdManager.get().createAdNative(activity).loadFeedAd(adSlot, new ActionHandler(container, listener, FEED_LOADER_KIND));
    }

    /** Renders an express feed ad into the container (other ads are dropped). */
    public static void render(FrameLayout container, TTFeedAd ad, IShowListener listener) {
        // The ad has already left the cache. An ad without a mediation manager, or one that is not
        // express, is skipped here and lost.
        MediationNativeManager manager = ad.getMediationManager();
        if (manager != null && manager.isExpress()) {
            ad.setExpressRenderListener(new NativeRenderListener(container, ad, listener, 0));
            ad.render();
        }
    }
}
