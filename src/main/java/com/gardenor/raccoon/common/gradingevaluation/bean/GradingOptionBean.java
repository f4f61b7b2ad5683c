/*
 * Holds the Gson-parsed reply of a grading-options request: code, message and timestamp wrapped
 * around a payload of question groups. Each group carries a name and a list of options, and each
 * option carries a group label and its selectable details. The payload also carries a
 * string-to-string map.
 */
package com.gardenor.raccoon.common.gradingevaluation.bean;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GradingOptionBean extends RaccoonBean {

    @SerializedName("res")
    public GradingOptionRes res;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("timestamp")
    public Long timestamp;

    public static class DetailBean extends RaccoonBean{
        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public int value;
        @SerializedName("to")
        public String to;
        @SerializedName("picture")
        public String icon;
        @SerializedName("code")
        public String code;

        /**
         * Has no SerializedName, so Gson maps it by its field name, and it stays false when the
         * reply lacks that key; it is the only DetailBean field without an explicit JSON key.
         */
        public boolean isSelected;
    }

    public static class OptionBean extends RaccoonBean {
        @SerializedName("group")
        public String group;
        @SerializedName("detail")
        public List<DetailBean> detail;

        @Override
        public String toString() {
            return "OptionBean{" +
                    "group='" + group + '\'' +
                    ", detail=" + detail +
                    '}';
        }
    }

    public static class GroupOptionBean extends RaccoonBean {
        @SerializedName("options")
        public List<OptionBean> options;
        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "GroupOptionBean{" +
                    "name='" + name + '\'' +
                    ", options=" + options +
                    '}';
        }
    }

    public static class GradingOptionRes extends RaccoonBean {
        @SerializedName("evaluation_questions")
        public List<GroupOptionBean> evaluationQuestions;
        /**
         * Starts as an empty HashMap, so when the reply has no standard_map key the field stays an
         * empty map rather than null, because Gson builds this class through its default
         * constructor.
         */
        @SerializedName("standard_map")
        public Map<String, String> standardMap = new HashMap<>();
    }
}
