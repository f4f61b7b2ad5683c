/*
 * Gson reads a game settlement response into a tree. settlement_data holds coin and star counts
 * plus an awarded attire suit with its item images, and share_data holds statistic rows and a
 * knowledge-point line. Numeric keys mix types: coin and star_num are ints, while total_coin and
 * first stay strings.
 */
package com.gardenor.daltenix.bean.changeskin;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

/**
 * @use 游戏结算对象
 */

public class GameAwardBean extends RaccoonBean {

    /**
     * Stays null when settlement_data is absent, so chained reads such as
     * settlementData.attireSuitBean.suitName need a null check at each step.
     */
    @SerializedName("settlement_data")
    public SettlementDataBean settlementData;
    // 换肤结算的时候会返回分享信息
    @SerializedName("share_data")
    public ShareDataBean shareData;

    //分享信息
    public static class ShareDataBean extends RaccoonBean {
        /**
         * user_statistics_info : [{"suffix":"word","name":"learnWord","value":"0"},{"suffix":"time","name":"playTime","value":"0"},{"suffix":"voice-play","name":"voiceCount","value":"0"},{"suffix":"stars","name":"score","value":"0"}]
         * core_knowledge_point : Wonderful animals !
         */
        @SerializedName("user_statistics_info")
        public List<UserStatisticsBean> userStatisticsInfo;
        @SerializedName("core_knowledge_point")
        public String coreKnowledgePoint;

    }
    //结算信息
    public static class SettlementDataBean extends RaccoonBean {
        //换肤总星星结算
        @SerializedName("total_coin")
        public String totalCoin;
        // 分段星星结算
        @SerializedName("coin")
        public int coin;
        // 关卡总星数
        @SerializedName("star_num")
        public int starNum;
        // 是否首次通关
        @SerializedName("first")
        public String first;

        /**
         * Holds a single AttireSuitBean parsed from the attire_suit object, although the field
         * name ends in Bean.
         */
        @SerializedName("attire_suit")
        public AttireSuitBean attireSuitBean;

    }

    /**
     * The suit id is kept as a String, so a numeric id such as 210 arrives as the text "210".
     */
    public static class AttireSuitBean extends RaccoonBean {
        /**
         * id : 210
         * suit_name : Instrument training
         * group_photo_animation_url : null
         */
        @SerializedName("suit_url")

        public String suitUrl;
        @SerializedName("suit_name")

        public String suitName;
        /**
         * A JSON [] gives an empty list, while a missing key leaves null, so check both before
         * iterating.
         */
        @SerializedName("attire_suit_items")

        public List<AttireSuitItemsBean> attireSuitItems;
        @SerializedName("group_photo_animation_url")

        public String groupPhotoAnimationUrl;
        @SerializedName("id")

        public String id;
    }

    public static class AttireSuitItemsBean extends RaccoonBean {
        // 单张图片地址
        @SerializedName("item_url")
        public String itemUrl;
    }

    /**
     * One row per statistic: name identifies it, value holds the number as text and suffix is a
     * separate tag, e.g. learnWord, value 0, suffix word.
     */
    public static class UserStatisticsBean extends RaccoonBean {
        /**
         * suffix : word
         * name : learnWord
         * value : 0
         */
        @SerializedName("suffix")

        public String suffix;
        @SerializedName("name")

        public String name;
        @SerializedName("value")

        public String value;
    }
}
