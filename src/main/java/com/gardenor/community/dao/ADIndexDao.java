/*
 * Declares the Room operations on the ad_index table: read all rows, insert a batch while skipping
 * conflicting rows, delete or update by primary key, and delete every row.
 */
package com.gardenor.community.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardenor.community.bean.ADIndexBean;

import java.util.List;

@Dao
public interface ADIndexDao {
    @Query("SELECT * FROM ad_index")
    List<ADIndexBean> query();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<ADIndexBean> data);

    @Delete
    void delete(ADIndexBean bean);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(ADIndexBean... bean);

    @Query("DELETE FROM ad_index")
    void clear();
}
