// Stand-in for Pangle/CSJ SDK (com.bytedance.sdk.openadsdk): SDK entry. No ad network is reachable
// here, so every load answers through the listener's onError with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    public static final int ERROR_NO_AD = 20001;
    public static final String MSG_NO_AD = "no ad";

    private static Context appContext;

    public static void init(Context context) {
        // Only keeps the application context; the SDK's own init also takes a TTAdConfig, and here
        // isSdkReady turns true as soon as this runs.
        appContext = context.getApplicationContext();
    }

    public static boolean isSdkReady() {
        return appContext != null;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static final class TTAdManager {

        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }
    }

    /** Answers each load on the main thread with the SDK's no-fill error. */
    static final class NoFillAdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            main.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            main.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            main.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            main.post(() -> listener.onError(ERROR_NO_AD, MSG_NO_AD));
        }
    }
}
