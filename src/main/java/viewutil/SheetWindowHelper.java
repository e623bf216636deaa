package viewutil;

/**
 * The window helper under the name the bottom sheets use (util.SheetWindowHelper).
 */
public class SheetWindowHelper extends util.SheetWindowHelper {
}
