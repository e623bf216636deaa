/*
 * Contract for bookmark data access: count, single and bulk delete, lookup by url, listing, and
 * insert of BookmarkEntity rows.
 */
package bookmarks;

import com.dalsaza.nvjisuliulanqi.data.entity.BookmarkEntity;

import java.util.List;

/** The bookmark DAO's methods; app.dialogs.BookmarkDao (kind 2) implements them on the bookmarks table. */
public interface BookmarkDataSource {
    int count();

    void delete(BookmarkEntity bookmarkEntity);

    void deleteAll();

    BookmarkEntity findByUrl(String url);

    List getAll();

    void insert(BookmarkEntity bookmarkEntity);
}
