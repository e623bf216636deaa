/*
 * Runnable with two behaviours chosen by action code. Code 0 shows a dialog built by BookmarkDao
 * in mode 3, at most once per activity, guarded by the activity's refundShown flag. It gives that
 * dialog an action-1 runnable as a follow-up. Code 1, or any other code, opens
 * RefundTutorialActivity.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;

import app.dialogs.BookmarkDao;

public final class FeedbackHubRunnable implements Runnable {
    public final int action;
    public final FeedbackHubActivity activity;

    public FeedbackHubRunnable(FeedbackHubActivity feedbackHubActivity, int action) {
        this.action = action;
        this.activity = feedbackHubActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        FeedbackHubActivity feedbackHubActivity = this.activity;
        switch (i) {
            case 0:
                // A finishing activity gets no dialog. The flag is set before the dialog is shown,
                // so a second post of this runnable returns here instead of stacking a second
                // dialog.
                if (feedbackHubActivity.refundShown || feedbackHubActivity.isFinishing()) {
                    return;
                }
                feedbackHubActivity.refundShown = true;
                BookmarkDao bookmarkDao = new BookmarkDao(feedbackHubActivity, 3);
                // The deleteAdapter field is given the runnable that opens the refund tutorial.
                bookmarkDao.deleteAdapter = new FeedbackHubRunnable(feedbackHubActivity, 1);
                bookmarkDao.showDialog();
                return;
            default:
                feedbackHubActivity.getClass();
                feedbackHubActivity.startActivity(new Intent(feedbackHubActivity, (Class<?>) RefundTutorialActivity.class));
                return;
        }
    }
}
