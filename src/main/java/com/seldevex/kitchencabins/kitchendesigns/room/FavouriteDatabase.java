/*
 * Opens the single-table favourite database by name and returns its DAO. Queries may run on the
 * main thread, which the screens depend on because they call the DAO directly in click handlers
 * and onResume.
 */
package com.seldevex.kitchencabins.kitchendesigns.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = FavouriteDesign.class, version = 1, exportSchema = false)
public abstract class FavouriteDatabase extends RoomDatabase {
    public abstract FavouriteDao favouriteDao();

    public static FavouriteDao getDao(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), FavouriteDatabase.class, "favourite_database")
                .allowMainThreadQueries()
                .build()
                .favouriteDao();
    }
}
