// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** Native express load: the GroMore callback. */
public class NativeExpressLoader {
    public Function<SparseArray<Object>, Object> callback;
}
