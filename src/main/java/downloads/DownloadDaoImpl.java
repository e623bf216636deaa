package downloads;

import androidx.room.Dao;
import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;

import java.util.List;

/**
 * Room DAO of the downloads table. It also serves the name storage.DownloadDao (insert, delete),
 * so NovaDatabase.downloadDao() can be cast to either.
 */
@Dao
public interface DownloadDaoImpl extends storage.DownloadDao {
    /** Every download, newest first. */
    @Query("SELECT * FROM downloads ORDER BY downloadedAt DESC")
    List<DownloadEntity> getAll();

    @Query("SELECT COUNT(*) FROM downloads WHERE cat = :cat")
    int countByCat(String cat);
}
