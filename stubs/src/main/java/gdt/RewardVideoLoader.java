// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** Reward-video load: the loaded ad and the GroMore callback. */
public class RewardVideoLoader {
    public RewardVideoAd ad;
    public Function<SparseArray<Object>, Object> callback;

    /** Makes the ad object once; later events reuse it. */
    public void prepareAd() {
        if (ad == null) {
            ad = new RewardVideoAd();
        }
    }
}
