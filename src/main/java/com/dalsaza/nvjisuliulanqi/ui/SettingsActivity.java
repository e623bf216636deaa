package com.dalsaza.nvjisuliulanqi.ui;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.base.BaseActivity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.ActivitySettingsBinding;
import com.dalsaza.nvjisuliulanqi.ui.dialog.FontSheet;
import com.dalsaza.nvjisuliulanqi.ui.widget.RowView;
import com.dalsaza.nvjisuliulanqi.ui.widget.SwitchView;

import java.io.File;

import settings.SettingsManager;
import util.SheetWindowHelper;

/**
 * Settings screen: search engine, font size, the browsing switches, privacy lock, default browser,
 * download path and the three clear actions. Rows act through SettingsClickListener, switches and
 * results through SettingsResultCallback; every change is saved to the settings store at once.
 */
public class SettingsActivity extends BaseActivity {

    /** Font row labels, one per entry of FontSheet.fontScales. */
    public static final int[] FONT_LABELS = {R.string.font_label_small, R.string.font_label_standard,
            R.string.font_label_large, R.string.font_label_xlarge, R.string.font_label_xxlarge};

    public ActivitySettingsBinding binding;
    /** The stored settings this screen edits; replaced when the lock screen returns. */
    public Settings settings;
    /** PrivacyLockActivity in "set" mode (lock switch turned on). */
    public ActivityResultLauncher<Intent> setLockLauncher;
    /** PrivacyLockActivity in "verify" mode (lock switch turned off). */
    public ActivityResultLauncher<Intent> verifyLockLauncher;
    /** The system's default-browser request. */
    public ActivityResultLauncher<Intent> defaultBrowserLauncher;
    public SwitchView lockSwitch;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SheetWindowHelper.applyStatusBarStyle(this, !AppHelpers.isNightMode(this));
        SheetWindowHelper.applyTopBarInsets(binding.layoutHeader);
        binding.layoutHeader.setTitle(R.string.settings_title);
        binding.layoutHeader.setOnBackClickListener(new SettingsClickListener(this, 0));

        settings = SettingsManager.getInstance().getSettings(this);
        ActivityResultContracts.StartActivityForResult contract =
                new ActivityResultContracts.StartActivityForResult();
        setLockLauncher = registerForActivityResult(contract, new SettingsResultCallback(this, 0));
        verifyLockLauncher = registerForActivityResult(contract, new SettingsResultCallback(this, 1));
        defaultBrowserLauncher = registerForActivityResult(contract, new SettingsResultCallback(this, 2));

        // Click numbers and switch types are those of SettingsClickListener and SwitchView.
        bindRow(binding.rowEngine, R.drawable.ic_search, R.string.settings_engine, 0,
                new SettingsClickListener(this, 2));
        bindRow(binding.rowFont, R.drawable.ic_type, R.string.settings_font, 0,
                new SettingsClickListener(this, 5));
        bindSwitch(binding.rowNoImage, R.drawable.ic_image_off, R.string.settings_noimage,
                R.string.settings_noimage_desc, settings.smartNoImage, 4);
        bindSwitch(binding.rowRestore, R.drawable.ic_tabs, R.string.settings_restore,
                R.string.settings_restore_desc, settings.restoreLastSession, 5);
        bindSwitch(binding.rowAdBlock, R.drawable.ic_shield, R.string.settings_adblock,
                R.string.settings_adblock_desc, settings.adBlock, 6);
        bindSwitch(binding.rowJs, R.drawable.ic_code, R.string.settings_js,
                R.string.settings_js_desc, settings.javascript, 7);
        bindSwitch(binding.rowNight, R.drawable.ic_moon, R.string.settings_night, 0,
                settings.nightMode, 3);
        lockSwitch = bindSwitch(binding.rowLock, R.drawable.ic_lock, R.string.settings_lock, 0,
                settings.privacyLock, 8);
        bindRow(binding.rowDefaultBrowser, R.drawable.ic_globe, R.string.settings_default_browser,
                0, new SettingsClickListener(this, 1));
        bindRow(binding.rowDownloadPath, R.drawable.ic_folder, R.string.settings_download_path, 0,
                new SettingsClickListener(this, 6));
        bindRow(binding.rowClearCache, R.drawable.ic_trash, R.string.settings_clear_cache, 0,
                new SettingsClickListener(this, 7));
        bindRow(binding.rowClearHistory, R.drawable.ic_history, R.string.settings_clear_history, 0,
                new SettingsClickListener(this, 3));
        bindRow(binding.rowClearCookies, R.drawable.ic_close, R.string.settings_clear_cookies, 0,
                new SettingsClickListener(this, 4));
        binding.tvSettingsFooter.setText(R.string.settings_footer);

        updateRowValues();
        updateLockSummary();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Also after the system's default-apps screen (API < 29), which returns no result.
        refreshDefaultBrowserRow();
    }

    public final void bindRow(RowView row, int iconRes, int titleRes, int descRes,
                              View.OnClickListener listener) {
        row.setIconStyle(iconRes, ContextCompat.getColor(this, R.color.icon_block_normal),
                ContextCompat.getColor(this, R.color.nova_mint_deep));
        row.title.setText(titleRes);
        if (descRes != 0) {
            row.setSubtitle(descRes);
        }
        if (listener != null) {
            row.showChevron();
            row.setRowOnClickListener(listener);
        }
    }

    /** A row with a switch at its end; the switch's type picks what SwitchView saves. */
    public final SwitchView bindSwitch(RowView row, int iconRes, int titleRes, int descRes,
                                       boolean checked, int type) {
        bindRow(row, iconRes, titleRes, descRes, null);
        SwitchView switchView = new SwitchView(this);
        switchView.setChecked(checked);
        switchView.setOnChangedListener(new SettingsResultCallback(this, type));
        row.trailing.addView(switchView);
        return switchView;
    }

    /** Shows text at the row's end, before its chevron. */
    public final void setRowValue(RowView row, String text) {
        row.value.setText(text);
        row.value.setVisibility(View.VISIBLE);
    }

    /** Engine name, font size label and download path as stored. */
    public final void updateRowValues() {
        setRowValue(binding.rowEngine, settings.searchEngine);
        int fontIdx = 1;
        for (int i = 0; i < FontSheet.fontScales.length; i++) {
            if (Math.abs(FontSheet.fontScales[i] - settings.fontScale) < 0.001f) {
                fontIdx = i;
            }
        }
        setRowValue(binding.rowFont, getString(FONT_LABELS[fontIdx]));
        binding.rowDownloadPath.setSubtitle(settings.downloadPath);
    }

    /** Lock switch and summary as stored; the switch is set without notifying. */
    public final void updateLockSummary() {
        lockSwitch.setChecked(settings.privacyLock);
        binding.rowLock.setSubtitle(settings.privacyLock
                ? R.string.settings_lock_on_desc : R.string.settings_lock_off_desc);
    }

    public final void refreshDefaultBrowserRow() {
        boolean isDefault = isDefaultBrowser();
        binding.rowDefaultBrowser.setSubtitle(isDefault
                ? R.string.settings_default_browser_done : R.string.settings_default_browser_desc);
        setRowValue(binding.rowDefaultBrowser,
                getString(isDefault ? R.string.settings_default_set : R.string.settings_set));
    }

    /** Holds the browser role (API 29+), or is what http links resolve to on older systems. */
    public final boolean isDefaultBrowser() {
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager roleManager = getSystemService(RoleManager.class);
            return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_BROWSER) && roleManager.isRoleHeld(RoleManager.ROLE_BROWSER);
        }
        ResolveInfo info = getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && getPackageName().equals(info.activityInfo.packageName);
    }

    /** Bytes under a file or folder; 0 for null (no external cache). */
    public static long folderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += folderSize(child);
        }
        return size;
    }

    /** Empties a folder (the folder itself stays); null does nothing. */
    public static void deleteRecursively(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
            child.delete();
        }
    }
}
