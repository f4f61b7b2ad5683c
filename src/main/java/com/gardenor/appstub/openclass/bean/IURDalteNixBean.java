/*
 * Describes a picture book attached to a lesson and is mapped by fastjson from snake_case keys
 * through @JSONField. Course1v1DetailBean fills one instance from dalteNix and another from
 * dalteNixInfo with JSON.parseObject. It has no parsing code of its own, so any key absent from
 * the JSON leaves the Java default (null or 0).
 */
package com.gardenor.appstub.openclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * @Description iur绘本
 */


public class IURDalteNixBean implements Serializable {
    /**
     * 结构：
     * "dalteNix": {
     * "unit_id": "73", //课件id
     * "picture_book_id": 403,//绘本id
     * "title": "My Family",//绘本名称
     * "credit": "10积分",
     * "cover": "" //绘本封面
     * }
     */

    @JSONField(name = "unit_id")
    public int mUnitId;           // 单元id
    @JSONField(name = "schedule_title")
    public String mScheduleTitle;         // 日程title
    @JSONField(name = "schedule_btn")
    public String mScheduleBtn;           // 日程按钮
    @JSONField(name = "schedule_record_btn")
    public String mScheduleRecordBtn;           // 日程按钮
    @JSONField(name = "picture_book_id")
    public int mDalteNixId;
    @JSONField(name = "credit")
    public String mCredit;//积分
    @JSONField(name = "jump_type")
    public int mJumpTpye;//跳转类型
    @JSONField(name = "jump_url")
    public String mJumpUrl;//跳转的地址
    @JSONField(name = "cover")
    public String mCoverUrl;
    @JSONField(name = "courseName")
    public String mCourseName;

    @JSONField(name = "record_url")
    public String mRecordAgainUrl;

    @JSONField(name = "video_status")
    public int mVideoStatus;//1/2 看没看过 有没有分享

    @JSONField(name = "video_share")
    public VideoShare mVideoShare;//分享内容

    /**
     * Inside this class, VideoShare means this nested type, so mVideoShare is filled from
     * video_share using these four keys.
     */
    public static class VideoShare implements Serializable {
        @JSONField(name = "title")
        public String mTitle;
        @JSONField(name = "pic")
        public String mPic;
        @JSONField(name = "url")
        public String mUrl;
        @JSONField(name = "content")
        public String mContent;
    }
}
