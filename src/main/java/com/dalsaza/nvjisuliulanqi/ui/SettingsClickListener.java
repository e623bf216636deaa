/*
 * Click listener for the rows of the settings screen, chosen by action code. Codes 1, 3, 4 and 6,
 * and the default, each show a reward ad under their own placement name. Each passes a
 * SettingsRewardAction whose code decides what happens after the ad. Code 2 opens a SelectSheet of
 * four search engines and code 5 opens a FontSheet, and SettingsResultCallback codes 11 and 10
 * save those choices. Code 0 closes the screen.
 */
package com.dalsaza.nvjisuliulanqi.ui;

import android.view.View;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.ui.dialog.FontSheet;
import com.dalsaza.nvjisuliulanqi.ui.dialog.SelectSheet;
import com.brivatec.gremorelib.outmanager.OutRewardAdProcessor;

import java.util.ArrayList;

import popup.SelectOption;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity settingsActivity, int action) {
        this.action = action;
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                settingsActivity.finish();
                return;
            case 1:
                settingsActivity.getClass();
                // The placements do not map to SettingsRewardAction codes in order:
                // set_default_browser is 4, clear_history 2, clear_cookies 3, download_path 0 and
                // clear_cache 1. Keep each pair together when editing.
                OutRewardAdProcessor.showRewardAd(settingsActivity, "set_default_browser", new SettingsRewardAction(settingsActivity, 4));
                return;
            case 2:
                settingsActivity.getClass();
                ArrayList arrayList = new ArrayList();
                // Each option repeats the same string in its first two arguments, with a
                // description third. Whichever of the two becomes the saved value and the label,
                // the stored engine equals the shown name.
                arrayList.add(new SelectOption("\u767e\u5ea6", "\u767e\u5ea6", "\u7efc\u5408\u641c\u7d22"));
                arrayList.add(new SelectOption("\u5fc5\u5e94", "\u5fc5\u5e94", "\u5fae\u8f6f Bing"));
                arrayList.add(new SelectOption("\u641c\u72d7", "\u641c\u72d7", "\u542b\u5fae\u4fe1\u5185\u5bb9"));
                arrayList.add(new SelectOption("360\u641c\u7d22", "360\u641c\u7d22", "\u5b89\u5168\u641c\u7d22"));
                SelectSheet selectSheet = new SelectSheet();
                String title = settingsActivity.getString(R.string.settings_engine_sheet);
                // The current engine is marked through selectedValue. The stored searchEngine value
                // must equal one of the option strings above, or no option is marked.
                String searchEngine = settingsActivity.settings.searchEngine;
                // Code 11 is not 9, so onOptionSelected takes this sheet's pick as a search
                // engine.
                SettingsResultCallback engineCallback = new SettingsResultCallback(settingsActivity, 11);
                selectSheet.title = title;
                // The sheet's own options list is cleared and refilled rather than replaced, so
                // the sheet keeps the same list instance.
                ArrayList options = selectSheet.options;
                options.clear();
                options.addAll(arrayList);
                selectSheet.selectedValue = searchEngine;
                selectSheet.listener = engineCallback;
                selectSheet.show(settingsActivity.getSupportFragmentManager(), "engine");
                return;
            case 3:
                settingsActivity.getClass();
                OutRewardAdProcessor.showRewardAd(settingsActivity, "clear_history", new SettingsRewardAction(settingsActivity, 2));
                return;
            case 4:
                settingsActivity.getClass();
                OutRewardAdProcessor.showRewardAd(settingsActivity, "clear_cookies", new SettingsRewardAction(settingsActivity, 3));
                return;
            case 5:
                settingsActivity.getClass();
                FontSheet fontSheet = new FontSheet();
                // The sheet starts from the saved scale; the picked value comes back through
                // onFontChanged on the code-10 callback.
                float fontScale = settingsActivity.settings.fontScale;
                SettingsResultCallback settingsResultCallback = new SettingsResultCallback(settingsActivity, 10);
                fontSheet.fontScale = fontScale;
                fontSheet.fontChangeListener = settingsResultCallback;
                fontSheet.show(settingsActivity.getSupportFragmentManager(), "font");
                return;
            case 6:
                settingsActivity.getClass();
                OutRewardAdProcessor.showRewardAd(settingsActivity, "download_path", new SettingsRewardAction(settingsActivity, 0));
                return;
            // Every code not matched above reaches this branch and opens the clear_cache ad.
            default:
                settingsActivity.getClass();
                OutRewardAdProcessor.showRewardAd(settingsActivity, "clear_cache", new SettingsRewardAction(settingsActivity, 1));
                return;
        }
    }
}
