/*
 * Handles the policy dialog's agree and cancel taps. Action 0 dismisses and reports agreement
 * through the callback. Any other action dismisses, records the first decline step, and replaces
 * the dialog with a retention-style PolicyDialog. That dialog shares the same callback and
 * activity, so the user's next choice still reaches the same callback.
 */
package app.dialog;

import android.view.Gravity;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.brivatec.gremorelib.fk.manager.FkManager;
import com.brivatec.gremorelib.outmanager.StepProcessor;

public final class PolicyDialogClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final PolicyDialog dialog;

    public PolicyDialogClickListener(PolicyDialog dialog, int action) {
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
                // The callback may be null, in which case agreeing only closes the dialog.
                IPolicyDialogCallback cb = d.callback;
                if (cb != null) {
                    cb.onSure();
                }
                break;

            default: {
                // Disagreeing shows the retention dialog instead
                d.dismiss();

                StepProcessor.stepDisagreePolicy1();
                // Style 1 selects the retention layout; the activity serves both as the dialog
                // context and as the source for resources and spans.
                PolicyDialog dlg = new PolicyDialog(d.activity, d.callback, d.activity, 1);
                // The new dialog is stored in AppHelpers.retentionDialog and then configured and shown through it.
                AppHelpers.retentionDialog = dlg;
                // An outside tap does not close the retention dialog.
                dlg.setCanceledOnTouchOutside(false);
                AppHelpers.retentionDialog.getWindow().setGravity(Gravity.CENTER);
                AppHelpers.retentionDialog.show();
                // Logged after show() returns, under the event name track_privacy_show2.
                FkManager.reportTrackLog("track_privacy_show2");
                break;
            }
        }
    }
}
