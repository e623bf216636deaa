/*
 * Room runs these statements on the history table; insert replaces a row whose primary key already
 * exists, so inserting the same entry again updates it.
 */
package history;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;

import java.util.List;

/** Room DAO of the history table. */
@Dao
public interface HistoryDao {
    /** Every visit, newest first, so visits of one day stay together. */
    @Query("SELECT * FROM history ORDER BY visitedAt DESC")
    List<HistoryEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntity entry);

    @Delete
    void delete(HistoryEntity entry);

    @Query("DELETE FROM history")
    void deleteAll();

    /** Keeps the keepNewest most recent visits and deletes the older ones. */
    @Query("DELETE FROM history WHERE id NOT IN (SELECT id FROM history ORDER BY visitedAt DESC LIMIT :keepNewest)")
    void trimTo(int keepNewest);
}
