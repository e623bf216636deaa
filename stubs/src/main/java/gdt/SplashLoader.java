// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

/** Splash load: the loaded ad and the GroMore callback. */
public class SplashLoader {
    public AdBridge ad;
    public Function<SparseArray<Object>, Object> callback;
    public Context context;
}
