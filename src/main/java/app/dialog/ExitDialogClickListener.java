/*
 * Handles taps on the exit dialog's buttons by switching on the action code it was built with: 0
 * only dismisses, 1 closes the whole app, and any other value dismisses and requests an
 * interstitial placement tagged "dialog_exit".
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.brivatec.gremorelib.outmanager.OutIntAdProcessor;

public final class ExitDialogClickListener implements View.OnClickListener {

    public final int action;
    public final ExitDialog dialog;

    public ExitDialogClickListener(ExitDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    
    @Override

    public final void onClick(View v) {
        int act = this.action;
        ExitDialog d = this.dialog;

        switch (act) {
            case 0:
                d.dismiss();
                break;
            case 1: {
                // Leaves the app entirely
                d.dismiss();
                Activity a = d.activity;
                // Dismiss runs first so the dialog window is gone before its activity finishes;
                // finishAffinity then finishes this activity and those beneath it in the task that
                // share its affinity, and System.exit(0) ends the process.
                a.finishAffinity();
                a.finish();
                System.exit(0);
                break;
            }
            default:
                d.dismiss();
                OutIntAdProcessor.showSingleIntAd(d.activity, "dialog_exit");
        }
    }
}
