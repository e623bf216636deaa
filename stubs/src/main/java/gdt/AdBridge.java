// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

/** Splash ad handed to GroMore; its events go to callback. */
public class AdBridge {
    public final Context context;
    public final SplashLoader loader;
    public Function<SparseArray<Object>, Object> callback;

    public AdBridge(Context context, SplashLoader loader) {
        this.context = context;
        this.loader = loader;
        this.callback = loader.callback;
    }
}
