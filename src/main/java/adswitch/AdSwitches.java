/*
 * Holds a static boolean that defaults to false and is shared by all readers in the process.
 */
package adswitch;

/**
 * Stops the attribution queries when set.
 */
public final class AdSwitches {
    public static boolean stopAdjust;
}
