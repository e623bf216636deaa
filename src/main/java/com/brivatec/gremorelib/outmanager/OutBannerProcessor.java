/*
 * Shows a banner ad in the given container, gated by several AdManager switches, and reports each
 * show through FkManager. A cached banner is shown when one exists; otherwise a new express banner
 * request is made, and BannerLoadListener handles what follows. The checks run in a fixed order,
 * so the single query task is triggered once the first switch passes, even if a later check stops
 * the call.
 */
package com.brivatec.gremorelib.outmanager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.AdManager;
import com.brivatec.gremorelib.IShowListener;
import com.brivatec.gremorelib.fk.manager.FkManager;

import banner.BannerCache;
import banner.BannerLoadListener;

public class OutBannerProcessor {
    public static void showBannerAd(Activity activity, FrameLayout container, final String slotName) {

        if (!AdManager.isHasAdOpen()) {
            return;
        }

        FkManager.triggerSingleQueryTask();

        if (!AdManager.checkInitSdk()) {
            return;
        }
        if (AdManager.isFkAdOpen()) {
            return;
        }

        // Each show is logged under show_hf with the slot name, whether the cached path or the
        // freshly loaded path displayed it.
        IShowListener iShowListener = new IShowListener() {
            @Override
            public void onAdShow(String result) {
                FkManager.reportSelfLog("show_hf", slotName, result);
            }
        };

        // A null container or activity makes the call a silent no-op, but only after the query
        // task has already been triggered.
        if (container != null && activity != null && AdManager.isNormalAdOpen()) {
            // Show an already loaded banner if one is cached, otherwise load a new one
            if (!BannerCache.cachedBanners.isEmpty()) {
                BannerCache.showCachedBanner(activity, container, iShowListener);
            } else {
                // Requests two ads sized to the full screen width in pixels and 80 dp tall, so on
                // a 1080-pixel-wide display the width is 1080.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(StepProcessor.getBannerId())
                        .setAdCount(2)
                        .setImageAcceptedSize(AppHelpers.application.getApplicationContext().getResources().getDisplayMetrics().widthPixels,
                                AppHelpers.dpToPx(AppHelpers.application, 80.0F))
                        .build();

                AdManager.get().createAdNative(activity).loadBannerExpressAd(adSlot, new BannerLoadListener(activity, container, iShowListener, 0));
            }
        }
    }
}
