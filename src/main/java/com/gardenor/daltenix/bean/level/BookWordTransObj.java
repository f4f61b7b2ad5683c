/*
 * Word lookup result: an errorCode, the queried word, a translation array and a basic block
 * holding UK and US phonetics, speech references and explanation strings. The basic JSON keys
 * contain hyphens, which Java identifiers cannot, so each BasicObj field maps its hyphenated key
 * through @SerializedName.
 */
package com.gardenor.daltenix.bean.level;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class BookWordTransObj extends RaccoonBean {

    /**
     * translation : ["测试；考试，考验"]
     * basic : {"explains":["测试；考验"],"uk-phonetic":"test","us-speech":"e0259b3488e231c79c97f5f4024efd8e.mp3","us-phonetic":"test","phonetic":"test","uk-speech":"e0259b3488e231c79c97f5f4024efd8e.mp3"}
     * errorCode : 0
     * query : test
     */



    @SerializedName("errorCode")
    public String errorCode;
    @SerializedName("query")
    public String query;
    @SerializedName("basic")
    public BasicObj basic;
    /**
     * An absent key leaves the array null, and a present but empty JSON array gives length zero,
     * so check both before reading index 0.
     */
    @SerializedName("translation")
    public String[] translation;
    @SerializedName("source_cn")
    public String source_cn;
    @SerializedName("source_en")
    public String source_en;
    @SerializedName("remindMsg")
    public String remindMsg;


    public static class BasicObj extends RaccoonBean {

        /**
         * explains : ["测试；考验"]
         * uk-phonetic : test
         * us-speech : e0259b3488e231c79c97f5f4024efd8e.mp3
         * us-phonetic : test
         * phonetic : test
         * uk-speech : e0259b3488e231c79c97f5f4024efd8e.mp3
         */

        @SerializedName("uk-phonetic")
        public String uk_phonetic;
        /**
         * Holds the speech reference exactly as the response gives it; the sample shows a bare
         * .mp3 name, not a full URL.
         */
        @SerializedName("us-speech")
        public String us_speech;
        @SerializedName("us-phonetic")
        public String us_phonetic;
        @SerializedName("phonetic")
        public String phonetic;
        @SerializedName("uk-speech")
        public String uk_speech;
        @SerializedName("explains")
        public String[] explains;
    }
}
