// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import com.qq.e.comm.util.AdError;

/** A GDT error as GroMore receives it. */
public class GdtError {
    public final int code;
    public final String message;

    public GdtError(AdError error) {
        this.code = error != null ? error.getErrorCode() : -1;
        this.message = error != null ? error.getErrorMsg() : "";
    }
}
