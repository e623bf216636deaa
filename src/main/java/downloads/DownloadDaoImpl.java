/*
 * Room implements these methods against the downloads table. They run synchronously, so by Room's
 * default they must be called off the main thread.
 */
package downloads;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;

import java.util.List;

/** Room DAO of the downloads table. */
@Dao
public interface DownloadDaoImpl {
    /** Records a new download; web.DownloadHandler writes through it. */
    @Insert
    void insert(DownloadEntity entry);

    /**
     * Room matches the row by the entity's primary key; an entry that is not in the table deletes
     * nothing.
     */
    @Delete
    void delete(DownloadEntity entry);

    /** Every download, newest first. */
    @Query("SELECT * FROM downloads ORDER BY downloadedAt DESC")
    List<DownloadEntity> getAll();

    /**
     * Counts rows whose cat equals the argument exactly; an unknown category gives 0.
     */
    @Query("SELECT COUNT(*) FROM downloads WHERE cat = :cat")
    int countByCat(String cat);
}
