// Stand-in for the GroMore GDT adapter (ad.callback.*): adapter type the bridge AdEventDispatcher names.
package ad.callback;

/** Counts the clicks and shows the bridge reports. */
public class ExpressLoadListener {
    public int clicks;
    public int shows;

    public void notifyOnClickAd() {
        clicks++;
    }

    public void notifyOnShowAd() {
        shows++;
    }
}
