/*
 * Gson target for a global configuration JSON object: each field is bound to a snake_case key by
 * @SerializedName, and nested objects map onto the static inner classes. Keys missing from the
 * JSON leave reference fields null, so callers must null-check them. Every type here is
 * Serializable, either through RaccoonBean or directly.
 */
package com.gardenor.raccoon.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GlobalConfigBean extends RaccoonBean {

    @SerializedName("app_downlod_qr_code")
    public String app_downlod_qr_code;
    /**
     * Primitive boolean, so an absent key yields false rather than null.
     */
    @SerializedName("enable_audio_track")
    public boolean enable_audio_track;
    @SerializedName("android_app_score_url")
    public String android_app_score_url;
    @SerializedName("ios_app_score_url")
    public String ios_app_score_url;
    @SerializedName("payment_page_url")
    public String payment_page_url;
    @SerializedName("wechat_qr_code_url")
    public String wechat_qr_code_url;
    @SerializedName("slogan")
    public String slogan;

    @SerializedName("read_time_limit")
    public String read_time_limit;

    @SerializedName("adviser")
    public AdviserBean adviser;

    @SerializedName("static_resources")
    public StaticResources staticResources;

    /**
     * Nested classes are static, so Gson can create them without an enclosing GlobalConfigBean
     * instance.
     */
    public static class StaticResources extends RaccoonBean{

        @SerializedName("android_lottie")
        public String androidLottie;
    }

    public static class AdviserBean extends RaccoonBean{
        @SerializedName("url")
        public String url;
        @SerializedName("vip_url")
        public String vipUrl;
    }

    @SerializedName("correction")
    public CorrectionDTO correction;

    @SerializedName("evaluate_rules")
    public EvaluateRulesDTO evaluateRules;

    @SerializedName("reading_count_down_rate")
    public CountDownRateDTO countDownRateDTO;

    @SerializedName("gpt")
    public GptDTO gpt;

    public static class GptDTO extends RaccoonBean {

        /**
         * Boxed types keep a missing chat_limit or enable_chat_limit as null, which is
         * distinguishable from 0 or false.
         */
        @SerializedName("chat_limit")
        public Integer chatLimit;
        @SerializedName("enable_chat_limit")
        public Boolean enableChatLimit;
    }


    public static class CountDownRateDTO extends RaccoonBean {

        @SerializedName("word")
        public String word;
        @SerializedName("sentence")
        public String sentence;
    }

    public static class CorrectionDTO extends RaccoonBean {

        @SerializedName("threshold_value")
        public String thresholdValue;
    }

    public static class EvaluateRulesDTO extends RaccoonBean {

        /**
         * Declared as Object, so Gson fills it with whatever JSON shape arrives, such as a map for
         * an object or a list for an array.
         */
        @SerializedName("game")
        public Object game;
        /**
         * Each entry carries min_score, max_score, star_num and greeting as separate fields, and
         * the list is null when the key is absent.
         */
        @SerializedName("reading")
        public List<ReadingRule> reading;


        /**
         * Not a RaccoonBean, so it implements Serializable itself like the other nested types.
         */
        public static class ReadingRule implements Serializable {

            @SerializedName("min_score")
            public Integer minScore;
            @SerializedName("max_score")
            public Integer maxScore;
            @SerializedName("star_num")
            public Integer starNum;
            @SerializedName("greeting")
            public String greeting;
        }
    }
}
