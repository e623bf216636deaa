/*
 * Click handler for one history row, holding the adapter and the entry that row was bound to. Code
 * 0 shows a reward ad under the "open_history" placement. The entry is opened only later, in
 * HistoryOpenCallback, once the ad ends. Any other code deletes the entry from the database,
 * reloads the list and shows a deleted toast.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

import store.DatabaseProvider;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final int action;
    public final HistoryEntity entry;
    public final HistoryAdapter owner;

    public HistoryItemClickListener(HistoryAdapter historyAdapter, HistoryEntity historyEntity, int action) {
        this.action = action;
        this.owner = historyAdapter;
        this.entry = historyEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        HistoryEntity historyEntity = this.entry;
        HistoryAdapter historyAdapter = this.owner;
        switch (i) {
            case 0:
                historyAdapter.getClass();
                // The entry travels inside the callback, so it is opened even if the row is
                // rebound while the ad is showing.
                OutRewardAdProcessor.showRewardAd(historyAdapter.activity, "open_history", new HistoryOpenCallback(historyAdapter, historyEntity));
                return;
            default:
                historyAdapter.getClass();
                HistoryActivity historyActivity = historyAdapter.activity;
                historyActivity.getClass();
                ((NovaDatabase) DatabaseProvider.get().database).historyDao().delete(historyEntity);
                // The delete above runs synchronously inside onClick, so this reload already sees
                // the row removed.
                historyActivity.loadHistory();
                AppHelpers.showToast(historyActivity, historyActivity.getString(R.string.toast_deleted));
                return;
        }
    }
}
