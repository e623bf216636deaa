/*
 * Exercises the bookmarks, history and downloads screens under Robolectric. Each test writes rows
 * directly through the DAOs of the database held by BrowserStore, then launches the screen. Rows
 * are read from a RecyclerView that has been measured and laid out by hand, since Robolectric
 * draws nothing on its own. Row clicks are checked through the intent they start; removals go
 * through the confirm dialog, then a DAO read and the latest toast. Each test expects its tables
 * to hold only the rows it inserts.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.ui.BookmarksActivity;
import com.dalsaza.nvjisuliulanqi.ui.DownloadsActivity;
import com.dalsaza.nvjisuliulanqi.ui.HistoryActivity;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.MediaViewerActivity;
import web.DownloadHandler;

import app.dialogs.BookmarkDao;
import store.BrowserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bookmarks, history and downloads, each screen launched as the toolbox launches it,
 * over rows written through the app's own DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsScreenTest {
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Tests reach the same database instance the screens read, through the BrowserStore singleton.
     */
    private static NovaDatabase db() {
        return (NovaDatabase) BrowserStore.getInstance().database;
    }

    private static BookmarkDao bookmarks() {
        return (BookmarkDao) db().bookmarkDao();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Built without extras, then idled so that data loaded and posted on the main looper is on
     * screen before assertions.
     */
    private static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    /** Lays the list out and returns its visible rows. */
    private static List<View> rows(RecyclerView list) {
        // A RecyclerView creates row views only when measured and laid out; an exact 1080×4000
        // area is tall enough for every row these tests insert, so the children are all rows in
        // adapter order, day headers included.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private static String text(View row, int id) {
        // An id of 0 means the row is itself the TextView, as the history day headers are.
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    /** Confirms the open confirm dialog. */
    private static void confirm() {
        // The latest dialog must be the confirm dialog that the preceding click opened; until its
        // confirm button is clicked, the data stays untouched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirm dialog", dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnConfirm).performClick();
        idle();
    }

    /** Clicks the header's right-hand action ("Clear all"). */
    private static void clearAll(Activity activity) {
        // The right-hand slot holds one action view while the list has content, and the clear-all
        // test sees it emptied afterwards.
        ViewGroup slot = activity.findViewById(R.id.topRightSlot);
        slot.getChildAt(0).performClick();
        idle();
    }

    private static void addBookmark(String id, String title, String url, long addedAt) {
        BookmarkEntity entry = new BookmarkEntity();
        entry.id = id;
        entry.title = title;
        entry.url = url;
        entry.addedAt = addedAt;
        bookmarks().insert(entry);
    }

    private static void visit(String id, String url, long at) {
        ((history.HistoryDao) db().historyDao()).insert(new HistoryEntity(id, url, "https://" + url + "/", at));
    }

    private static DownloadEntity download(String name, String cat, File file, long at) throws IOException {
        // 2048 zero bytes give the file a real size, and entry.size copies that size from disk.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        DownloadEntity entry = new DownloadEntity();
        entry.name = name;
        entry.cat = cat;
        entry.src = "https://example.com/" + name;
        entry.localPath = file.getAbsolutePath();
        entry.size = file.length();
        // downloadedAt orders the list, newest first, as the tests below rely on.
        entry.downloadedAt = at;
        db().downloadDao().insert(entry);
        return entry;
    }

    /**
     * A list row opens its url in MainActivity with ACTION_VIEW, and the list screen finishes
     * itself.
     */
    private static void assertOpensInBrowser(Activity from, String url) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        assertTrue(from.isFinishing());
    }

    @Test
    public void bookmarksListNewestFirstAndOpenInBrowser() {
        long now = System.currentTimeMillis();
        addBookmark("b1", "Example", "https://example.com/", now - 1000);
        addBookmark("b2", "Kotlin", "https://kotlinlang.org/", now);
        BookmarksActivity activity = open(BookmarksActivity.class);

        // b2 is the newer of the two, so it is listed first.
        List<View> rows = rows(activity.binding.rvBookmarks);
        assertEquals(2, rows.size());
        assertEquals("Kotlin", text(rows.get(0), R.id.tvBmTitle));
        assertEquals("https://example.com/", text(rows.get(1), R.id.tvBmUrl));
        // The subtitle carries the number of bookmarks.
        assertEquals(activity.getString(R.string.bookmarks_count_sub, 2),
                activity.binding.layoutHeader.subtitle.getText().toString());

        rows.get(1).performClick();
        idle();
        assertOpensInBrowser(activity, "https://example.com/");
    }

    @Test
    public void bookmarkRemoveAsksThenRemovesWithToast() {
        addBookmark("b1", "Example", "https://example.com/", 1);
        addBookmark("b2", "Kotlin", "https://kotlinlang.org/", 2);
        BookmarksActivity activity = open(BookmarksActivity.class);

        // With added times 1 and 2, row 0 is b2; the first click only opens the confirm dialog, so
        // both bookmarks remain.
        rows(activity.binding.rvBookmarks).get(0).findViewById(R.id.btnBmRemove).performClick();
        idle();
        assertEquals(2, bookmarks().getAll().size());
        confirm();
        assertEquals(1, bookmarks().getAll().size());
        // The list is rebuilt after removal, leaving b1 in row 0.
        assertEquals("Example", text(rows(activity.binding.rvBookmarks).get(0), R.id.tvBmTitle));
        assertEquals(activity.getString(R.string.toast_removed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksClearAllLeavesEmptyState() {
        addBookmark("b1", "Example", "https://example.com/", 1);
        BookmarksActivity activity = open(BookmarksActivity.class);

        clearAll(activity);
        confirm();
        assertEquals(0, bookmarks().getAll().size());
        assertEquals(View.VISIBLE, activity.binding.emptyBookmarks.getVisibility());
        assertEquals(View.GONE, activity.binding.rvBookmarks.getVisibility());
        // Once nothing is left, the clear-all action is removed from the header.
        assertEquals(0, activity.binding.layoutHeader.rightSlot.getChildCount());
        assertEquals(activity.getString(R.string.toast_bookmarks_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyGroupsByDayWithTimeOfDay() {
        long now = System.currentTimeMillis();
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long today = midnight.getTimeInMillis();
        // Halfway between midnight and now, so it falls today but earlier than now.
        long earlierToday = today + (now - today) / 2;
        // Three hours before midnight, at 21:00 on the previous day.
        long yesterday = today - 3 * 60 * 60 * 1000;
        // Ten hours into the day three days back, too old for either fixed header, so it is
        // grouped under its yyyy-MM-dd date.
        long older = today - 3 * DAY + 10 * 60 * 60 * 1000;
        // Inserted out of time order so that the screen's own sorting is tested.
        visit("h1", "old.example", older);
        visit("h2", "now.example", now);
        visit("h3", "yesterday.example", yesterday);
        visit("h4", "morning.example", earlierToday);
        HistoryActivity activity = open(HistoryActivity.class);

        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
        List<View> rows = rows(activity.binding.rvHistory);
        String[] labels = new String[rows.size()];
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            labels[i] = row instanceof TextView ? text(row, 0)
                    : text(row, R.id.tvHisTitle) + " " + text(row, R.id.tvHisTime);
        }
        // Today's visits come first under the first fixed header, newest first; the previous day
        // follows under the second; older days get their date as header. Each row shows its title
        // and HH:mm time.
        String[] expected = {"今天", "now.example " + time.format(new Date(now)),
                "morning.example " + time.format(new Date(earlierToday)),
                "昨天", "yesterday.example " + time.format(new Date(yesterday)),
                new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(older)),
                "old.example " + time.format(new Date(older))};
        assertEquals(String.join(" | ", expected), String.join(" | ", labels));
        assertEquals(activity.getString(R.string.history_count_sub, 4),
                activity.binding.layoutHeader.subtitle.getText().toString());
    }

    @Test
    public void historyRowOpensInBrowserAndDeletesWithToast() {
        visit("h1", "a.example", System.currentTimeMillis() - 1000);
        visit("h2", "b.example", System.currentTimeMillis());
        HistoryActivity activity = open(HistoryActivity.class);

        // Row 0 is the day header, so row 1 is the newest visit, b.example.
        rows(activity.binding.rvHistory).get(1).findViewById(R.id.btnHisRemove).performClick();
        idle();
        List<HistoryEntity> left = db().historyDao().getAll();
        assertEquals(1, left.size());
        assertEquals("a.example", left.get(0).title);
        assertEquals(activity.getString(R.string.toast_deleted), ShadowToast.getTextOfLatestToast());
        // Afterwards only the header and a.example remain.
        assertEquals(2, rows(activity.binding.rvHistory).size());

        rows(activity.binding.rvHistory).get(1).performClick();
        idle();
        assertOpensInBrowser(activity, "https://a.example/");
    }

    @Test
    public void historyClearAllAsksThenEmpties() {
        visit("h1", "a.example", System.currentTimeMillis());
        HistoryActivity activity = open(HistoryActivity.class);

        clearAll(activity);
        confirm();
        assertEquals(0, db().historyDao().getAll().size());
        assertEquals(View.VISIBLE, activity.binding.emptyHistory.getVisibility());
        assertEquals(activity.getString(R.string.toast_history_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadChipsCountAndFilterUnderThePathSubtitle() throws IOException {
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
        // Times 1, 3 and 2 make b.jpg the newest, so it is listed first when all are shown.
        download("a.png", "图片", new File(dir, "a.png"), 1);
        download("b.jpg", "图片", new File(dir, "b.jpg"), 3);
        download("c.pdf", "文档", new File(dir, "c.pdf"), 2);
        DownloadsActivity activity = open(DownloadsActivity.class);

        assertEquals(activity.getString(R.string.downloads_path_sub, "Nova/Download"),
                activity.binding.layoutHeader.subtitle.getText().toString());
        // Chip 0 is the all chip, counting every download.
        assertEquals(activity.getString(R.string.dl_chip_label, "全部", "3"), activity.chipViews.get(0).getText().toString());
        // Chip positions are looked up in chipCategories rather than fixed, so reordering the
        // chips does not break the test.
        int images = activity.chipCategories.indexOf("图片");
        int videos = activity.chipCategories.indexOf("视频");
        assertEquals(activity.getString(R.string.dl_chip_label, "图片", "2"), activity.chipViews.get(images).getText().toString());
        // A category with no downloads still has a chip, with a count of 0.
        assertEquals(activity.getString(R.string.dl_chip_label, "视频", "0"), activity.chipViews.get(videos).getText().toString());
        assertEquals("b.jpg", text(rows(activity.binding.rvDownloads).get(0), R.id.tvDlName));

        activity.chipViews.get(images).performClick();
        List<View> rows = rows(activity.binding.rvDownloads);
        assertEquals(2, rows.size());
        // The image filter keeps the newest-first order: b.jpg, then a.png.
        assertEquals("a.png", text(rows.get(1), R.id.tvDlName));

        activity.chipViews.get(videos).performClick();
        assertEquals(View.VISIBLE, activity.binding.emptyDownloads.getVisibility());
        // An empty filter shows the empty view and hides the list.
        assertEquals(View.GONE, activity.binding.rvDownloads.getVisibility());
    }

    @Test
    public void downloadOpensImageInViewerAndOtherFilesInAnApp() throws IOException {
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
        download("c.pdf", "文档", new File(dir, "c.pdf"), 2);
        download("a.png", "图片", new File(dir, "a.png"), 1);
        DownloadsActivity activity = open(DownloadsActivity.class);

        // c.pdf, at time 2, is newer than a.png, so row 1 is the image and row 0 the pdf.
        rows(activity.binding.rvDownloads).get(1).performClick();
        idle();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("a.png", viewer.getStringExtra("extra_name"));
        // Images open in MediaViewerActivity, which receives the name and the local path.
        assertEquals(new File(dir, "a.png").getAbsolutePath(), viewer.getStringExtra("extra_local"));

        rows(activity.binding.rvDownloads).get(0).performClick();
        idle();
        // Other files go to an outside app through a FileProvider content Uri carrying their MIME
        // type and a read grant.
        Intent app = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("application/pdf", app.getType());
        assertEquals("com.dalsaza.nvjisuliulanqi.fileprovider", app.getData().getAuthority());
        assertTrue((app.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(activity.getString(R.string.dl_opening), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadDeleteAsksThenRemovesWithToast() throws IOException {
        File dir = org.robolectric.RuntimeEnvironment.getApplication().getFilesDir();
        download("c.pdf", "文档", new File(dir, "c.pdf"), 2);
        DownloadsActivity activity = open(DownloadsActivity.class);

        // With a single download, row 0 is the pdf; the click only asks for confirmation.
        rows(activity.binding.rvDownloads).get(0).findViewById(R.id.btnDlRemove).performClick();
        idle();
        confirm();
        assertEquals(0, ((downloads.DownloadDaoImpl) db().downloadDao()).getAll().size());
        assertEquals(View.VISIBLE, activity.binding.emptyDownloads.getVisibility());
        assertEquals(activity.getString(R.string.toast_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedDownloadAppearsOnOpenScreen() {
        DownloadsActivity activity = open(DownloadsActivity.class);
        assertEquals(View.VISIBLE, activity.binding.emptyDownloads.getVisibility());

        // A page hands a file to the browser's download handler while the list stays open.
        DownloadHandler handler = new DownloadHandler(activity);
        // The handler records a row with its downloadId while the list is open, but the list does
        // not show it until the completion broadcast arrives.
        handler.onDownloadStart("https://example.com/files/report.pdf", "ua", null, "application/pdf", 4096);
        DownloadEntity row = ((downloads.DownloadDaoImpl) db().downloadDao()).getAll().get(0);
        // Restricting the broadcast to the app's own package lets the screen's receiver get it;
        // idling then runs the receiver and refreshes the list.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(activity.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, row.downloadId));
        idle();

        List<View> rows = rows(activity.binding.rvDownloads);
        assertEquals(1, rows.size());
        assertEquals("report.pdf", text(rows.get(0), R.id.tvDlName));
        assertEquals(activity.getString(R.string.dl_chip_label, "全部", "1"), activity.chipViews.get(0).getText().toString());
    }
}
