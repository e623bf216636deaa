/*
 * The ad SDK calls these methods during one feed ad's life. On render success the ad's view
 * replaces the container's contents, on failure the show listener is ended, and on show the
 * listener gets the ad's eCPM. listener may be null, in which case only the view is placed; kind
 * is stored but never read.
 */
package nativead;

import android.view.View;
import android.widget.FrameLayout;

import com.brivatec.gremorelib.IShowListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;

/**
 * Puts a rendered express feed ad into its container and reports the show.
 */
public final class NativeRenderListener implements MediationExpressRenderListener {
    public final FrameLayout container;
    public final TTFeedAd ad;
    public final IShowListener listener;
    public final int kind;

    public NativeRenderListener(FrameLayout container, TTFeedAd ad, IShowListener listener, int kind) {
        this.container = container;
        this.ad = ad;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        // The view passed in is not used; the ad's own getAdView is. If that is null, the
        // container is left untouched.
        View adView = ad.getAdView();
        if (adView == null) {
            return;
        }
        // Old views are removed first so the slot holds only one ad.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        AppHelpers.logTag("NativeShower");
        if (listener != null) {
            listener.onForceEnd(true);
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            MediationNativeManager manager = ad.getMediationManager();
            // An eCPM is passed only when both the mediation manager and its show eCPM exist;
            // otherwise the empty string is passed.
            listener.onAdShow(manager != null && manager.getShowEcpm() != null ? manager.getShowEcpm().getEcpm() : "");
        }
    }

    @Override
    public void onAdClick() {
        AppHelpers.logTag("NativeShower");
    }
}
