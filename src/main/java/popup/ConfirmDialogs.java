/*
 * show passes every argument unchanged to DialogHelper.showConfirm and returns the dialog, already
 * shown, so callers can dismiss it later.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;

/**
 * The confirm dialog under the name the history screen uses (DialogHelper.showConfirm).
 */
public final class ConfirmDialogs {

    public static Dialog show(Activity activity, int titleRes, int messageRes, boolean danger,
                              int confirmRes, Runnable onConfirm) {
        return DialogHelper.showConfirm(activity, titleRes, messageRes, danger, confirmRes, onConfirm);
    }
}
