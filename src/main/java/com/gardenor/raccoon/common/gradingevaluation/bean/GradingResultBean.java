/*
 * Holds the Gson-parsed reply of a grading evaluation: code, message and timestamp wrapped around
 * one ResultBean that describes a reading level. Values that look numeric, such as the book and
 * word counts, arrive and are kept as strings.
 */
package com.gardenor.raccoon.common.gradingevaluation.bean;

import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

public class GradingResultBean extends RaccoonBean {

    @Override
    public String toString() {
        return "GradingResultBean{" +
                "res=" + res +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    /**
     * Each field is filled by Gson from a snake_case key, and picture_book_num lands in
     * dalteNixNum. levelExist is a primitive, so a reply without level_exist reads as false, while
     * each String field stays null when its key is absent.
     */
    public static class ResultBean extends RaccoonBean {
        //名称
        @SerializedName("level_name")
        public String levelName;
        //适合年级
        @SerializedName("grade_appropriate")
        public String gradeAppropriate;
        //绘本数量
        @SerializedName("picture_book_num")
        public String dalteNixNum;
        //单词量
        @SerializedName("words_num")
        public String wordsNum;
        @SerializedName("lansi")
        public String lansi;
        //参照
        @SerializedName("benchmarking")
        public String benchmarking;
        //当前阶段
        @SerializedName("in_phase")
        public String inPhase;
        //突破后
        @SerializedName("after_phase")
        public String afterPhase;
        //分级等级是否存在
        @SerializedName("level_exist")
        public boolean levelExist;
        //等级名称
        @SerializedName("grade_level")
        public String gradingLevel;

        @Override
        public String toString() {
            // String values are wrapped in quotes and levelExist is not, so a missing name prints
            // as levelName='null'.
            return "ResultBean{" +
                    "levelName='" + levelName + '\'' +
                    ", gradeAppropriate='" + gradeAppropriate + '\'' +
                    ", dalteNixNum='" + dalteNixNum + '\'' +
                    ", wordsNum='" + wordsNum + '\'' +
                    ", lansi='" + lansi + '\'' +
                    ", benchmarking='" + benchmarking + '\'' +
                    ", inPhase='" + inPhase + '\'' +
                    ", afterPhase='" + afterPhase + '\'' +
                    ", levelExist=" + levelExist +
                    ", gradingLevel='" + gradingLevel + '\'' +
                    '}';
        }
    }

    /**
     * Null when the reply has no res key; toString then prints res=null.
     */
    @SerializedName("res")
    public ResultBean res;

    @SerializedName("code")
    public String code;

    @SerializedName("message")
    public String message;

    @SerializedName("timestamp")
    public Long timestamp;
}
