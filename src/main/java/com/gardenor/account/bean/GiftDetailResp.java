/*
 * Holds one page of gift resources. Each GiftDetailBean mixes fields from the server with local
 * fields: download state, index and whether the download came from a message. The bean converts
 * itself to and from JSON text with fastjson, so these local fields can be stored and restored
 * together with the server data.
 */
package com.gardenor.account.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class GiftDetailResp {

    public static final String TYPE_VIDEO = "video";

    /**
     * The state field takes these values and starts at STATE_DEFAULT.
     */
    public static final int STATE_DEFAULT = 0; // 默认
    public static final int STATE_DONE = 1; // 下载完成
    public static final int STATE_WAITING = 2; // 下载等待
    public static final int STATE_DOWNLOADING = 3; // 正在下载
    public static final int STATE_PAUSE = 4; // 暂停下载
    public static final int STATE_ERROE = 5; // 下载错误
    public static final int STATE_REMOVED = 6; // 移除

    public int total;
    public int last_page_no;
    public int page_no;
    public List<GiftDetailBean> list;

    public static class GiftDetailBean {
        /**
         * id : 1
         * title : 标题标题
         * type : video
         * size : 1.00M
         */

        public String id;
        public String title;
        public String type;
        public String size;
        public String cover_img;
        /**
         * is_downloadable and is_online_play are kept as strings, so callers compare text such as
         * "1" rather than booleans.
         */
        public String is_downloadable;
        public String category_id;
        public String is_online_play; // 1 可以在线播放，0 不能
        public List<String> tag;

        public ContentBean content;
        // 下面是扩展字段
        /**
         * 下载状态 默认0
         */
        public int state = STATE_DEFAULT;
        public int index = 0;
        /**
         * 是否从留言进入的下载
         */
        public boolean downloadFromMessage;


        /**
         * fastjson maps the JSON keys onto the public fields, including state, index and
         * downloadFromMessage written by toJson. This makes a toJson then fromJson round trip keep
         * the local download state.
         */
        public static GiftDetailBean fromJson(String json) {
            return JSON.parseObject(json, GiftDetailBean.class);
        }
        public String toJson() {
            String json = JSON.toJSONString(this);
            return json;
        }

        public static class ContentBean {
            public String video_vid;
            public String video_url;
            public List<String> audio_urls;
            public List<String> pdf_urls;
            public List<String> img_url;
        }
    }
}
