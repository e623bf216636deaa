/*
 * Robolectric tests that open SettingsActivity, work one row, and then check the stored Settings
 * and, where a row affects browsing, a freshly built MainActivity. Option rows open bottom sheets
 * found by fragment tag, and pickOption taps an option by its visible label. Clear rows show a
 * confirm dialog, and confirm presses its button. webSettingsAfterSearch builds MainActivity,
 * navigates, and returns the WebView settings and the tab URL that result. stored and findText are
 * package-private so that SettingsPrivacyLockTest can use them as well.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.data.model.SearchEngine;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.SettingsActivity;
import com.dalsaza.nvjisuliulanqi.ui.WebFragment;
import com.dalsaza.nvjisuliulanqi.ui.dialog.BaseBottomSheetFragment;
import com.dalsaza.nvjisuliulanqi.ui.widget.RowView;
import com.dalsaza.nvjisuliulanqi.ui.widget.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import history.HistoryDao;
import settings.SettingsManager;
import store.BrowserStore;

/**
 * The settings screen as a user works it: each row changes its stored setting and the browser
 * follows it; the clear rows empty what they name after their gate and confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads through SettingsManager on each call, so it reflects whatever a row saved last.
     */
    static Settings stored() {
        return SettingsManager.getInstance().getSettings(RuntimeEnvironment.getApplication());
    }

    private static SettingsActivity openSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return activity;
    }

    private static SwitchView switchOf(RowView row) {
        // A row's switch is the first child of its trailing container, and clicking it toggles the
        // setting once.
        return (SwitchView) row.trailing.getChildAt(0);
    }

    /** The first view under root whose text is text. */
    static View findText(View root, String text) {
        // A depth-first search that checks the root before its children, in child order, and
        // returns the first match or null. contentEquals compares the text characters, whatever
        // CharSequence type the view holds.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static BaseBottomSheetFragment sheet(SettingsActivity activity, String tag) {
        // Returns null when no fragment carries the tag, and the cast assumes the tagged fragment
        // is a BaseBottomSheetFragment.
        return (BaseBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Taps the option row labelled label in a SelectSheet (the row is the label's item). */
    private static void pickOption(BaseBottomSheetFragment sheet, String label) {
        View labelView = findText(sheet.contentContainer, label);
        assertNotNull("option " + label, labelView);
        ((View) labelView.getParent().getParent()).performClick();
        idle();
    }

    /** Presses the confirm button of the confirm dialog on screen. */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("confirm dialog", dialog);
        // Uses whichever dialog was shown last, so the row tap must have just opened its confirm
        // dialog.
        dialog.findViewById(R.id.btnConfirm).performClick();
        idle();
    }

    /** MainActivity showing a web page, as it is after a search from the address bar. */
    private static WebSettings webSettingsAfterSearch(String query, String[] urlOut) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // navigateTo takes a search term or a URL. The current tab's URL is passed out through
        // urlOut, since only the WebView settings are returned.
        main.navigateTo(query);
        idle();
        WebFragment web = (WebFragment) main.getSupportFragmentManager().findFragmentByTag("nova_web");
        assertNotNull(web);
        urlOut[0] = main.getCurrentTab().url;
        return ((FragmentWebBinding) web.binding).webView.getSettings();
    }

    @Test
    public void engineRow_savesPickedEngine_andNextSearchUsesIt() {
        SettingsActivity activity = openSettings();
        activity.binding.rowEngine.performClick();
        idle();
        // Picks Bing by its display name, which is also the value stored as searchEngine and shown
        // on the row.
        pickOption(sheet(activity, "engine"), SearchEngine.BING.displayName);

        assertEquals(SearchEngine.BING.displayName, stored().searchEngine);
        assertEquals(SearchEngine.BING.displayName, activity.binding.rowEngine.value.getText().toString());
        assertEquals(activity.getString(R.string.toast_engine_switched, SearchEngine.BING.displayName),
                ShadowToast.getTextOfLatestToast());

        String[] url = new String[1];
        webSettingsAfterSearch("nova", url);
        // A later search for "nova" loads the URL that BING.buildUrl builds from it.
        assertEquals(SearchEngine.BING.buildUrl("nova"), url[0]);
    }

    @Test
    public void fontAndSwitchRows_saveSettings_andWebPageFollows() {
        SettingsActivity activity = openSettings();
        activity.binding.rowFont.performClick();
        idle();
        SeekBar seek = sheet(activity, "font").contentContainer.findViewById(R.id.seekFont);
        // Progress 3 on the font seek bar is stored as a 1.30 scale, labelled extra large, and
        // reaches the page as textZoom 130, which is 1.30 times 100.
        seek.setProgress(3);
        // Each click flips its switch once. The checks below show javascript off, smart no-image
        // on, ad block off, restore off and night mode on.
        switchOf(activity.binding.rowJs).performClick();
        switchOf(activity.binding.rowNoImage).performClick();
        switchOf(activity.binding.rowAdBlock).performClick();
        switchOf(activity.binding.rowRestore).performClick();
        switchOf(activity.binding.rowNight).performClick();

        Settings s = stored();
        assertEquals(1.30f, s.fontScale, 0.001f);
        assertEquals(activity.getString(R.string.font_label_xlarge),
                activity.binding.rowFont.value.getText().toString());
        assertFalse(s.javascript);
        assertTrue(s.smartNoImage);
        assertFalse(s.adBlock);
        assertFalse(s.restoreLastSession);
        assertTrue(s.nightMode);

        WebSettings web = webSettingsAfterSearch("https://example.com/", new String[1]);
        // The fresh MainActivity's WebView applies the stored settings: JavaScript off and
        // textZoom 130.
        assertFalse(web.getJavaScriptEnabled());
        assertEquals(130, web.getTextZoom());
        // "Smart": images are held back on a metered network (the test host's mobile network).
        assertTrue(web.getBlockNetworkImage());
    }

    @Test
    public void restoreSwitch_onKeepsSavedTabs_offStartsWithOneStartPageTab() {
        // The first MainActivity opens example.com. With restore at its starting value, a second
        // MainActivity comes back on that same URL.
        webSettingsAfterSearch("https://example.com/", new String[1]);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("https://example.com/", again.getCurrentTab().url);

        // With restore switched off, a new MainActivity starts with one tab showing the start
        // page. The stored tab table is left with a single row.
        switchOf(openSettings().binding.rowRestore).performClick();
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(1, fresh.tabs.size());
        assertTrue(fresh.isCurrentHome());
        assertEquals(1, ((tabs.TabDao) ((NovaDatabase) BrowserStore.getInstance().database).tabDao()).getAll().size());
    }

    @Test
    public void downloadPathRow_afterGate_savesPickedPath() {
        SettingsActivity activity = openSettings();
        activity.binding.rowDownloadPath.performClick();
        idle();
        // The path is picked by the label of the third option the sheet lists, so the label text
        // is read from the sheet, not typed in the test.
        pickOption(sheet(activity, "path"), labelOfPath(activity, 2));

        // The picked path is stored and shown as the row's subtitle.
        assertEquals("/storage/sdcard1/Nova/Download", stored().downloadPath);
        assertEquals("/storage/sdcard1/Nova/Download",
                activity.binding.rowDownloadPath.subtitle.getText().toString());
    }

    /** The label of the n-th option the path sheet lists. */
    private static String labelOfPath(SettingsActivity activity, int n) {
        // The options list is the first child of the sheet's content, and each option's label is
        // its optLabel view.
        ViewGroup list = (ViewGroup) sheet(activity, "path").contentContainer.getChildAt(0);
        return ((TextView) list.getChildAt(n).findViewById(R.id.optLabel)).getText().toString();
    }

    @Test
    public void clearHistoryRow_afterConfirm_emptiesHistory() {
        HistoryDao dao = ((NovaDatabase) BrowserStore.getInstance().database).historyDao();
        dao.insert(new HistoryEntity("h1", "Example", "https://example.com/", 1L));
        SettingsActivity activity = openSettings();

        activity.binding.rowClearHistory.performClick();
        idle();
        // The row tap alone deletes nothing. History is emptied only after the confirm button is
        // pressed.
        assertEquals(1, dao.getAll().size());
        confirm();

        assertTrue(dao.getAll().isEmpty());
        assertEquals(activity.getString(R.string.toast_history_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCookiesRow_afterConfirm_removesCookies() {
        // Sets one cookie so that there is something to clear. After confirm, hasCookies is false
        // and the cleared toast shows.
        CookieManager.getInstance().setCookie("https://example.com", "sid=1");
        SettingsActivity activity = openSettings();

        activity.binding.rowClearCookies.performClick();
        idle();
        confirm();

        assertFalse(CookieManager.getInstance().hasCookies());
        assertEquals(activity.getString(R.string.toast_cookies_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheRow_afterConfirm_emptiesCacheFolder() throws Exception {
        SettingsActivity activity = openSettings();
        // Puts a 2048-byte file in a web folder under the cache dir. After confirm, the cache dir
        // still exists but is empty.
        File dir = new File(activity.getCacheDir(), "web");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "page.bin"))) {
            out.write(new byte[2048]);
        }

        activity.binding.rowClearCache.performClick();
        idle();
        assertTrue(new File(dir, "page.bin").exists());
        confirm();

        assertEquals(0, activity.getCacheDir().list().length);
        assertTrue(activity.getCacheDir().exists());
        // The toast text includes the freed size, formatted by FormatUtils from the 2048 bytes
        // that were written.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(util.FormatUtils.formatSize(2048)));
    }

    @Test
    public void defaultBrowserRow_asksForBrowserRole_andShowsTheResult() {
        SettingsActivity activity = openSettings();
        RoleManager roles = activity.getSystemService(RoleManager.class);
        // The browser role must be available for the row to offer it. The row first shows the set
        // label.
        shadowOf(roles).addAvailableRole(RoleManager.ROLE_BROWSER);
        assertEquals(activity.getString(R.string.settings_set),
                activity.binding.rowDefaultBrowser.value.getText().toString());

        activity.binding.rowDefaultBrowser.performClick();
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());

        // The role is marked as held before the result is delivered, so when the row refreshes on
        // RESULT_OK it shows the default-set text and the toast.
        shadowOf(roles).addHeldRole(RoleManager.ROLE_BROWSER);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
        idle();
        assertEquals(activity.getString(R.string.settings_default_set),
                activity.binding.rowDefaultBrowser.value.getText().toString());
        assertEquals(activity.getString(R.string.toast_default_browser), ShadowToast.getTextOfLatestToast());
    }
}
