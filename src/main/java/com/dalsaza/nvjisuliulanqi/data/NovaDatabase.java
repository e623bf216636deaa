/*
 * Builds the app's single Room store over tabs, history, downloads, bookmarks and the
 * collected-fields list, and hands out one DAO per table. create reads two localized group names,
 * then opens nova.db with a callback that seeds six collected_fields rows; later opens leave
 * existing rows alone. The Room-generated DAOs come from the abstract methods. The bookmark DAO is
 * built by hand around this database and cached in a field, so callers of one database instance
 * share it.
 */
package com.dalsaza.nvjisuliulanqi.data;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.dialogs.BookmarkDao;

import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.CollectedFieldEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;
import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

import dao.CollectedFieldDao;
import downloads.DownloadDaoImpl;
import history.HistoryDao;
import tabs.TabDao;

/**
 * The app's Room database. Screens run their queries on the main thread, so main-thread queries
 * are allowed. The bookmarks table is served by the hand-written app.dialogs.BookmarkDao.
 */
@Database(entities = {TabEntity.class, HistoryEntity.class, DownloadEntity.class, BookmarkEntity.class,
        CollectedFieldEntity.class}, version = 1, exportSchema = false)
public abstract class NovaDatabase extends RoomDatabase {
    // Set lazily by bookmarkDao(); it stays null until first requested and is guarded by that
    // method's lock.
    private BookmarkDao bookmarkDao;

    public abstract TabDao tabDao();

    public abstract HistoryDao historyDao();

    public abstract DownloadDaoImpl downloadDao();

    public abstract CollectedFieldDao collectedFieldDao();

    /** The kind 2 BookmarkDao, made once per database. */
    public synchronized BookmarkDao bookmarkDao() {
        // synchronized makes the check-then-create step atomic, so two threads asking at once
        // still get the same instance.
        if (bookmarkDao == null) {
            bookmarkDao = new BookmarkDao(this);
        }
        return bookmarkDao;
    }

    /**
     * Opens nova.db. When the file is first created, the personal-information list that
     * CollectedInfoActivity shows is written into it, grouped under the app's own group names.
     */
    public static NovaDatabase create(Context context) {
        // Read once here, so the group stored with each seeded row is in the language active when
        // the file was created; a later language change does not rewrite it.
        String device = context.getString(R.string.collected_group_device);
        String app = context.getString(R.string.collected_group_app);
        // key, group, purpose, scene: what the app and its ad layer read and send
        String[][] fields = {
                {"Device model", device, "Device type in ad risk-control reports", "App start"},
                {"OAID", device, "Advertising id for ad delivery and attribution", "App start, ad loading"},
                {"Installed apps", device, "Checks whether listed apps are installed (risk control)", "App start"},
                {"App version", app, "Fetching the configuration for this version", "App start"},
                {"Package name", app, "Fetching the configuration for this app", "App start"},
                {"Channel", app, "Fetching the configuration for this release channel", "App start"},
        };
        return Room.databaseBuilder(context, NovaDatabase.class, "nova.db")
                .allowMainThreadQueries()
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        // Each row's four strings fill the four ? marks in order. count is the
                        // literal 0 and content is omitted, so a seeded row starts with no
                        // collected value. The backticks quote key and group because group is an
                        // SQL keyword.
                        for (String[] field : fields) {
                            db.execSQL("INSERT INTO collected_fields (`key`, `group`, `count`, `purpose`, `scene`)"
                                    + " VALUES (?, ?, 0, ?, ?)", field);
                        }
                    }
                })
                .build();
    }
}
