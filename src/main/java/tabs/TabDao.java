package tabs;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

import java.util.List;

/**
 * Room DAO of the tabs table. It also serves the names dao.TabDao (delete) and storage.TabDao
 * (insert), so NovaDatabase.tabDao() can be cast to any of the three.
 */
@Dao
public interface TabDao extends dao.TabDao, storage.TabDao {
    /** Every saved tab, in no set order; MainActivity sorts them by order. */
    @Query("SELECT * FROM tabs")
    List<TabEntity> getAll();

    @Update
    void update(TabEntity tab);
}
