/*
 * Room entity for one row of ad_popup, holding an ad's identity, image, link and title, its timing
 * values, and its display and entry counters. Fields map to columns through the @ColumnInfo names,
 * which must match the table created in AdDatabase_Impl. Apart from that, the class is plain
 * getters and setters with no checks. AdPopupDao also changes the counters directly in SQL, so an
 * object read earlier can hold stale counts.
 */
package com.gardenor.basiclib.ads;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "ad_popup")
public class AdPopup{

    /**
     * With autoGenerate on an int key, Room treats 0 as unset on insert and lets SQLite assign the
     * id; a non-zero id is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * 广告id
     */
    @ColumnInfo(name = "ad_id")
    private  String adId;
    /**
     * 广告类型
     */
    @ColumnInfo(name = "ad_type")
    private  String adType;
    /**
     * 广告图片url
     */
    @ColumnInfo(name = "pic_url")
    private  String picUrl;
    /**
     * 请求广告的时间
     */
    @ColumnInfo(name = "request_time")
    private  long requestTime;
    /**
     * 上一次显示的时间
     */
    @ColumnInfo(name = "last_show_time")
    private  long lastShowTime;
    /**
     * 广告的显示次数
     */
    @ColumnInfo(name = "display_times")
    private  int displayTimes;
    /**
     * 广告点击时间
     */
    @ColumnInfo(name = "click_date")
    private  long clickDate;
    /**
     * 广告结束时间
     */
    @ColumnInfo(name = "end_time")
    private  String endTime;
    /**
     * 广告的优先级
     */
    @ColumnInfo(name = "order_by")
    private  int orderBy;
    /**
     * 广告点击跳转的链接
     */
    @ColumnInfo(name = "link")
    private  String link;
    /**
     * 广告标题
     */
    @ColumnInfo(name = "title")
    private  String title;

    /**
     * 广告最大显示数
     */
    @ColumnInfo(name = "max_display_times")
    private  int maxDisplayTimes;

    /**
     * 广告最大进入次数
     */
    @ColumnInfo(name = "max_entry_times")
    private  int maxEntryTimes;

    /**
     * 本地已进入次数
     */
    @ColumnInfo(name = "local_entry_times")
    private  int localEntryTimes;

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdType() {
        return adType;
    }

    public long getClickDate() {
        return clickDate;
    }

    /**
     * display_times is also raised in SQL by incrementDisplayTimes, so this value is only as fresh
     * as the last read.
     */
    public int getDisplayTimes() {
        return displayTimes;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public String getLink() {
        return link;
    }

    /**
     * local_entry_times is raised by updateClickDate together with click_date, not by any setter
     * call.
     */
    public int getLocalEntryTimes() {
        return localEntryTimes;
    }

    public int getMaxDisplayTimes() {
        return maxDisplayTimes;
    }

    public int getMaxEntryTimes() {
        return maxEntryTimes;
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

    public String getTitle() {
        return title;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    /**
     * This sets only the field; updateClickDate in AdPopupDao also bumps local_entry_times, which
     * this does not.
     */
    public void setClickDate(long clickDate) {
        this.clickDate = clickDate;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * updatePopups matches rows by this key, so an object being updated must carry the id read
     * from the table; an id of 0 matches no row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocalEntryTimes(int localEntryTimes) {
        this.localEntryTimes = localEntryTimes;
    }

    public void setMaxDisplayTimes(int maxDisplayTimes) {
        this.maxDisplayTimes = maxDisplayTimes;
    }

    public void setMaxEntryTimes(int maxEntryTimes) {
        this.maxEntryTimes = maxEntryTimes;
    }
}
