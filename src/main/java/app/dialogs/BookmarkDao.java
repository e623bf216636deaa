/*
 * Packs several roles into one object, chosen by kind: a Room data-access object for the bookmarks
 * table (kind 2), an ad-notice dialog (kind 3), or a scan-result dialog (any other kind; the
 * constructor's kind 4 path fills the fields it reads). The four Object fields are reused per
 * role, so each method reads kind and casts the fields to whatever that role keeps in them. For
 * the dialog roles, showDialog must run first, because it creates the Dialog that copyToClipboard
 * and openUrl later dismiss. For the bookmark role, every write runs inside a database
 * transaction, and every query releases its cursor and statement in a finally block.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AppHelpers;
import com.dalsaza.nvjisuliulanqi.R;
import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;
import com.dalsaza.nvjisuliulanqi.databinding.DialogScanResultBinding;
import com.dalsaza.nvjisuliulanqi.ui.MainActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanActivity;
import com.dalsaza.nvjisuliulanqi.ui.ScanResultCallback;

import bookmarks.BookmarkDataSource;
import bookmarks.BookmarkInsertAdapter;
import bookmarks.BookmarkDeleteAdapter;
import bookmarks.DeleteAllStatement;

import java.util.ArrayList;
import java.util.List;

import listeners.AdDialogCancelListener;
import listeners.AdDialogClickListener;
import listeners.ScanDialogClickListener;

public final class BookmarkDao implements BookmarkDataSource {
    // Selects which role this instance plays; the generic fields are interpreted accordingly
    public final int kind;
    /**
     * Holds the RoomDatabase for kind 2, the Context for kind 3, and for the scan-result role the
     * scanned text, which starts as an empty string when kind is 4.
     */
    public Object database;
    /**
     * Holds the insertion adapter for kind 2, the ad-notice Dialog once showDialog has run for
     * kind 3, and the owning Context for the scan-result role.
     */
    public Object insertAdapter;
    /**
     * Holds the deletion adapter for kind 2, an optional Runnable for kind 3, and the scan-result
     * Dialog once showDialog has run.
     */
    public Object deleteAdapter;
    /**
     * Holds the shared delete-all statement for kind 2, an optional Runnable for kind 3, and an
     * optional ScanResultCallback for the scan-result role.
     */
    public Object deleteAllStatement;

    /**
     * Leaves every field null, so the fields must be assigned before any method here is called.
     */
    public BookmarkDao() {
        this.kind = 1;
    }


    public final void copyToClipboard() {
        int i = this.kind;
        Object deleteAdapterValue = this.deleteAdapter;
        Object insertAdapterValue = this.insertAdapter;
        switch (i) {
            // Ad-notice role: it closes the dialog first and then runs the optional Runnable held
            // in deleteAdapter.
            case 3:
                ((Dialog) insertAdapterValue).dismiss();
                Runnable runnable = (Runnable) deleteAdapterValue;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                Context context = (Context) insertAdapterValue;
                String title = context.getString(R.string.scan_result_title);
                String text = (String) this.database;
                // An empty or null text copies nothing and shows no toast, but the dialog below is
                // still dismissed.
                if (!TextUtils.isEmpty(text)) {
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService("clipboard");
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(title, text));
                        // The toast needs an Activity, so a plain Context still gets the copy but
                        // shows no toast.
                        Context ownerContext = (Context) this.insertAdapter;
                        if (ownerContext instanceof Activity) {
                            Activity activity = (Activity) ownerContext;
                            AppHelpers.showToast(activity, activity.getString(R.string.toast_copied));
                        }
                    }
                }
                // The isShowing check makes this a no-op when the dialog was never built or is
                // already closed.
                Dialog dialog = (Dialog) deleteAdapterValue;
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) this.deleteAdapter).dismiss();
                    return;
                }
                return;
        }
    }

    public final void openUrl() {
        int i = this.kind;
        Object deleteAllValue = this.deleteAllStatement;
        Object insertAdapterValue = this.insertAdapter;
        Object deleteAdapterValue = this.deleteAdapter;
        switch (i) {
            // Same as the ad-notice branch of copyToClipboard, except that the Runnable comes from
            // deleteAllStatement.
            case 3:
                ((Dialog) insertAdapterValue).dismiss();
                Runnable runnable = (Runnable) deleteAllValue;
                if (runnable != null) {
                    runnable.run();
                    return;
                }
                return;
            default:
                Dialog dialog = (Dialog) deleteAdapterValue;
                if (dialog != null && dialog.isShowing()) {
                    ((Dialog) this.deleteAdapter).dismiss();
                }
                // With no callback, the dialog still closes but nothing is opened.
                ScanResultCallback scanResultCallback = (ScanResultCallback) deleteAllValue;
                if (scanResultCallback != null) {
                    String text = (String) this.database;
                    ScanActivity scanActivity = scanResultCallback.activity;
                    // Throws NullPointerException here if the callback has no activity, before any
                    // Intent is built.
                    scanActivity.getClass();
                    Intent intent = new Intent(scanActivity, MainActivity.class);
                    intent.setAction("android.intent.action.VIEW");
                    // The scanned text is passed through as a URI, so any text, not only a web
                    // address, becomes the intent data for MainActivity.
                    intent.setData(Uri.parse(text));
                    scanActivity.startActivity(intent);
                    // Finishing the scan screen after the launch means going back from
                    // MainActivity does not return to it.
                    scanActivity.finish();
                    return;
                }
                return;
        }
    }

    /**
     * Builds a new Dialog on every call and overwrites the field, so the other methods act only on
     * the most recent one.
     */
    public final void showDialog() {
        int i = this.kind;
        Object databaseValue = this.database;
        Object insertAdapterValue = this.insertAdapter;
        switch (i) {
            case 3:
                View view = LayoutInflater.from((Context) databaseValue).inflate(R.layout.dialog_ad_notice, null);
                // Stored in insertAdapter so copyToClipboard and openUrl in the ad-notice role can
                // dismiss this dialog.
                this.insertAdapter = new Dialog((Context) this.database, R.style.Theme_Nova_Dialog);
                ((Dialog) this.insertAdapter).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) this.insertAdapter).setContentView(view);
                ((Dialog) this.insertAdapter).setCancelable(true);
                ((Dialog) this.insertAdapter).setCanceledOnTouchOutside(true);
                // Each button gets a listener holding this instance plus an index, 0 or 1, that
                // tells the two buttons apart.
                view.findViewById(R.id.btnTutorial).setOnClickListener(new AdDialogClickListener(this, 0));
                view.findViewById(R.id.btnAdClose).setOnClickListener(new AdDialogClickListener(this, 1));
                ((Dialog) this.insertAdapter).setOnCancelListener(new AdDialogCancelListener(this, 0));
                Window window = ((Dialog) this.insertAdapter).getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    float density = ((Context) this.database).getResources().getDisplayMetrics().density;
                    // Leaves a margin of 24dp on each side: at density 3.0 on a 1080px-wide
                    // screen, 1080 - 144 gives a width of 936px. The -2 height is WRAP_CONTENT.
                    int width = (int) (((Context) this.database).getResources().getDisplayMetrics().widthPixels - (density * 48.0f));
                    window.setLayout(width, -2);
                    window.setGravity(Gravity.CENTER);
                }
                ((Dialog) this.insertAdapter).show();
                return;
            default:
                // Scan-result role: insertAdapter supplies the Context, and database supplies the
                // text shown in the dialog.
                DialogScanResultBinding binding = DialogScanResultBinding.inflate(LayoutInflater.from((Context) insertAdapterValue));
                // Stored in deleteAdapter, where copyToClipboard and openUrl check isShowing
                // before dismissing it.
                this.deleteAdapter = new Dialog((Context) this.insertAdapter, R.style.Theme_Nova_Dialog);
                ((Dialog) this.deleteAdapter).requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) this.deleteAdapter).setContentView(binding.rootView);
                ((Dialog) this.deleteAdapter).setCancelable(true);
                ((Dialog) this.deleteAdapter).setCanceledOnTouchOutside(true);
                String text = (String) this.database;
                binding.tvContent.setText(text);
                // Index 0 marks the copy button and index 1 marks the open button.
                ScanDialogClickListener scanDialogClickListener = new ScanDialogClickListener(this, 0);
                binding.btnCopy.setOnClickListener(scanDialogClickListener);
                ScanDialogClickListener scanDialogClickListener2 = new ScanDialogClickListener(this, 1);
                binding.btnOpen.setOnClickListener(scanDialogClickListener2);
                Window resultWindow = ((Dialog) this.deleteAdapter).getWindow();
                if (resultWindow != null) {
                    resultWindow.setBackgroundDrawable(new ColorDrawable(0));
                    float resultDensity = ((Context) this.insertAdapter).getResources().getDisplayMetrics().density;
                    int resultWidth = (int) (((Context) this.insertAdapter).getResources().getDisplayMetrics().widthPixels - (resultDensity * 48.0f));
                    resultWindow.setLayout(resultWidth, -2);
                    resultWindow.setGravity(Gravity.CENTER);
                }
                ((Dialog) this.deleteAdapter).show();
                return;
        }
    }

    /**
     * Room-backed role: the three helpers are all built on the same database, so they share its
     * connection and transactions.
     */
    public BookmarkDao(NovaDatabase db) {
        this.kind = 2;
        this.database = db;
        this.insertAdapter = new BookmarkInsertAdapter(this, db, 0);
        this.deleteAdapter = new BookmarkDeleteAdapter(this, db, 0);
        this.deleteAllStatement = new DeleteAllStatement(this, db, 0);
    }

    @Override
    public final int count() {
        // The query has no arguments, so 0 binding slots are acquired.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM bookmarks", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((RoomDatabase) this.database, acquire, false, null);
        try {
            // Falls back to 0 if the cursor has no first row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Calls the deletion adapter inside a transaction; if handle throws, endTransaction runs
     * without setTransactionSuccessful and the change is rolled back.
     */
    @Override
    public final void delete(BookmarkEntity bookmarkEntity) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) this.deleteAdapter).handle(bookmarkEntity);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Removes every row using the shared pre-compiled statement, inside a transaction.
     */
    @Override
    public final void deleteAll() {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        // The acquired statement must be given back through release in the outer finally, even
        // when the transaction fails.
        SupportSQLiteStatement acquire = ((SharedSQLiteStatement) this.deleteAllStatement).acquire();
        try {
            ((RoomDatabase) this.database).beginTransaction();
            try {
                acquire.executeUpdateDelete();
                ((RoomDatabase) this.database).setTransactionSuccessful();
            } finally {
                ((RoomDatabase) this.database).endTransaction();
            }
        } finally {
            ((SharedSQLiteStatement) this.deleteAllStatement).release(acquire);
        }
    }

    @Override
    public final BookmarkEntity findByUrl(String url) {
        // One binding slot, for the url parameter.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks WHERE url = ? LIMIT 1", 1);
        // In SQL, url = NULL is never true, so a null url always ends in a null result.
        if (url == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, url);
        }
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((RoomDatabase) this.database, acquire, false, null);
        BookmarkEntity bookmarkEntity = null;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
            // Only the first matching row is read, because of LIMIT 1; no match leaves
            // bookmarkEntity as null.
            if (query.moveToFirst()) {
                BookmarkEntity found = new BookmarkEntity();
                if (query.isNull(columnIndexOrThrow)) {
                    found.id = null;
                } else {
                    found.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    found.title = null;
                } else {
                    found.title = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    found.url = null;
                } else {
                    found.url = query.getString(columnIndexOrThrow3);
                }
                found.addedAt = query.getLong(columnIndexOrThrow4);
                bookmarkEntity = found;
            }
            // Returns inside try, so the cursor and query are still released by the finally block.
            return bookmarkEntity;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final List getAll() {
        // Newest bookmarks come first because rows are sorted by addedAt in descending order.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM bookmarks ORDER BY addedAt DESC", 0);
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        Cursor query = DBUtil.query((RoomDatabase) this.database, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "addedAt");
            // Sized to the row count up front; an empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                BookmarkEntity bookmarkEntity = new BookmarkEntity();
                if (query.isNull(columnIndexOrThrow)) {
                    bookmarkEntity.id = null;
                } else {
                    bookmarkEntity.id = query.getString(columnIndexOrThrow);
                }
                if (query.isNull(columnIndexOrThrow2)) {
                    bookmarkEntity.title = null;
                } else {
                    bookmarkEntity.title = query.getString(columnIndexOrThrow2);
                }
                if (query.isNull(columnIndexOrThrow3)) {
                    bookmarkEntity.url = null;
                } else {
                    bookmarkEntity.url = query.getString(columnIndexOrThrow3);
                }
                bookmarkEntity.addedAt = query.getLong(columnIndexOrThrow4);
                arrayList.add(bookmarkEntity);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Calls the insertion adapter inside a transaction; any conflict handling is set by that
     * adapter.
     */
    @Override
    public final void insert(BookmarkEntity bookmarkEntity) {
        ((RoomDatabase) this.database).assertNotSuspendingTransaction();
        ((RoomDatabase) this.database).beginTransaction();
        try {
            ((EntityInsertionAdapter) this.insertAdapter).insert(bookmarkEntity);
            ((RoomDatabase) this.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.database).endTransaction();
        }
    }

    /**
     * Kind 4 sets up the scan-result role, and every other kind keeps the Context in database, as
     * the ad-notice branch of showDialog expects.
     */
    public BookmarkDao(Context context, int kind) {
        this.kind = kind;
        if (kind != 4) {
            this.database = context;
            return;
        }
        // Starts with empty text, which makes copyToClipboard skip the clipboard until the text is
        // set.
        this.database = "";
        this.insertAdapter = context;
    }
}
