package history;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;

/**
 * Room DAO of the history table. It also serves the names history.HistoryDaoImpl (getAll) and
 * dao.HistoryDaoImpl (delete, deleteAll), so NovaDatabase.historyDao() can be cast to any of them.
 */
@Dao
public interface HistoryDao extends HistoryDaoImpl, dao.HistoryDaoImpl {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntity entry);

    /** Keeps the keepNewest most recent visits and deletes the older ones. */
    @Query("DELETE FROM history WHERE id NOT IN (SELECT id FROM history ORDER BY visitedAt DESC LIMIT :keepNewest)")
    void trimTo(int keepNewest);
}
