/*
 * Course details for a notification, read by fastjson from JSON keys such as andr_sound and
 * is_vibrate. The three checks on sound and isVibrate decide the sound, the vibration and whether
 * the notice counts as a pre-class notice.
 */
package com.gardenor.login.bean;

import com.alibaba.android.arouter.utils.TextUtils;
import com.alibaba.fastjson.annotation.JSONField;

// 课程信息
public class NotiCourseInfo {
    @JSONField(name = "courseID")
    public String courseID;
    @JSONField(name = "teaID")
    public String teaID;

    /**
     * The JSON key "appointed" maps to appointId here.
     */
    @JSONField(name = "appointed")
    public String appointId;
    @JSONField(name = "isPreview")
    public int isPreview;

    @JSONField(name = "slot")
    public String slot;
    @JSONField(name = "andr_sound")
    public String sound;
    @JSONField(name = "is_vibrate")
    public String isVibrate;

    @JSONField(name = "lessonType")
    public String lessonType;

    @JSONField(name = "expid")
    public String expid;

    @JSONField(name = "channel_id")
    public String channelId;

    /**
     * True only for the exact path "/raw/milomilo"; any other non-empty value, such as
     * "/raw/ding", gives false.
     */
    public boolean isNormalSound() {
        return !TextUtils.isEmpty(sound) && sound.equals("/raw/milomilo");
    }

    public boolean isVibrateEnabled() {
        return !TextUtils.isEmpty(isVibrate) && isVibrate.equals("vibrate");
    }

    // 带提示音或振动设置时视为课前提醒
    public boolean isPreClassNotice() {
        // Unlike the two checks above, any non-empty value counts, so an isVibrate of "off" still
        // returns true.
        return !TextUtils.isEmpty(sound) || !TextUtils.isEmpty(isVibrate);
    }

    @Override
    public String toString() {
        // Leaves out sound, isVibrate and channelId.
        return "NotiCourseInfo{" +
                "courseID='" + courseID + '\'' +
                ", teaID='" + teaID + '\'' +
                ", appointId='" + appointId + '\'' +
                ", isPreview=" + isPreview +
                ", slot='" + slot + '\'' +
                ", expid='" + expid + '\'' +
                ", lessonType='" + lessonType + '\'' +
                '}';
    }
}
