/*
 * Gson target for a report JSON object. Its top-level fields hold an info block, a list of
 * statistic entries, a reading result, a greeting and share data, and nested objects map onto the
 * static inner classes. Any key missing from the JSON leaves its field null.
 */
package com.gardenor.raccoon.common.bean.report;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;
import com.gardenor.raccoon.common.bean.ShareInfoBean;

import java.util.List;

public class BookReportObj extends RaccoonBean {
    @SerializedName("picture_book_info")
    public DalteNixInfo dalteNixInfo;//绘本信息
    /**
     * List order follows the JSON array, and each StatisticsInfo keeps name, value and suffix as
     * separate strings.
     */
    @SerializedName("user_statistics_info")
    public List<StatisticsInfo> userStatisticsInfo;//用户统计数据
    @SerializedName("reading_result")
    public ReadingResult readingResult;//朗读成绩
    @SerializedName("greeting")
    public String greeting;//绘本评语

    @SerializedName("share_info")
    public ShareInfoBean shareInfo;

    public static class DalteNixInfo extends RaccoonBean {
        @SerializedName("name")
        public String name;//绘本名字
        @SerializedName("cover_url")
        public String coverUrl;//绘本头图
        @SerializedName("id")
        public String id;//绘本id
        /**
         * core_words maps to a list of plain strings, which is null when the key is absent.
         */
        @SerializedName("core_words")
        public List<String> coreWords;
    }

    public static class StatisticsInfo extends RaccoonBean {
        @SerializedName("name")
        public String name;//绘本字段
        @SerializedName("value")
        public String value;//绘本描述字段
        @SerializedName("suffix")
        public String valueSuffix;//数值后缀
    }

    public static class ReadingResult extends RaccoonBean {
        @SerializedName("evaluate")
        public String evaluate;//评级
        @SerializedName("evaluate_greeting")
        public String evaluateGreeting;//评语
    }
}
