/*
 * Room DAO for inner_messages: batch insert, update, paged and unread queries.
 */
package com.gardenor.community.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.gardenor.community.data.InnerMessageBean;

import java.util.List;

@Dao
public interface InnerMessageDao {
    /**
     * Rows whose key already exists are skipped, not overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(List<InnerMessageBean> msgs);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(InnerMessageBean... msgs);

    /**
     * SQLite reads LIMIT a,b as offset a, count b, so start 20 and num 10 give the 21st to 30th
     * newest messages.
     */
    @Query("SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT :start,:num ")
    List<InnerMessageBean> queryMsgs(int start, int num);

    @Query("SELECT * FROM inner_messages WHERE is_read = 0")
    List<InnerMessageBean> getUnreadNum();

    @Query("SELECT * FROM inner_messages ORDER BY message_time DESC LIMIT 1 ")
    InnerMessageBean getLatesMsg();
}
