/*
 * Reply to a book score submission: code, message and timestamp wrap a ScoreObj in "res" that
 * holds the round result and coin figures.
 */
package com.gardenor.daltenix.bean.settlement;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class BookScoreObj extends RaccoonBean {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("res")
    public ScoreObj res;
    @SerializedName("timestamp")
    public Long timestamp;

    /**
     * Every numeric-looking value here (coins, score, stars) is held as a String, so callers must
     * parse it before doing arithmetic.
     */
    public static class ScoreObj extends RaccoonBean {
        @SerializedName("coin")
        public String coin;
        /**
         * A boxed Boolean, so a reply that leaves out "first" gives null rather than false.
         */
        @SerializedName("first")
        public Boolean first;
        @SerializedName("picture_book_id")
        public String picture_book_id;
        @SerializedName("round_id")
        public String round_id;
        @SerializedName("score")
        public String score;
        @SerializedName("star_num")
        public String star_num;
        @SerializedName("total_coin")
        public String total_coin;
    }
}
