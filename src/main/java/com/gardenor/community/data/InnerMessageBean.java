/*
 * Room entity for the inner_messages table that is also a fastjson model, with each column and its
 * JSON key sharing the same snake_case name. Objects are parsed from JSON, saved by Room and read
 * back through the getters and setters. Message times are kept in milliseconds. A value with fewer
 * than 13 digits is taken as seconds and multiplied by 1000: messageTime is scaled when it is
 * read, and messageEndTime when it is set. The landing parameters are held as a JSONObject column,
 * and the read flag is local state that incoming JSON never sets.
 */
package com.gardenor.community.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

@Entity(tableName = "inner_messages")
public class InnerMessageBean {

    /**
     * With autoGenerate, an id left at 0 when the row is inserted lets Room assign a new row id.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @ColumnInfo(name = "message_id")
    @JSONField(name = "message_id")
    private int messageID;

    @ColumnInfo(name = "message_time")
    @JSONField(name = "message_time")
    private long messageTime;

    @ColumnInfo(name = "message_img")
    @JSONField(name = "message_img")
    private String messageImg;

    @ColumnInfo(name = "message_title")
    @JSONField(name = "message_title")
    private String messageTitle;

    @ColumnInfo(name = "message_content")
    @JSONField(name = "message_content")
    private String messageContent;

    @ColumnInfo(name = "message_type")
    @JSONField(name = "message_type")
    private int messageType;

    @ColumnInfo(name = "user_id")
    @JSONField(name = "user_id")
    private long userId;

    @ColumnInfo(name = "jump_url")
    @JSONField(name = "jump_url")
    private String jumpUrl;

    @ColumnInfo(name = "jump_type")
    @JSONField(name = "jump_type")
    private int jumpType;

    @ColumnInfo(name = "message_end_time")
    @JSONField(name = "message_end_time")
    private long messageEndTime;

    @ColumnInfo(name = "landing_type")
    @JSONField(name = "landing_type")
    private String landingType;

    /**
     * Room cannot store a JSONObject column by itself. It needs a type converter such as
     * LandingParamsConverter, which turns the object into key:value text.
     */
    @ColumnInfo(name = "landing_param")
    @JSONField(name = "landing_param")
    private JSONObject landingParam;

    /**
     * deserialize = false makes fastjson ignore any incoming read flag, so this value only comes
     * from setRead or from the stored row.
     */
    @JSONField(deserialize = false)
    @ColumnInfo(name = "is_read")
    private boolean isRead;

    public long getId() {
        return id;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public JSONObject getLandingParam() {
        return landingParam;
    }

    public String getLandingType() {
        return landingType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public long getMessageEndTime() {
        return messageEndTime;
    }

    public int getMessageID() {
        return messageID;
    }

    public String getMessageImg() {
        return messageImg;
    }

    public long getMessageTime() {
        // The digit count decides the unit. For example, 1234567890 has 10 digits and becomes
        // 1234567890000, while a 13-digit value passes through unchanged. Zero and short negative
        // numbers also enter this branch, and 0 stays 0.
        if(String.valueOf(messageTime).length() < 13){
            // The scaled value is written back into the field, so later calls see 13 digits and
            // don't multiply again.
            messageTime *= 1000;
        }
        return messageTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public int getMessageType() {
        return messageType;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setLandingParam(JSONObject landingParam) {
        this.landingParam = landingParam;
    }

    public void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageEndTime(long messageEndTime) {
        // This uses the same seconds-to-milliseconds rule as getMessageTime, but applies it on
        // input, so the stored end time is already in milliseconds.
        if(String.valueOf(messageEndTime).length() < 13){
            messageEndTime *= 1000;
        }
        this.messageEndTime = messageEndTime;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public void setMessageImg(String messageImg) {
        this.messageImg = messageImg;
    }

    /**
     * The raw value is stored here, and any scaling waits until getMessageTime.
     */
    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
