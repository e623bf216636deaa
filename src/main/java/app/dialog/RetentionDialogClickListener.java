/*
 * Handles the retention dialog's two buttons: action 0 dismisses and reports agreement via onSure,
 * while any other action dismisses, records the second decline step and reports onCancel. Both
 * paths check the callback for null, so a missing callback only closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public final class RetentionDialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PolicyDialog dialog;

    public RetentionDialogClickListener(PolicyDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    
    @Override

    public final void onClick(View v) {
        int act = this.action;
        PolicyDialog d = this.dialog;

        switch (act) {
            case 0:
                d.dismiss();
                IPolicyDialogCallback cb = d.callback;
                if (cb != null) {
                    cb.onSure();
                }
                break;

            default:
                d.dismiss();
                // The decline step is recorded before the callback is checked, so it happens even
                // when the callback is null.
                StepProcessor.stepDisagreePolicy2();
                cb = d.callback;
                if (cb != null) {
                    cb.onCancel();
                }
                break;
        }
    }
}
