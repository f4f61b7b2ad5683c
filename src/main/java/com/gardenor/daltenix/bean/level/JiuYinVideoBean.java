/*
 * Reads the res array into VideoBean entries, each pairing a word with its video URL. toString
 * prints the list, which calls each entry's own toString, so the output shows every word and URL.
 */
package com.gardenor.daltenix.bean.level;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class JiuYinVideoBean extends RaccoonBean {
    /**
     * word : 练房间
     */

    @SerializedName("res")
    public List<VideoBean> videoListBean;

    @Override
    public String toString() {
        return "JiuYinVideoBean{" +
                "res=" + videoListBean +
                '}';
    }

    /**
     * Static, so an instance can be created without an enclosing JiuYinVideoBean.
     */
    public static class VideoBean {
        @SerializedName("word")
        public String word;
        @SerializedName("video_url")
        public String videoUrl;

        @Override
        public String toString() {
            return "VideoBean{" +
                    "word='" + word + '\'' +
                    ", videoUrl='" + videoUrl + '\'' +
                    '}';
        }
    }
}
