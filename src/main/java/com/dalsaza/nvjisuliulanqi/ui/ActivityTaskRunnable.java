/*
 * Runnable that performs one of several deferred actions on an AdComplaintActivity, chosen by the
 * action code fixed at construction. Code 0 refreshes the submit button, 1 shows a one-time
 * dialog, 2 closes the screen, and any other value opens RefundTutorialActivity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;

import app.dialogs.BookmarkDao;

public final class ActivityTaskRunnable implements Runnable {
    public final int action;
    public final AdComplaintActivity activity;
    public ActivityTaskRunnable(AdComplaintActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        int action = this.action;
        AdComplaintActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.updateSubmitButton();
                return;

            case 1:
                // The flag is set before the dialog is shown, so a later run with action 1 does
                // nothing while it stays true. The step is skipped while the activity is
                // finishing.
                if (!activity.submitEnabled && !activity.isFinishing()) {
                    activity.submitEnabled = true;
                    BookmarkDao dialog = new BookmarkDao(activity, 3);
                    // The dialog's callback is another runnable with action 3, which falls to the
                    // default branch and opens RefundTutorialActivity.
                    dialog.deleteAdapter = new ActivityTaskRunnable(activity, 3);
                    dialog.showDialog();
                }
                return;

            case 2:
                activity.finish();
                return;

            default:
                activity.startActivity(new Intent(activity, RefundTutorialActivity.class));
                return;
        }
    }
}
