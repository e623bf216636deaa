/*
 * showConfirm inflates the layout, fills its views, wires both buttons and shows the dialog before
 * returning it. Every text argument is a resource id, so callers pass R.string ids, not strings.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.R;

/**
 * The app's confirm dialog (layout dialog_confirm): title, message, cancel and a confirm button
 * (red for a destructive action) that runs the action after closing the dialog.
 */
public class DialogHelper {

    public static Dialog showConfirm(Activity activity, int titleRes, int messageRes, boolean danger,
                                     int confirmRes, Runnable onConfirm) {
        // The activity must still be alive; on Android, showing a dialog for a finished activity
        // fails with a window error.
        Dialog dialog = new Dialog(activity, R.style.Theme_Nova_Dialog);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_confirm, null, false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(titleRes);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(messageRes);
        TextView confirm = view.findViewById(R.id.btnConfirm);
        confirm.setText(confirmRes);
        confirm.setBackgroundResource(danger ? R.drawable.gradient_danger : R.drawable.gradient_primary);
        view.findViewById(R.id.btnCancel).setOnClickListener(v -> dialog.dismiss());
        // The dialog is dismissed first, so it is gone even if the action throws or opens another
        // screen; a null action just closes it.
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
