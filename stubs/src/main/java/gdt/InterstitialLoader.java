// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

/** Interstitial load: the loaded ad and the GroMore callback. */
public class InterstitialLoader {
    public InterstitialAd ad;
    public Function<SparseArray<Object>, Object> callback;
    public Context context;

    /** Makes the ad object once; later events reuse it. */
    public void prepareAd() {
        if (ad == null) {
            ad = new InterstitialAd(context, 0);
        }
    }
}
