/*
 * Drives MainActivity under Robolectric through its user-facing flows: the search overlay, tabs,
 * the bottom bar, incoming VIEW intents and the Back key. Each test launches a fresh activity
 * through launch, acts on views, and then checks three things together: view visibility, the URL
 * the WebView shadow last loaded, and the tab and history rows held by BrowserStore's database.
 * Every action that posts work must be followed by idle, because the asserts read state that only
 * settles once the main looper has drained.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;
import com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.HistoryActivity;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanActivity;
import com.dalsaza.nvjisuliulanqi.ui.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.ExitDialog;
import store.BrowserStore;
import store.SettingsStore;

/** The browser shell: search and navigate, tabs, bottom bar, VIEW intents, Back. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreenTest {
    /**
     * Kept beside the activity so that viewIntentsOpenInCurrentTab can deliver a second intent to
     * the same running activity through newIntent.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void consentGiven() {
        // The user agreed to the privacy policy on the splash screen before reaching the browser.
        SPUtils.getInstance().put(StepProcessor.IS_AGREE_POLICY, true);
    }

    /**
     * Builds the activity and takes it through create, start and resume with the given intent,
     * which is null for a plain launch. It then drains the main looper so that startup work posted
     * during setup has run before any assert.
     */
    private void launch(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Runs every task already queued on the main looper. Without it, work posted by clicks or by
     * the activity would not have run when an assert reads views or the database.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Follows the user's path: the tap opens the overlay, and the keyboard's Go action is what
     * submits the text. The trailing idle lets the load and any database writes settle.
     */
    private void search(String text) {
        activity.b.addressBar.performClick();
        activity.b.searchInput.setText(text);
        activity.b.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    /**
     * Reads the URL last handed to the web fragment's WebView from its Robolectric shadow. The
     * cast to FragmentWebBinding is what reaches the webView field.
     */
    private String loadedUrl() {
        FragmentWebBinding web = (FragmentWebBinding) activity.getWebFragment().binding;
        return shadowOf(web.webView).getLastLoadedUrl();
    }

    /**
     * Both DAO helpers below go through the BrowserStore singleton's database, so they see the
     * rows the activity wrote.
     */
    private static NovaDatabase db() {
        return (NovaDatabase) BrowserStore.getInstance().database;
    }

    private static List<HistoryEntity> history() {
        return db().historyDao().getAll();
    }

    private static List<TabEntity> savedTabs() {
        return ((tabs.TabDao) db().tabDao()).getAll();
    }

    @Test
    public void addressAndWordLoadInTabWithHistory() {
        launch(null);
        // The engine is changed and saved before searching, so the query URL asserted below comes
        // from the saved Settings.
        Settings settings = SettingsStore.getInstance().load(activity);
        settings.searchEngine = "必应";
        SettingsStore.getInstance().save(activity, settings);

        activity.b.addressBar.performClick();
        assertEquals(View.VISIBLE, activity.b.searchOverlay.getVisibility());
        search("example.com");
        assertEquals(View.GONE, activity.b.searchOverlay.getVisibility());
        assertEquals("https://example.com", activity.getCurrentTab().url);
        assertEquals("https://example.com", loadedUrl());
        // The address bar shows the host without the scheme, while the tab keeps the full URL.
        assertEquals("example.com", activity.b.addressText.getText().toString());

        search("kotlin coroutines");
        String engineUrl = "https://cn.bing.com/search?q=kotlin+coroutines";
        assertEquals(engineUrl, loadedUrl());
        // The single tab row follows the latest load rather than the first, so the same tab was
        // updated in place.
        assertEquals(engineUrl, savedTabs().get(0).url);
        // Both loads are recorded and the newest comes first: row 0 is the engine URL, not
        // example.com.
        List<HistoryEntity> rows = history();
        assertEquals(2, rows.size());
        assertEquals(engineUrl, rows.get(0).url);
    }

    @Test
    public void suggestionRowAndHotChipLoadTheirQuery() {
        launch(null);
        activity.b.addressBar.performClick();
        activity.b.searchInput.setText("nova");
        // Typing alone, without Go, already fills the list: four suggestion rows for this input.
        assertEquals(4, activity.b.suggestionsContainer.getChildCount());
        // A suggestion click submits that row's text at once, so the address bar then shows the
        // query text.
        activity.b.suggestionsContainer.getChildAt(2).performClick();
        assertEquals("nova 官网", activity.b.addressText.getText().toString());

        activity.b.addressBar.performClick();
        // Clearing the input brings back the initial view that holds the quick search chips.
        activity.b.btnSearchClear.performClick();
        assertEquals(View.VISIBLE, activity.b.searchInitialView.getVisibility());
        activity.b.quickSearchChips.getChildAt(1).performClick();
        assertEquals("今日新闻", activity.b.addressText.getText().toString());
        // Each of the two clicks, the row and the chip, wrote one history row.
        assertEquals(2, history().size());
    }

    @Test
    public void incognitoTabWritesNoHistory() {
        launch(null);
        activity.b.btnTabs.performClick();
        activity.b.btnNewIncognito.performClick();
        assertTrue(activity.getCurrentTab().incognito);
        search("example.com");
        assertEquals("https://example.com", loadedUrl());
        // The page did load, yet no row was written, because the current tab is incognito.
        assertEquals(0, history().size());
    }

    @Test
    public void tabsAddSwitchCloseAndCloseAll() {
        launch(null);
        search("example.com");
        String first = activity.currentTabId;
        // The new tab is persisted at once and becomes current as a home tab.
        activity.b.btnNewTab.performClick();
        assertEquals(2, savedTabs().size());
        assertTrue(MainActivity.isHomeTab(activity.getCurrentTab()));

        activity.b.btnTabs.performClick();
        assertEquals(View.VISIBLE, activity.b.tabsOverlay.getVisibility());
        assertEquals(2, activity.b.tabsContainer.getChildCount());
        // Cards follow tab order, so card 0 is the first tab; tapping it switches back to that tab
        // and closes the overlay.
        activity.b.tabsContainer.getChildAt(0).performClick();
        assertEquals(first, activity.currentTabId);
        assertEquals(View.GONE, activity.b.tabsOverlay.getVisibility());

        activity.b.btnTabs.performClick();
        // The close button inside the card removes both the saved row and the card.
        activity.b.tabsContainer.getChildAt(0).findViewById(R.id.tabCardClose).performClick();
        assertEquals(1, savedTabs().size());
        assertEquals(1, activity.b.tabsContainer.getChildCount());

        activity.b.btnTabs.performClick();
        activity.b.btnTabsDone.performClick();
        assertEquals(View.GONE, activity.b.tabsOverlay.getVisibility());

        activity.b.btnTabs.performClick();
        activity.b.btnNewTabBig.performClick();
        assertEquals(2, savedTabs().size());
        assertFalse(activity.getCurrentTab().incognito);
        activity.b.btnTabs.performClick();
        // Close all asks first; only the confirm button of the latest dialog carries it out, and
        // idle lets the posted work run.
        activity.b.btnCloseAll.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btnConfirm).performClick();
        idle();
        // Closing everything leaves one fresh home tab rather than none, and that tab becomes
        // current.
        List<TabEntity> left = savedTabs();
        assertEquals(1, left.size());
        assertEquals("nova://home", left.get(0).url);
        assertEquals(left.get(0).id, activity.currentTabId);
        assertEquals(View.GONE, activity.b.tabsOverlay.getVisibility());
    }

    @Test
    public void bottomBarButtonsDoTheirJobs() {
        launch(null);
        search("example.com");

        // Share and menu show their sheets as fragments tagged share and toolbox; idle lets the
        // transaction commit before the lookup.
        activity.b.btnShare.performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("share"));
        activity.b.btnMenu.performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("toolbox"));
        // The shadow records the started intent instead of launching ScanActivity, so the test
        // reads its component.
        activity.b.btnScan.performClick();
        assertEquals(ScanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.b.btnHome.performClick();
        assertEquals("nova://home", activity.getCurrentTab().url);
        assertEquals("nova://home", savedTabs().get(0).url);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("nova_home").isVisible());
    }

    @Test
    public void searchShortcutsOpenTheirScreens() {
        launch(null);
        activity.b.addressBar.performClick();
        View[] shortcuts = {activity.b.btnShortcutBookmarks, activity.b.btnShortcutHistory,
                activity.b.btnShortcutDownloads, activity.b.btnShortcutSettings};
        Class<?>[] screens = {BookmarksActivity.class, HistoryActivity.class, DownloadsActivity.class,
                SettingsActivity.class};
        // The two arrays are paired by index: shortcut i must start screen i, each read off the
        // shadow's queue of started intents.
        for (int i = 0; i < shortcuts.length; i++) {
            shortcuts[i].performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void viewIntentsOpenInCurrentTab() {
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.org/a")));
        assertEquals("http://example.org/a", activity.getCurrentTab().url);
        assertEquals("http://example.org/a", loadedUrl());

        // A second VIEW intent to the running activity loads in the same tab. That leaves still
        // one tab row but two history rows, one per load.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.net/")));
        idle();
        assertEquals("https://example.net/", loadedUrl());
        assertEquals(1, savedTabs().size());
        assertEquals(2, history().size());
    }

    @Test
    public void backClosesLayersThenAsksToExit() {
        launch(null);
        search("example.com");
        activity.b.btnTabs.performClick();
        // With the tabs overlay open, Back closes only that overlay.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.b.tabsOverlay.getVisibility());

        activity.b.addressBar.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, activity.b.searchOverlay.getVisibility());

        FragmentWebBinding web = (FragmentWebBinding) activity.getWebFragment().binding;
        boolean[] videoHidden = {false};
        // Shows a custom view through the chrome client, as a page entering video fullscreen
        // would. The callback sets the flag, so the test can see that Back ends the fullscreen
        // through it.
        shadowOf(web.webView).getWebChromeClient().onShowCustomView(new View(activity), () -> videoHidden[0] = true);
        assertEquals(View.VISIBLE, web.fullscreenContainer.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, web.fullscreenContainer.getVisibility());
        assertEquals(View.VISIBLE, web.webView.getVisibility());
        assertTrue(videoHidden[0]);

        activity.onToolAction("find");
        assertEquals(View.VISIBLE, web.findBar.getVisibility());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.GONE, web.findBar.getVisibility());

        // When the page has history, Back steps back once in the WebView instead of asking to
        // exit.
        shadowOf(web.webView).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());

        // On the home page with no layer left open, Back shows the library's exit dialog; Cancel
        // only dismisses it.
        activity.b.btnHome.performClick();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog);
        assertTrue(exit.isShowing());
        assertEquals("Leave the browser now?", ((TextView) exit.findViewById(com.brivatec.gremorelib.R.id.tv_content)).getText().toString());
        assertNotNull(exit.findViewById(com.brivatec.gremorelib.R.id.btn_close));
        assertNotNull(exit.findViewById(com.brivatec.gremorelib.R.id.btn_exit));
        exit.findViewById(com.brivatec.gremorelib.R.id.btn_cancel).performClick();
        idle();
        assertFalse(exit.isShowing());
    }
}
