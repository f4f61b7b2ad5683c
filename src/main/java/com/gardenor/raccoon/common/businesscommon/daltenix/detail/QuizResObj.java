/*
 * Holds one quiz page as the server sends it, plus answer state that the app keeps on the page and
 * on each option. getItemType returns fieldType directly, so a multi-type list adapter picks the
 * page layout from the server value. score and star start at -1 until the page is answered.
 * answer_num and is_ready track the user's taps and the correct answer. Each option carries its
 * own selection status and animation flags.
 */
package com.gardenor.raccoon.common.businesscommon.daltenix.detail;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.gardenor.raccoon.common.bean.RaccoonBean;

import java.util.List;

/**
 * One quiz page (round PRACTICE): a stem (content) and its answer options (sections). fieldType is
 * the page layout: 1 picture and words, 2 picture and voices, 3 voice and pictures.
 */
public class QuizResObj extends RaccoonBean implements MultiItemEntity {
    @SerializedName("kg_type")
    public String kgType;
    @SerializedName("kg_id")
    public String kgId;
    @SerializedName("seq")
    public String seq;
    @SerializedName("title")
    public String title;
    @SerializedName("field_type")
    public int fieldType;
    @SerializedName("content")
    public TiGanObj content;
    @SerializedName("sections")
    public List<QuestionObj> sections;

    public String roundId;
    public String packageId;
    public String bookId;
    public String level_id;
    /** 分数 -1：未作答 */
    public int score = -1;
    /** 星级 -1：未作答 */
    public int star = -1;
    /** 本页点击次数（含答对的一次） */
    public int answer_num;
    /** 本页是否答对、可以翻页 */
    public boolean is_ready;
    /** 题干音频是否在播放 */
    public boolean isVoicePlaying;

    /**
     * Any fieldType outside 1 to 3 is returned unchanged; no fallback view type is chosen here.
     */
    @Override
    public int getItemType() {
        return fieldType;
    }

    @Override
    public String toString() {
        return "QuizResObj{" +
                "kgId='" + kgId + '\'' +
                ", title='" + title + '\'' +
                ", fieldType=" + fieldType +
                ", score=" + score +
                ", answer_num=" + answer_num +
                ", is_ready=" + is_ready +
                '}';
    }

    /** 题干 */
    public static class TiGanObj extends RaccoonBean {
        @SerializedName("picture")
        public String picture;
        @SerializedName("audio")
        public String audio;
    }

    /** 选项 */
    public static class QuestionObj extends RaccoonBean {
        @SerializedName("text")
        public String text;
        @SerializedName("picture")
        public String picture;
        @SerializedName("audio")
        public String audio;
        /** 是否正确答案 */
        @SerializedName("answer")
        public boolean answer;
        /** 0 未选，1 选对，2 选错 */
        public int pre_correct_status;
        /**
         * Per-option view state for the shake and right-answer animations and voice playback; each
         * starts as false.
         */
        public boolean isShake;
        public boolean isShowRightAnim;
        public boolean isVoicePlaying;
    }
}
