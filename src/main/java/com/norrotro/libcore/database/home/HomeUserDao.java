/*
 * Room DAO for table HOME. It offers varargs insert, delete and update of HomeUser rows, a delete
 * of every row, and a read of every row. Insert uses REPLACE, so a row whose UID already exists is
 * overwritten rather than rejected.
 */
package com.norrotro.libcore.database.home;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface HomeUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HomeUser... homeUsers);

    @Delete
    void delete(HomeUser... homeUsers);

    @Update
    void update(HomeUser... homeUsers);

    @Query("DELETE FROM HOME")
    void deleteAll();

    @Query("SELECT * FROM HOME")
    List<HomeUser> getHomeUserAll();

}
