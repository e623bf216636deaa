/*
 * Room deletion adapter for bookmarks. Room prepares the query once, and for each entity it binds
 * that entity's id as the single parameter.
 */
package bookmarks;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dialogs.BookmarkDao;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;

/** The bookmark DAO's delete statement: removes the row with the bookmark's id. kind 0 is the only kind. */
public final class BookmarkDeleteAdapter extends EntityDeletionOrUpdateAdapter<BookmarkEntity> {
    public BookmarkDeleteAdapter(BookmarkDao dao, NovaDatabase db, int kind) {
        super(db);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM `bookmarks` WHERE `id` = ?";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, BookmarkEntity entity) {
        // id is bound with bindString and has no null branch, so it must be non-null. Index 1
        // matches the only ? in the WHERE clause.
        statement.bindString(1, entity.id);
    }
}
