/*
 * Room generates the implementation; getAll has no ORDER BY, so the rows come back in whatever
 * order SQLite returns them.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.CollectedFieldEntity;

import java.util.List;

/** Room DAO of the personal-information list; its rows are written when the database is created. */
@Dao
public interface CollectedFieldDao {
    @Query("SELECT * FROM collected_fields")
    List<CollectedFieldEntity> getAll();
}
