/*
 * Click handler bound to one bookmark row. Action 0 hands a TypedHolder for the entry to
 * OutRewardAdProcessor.showRewardAd under the "open_bookmark" key, and any other value asks for
 * confirmation before removing the bookmark.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import app.router.TypedHolder;
import app.task.SolarMultiTask;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import helper.DialogHelper;

public final class BookmarkItemClickListener implements View.OnClickListener {
    public final int action;
    public final BookmarksAdapter adapter;
    public final BookmarkEntity entry;
    public BookmarkItemClickListener(BookmarksAdapter adapter, BookmarkEntity entry, int action) {
        this.action = action;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        BookmarkEntity entry = this.entry;
        BookmarksAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // The TypedHolder carrying the adapter and the entry is the callback handed to the
                // reward ad call.
                TypedHolder lambda = new TypedHolder(15, adapter, entry);
                OutRewardAdProcessor.showRewardAd(adapter.activity, "open_bookmark", lambda);
                return;

            default:
                BookmarksActivity activity = adapter.activity;
                // Removal runs only if the user confirms. The SolarMultiTask receives the activity
                // and the entry to act on.
                DialogHelper.showConfirm(activity, R.string.bookmark_remove_title, R.string.bookmark_remove_desc, true, R.string.delete, new SolarMultiTask(21, activity, entry));
                return;
        }
    }
}
