// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import android.util.SparseArray;

import java.util.function.Function;

/** A reward video handed to GroMore; notify* pass its events on to callback. */
public class RewardVideoAd {
    public static final int EVENT_CLICK = 60004;
    public static final int EVENT_SHOW = 60009;
    public static final int EVENT_CLOSE = 60013;
    public static final int EVENT_VIDEO_COMPLETE = 60011;

    public Function<SparseArray<Object>, Object> callback;

    public void notifyClick() {
        notifyEvent(EVENT_CLICK);
    }

    public void notifyClose() {
        notifyEvent(EVENT_CLOSE);
    }

    public void notifyShow() {
        notifyEvent(EVENT_SHOW);
    }

    public void notifyVideoComplete() {
        notifyEvent(EVENT_VIDEO_COMPLETE);
    }

    public void notifyEvent(int event) {
        if (callback != null) {
            SparseArray<Object> params = new SparseArray<>();
            params.put(-99999987, event);
            callback.apply(params);
        }
    }
}
