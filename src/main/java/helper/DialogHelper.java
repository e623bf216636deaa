package helper;

/**
 * The confirm dialog under the name some screens use (popup.DialogHelper).
 */
public class DialogHelper extends popup.DialogHelper {
}
