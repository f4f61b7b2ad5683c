/*
 * Describes one question: type holds one of the QUESTION_TYPE constants, and the nested holders
 * below carry the data for the matching kind, with only the relevant one expected to be filled.
 */
package com.gardenor.chatgpt.viewmodel.data;

import java.util.ArrayList;

public class QuestionsBean {

    /**
     * The six type values run from 0 to 5; PIC and FULL_PIC have no nested holder of their own in
     * this class.
     */
    public static final int QUESTION_TYPE_ASR = 0;
    public static final int QUESTION_TYPE_CHOICE = 1;
    public static final int QUESTION_TYPE_WORD = 2;
    public static final int QUESTION_TYPE_SENTENCE = 3;
    public static final int QUESTION_TYPE_PIC = 4;
    public static final int QUESTION_TYPE_FULL_PIC = 5;

    public int type;//Android客户端自定义

    public static class ChoiceQuestionListBean {
        public ArrayList<ChoiceQuestionBean> questions_list;
        public String answer;
    }

    public static class ChoiceQuestionBean {
        public String url;
        public String content;
    }

    public static class WordQuestionBean {
        public String url;
        public String word;
        public String phonetic;
        public int imgResource;
    }

    public static class PKQuestionBean {
        public String content;
    }

    public static class AsrQuestionBean {
        public String text;
        public int timeout;
        public int mode;
    }

    public ChoiceQuestionListBean choice_data;//question_type=1
    public WordQuestionBean word_data;//question_type=2
    public PKQuestionBean pk_data;//question_type=3

    public AsrQuestionBean asr_data;
}
