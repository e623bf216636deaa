/*
 * One callback class implements several listener interfaces for the settings screen, and the
 * action code decides which branch runs. As an activity result callback, code 0 reloads settings
 * and reports the privacy lock being turned on. Code 1 clears and saves the lock fields on
 * success, and any other code refreshes the default-browser row. onFontChanged and
 * onOptionSelected each change the activity's settings object, save it through SettingsStore and
 * refresh the row values.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;

import callback.OnChangedListener;
import fonts.FontChangeListener;
import popup.OptionSelectListener;
import store.SettingsStore;

public final class SettingsResultCallback implements ActivityResultCallback, FontChangeListener, OptionSelectListener, OnChangedListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsResultCallback(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        switch (this.action) {
            case 0:
                this.activity.getClass();
                // Settings are reloaded whatever the result code, so the summary shows stored
                // state even after a cancel.
                this.activity.settings = SettingsStore.getInstance().load(this.activity);
                // Only RESULT_OK shows the toast; a cancelled flow stays silent but still
                // refreshes the summary.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    AppHelpers.showToast(this.activity, this.activity.getString(R.string.toast_lock_on));
                }
                this.activity.updateLockSummary();
                return;
            case 1:
                this.activity.getClass();
                // The lock fields are cleared only when the launched flow returns RESULT_OK;
                // otherwise settings stay as they are and only the summary is refreshed.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Settings settings = this.activity.settings;
                    settings.privacyLock = false;
                    // The secret is cleared together with the flag, so no old value stays saved
                    // while the lock is off.
                    settings.privacyLockSecret = "";
                    SettingsStore.getInstance().save(this.activity, this.activity.settings);
                    AppHelpers.showToast(this.activity, this.activity.getString(R.string.toast_lock_off));
                }
                this.activity.updateLockSummary();
                return;
            default:
                // The row is refreshed whatever the outcome. The toast appears only if
                // isDefaultBrowser now reports true.
                this.activity.refreshDefaultBrowserRow();
                if (this.activity.isDefaultBrowser()) {
                    AppHelpers.showToast(this.activity, this.activity.getString(R.string.toast_default_browser));
                    return;
                }
                return;
        }
    }

    /** Action 10: saves the font scale picked on FontSheet and shows it on the font row. */
    @Override // fonts.FontChangeListener
    public final void onFontChanged(float scale) {
        // The activity's settings object is changed in place and then saved, so later saves from
        // this screen keep the new scale.
        this.activity.settings.fontScale = scale;
        SettingsStore.getInstance().save(this.activity, this.activity.settings);
        this.activity.updateRowValues();
    }

    /** Action 9 saves the picked download path, 11 the picked search engine (its display name). */
    @Override // sheets.OptionSelectListener
    public final void onOptionSelected(sheets.SelectOption option) {
        // Any code other than 9, including 11 from the engine sheet, is treated as a search-engine
        // pick. In both branches option.value is stored and option.label is shown in the toast.
        if (this.action == 9) {
            this.activity.settings.downloadPath = option.value;
            SettingsStore.getInstance().save(this.activity, this.activity.settings);
            AppHelpers.showToast(this.activity, this.activity.getString(R.string.toast_path_updated, option.label));
        } else {
            this.activity.settings.searchEngine = option.value;
            SettingsStore.getInstance().save(this.activity, this.activity.settings);
            AppHelpers.showToast(this.activity, this.activity.getString(R.string.toast_engine_switched, option.label));
        }
        // Both branches reach this refresh, so the changed row shows its new value.
        this.activity.updateRowValues();
    }
}
