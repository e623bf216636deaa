package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.databinding.FragmentWebBinding;
import com.dalsaza.nvjisuliulanqi.ui.AboutActivity;
import com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.HistoryActivity;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.SettingsActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.BookmarkDao;
import store.BrowserStore;
import store.SettingsStore;

/** The toolbox and share sheets, each tile clicked as MainActivity opens the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShellSheetsTest {
    // Tile positions in the sheets' grids.
    private static final int BOOKMARK = 0, BOOKMARKS = 1, HISTORY = 2, DOWNLOADS = 3, INCOGNITO = 4,
            SCREENSHOT = 5, PC = 6, FIND = 7, NIGHT = 8, REFRESH = 9, MINE = 10, SETTINGS = 11;
    /**
     * Share sheet positions. Like the toolbox ones above, they must match the grid's child order,
     * or each click hits a different tile.
     */
    private static final int LINK = 0, QR = 1, SYSTEM = 2, NEWTAB = 3;

    private MainActivity activity;

    /**
     * Grants consent, launches, and searches example.com, which leaves that page loaded in the
     * only tab.
     */
    @Before
    public void openPage() {
        SPUtils.getInstance().put(StepProcessor.IS_AGREE_POLICY, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.b.addressBar.performClick();
        activity.b.searchInput.setText("example.com");
        activity.b.searchInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the sheet through its bottom-bar button and clicks the tile at index. */
    private void tile(boolean share, int index) {
        (share ? activity.b.btnShare : activity.b.btnMenu).performClick();
        idle();
        // The sheet is found by its tag once idle has committed it. Its dialog's sheetContent
        // holds the grid as child 0, and the grid's children are the tiles in index order.
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(share ? "share" : "toolbox");
        ViewGroup grid = (ViewGroup) ((ViewGroup) sheet.getDialog().findViewById(R.id.sheetContent)).getChildAt(0);
        grid.getChildAt(index).performClick();
        // Lets posted results such as toasts, reloads and started screens happen before the caller
        // asserts.
        idle();
    }

    /**
     * Returns only the latest toast, so each assert must directly follow the click that made it.
     */
    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Takes the oldest started intent off the shadow's queue, so each call consumes one.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private FragmentWebBinding web() {
        return (FragmentWebBinding) activity.getWebFragment().binding;
    }

    @Test
    public void bookmarkTileAddsRowOnce() {
        tile(false, BOOKMARK);
        assertEquals(activity.getString(R.string.toast_bookmark_added), toast());
        BookmarkDao dao = (BookmarkDao) ((NovaDatabase) BrowserStore.getInstance().database).bookmarkDao();
        // The row is found by the full URL and carries example.com as its title.
        assertEquals("example.com", dao.findByUrl("https://example.com").title);

        // A second click on the same page is refused with its own toast and adds no row.
        tile(false, BOOKMARK);
        assertEquals(activity.getString(R.string.toast_bookmark_exists), toast());
        assertEquals(1, dao.getAll().size());

        // On the home page the tile refuses with a home-specific toast instead of saving anything.
        activity.b.btnHome.performClick();
        tile(false, BOOKMARK);
        assertEquals(activity.getString(R.string.toast_bookmark_home), toast());
    }

    @Test
    public void screenTilesOpenTheirScreens() {
        // Paired by index with screens, so MINE must start AboutActivity.
        int[] tiles = {BOOKMARKS, HISTORY, DOWNLOADS, MINE, SETTINGS};
        Class<?>[] screens = {BookmarksActivity.class, HistoryActivity.class, DownloadsActivity.class,
                AboutActivity.class, SettingsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tile(false, tiles[i]);
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void modeTilesToggleTabAndSettings() {
        tile(false, INCOGNITO);
        assertTrue(activity.getCurrentTab().incognito);
        assertEquals(activity.getString(R.string.toast_incognito_on), toast());
        // The page marks the incognito tab with a chip as the first child of chipContainer.
        assertEquals(activity.getString(R.string.chip_incognito),
                ((TextView) web().chipContainer.getChildAt(0)).getText().toString());

        // PC mode is saved, reloads the page once, and switches to a user agent containing
        // Windows.
        tile(false, PC);
        assertTrue(SettingsStore.getInstance().load(activity).pcMode);
        assertEquals(activity.getString(R.string.toast_pc_on), toast());
        assertEquals(1, shadowOf(web().webView).getReloadInvocations());
        assertTrue(web().webView.getSettings().getUserAgentString().contains("Windows"));

        // Night mode is saved and pushed into the web fragment. The reload count is now 2 because
        // it includes the PC mode reload.
        tile(false, NIGHT);
        assertTrue(SettingsStore.getInstance().load(activity).nightMode);
        assertTrue(activity.getWebFragment().nightMode);
        assertEquals(2, shadowOf(web().webView).getReloadInvocations());

        // A second click turns incognito off again for the same tab.
        tile(false, INCOGNITO);
        assertFalse(activity.getCurrentTab().incognito);
        assertEquals(activity.getString(R.string.toast_incognito_off), toast());
    }

    @Test
    public void screenshotTileSavesPicture() {
        // The first row inserted in this run gets id 1; its file is caught here.
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Writes to that row's URI land in this buffer, so a non-empty buffer shows the picture
        // bytes were written.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), file);
        tile(false, SCREENSHOT);
        assertEquals(activity.getString(R.string.web_screenshot_saved), toast());
        assertTrue(file.size() > 0);
        // One insert into the shared images collection, typed as PNG.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/png",
                resolver.getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void findAndRefreshTilesWorkOnThePage() {
        tile(false, FIND);
        assertEquals(View.VISIBLE, web().findBar.getVisibility());

        // The reload count is 1 because each test gets a fresh activity.
        tile(false, REFRESH);
        assertEquals(activity.getString(R.string.toast_refreshing), toast());
        assertEquals(1, shadowOf(web().webView).getReloadInvocations());

        // On the home page, find is refused with a toast instead of showing the bar.
        activity.b.btnHome.performClick();
        tile(false, FIND);
        assertEquals(activity.getString(R.string.toast_find_home), toast());
    }

    @Test
    public void shareTilesCopyShowQrChooseAndOpenTab() {
        tile(true, LINK);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link tile puts the page URL on the clipboard as the first item.
        assertEquals("https://example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The QR tile shows a dialog with the URL and a rendered image; Done dismisses it.
        tile(true, QR);
        Dialog qr = ShadowDialog.getLatestDialog();
        assertTrue(qr.isShowing());
        assertEquals("https://example.com", ((TextView) qr.findViewById(R.id.tvQrUrl)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.ivQr)).getDrawable());
        qr.findViewById(R.id.btnQrDone).performClick();
        assertFalse(qr.isShowing());

        tile(true, SYSTEM);
        // The system tile starts a chooser whose wrapped intent carries the URL as EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com", send.getStringExtra(Intent.EXTRA_TEXT));

        String first = activity.currentTabId;
        // The new-tab tile opens a second tab on the same URL and switches to it.
        tile(true, NEWTAB);
        assertEquals(2, activity.tabs.size());
        assertFalse(first.equals(activity.currentTabId));
        assertEquals("https://example.com", activity.getCurrentTab().url);
        assertEquals(activity.getString(R.string.toast_newtab_opened), toast());
    }
}
