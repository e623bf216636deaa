/*
 * Click handler for the bookmarks screen. Action 0 closes it, and any other value asks for
 * confirmation before clearing the bookmarks.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.Activity;
import android.view.View;

import app.task.ScanErrorRunnable;
import com.dalsaza.nvjisuliulanqi.R;
import helper.DialogHelper;

public final class BookmarksClickListener implements View.OnClickListener {
    public final int action;
    public final BookmarksActivity activity;
    public BookmarksClickListener(BookmarksActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                return;
            default:
                // ScanErrorRunnable with code 13 is the confirm callback and runs only if the user
                // accepts. R.string.bookmarks_clear labels the confirm button.
                DialogHelper.showConfirm(activity, R.string.bookmarks_clear_title, R.string.bookmarks_clear_desc, true, R.string.bookmarks_clear, new ScanErrorRunnable(activity, 13));
                return;
        }
    }
}
