package dao;

import androidx.room.Delete;

import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

/** Tab DAO under the name TabClickListener casts to; tabs.TabDao is the Room DAO that serves it. */
public interface TabDao {
    @Delete
    void delete(TabEntity tab);
}
