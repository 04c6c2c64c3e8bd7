/*
 * Room queries on the FavouriteDesign table: read all rows, add one unless its picture is saved
 * already, and delete one by primary key.
 */
package com.seldevex.kitchencabins.kitchendesigns.room;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface FavouriteDao {
    /**
     * There is no ORDER BY, so the grid positions are simply positions in this result.
     */
    @Query("SELECT * FROM FavouriteDesign")
    List<FavouriteDesign> getAll();

    /** Returns -1 when the design is saved already. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(FavouriteDesign favouriteDesign);

    @Delete
    void delete(FavouriteDesign favouriteDesign);
}
