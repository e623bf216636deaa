/*
 * Immutable tile data set once in the constructor; labelRes and iconRes are resource ids, and
 * enabled is fixed when the item is built, so showing a changed mode needs a new item.
 */
package sheets;

/**
 * One ToolboxSheet tile: label and icon, the key MainActivity.onToolAction runs, and whether its
 * mode is on (incognito, PC mode, night mode).
 */
public class ToolItem {
    public final int labelRes;
    public final int iconRes;
    public final String key;
    public final boolean enabled;

    public ToolItem(int labelRes, int iconRes, String key, boolean enabled) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.key = key;
        this.enabled = enabled;
    }
}
