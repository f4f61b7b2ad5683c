/*
 * Room entity for the ad_index table: each row is one ad entry with its image URL, ordering value,
 * display and entry counters, and several timestamps. Each private field maps to its named column
 * and has a plain getter and setter, which Room uses to read and write it.
 */
package com.gardenor.community.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ad_index")
public class ADIndexBean {

    /**
     * Room assigns this key on insert when it is left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "ad_id")
    private String adID;
    @ColumnInfo(name = "pic_url")
    private String picUrl;
    @ColumnInfo(name = "order_by")
    private int orderBy;
    @ColumnInfo(name = "display_times")
    private int displayTimes;
    @ColumnInfo(name = "entry_times")
    private int entryTimes;
    @ColumnInfo(name = "click_date")
    private long clickDate;
    @ColumnInfo(name = "last_show_time")
    private long lastShowTime;
    @ColumnInfo(name = "request_time")
    private long requestTime;
    /**
     * Kept as a String, while the other time columns are long values.
     */
    @ColumnInfo(name = "end_time")
    private String endTime;


    public String getAdID() {
        return adID;
    }

    public long getClickDate() {
        return clickDate;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getEntryTimes() {
        return entryTimes;
    }

    public int getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setAdID(String adId) {
        this.adID = adId;
    }

    public void setClickDate(long clickDate) {
        this.clickDate = clickDate;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setEntryTimes(int entryTimes) {
        this.entryTimes = entryTimes;
    }

    /**
     * A nonzero id makes an insert use that key instead of a generated one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }
}
