/*
 * Holds the ad configuration that fastjson parses from the server reply: a per-user daily show
 * limit and a list of ad entries. Each field is mapped from its JSON key by @JSONField, and
 * AdPopupHelper.saveResponse later copies the entries into AdPopup rows.
 */
package com.gardenor.basiclib.ads;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 公共广告 接口返回
 */
public class AdConfigResponse {

    /**
     * 每天显示次数
     */
    @JSONField(name = "userDisplayLimited")
    public int userDisplayLimit;

    /**
     * The JSON key matches the field name. AdPopupHelper.saveResponse treats a null or empty list
     * as no data and then leaves the stored daily limit untouched.
     */
    @JSONField(name = "adUserCenter")
    public List<AdItem> adUserCenter;

    public static class AdItem {

        /**
         * 广告ID
         */
        @JSONField(name = "id")
        public String adId;

        /**
         * 标题
         */
        @JSONField(name = "title")
        public String title;

        /**
         * 图文链接，使用者需要下载这张图片
         */
        @JSONField(name = "pic")
        public String picUrl;

        /**
         * 链接地址
         */
        @JSONField(name = "link")
        public String link;

        /**
         * 有效期
         */
        @JSONField(name = "endTime")
        public String endTime;

        /**
         * 优先级，数字越大优先级越高
         */
        @JSONField(name = "orderBy")
        public int orderBy;

        /**
         * 单个学生能展示广告的次数
         */
        @JSONField(name = "displayTimes")
        public int displayTimes;

        /**
         * 单个学生能进入广告页面的次数
         */
        @JSONField(name = "entryTimes")
        public int entryTimes;
    }
}
