/*
 * Room insertion adapter that binds a BookmarkEntity's four fields to the statement, in the column
 * order of the query.
 */
package bookmarks;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dialogs.BookmarkDao;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;
import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;

/**
 * The bookmark DAO's insert statement. Inserting a bookmark whose id is already stored replaces
 * that row. kind 0 is the only kind.
 */
public final class BookmarkInsertAdapter extends EntityInsertionAdapter<BookmarkEntity> {
    public BookmarkInsertAdapter(BookmarkDao dao, NovaDatabase db, int kind) {
        super(db);
    }

    @Override
    @NonNull
    protected String createQuery() {
        // OR REPLACE turns a conflict on a unique key, such as the id, into a delete of the old
        // row followed by an insert of the whole new row.
        return "INSERT OR REPLACE INTO `bookmarks` (`id`,`title`,`url`,`addedAt`) VALUES (?,?,?,?)";
    }

    @Override
    protected void bind(@NonNull SupportSQLiteStatement statement, BookmarkEntity entity) {
        // id has no null branch, so it must be set. title and url may be null and are stored as
        // SQL NULL.
        statement.bindString(1, entity.id);
        if (entity.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.title);
        }
        if (entity.url == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.url);
        }
        // addedAt is bound with bindLong and has no null branch.
        statement.bindLong(4, entity.addedAt);
    }
}
