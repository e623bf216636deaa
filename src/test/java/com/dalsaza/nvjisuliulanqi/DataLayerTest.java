/*
 * Robolectric tests run against the real application, so NovaApplication has filled the stores
 * before each test body. Each test writes through one store name and reads through another,
 * checking that every alias reaches the same Room database or the same SharedPreferences file.
 */
package com.dalsaza.nvjisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.dialogs.BookmarkDao;
import app.download.ActionHandler;
import app.download.DataRepository;
import app.download.SettingsRepository;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;
import com.dalsaza.nvjisuliulanqi.data.model.Settings;

import downloads.DownloadDaoImpl;
import history.HistoryDao;
import settings.SettingsManager;
import store.BrowserStore;
import store.DatabaseProvider;
import store.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The database, the store and the settings as NovaApplication sets them up, used through the
 * names the screens use.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * The database field is an untyped Object, so every use casts it back to NovaDatabase.
     */
    private static NovaDatabase db() {
        return (NovaDatabase) BrowserStore.getInstance().database;
    }

    @Test
    public void applicationFillsEveryStoreNameWithTheSameDatabaseAndContext() {
        Context app = RuntimeEnvironment.getApplication();
        // The other checks rely on this application's setup, so the test first confirms
        // Robolectric started NovaApplication.
        assertTrue(app instanceof NovaApplication);
        NovaDatabase database = db();
        assertSame(app, BrowserStore.getInstance().context);
        // ActionHandler keeps the context in value and the database in both target and database;
        // each has to be the very same object, not an equal copy.
        assertSame(app, ActionHandler.getInstance().value);
        assertSame(database, ActionHandler.getInstance().target);
        assertSame(database, ActionHandler.getInstance().database);
        assertSame(database, DataRepository.getInstance().database);
        assertSame(database, DatabaseProvider.get().database);
        // The database hands out one DAO instance, so repeated calls return the same object.
        assertSame(database.bookmarkDao(), database.bookmarkDao());
    }

    @Test
    public void tabSavedByOneNameIsReadUpdatedAndDeletedByTheOthers() {
        // Ids from BrowserStore.newId and ActionHandler.randomId go into one table, and a single
        // read sees both writes.
        TabEntity first = new TabEntity(BrowserStore.newId(), "Start", "nova://home", false);
        BrowserStore.getInstance().saveTab(first);
        TabEntity second = new TabEntity(ActionHandler.randomId(), "Private", "nova://home", true);
        second.order = 1;
        ActionHandler.getInstance().insertTab(second);

        // The cast confirms the DAO the database returns is a tabs.TabDao.
        List<TabEntity> saved = ((tabs.TabDao) db().tabDao()).getAll();
        assertEquals(2, saved.size());

        // update matches on the id, so changing first's url and updating it rewrites that row in
        // place.
        first.url = "https://example.org/";
        ((tabs.TabDao) db().tabDao()).update(first);
        // TabClickListener closes a tab through ActionHandler's database field
        ((NovaDatabase) ActionHandler.getInstance().database).tabDao().delete(second);

        // Only first remains, carrying the new url and its incognito flag false, while the
        // incognito second is gone.
        saved = ((tabs.TabDao) db().tabDao()).getAll();
        assertEquals(1, saved.size());
        assertEquals("https://example.org/", saved.get(0).url);
        assertFalse(saved.get(0).incognito);

        BrowserStore.getInstance().saveActiveTabId(first.id);
        SharedPreferences session = RuntimeEnvironment.getApplication()
                .getSharedPreferences("nova_session", 0);
        // The default "t1" is not a random id, so a missing key would fail this check; the write
        // through ActionHandler then has to overwrite the same key.
        assertEquals(first.id, session.getString("active_tab_id", "t1"));
        ActionHandler.getInstance().saveActiveTab("t9");
        assertEquals("t9", session.getString("active_tab_id", "t1"));
    }

    @Test
    public void historyIsListedNewestFirstTrimmedDeletedAndCleared() {
        HistoryDao history = (HistoryDao) db().historyDao();
        // Five rows visited at 0, 1000, 2000, 3000 and 4000 ms; trimTo(3) keeps the newest three,
        // h4, h3 and h2, listed newest first.
        for (int i = 0; i < 5; i++) {
            history.insert(new HistoryEntity("h" + i, "Page " + i, "https://example.org/" + i, 1000L * i));
        }
        history.trimTo(3);
        List<HistoryEntity> rows = db().historyDao().getAll();
        assertEquals(3, rows.size());
        assertEquals("h4", rows.get(0).id);
        assertEquals("h2", rows.get(2).id);

        ((NovaDatabase) DatabaseProvider.get().database).historyDao().delete(rows.get(0));
        // Deleting h4 through DatabaseProvider's database leaves h3 at the top.
        assertEquals("h3", db().historyDao().getAll().get(0).id);

        ((NovaDatabase) ActionHandler.getInstance().target).historyDao().deleteAll();
        // deleteAll through ActionHandler's target field empties the table.
        assertTrue(db().historyDao().getAll().isEmpty());
    }

    @Test
    public void downloadsAreListedCountedByCategoryAndDeletedByEitherStoreName() {
        DownloadDaoImpl writer = db().downloadDao();
        // Times 1, 3 and 2 give the newest-first order b.jpg, c.zip, a.jpg.
        writer.insert(download("a.jpg", "\u56fe\u7247", 1L));
        writer.insert(download("b.jpg", "\u56fe\u7247", 3L));
        writer.insert(download("c.zip", "\u538b\u7f29\u5305", 2L));

        DownloadDaoImpl reader = db().downloadDao();
        List<DownloadEntity> rows = reader.getAll();
        assertEquals("b.jpg", rows.get(0).name);
        // Two rows share the first category; the other code is a category no row uses, so its
        // count is 0.
        assertEquals(2, reader.countByCat("\u56fe\u7247"));
        assertEquals(0, reader.countByCat("\u6587\u6863"));

        // b.jpg goes through DataRepository and c.zip through ActionHandler, leaving only a.jpg.
        DataRepository.getInstance().deleteDownload(rows.get(0));
        ActionHandler.getInstance().deleteDownload(rows.get(1));
        rows = reader.getAll();
        assertEquals(1, rows.size());
        assertEquals("a.jpg", rows.get(0).name);
    }

    /**
     * Only the fields the list and the count read are set; src, localPath and downloadId keep
     * their defaults.
     */
    private static DownloadEntity download(String name, String cat, long at) {
        DownloadEntity d = new DownloadEntity();
        d.name = name;
        d.cat = cat;
        d.size = 10L;
        d.downloadedAt = at;
        return d;
    }

    @Test
    public void bookmarksAreInsertedFoundListedDeletedAndCleared() {
        BookmarkDao bookmarks = (BookmarkDao) db().bookmarkDao();
        bookmarks.insert(bookmark("b1", "https://a.example/", 1L));
        bookmarks.insert(bookmark("b2", "https://b.example/", 2L));
        // the same id again replaces the row
        bookmarks.insert(bookmark("b1", "https://a.example/new", 3L));

        // Two rows remain; b1 now has addedAt 3 and the new url and is listed before b2, added at
        // 2.
        assertEquals(2, bookmarks.count());
        List all = bookmarks.getAll();
        assertEquals("b1", ((BookmarkEntity) all.get(0)).id);
        assertEquals("https://a.example/new", ((BookmarkEntity) all.get(0)).url);
        assertEquals("b2", bookmarks.findByUrl("https://b.example/").id);
        // b1's old address finds nothing, since the replacement changed that row's url.
        assertNull(bookmarks.findByUrl("https://a.example/"));

        bookmarks.delete(bookmarks.findByUrl("https://b.example/"));
        assertEquals(1, bookmarks.count());
        bookmarks.deleteAll();
        assertEquals(0, bookmarks.count());
    }

    /**
     * title reuses the id, and addedAt sets the list order.
     */
    private static BookmarkEntity bookmark(String id, String url, long at) {
        BookmarkEntity b = new BookmarkEntity();
        b.id = id;
        b.title = id;
        b.url = url;
        b.addedAt = at;
        return b;
    }

    @Test
    public void settingsSavedByOneNameAreReadBackByEveryName() {
        Context app = RuntimeEnvironment.getApplication();
        // The first read checks the default search engine before anything is saved.
        assertEquals("\u767e\u5ea6", SettingsManager.getInstance().getSettings(app).searchEngine);

        Settings s = SettingsStore.getInstance().load(app);
        s.nightMode = true;
        s.searchEngine = "\u5fc5\u5e94";
        s.downloadPath = "/storage/emulated/0/Nova/Files";
        // Saved through settings.SettingsStore, a different class from the store.SettingsStore
        // used to load.
        settings.SettingsStore.getInstance().save(app, s);

        // Four readers from different packages all have to see the same three changed values.
        for (Settings read : new Settings[] {
                SettingsManager.getInstance().getSettings(app),
                repo.SettingsManager.getInstance().getSettings(app),
                SettingsRepository.getInstance().getSettings(app),
                SettingsStore.getInstance().load(app)}) {
            assertTrue(read.nightMode);
            assertEquals("\u5fc5\u5e94", read.searchEngine);
            assertEquals("/storage/emulated/0/Nova/Files", read.downloadPath);
            // javascript is not touched here, so this checks that load's value survives the save.
            assertTrue(read.javascript);
        }

        s.privacyLock = true;
        // A later save through SettingsManager shows at once in SettingsRepository's read.
        SettingsManager.getInstance().saveSettings(app, s);
        assertTrue(SettingsRepository.getInstance().getSettings(app).privacyLock);
    }

    @Test
    public void unlockIsWrittenWhereSplashReadsItAndEachRunStartsLocked() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("nova_settings", 0);
        // A missing key would return the default true, so false means startup already wrote the
        // locked state.
        assertFalse(prefs.getBoolean("privacy_unlocked", true));
        // setUnlocked writes the same nova_settings key that this test reads directly.
        SettingsManager.getInstance().setUnlocked(app, true);
        assertTrue(prefs.getBoolean("privacy_unlocked", false));
    }
}
