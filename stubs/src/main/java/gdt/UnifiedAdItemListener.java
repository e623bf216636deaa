// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/** Events of one wrapped native ad: its exposure marks it shown. */
public class UnifiedAdItemListener implements NativeADEventListener {
    public final UnifiedAdItem item;

    public UnifiedAdItemListener(UnifiedAdItem item) {
        this.item = item;
    }

    @Override
    public void onADClicked() {
    }

    @Override
    public void onADExposed() {
        item.shown = true;
    }

    @Override
    public void onADError(AdError error) {
    }

    @Override
    public void onADStatusChanged() {
    }
}
