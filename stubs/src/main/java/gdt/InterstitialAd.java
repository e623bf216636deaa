// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.content.Context;
import android.util.SparseArray;

import java.util.function.Function;

/** An interstitial handed to GroMore; notify* pass its events on to callback. */
public class InterstitialAd {
    public static final int EVENT_CLICK = 60004;
    public static final int EVENT_SHOW = 60009;
    public static final int EVENT_DISMISS = 60013;
    public static final int EVENT_CLOSE = 60014;

    public final Context context;
    public final int type;
    public Function<SparseArray<Object>, Object> callback;

    public InterstitialAd(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void notifyClick() {
        notifyEvent(EVENT_CLICK);
    }

    public void notifyShow() {
        notifyEvent(EVENT_SHOW);
    }

    public void notifyDismiss() {
        notifyEvent(EVENT_DISMISS);
    }

    public void notifyClose() {
        notifyEvent(EVENT_CLOSE);
    }

    public void notifyEvent(int event) {
        if (callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, event);
            callback.apply(params);
        }
    }
}
