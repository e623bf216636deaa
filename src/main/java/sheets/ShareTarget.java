/*
 * Immutable tile data set once in the constructor; the three ints are Android resource ids for the
 * label string, icon and colour, and key is the string the share action matches.
 */
package sheets;

/**
 * One ShareSheet tile: the key MainActivity.onShareAction runs, with its label, icon and tile
 * colour.
 */
public class ShareTarget {
    public final String key;
    public final int labelRes;
    public final int iconRes;
    public final int colorRes;

    public ShareTarget(String key, int labelRes, int iconRes, int colorRes) {
        this.key = key;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
    }
}
