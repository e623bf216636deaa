package dao;

import androidx.room.Delete;
import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.HistoryEntity;

/** History DAO under the name the delete and clear actions cast to; history.HistoryDao serves it. */
public interface HistoryDaoImpl {
    @Delete
    void delete(HistoryEntity entry);

    @Query("DELETE FROM history")
    void deleteAll();
}
