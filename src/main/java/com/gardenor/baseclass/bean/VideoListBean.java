/*
 * Holds a list of videos as fastjson maps them from a response, each with the values under
 * origin_url and origin_md5.
 */
package com.gardenor.baseclass.bean;

import com.alibaba.fastjson.annotation.JSONField;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

/**
 * @Description: 课程视频数据
 */

public final class VideoListBean {

    /**
     * Read from the list key; it stays null when the response lacks that key, so getList can
     * return null.
     */
    @JSONField(name = "list")
    @Nullable
    private ArrayList<VideoBean> list;

    @Nullable
    public final ArrayList<VideoBean> getList() {
        return this.list;
    }

    public final void setList(@Nullable ArrayList<VideoBean> list) {
        this.list = list;
    }

    public static final class VideoBean {
        /**
         * fastjson binds these through their JSONField names, and either can be null.
         */
        @JSONField(name = "origin_url")
        @Nullable
        private String origin_url;
        @JSONField(name = "origin_md5")
        @Nullable
        private String origin_md5;

        @Nullable
        public final String getOrigin_md5() {
            return this.origin_md5;
        }

        @Nullable
        public final String getOrigin_url() {
            return this.origin_url;
        }

        public final void setOrigin_md5(@Nullable String originMd5) {
            this.origin_md5 = originMd5;
        }

        public final void setOrigin_url(@Nullable String originUrl) {
            this.origin_url = originUrl;
        }
    }
}
