package app.banner;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.KsBannerLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.lang.ref.WeakReference;
import java.util.function.Function;

/**
 * Loads one ad for a banner slot through KsAdSDK. Every failure is reported back to owner with
 * code 80001.
 */
public final class BannerAdLoader {
    public final KsBannerLoader owner;
    public WeakReference contextRef;
    public MediationAdSlotValueSet slotValueSet;
    public Function gmBridge;
    public boolean loadFinished;

    public BannerAdLoader(KsBannerLoader owner) {
        this.owner = owner;
    }

    /**
     * A null context or slot skips loading and reports a failure. After the id check, msg collects
     * any type error, so each call notifies owner at most once.
     */
    public final void load(Context context, MediationAdSlotValueSet adSlotValueSet) {
        String msg = null;
        if (context == null || adSlotValueSet == null) {
            msg = "context is null or adSlotValueSet is null";
        } else {
            this.slotValueSet = adSlotValueSet;
            gmBridge = owner.getGMBridge();
            long
                    kuaiShouPosId;
            try {
                // A null or non-numeric ADN id throws NumberFormatException here, so the call
                // reports the failure and returns before any scene is built.
                kuaiShouPosId = Long.valueOf(owner.getAdnId());
            } catch (Exception e) {
                owner.notifyAdFailed(80001, "广告位id错误");
                return;
            }
            KsScene.Builder builder = new KsScene.Builder(kuaiShouPosId)
                    .adNum(1);
            SceneConfigurer.configure(builder, adSlotValueSet, "BANNER");
            KsScene kuaiShouScene = builder.build();

            // Every sub type except 4 loads a plain banner ad.
            if (adSlotValueSet.getAdSubType() != 4) {
                KsAdSDK.getLoadManager().loadBannerAd(kuaiShouScene, new BannerLoadListener(this));
            } else {
                // Sub type 4: origin type 1 loads a config feed ad, 2 a native ad
                int originType = adSlotValueSet.getOriginType();
                if (originType == 1) {
                    float expressW = adSlotValueSet.getExpressWidth();
                    // Width is set only for a positive express width; otherwise the scene keeps
                    // its own. Example: 360 dp at density 3.0 gives 360 * 3.0 + 0.5 = 1080.5,
                    // which truncates to 1080 px.
                    if (expressW > 0) {
                        // dp to px, rounded
                        int width = (int) (expressW * context.getResources().getDisplayMetrics().density + 0.5f);
                        kuaiShouScene.setWidth(width);
                    }
                    KsAdSDK.getLoadManager().loadConfigFeedAd(kuaiShouScene, new ConfigFeedLoadListener(this));
                } else if (originType == 2) {
                    KsAdSDK.getLoadManager().loadNativeAd(kuaiShouScene, new NativeLoadListener(this));
                } else {
                    // Any origin type other than 1 or 2 loads nothing and is reported below.
                    msg = "广告类型错误";
                }
            }
        }
        if (msg != null) {
            owner.notifyAdFailed(80001, msg);
        }
    }
}
