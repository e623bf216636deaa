/*
 * Click handler for one download row. Action 0 shows a reward ad under the "open_download" key,
 * with an ActionHandler for the entry as its callback. Any other value asks for confirmation
 * before deleting the download.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import app.download.ActionHandler;
import app.task.SolarMultiTask;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;
import helper.DialogHelper;

public final class DownloadItemClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadAdapter adapter;
    public final DownloadEntity entry;
    public DownloadItemClickListener(DownloadAdapter adapter, DownloadEntity entry, int action) {
        this.action = action;
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        int action = this.action;
        DownloadEntity entry = this.entry;
        DownloadAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                // The ActionHandler is built from the adapter, the entry and code 15, and it is
                // passed through the reward ad call.
                ActionHandler handler = new ActionHandler(adapter, entry, 15);
                OutRewardAdProcessor.showRewardAd(adapter.activity, "open_download", handler);
                return;

            default:
                DownloadsActivity activity = adapter.activity;

                // SolarMultiTask with code 22 runs only after the user confirms, and it receives
                // the activity and the entry.
                DialogHelper.showConfirm(activity, R.string.downloads_delete_title, R.string.downloads_delete_desc, true, R.string.delete, new SolarMultiTask(22, activity, entry));
                return;
        }
    }
}
