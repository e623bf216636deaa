package history;

import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;

import java.util.List;

/** History DAO under the name HistoryActivity casts to; history.HistoryDao is the Room DAO that serves it. */
public interface HistoryDaoImpl {
    /** Every visit, newest first, so visits of one day stay together. */
    @Query("SELECT * FROM history ORDER BY visitedAt DESC")
    List<HistoryEntity> getAll();
}
