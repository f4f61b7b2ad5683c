/*
 * Library filter options in three groups, pay, level and topic, which share one OptionListBean
 * shape: a group name plus label/value options. label and value can differ, e.g. label 会员 with
 * value Vip, so code that matches options must compare the right field. Each OptionBean also
 * carries isSelected, a flag with no key annotation, so selection lives on the option objects
 * themselves.
 */
package com.gardenor.daltenix.bean.library;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

/**
 * 筛选条件
 *
 */
public class SearchOptionBean extends RaccoonBean {



    /**
     * pay : {"name":"pay","data":[{"label":"免费","value":"Free"},{"label":"会员","value":"Vip"},{"label":"特权","value":"SVip"}]}
     * level : {"name":"level","data":[{"label":"123","value":"123456"}]}
     * topic : {"name":"topic","data":[{"label":"Charm of Plants","value":"Charm of Plants"},{"label":"Friendship","value":"Friendship"},{"label":"Vechicle","value":"Vechicle"},{"label":"特价","value":"222"},{"label":"〇",
     "value":"aga"}]}
     */

    @SerializedName("pay")
    public OptionListBean pay;
    @SerializedName("level")
    public OptionListBean level;
    @SerializedName("topic")
    public OptionListBean topic;


    /**
     * name : pay
     * data : [{"label":"免费","value":"Free"},{"label":"会员","value":"Vip"},{"label":"特权","value":"SVip"}]
     */

    public static class OptionListBean extends RaccoonBean {
        /**
         * name repeats the group key, e.g. pay for the pay group as in the sample, and data
         * follows as a list in JSON order.
         */
        @SerializedName("name")
        public String name;
        /**
         * label : 免费
         * value : Free
         */

        @SerializedName("data")
        public List<OptionBean> data;

        @Override
        public String toString() {
            return "OptionLevelBean{" +
                    "name='" + name + '\'' +
                    ", data=" + data +
                    '}';
        }
    }

    /**
     * label : 免费
     * value : Free
     */

    public static class OptionBean extends RaccoonBean {
        @SerializedName("label")
        public String label;
        @SerializedName("value")
        public String value;
        /**
         * Starts false for each parsed option; toString includes it, so printed output shows the
         * current selection.
         */
        public boolean isSelected;

        @Override
        public String toString() {
            return "OptionBean{" +
                    "label='" + label + '\'' +
                    ", value='" + value + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
