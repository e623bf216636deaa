// Stand-in for Pangle/CSJ SDK (com.bytedance.sdk.openadsdk): ad loader interface and its listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadFeedAd(AdSlot adSlot, FeedAdListener listener);

    void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List ads);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List ads);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }
}
