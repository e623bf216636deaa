/*
 * Runs one of three clear-data jobs for a SettingsActivity, picked by the action code given at
 * construction, and reports each with a toast. SettingsRewardAction builds it with 0, 1 or 2 and
 * passes it to a confirm dialog as the confirmed action, so the work starts only after the user
 * agrees.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.webkit.CookieManager;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;

import app.download.ActionHandler;
import util.FormatUtils;

public final class ClearTask implements Runnable {
    public final int action;
    public final SettingsActivity activity;

    public ClearTask(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void run() {
        // Action 0 deletes every history row, 1 removes all WebView cookies, and any other value
        // empties the cache folders.
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                ((NovaDatabase) ActionHandler.getInstance().target).historyDao().deleteAll();
                AppHelpers.showToast(settingsActivity, settingsActivity.getString(R.string.toast_history_cleared));
                return;
            case 1:
                CookieManager cookieManager = CookieManager.getInstance();
                // Passing null means no completion callback. flush then writes the removal to
                // persistent storage.
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
                AppHelpers.showToast(settingsActivity, settingsActivity.getString(R.string.toast_cookies_cleared));
                return;
            default:
                // Sizes are added up before deletion so the toast can say how much was freed;
                // measuring afterwards would give nothing. Both internal and external cache count,
                // e.g. 3 MB plus 1 MB gives a toast with 4 MB, as formatted by
                // FormatUtils.formatSize.
                long folderSize = SettingsActivity.folderSize(settingsActivity.getCacheDir()) + SettingsActivity.folderSize(settingsActivity.getExternalCacheDir());
                SettingsActivity.deleteRecursively(settingsActivity.getCacheDir());
                SettingsActivity.deleteRecursively(settingsActivity.getExternalCacheDir());
                AppHelpers.showToast(settingsActivity, settingsActivity.getString(R.string.toast_cache_cleared, FormatUtils.formatSize(folderSize)));
                return;
        }
    }
}
