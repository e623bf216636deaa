// Stand-in for the GroMore GDT adapter (gdt.*): state the adapter bridge (ad.callback.AdEventDispatcher) reads.
package gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** A loaded native ad wrapped for GroMore. */
public class NativeAdItem {
    public boolean shown;
    public NativeAdItemListener listener;
    public NativeUnifiedADData data;
}
