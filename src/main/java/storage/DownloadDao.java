package storage;

import androidx.room.Delete;
import androidx.room.Insert;

import com.dalsaza.nvjisuliulanqi.data.entity.DownloadEntity;

/** Download DAO under the name the store's deleteDownload casts to; downloads.DownloadDaoImpl serves it. */
public interface DownloadDao {
    /** Records a new download; web.DownloadHandler writes through it. */
    @Insert
    void insert(DownloadEntity entry);

    @Delete
    void delete(DownloadEntity entry);
}
