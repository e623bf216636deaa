// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

/** Native unified load: the GroMore callback. */
public class NativeUnifiedLoader {
    public Function<SparseArray<Object>, Object> callback;

    /** Tells GroMore the load found no ad. */
    public static void notifyNoAd(NativeUnifiedLoader loader, AdError error) {
        if (loader.callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, 60001);
            params.put(-99999985, null);
            params.put(50006, new GdtError(error));
            loader.callback.apply(params);
        }
    }
}
