// Stand-in for a helper inside the Kuaishou/GroMore adapter: fills an event's code and type keys.
package com.kwad.components.ad.feed.widget;

import android.util.SparseArray;

public final class s_2 {

    public static void t(int code, SparseArray<Object> params, int codeKey, int typeKey, Class<?> type) {
        params.put(codeKey, code);
        params.put(typeKey, type);
    }
}
