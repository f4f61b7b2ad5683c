/*
 * Describes one recommended-course section of a home feed: header fields plus a list of items.
 * fastjson binds it from JSON using the JSONField names. getType returns the fixed value 6 for
 * this kind of section.
 */
package com.gardenor.course.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class CourseRecommendedBean extends AbsHomeRecommendedBaseBean {

    @Override
    public int getType() {
        return 6;
    }

    // 头部
    @JSONField(name = "name")
    public String name;
    @JSONField(name = "more")
    public String more;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "template_type")
    public String templateType;

    // item
    public List<Item> list;

    /**
     * One entry of the section; its "type" field is bound from "schedule_type".
     */
    public static class Item {
        public static final int TYPE_OC = 1;
        public static final int TYPE_OPEN = 2;
        @JSONField(name = "title")
        public String title;

        @JSONField(name = "schedule_type")
        public int type;

        @JSONField(name = "business_type")
        public int businessType;

        @JSONField(name = "title_img")
        public String titleImage;
        // 时间
        @JSONField(name = "time")
        public String time;
        @JSONField(name = "sub_title")
        public String subTitle;
        @JSONField(name = "tag")
        public String[] tags;
        @JSONField(name = "cover")
        public String cover;
        // 排课id
        @JSONField(name = "course_id")
        public String courseId;
        @JSONField(name = "webview_url")
        public String webViewUrl;
        @JSONField(name = "click_event_key")
        public String clickEventKey;

        /**
         * Returns "" when tags is null or index is at or past its length, so callers can read a
         * fixed slot: index 2 of a two-tag array gives "".
         */
        public String getTag(int index) {
            if (tags != null && index < tags.length) {
                return tags[index];
            }
            return "";
        }

        /**
         * Counts the tags, giving 0 when the array is null.
         */
        public int getTagCount() {
            return tags == null ? 0 : tags.length;
        }
    }
}
