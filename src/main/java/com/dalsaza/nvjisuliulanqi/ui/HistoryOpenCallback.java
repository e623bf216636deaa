/*
 * Runs after a reward ad for a history entry ends. It starts MainActivity with an ACTION_VIEW
 * intent whose data is the entry's URL. It then finishes the history screen, so pressing back from
 * the browser does not return to it.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.content.Intent;
import android.net.Uri;

import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

public final class HistoryOpenCallback implements IOutRewardCallback {
    public final HistoryEntity entry;
    public final HistoryAdapter adapter;

    public HistoryOpenCallback(HistoryAdapter historyAdapter, HistoryEntity historyEntity) {
        this.adapter = historyAdapter;
        this.entry = historyEntity;
    }

    @Override // com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback
    public final void onRewardEnd() {
        HistoryAdapter historyAdapter = this.adapter;
        HistoryActivity historyActivity = historyAdapter.activity;
        HistoryEntity historyEntity = this.entry;
        historyActivity.getClass();
        Intent intent = new Intent(historyActivity, (Class<?>) MainActivity.class);
        intent.setAction("android.intent.action.VIEW");
        // Uri.parse does not validate its input, so a malformed stored URL still produces a Uri
        // and is passed on as is.
        intent.setData(Uri.parse(historyEntity.url));
        historyActivity.startActivity(intent);
        historyActivity.finish();
    }
}
