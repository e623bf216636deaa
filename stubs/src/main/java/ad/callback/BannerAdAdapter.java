// Stand-in for the GroMore GDT adapter (ad.callback.*): adapter type the bridge AdEventDispatcher names.
package ad.callback;

import android.util.SparseArray;

import java.util.function.Function;

/** A GDT banner inside GroMore: its view, price and the adapter it reports to. */
public class BannerAdAdapter {
    public Function<SparseArray<Object>, Object> mGMAd;
    public boolean callbackHandled;
    public BannerView bannerView;
    public Loader loader;
    public double cpm;
    public String cpmLevel;

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String cpmLevel) {
        this.cpmLevel = cpmLevel;
    }

    public interface BannerView {
        int getECPM();

        String getECPMLevel();
    }

    public static class Loader {
        public Adapter adapter;
    }

    public interface Adapter {
        void notifyAdFailed(int code, String message);

        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(BannerAdAdapter ad, Object gmAd);
    }
}
