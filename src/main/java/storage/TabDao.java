package storage;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

/** Tab DAO under the name ActionHandler.insertTab casts to; tabs.TabDao is the Room DAO that serves it. */
public interface TabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TabEntity tab);
}
