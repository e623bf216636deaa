/*
 * Runs the settings action that follows a finished reward ad, chosen by the action code given at
 * construction. Code 0 opens a sheet to pick the download folder, codes 1 to 3 show a confirm
 * dialog whose confirmed action is a ClearTask, and any other code tries to make the app the
 * default browser. The two classes number their actions differently: code 1 here is ClearTask 2
 * (cache), 2 is ClearTask 0 (history) and 3 is ClearTask 1 (cookies).
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.role.RoleManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;


import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.ui.dialog.SelectSheet;
import com.brivatec.gremorelib.outmanager.listener.IOutRewardCallback;

import java.util.ArrayList;

import popup.DialogHelper;
import popup.SelectOption;

public final class SettingsRewardAction implements IOutRewardCallback {
    public final int action;
    public final SettingsActivity activity;

    public SettingsRewardAction(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override
    public final void onRewardEnd() {
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // Three fixed folder choices are offered, with full paths written into the code
                // instead of read from the system.
                arrayList.add(new SelectOption("/storage/emulated/0/Nova/Download", "内部存储", "/Nova/Download"));
                arrayList.add(new SelectOption("/storage/emulated/0/Download", "系统下载目录", "/Download"));
                arrayList.add(new SelectOption("/storage/sdcard1/Nova/Download", "SD 卡", "/Nova/Download"));
                SelectSheet selectSheet = new SelectSheet();
                String title = settingsActivity.getString(R.string.settings_path_sheet);
                Settings settings = settingsActivity.settings;
                String downloadPath = settings.downloadPath;
                // SettingsResultCallback with code 9 receives the chosen option.
                SettingsResultCallback settingsResultCallback = new SettingsResultCallback(settingsActivity, 9);
                selectSheet.title = title;
                // Clearing before filling makes sure options holds exactly these three entries.
                selectSheet.options.clear();
                selectSheet.options.addAll(arrayList);
                // The current download path is passed in so the matching option can appear
                // selected.
                selectSheet.selectedValue = downloadPath;
                selectSheet.listener = settingsResultCallback;
                selectSheet.show(settingsActivity.getSupportFragmentManager(), "path");
                return;
            case 1:
                DialogHelper.showConfirm(settingsActivity, R.string.clear_cache_title, R.string.clear_cache_desc, true, R.string.clear_ok, new ClearTask(settingsActivity, 2));
                return;
            case 2:
                DialogHelper.showConfirm(settingsActivity, R.string.clear_history_title, R.string.clear_history_desc, true, R.string.clear_ok, new ClearTask(settingsActivity, 0));
                return;
            case 3:
                DialogHelper.showConfirm(settingsActivity, R.string.clear_cookies_title, R.string.clear_cookies_desc, true, R.string.clear_ok, new ClearTask(settingsActivity, 1));
                return;
            default:
                // On Android 10 and later the role API is used. A request is launched only when
                // the browser role exists and is not already held; otherwise nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    RoleManager roleManager = settingsActivity.getSystemService(RoleManager.class);
                    if (roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER) && !roleManager.isRoleHeld(RoleManager.ROLE_BROWSER)) {
                        // defaultBrowserLauncher is the activity's result launcher, so the outcome
                        // of the request goes back to the activity.
                        settingsActivity.defaultBrowserLauncher.launch(roleManager.createRequestRoleIntent(RoleManager.ROLE_BROWSER));
                        return;
                    }
                    return;
                }
                // Older versions open the default apps settings screen. If starting it throws, the
                // app's own details page opens instead.
                try {
                    Intent intent = new Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS");
                    settingsActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent2.setData(Uri.fromParts("package", settingsActivity.getPackageName(), null));
                    settingsActivity.startActivity(intent2);
                    return;
                }
        }
    }
}
