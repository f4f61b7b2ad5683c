/*
 * Describes a highlight-detail reply for fastjson mapping: the main wonderfulInfo, an H5 playback
 * object and a list of other classes. @JSONField binds each field to its JSON key.
 */
package com.gardenor.coursedetail.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.gardenor.appstub.openclass.bean.VideoShare;

import java.util.ArrayList;
import java.util.List;

public class WonderfulDetailRes {

    @JSONField(name = "wonderfulInfo")
    public WonderfulInfoBean wonderfulInfo;

    /**
     * The JSON key h5PlaybackInfo differs from the field name h5PlaybackInfoObj, so this
     * annotation is what binds the two.
     */
    @JSONField(name = "h5PlaybackInfo")
    public H5PlaybackInfoObj h5PlaybackInfoObj;

    @JSONField(name = "otherList")
    public List<OtherListBean> otherList;

    public static class WonderfulInfoBean {
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "wonderfulUrl")
        public String wonderfulUrl;
        /**
         * lookBackUrl is mapped from a JSON array of strings, unlike the single-string URL fields
         * beside it.
         */
        @JSONField(name = "lookBackUrl")
        public ArrayList<String> lookBackUrl;
        @JSONField(name = "lookBackUrlTip")
        public String lookBackUrlTip;
        @JSONField(name = "picUrl")
        public String picUrl;
        @JSONField(name = "courseName")
        public String courseName;
        @JSONField(name = "appointId")
        public String appointId;
        @JSONField(name = "appointTime")
        public String appointTime;
        @JSONField(name = "videoShare")
        public VideoShare videoShare;
    }

    public static class OtherListBean {
        @JSONField(name = "appointId")
        public String appointId;
        @JSONField(name = "courseName")
        public String courseName;
        @JSONField(name = "appointTime")
        public String appointTime;
        @JSONField(name = "picUrl")
        public String picUrl;
    }
}
