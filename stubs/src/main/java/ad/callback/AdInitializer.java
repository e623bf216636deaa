// Stand-in for the GroMore GDT adapter (ad.callback.*): adapter type the bridge AdEventDispatcher names.
package ad.callback;

import android.util.SparseArray;

import java.util.function.Function;

/** GDT init: the GroMore config that holds the init callback. */
public class AdInitializer {
    public InitConfig config;

    public static class InitConfig {
        public Function<SparseArray<Object>, Object> initCallback;

        public Function<SparseArray<Object>, Object> getInitCallback() {
            return initCallback;
        }
    }
}
