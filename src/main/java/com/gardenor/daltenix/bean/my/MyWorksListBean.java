/*
 * Response model for the user's own works list: a total count plus one WorkBean per work, each
 * naming its picture book, level, course package, star rating, cover and share data.
 */
package com.gardenor.daltenix.bean.my;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;
import com.gardenor.raccoon.common.bean.ShareInfoBean;

import java.util.List;

/**
 * 作品列表
 */
public class MyWorksListBean extends RaccoonBean {

    @SerializedName("count")
    public int count;

    /**
     * The JSON key "list" fills the field named works.
     */
    @SerializedName("list")
    public List<WorkBean> works;

    public static class WorkBean extends RaccoonBean {

        // 作品id
        @SerializedName("id")
        public String id;

        @SerializedName("picture_book_id")
        public String picBookId;

        @SerializedName("picture_book_name")
        public String picBookName;

        @SerializedName("picture_book_level_name")
        public String levelName;

        @SerializedName("course_package_id")
        public String packageId;

        @SerializedName("course_package_name")
        public String packageName;

        /**
         * Held as a float, so fractional star values such as 2.5 are kept.
         */
        @SerializedName("star_num")
        public float stars;

        @SerializedName("picture_book_cover_url")
        public String coverUrl;

        @SerializedName("share_info")
        public ShareInfoBean shareInfo;
    }
}
