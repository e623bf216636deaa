/*
 * Click listener for the history screen's buttons, chosen by action code. Code 0 closes the
 * screen. Any other code shows a confirmation dialog with the history-clear title, description and
 * button strings, passing a ScanErrorRunnable with code 14 as the confirm action.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.Activity;
import android.view.View;

import com.dalsaza.nvjisuliulanqi.R;

import popup.ConfirmDialogs;
import app.task.ScanErrorRunnable;

public final class HistoryClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity historyActivity, int action) {
        this.action = action;
        this.activity = historyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        Activity historyActivity = this.activity;
        switch (i) {
            case 0:
                historyActivity.finish();
                return;
            default:
                historyActivity.getClass();
                // What happens on confirm is decided entirely by ScanErrorRunnable code 14; this
                // listener only builds the dialog.
                ConfirmDialogs.show(historyActivity, R.string.history_clear_title, R.string.history_clear_desc, true, R.string.clear_ok, new ScanErrorRunnable(historyActivity, 14));
                return;
        }
    }
}
