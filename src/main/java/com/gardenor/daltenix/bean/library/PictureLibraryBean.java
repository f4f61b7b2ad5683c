/*
 * Holds one picture-book level as Gson reads it: level details, vip and available codes, a words
 * block of word entries, rounds pairing a type with a short label, and topics. bookList and
 * searchOption have no @SerializedName and hold other beans from this package: LibraryDalteNixBean
 * entries and the SearchOptionBean filter groups.
 */
package com.gardenor.daltenix.bean.library;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

public class PictureLibraryBean extends RaccoonBean {

    /**
     * available : 1
     * level_name : EXP2-level2
     * id : 23
     * lansi : 105
     * name : 初级
     * rounds : [{"round_type":"introduce","short_name":"INT"},{"round_type":"word","short_name":"PRE"},{"round_type":"listen","short_name":"LSN"},{"round_type":"speak","short_name":"ORL"},{"round_type":"perceive","short_name":"SEN"},{"round_type":"imagine","short_name":"OBS"},{"round_type":"guide","short_name":"FRE"}]
     * topics : []
     * vip : 0
     * words : {"data":[{"word":"100"},{"word":"200"},{"word":"400"}],"name":"认识单词"}
     */

    @SerializedName("available")
    public int available;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("level_name")
    public String levelName;
    @SerializedName("id")
    public String id;
    @SerializedName("lansi")
    public String lansi;
    @SerializedName("name")
    public String name;
    @SerializedName("vip")
    public int vip;
    /**
     * words : [{"word":"100"},{"word":"200"},{"word":"400"}]
     * name : 认识单词
     */

    @SerializedName("words")
    public WordsDTO words;
    /**
     * round_type : introduce
     * short_name : INT
     */

    @SerializedName("rounds")
    public List<RoundsDTO> rounds;
    /**
     * topics can be an empty list, as in the sample, rather than null, so test isEmpty as well as
     * null.
     */
    @SerializedName("topics")
    public List<String> topics;

    public List<LibraryDalteNixBean> bookList;

    // 筛选条件
    public SearchOptionBean searchOption;
    /**
     * Uses the same codes as LibraryDalteNixBean. available 1 means usable. vip 0, 1 and 2
     * select the free, VIP and SVIP icons, and other values select none.
     */
    public boolean isAvailable() {
        return available == 1;
    }

    public boolean isFreeIcon() {
        return vip == 0;
    }

    public boolean isVipIcon() {
        return vip == 1;
    }

    public boolean isSVipIcon() {
        return vip == 2;
    }

    /**
     * Words group: a heading name plus entries. Each DataDTO holds a word and a picture, but the
     * sample shows only word, so picture can be null.
     */
    public static class WordsDTO extends RaccoonBean {
        @SerializedName("name")
        public String name;
        /**
         * word : 100
         */

        @SerializedName("data")
        public List<DataDTO> data;

        public static class DataDTO extends RaccoonBean {
            @SerializedName("picture")
            public String picture;
            @SerializedName("word")
            public String word;
        }
    }

    /**
     * Rounds keep the JSON array order, since Gson fills the List in sequence.
     */
    public static class RoundsDTO extends RaccoonBean {
        @SerializedName("round_type")
        public String roundType;
        @SerializedName("short_name")
        public String shortName;
    }
}
