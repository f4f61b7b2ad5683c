/*
 * Room queries for ad_popup rows, keyed by ad id and ad type.
 */
package com.gardenor.basiclib.ads;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;
import androidx.room.Delete;

import java.util.List;

@Dao
public interface AdPopupDao {
    /**
     * Strategy 5 is IGNORE: rows that clash on the id key are skipped, not replaced.
     */
    @Insert(onConflict = 5)
    void insert(List<AdPopup> adPopups);

    /**
     * Strategy 1 is REPLACE; the method returns the number of rows updated, matched by id.
     */
    @Update(onConflict = 1)
    int updatePopups(AdPopup... bean);

    @Insert
    void insertPopup(AdPopup bean);

    /**
     * Raises the counter in SQL for every row with that ad id and type, and changes nothing if no
     * row matches.
     */
    @Query("UPDATE ad_popup SET display_times = display_times + 1, last_show_time = :showTime WHERE ad_id = :adId" +
            " AND ad_type = :adType")
    void incrementDisplayTimes(String adId, String adType, long showTime);

    @Query("SELECT * FROM ad_popup WHERE ad_type = :adType")
    List<AdPopup> getByAdType(String adType);

    @Query("UPDATE ad_popup SET click_date = :clickDate, local_entry_times = local_entry_times + 1" +
            " WHERE ad_id = :adId" +
            " AND ad_type = :adType")
    void updateClickDate(String adId, String adType, long clickDate);

    @Query("DELETE FROM ad_popup WHERE ad_type = :adType")
    void deleteByAdType(String adType);
}
