package helper;

/**
 * The window helper under the name some screens use (util.SheetWindowHelper).
 */
public class SheetWindowHelper extends util.SheetWindowHelper {
}
