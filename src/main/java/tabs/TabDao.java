/*
 * Room generates the implementation; insert replaces a row with the same primary key, while delete
 * and update match their row by the entity's primary key and leave the table unchanged when none
 * matches.
 */
package tabs;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.dalsaza.nvjisuliulanqi.data.entity.TabEntity;

import java.util.List;

/** Room DAO of the tabs table. */
@Dao
public interface TabDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TabEntity tab);

    @Delete
    void delete(TabEntity tab);

    /** Every saved tab, in no set order; MainActivity sorts them by order. */
    @Query("SELECT * FROM tabs")
    List<TabEntity> getAll();

    @Update
    void update(TabEntity tab);
}
