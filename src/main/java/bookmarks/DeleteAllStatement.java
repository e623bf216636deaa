/*
 * Shared Room statement that removes every bookmark row. It has no WHERE clause and no parameters,
 * so running it needs no binding.
 */
package bookmarks;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import app.dialogs.BookmarkDao;

import com.dalsaza.nvjisuliulanqi.data.NovaDatabase;

/** The bookmark DAO's clear statement. kind 0 is the only kind. */
public final class DeleteAllStatement extends SharedSQLiteStatement {
    public DeleteAllStatement(BookmarkDao dao, NovaDatabase db, int kind) {
        super(db);
    }

    @Override
    @NonNull
    protected String createQuery() {
        return "DELETE FROM bookmarks";
    }
}
