// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.comm.util.AdError;

/** Events of one wrapped native ad: its exposure marks it shown. */
public class NativeAdItemListener implements NativeADEventListener {
    public final NativeAdItem item;

    public NativeAdItemListener(NativeAdItem item) {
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
