/*
 * Bridges a reward-video load to the IShowListener. Both outcomes clear the shared rewardLoading
 * flag and report onAdLoadEnd first. Then either the ad is shown with its events relayed, or the
 * step is force-ended. The listener must be non-null; it is used without a check.
 */
package adsupport;

import android.app.Activity;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

/**
 * Answer to a reward-video load: a loaded ad is shown and its close ends the step; a failed load
 * force-ends it, so the gated action still runs.
 */
public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    public final Activity activity;
    public final IShowListener listener;
    public final int kind;

    public RewardVideoLoadListener(Activity activity, IShowListener listener, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onError(int code, String message) {
        AppHelpers.logTag("RewardShower");
        AppHelpers.rewardLoading = false;
        listener.onAdLoadEnd(false);
        listener.onForceEnd(true);
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
        AppHelpers.rewardLoading = false;
        listener.onAdLoadEnd(true);
        // The ad arrived after the screen was destroyed, so it is never shown and the step is
        // force-ended.
        if (activity.isDestroyed()) {
            listener.onForceEnd(true);
            return;
        }
        // The interaction listener is attached before showRewardVideoAd, so every event of this
        // show reaches it.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                MediationBaseManager manager = ad.getMediationManager();
                // The eCPM string comes from the mediation manager's show info. An empty string is
                // sent when the manager or its eCPM is missing.
                listener.onAdShow(manager != null && manager.getShowEcpm() != null ? manager.getShowEcpm().getEcpm() : "");
            }

            @Override
            public void onAdClose() {
                // A normal close ends the step with false, while playback errors go through
                // onForceEnd(true).
                listener.onEndNextStep(false);
            }

            @Override
            public void onVideoError() {
                listener.onForceEnd(true);
            }
        });
        ad.showRewardVideoAd(activity);
    }
}
