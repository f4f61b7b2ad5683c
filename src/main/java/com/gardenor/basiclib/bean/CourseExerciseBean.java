package com.gardenor.basiclib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A lesson's after-class exercises (/Efl/getExerciseList), as MyCourseDao builds them and the review
 * page walks them: exercises hold questions, questions hold lettered options.
 */
public class CourseExerciseBean implements Serializable {

    public int code;
    public String remindMsg;
    /** Raw entries in the reply, unsupported types included. */
    public int totalExercise;
    /** Questions of the supported exercises. */
    public int totalQuestion;
    /** Null until a supported exercise is added. */
    public List<Exercise> exerciseList;
    /** Each exercise audio once, in order of first appearance. */
    public List<String> audioList;

    /**
     * The exercise types the review page can show: 17 and 21 (text options), 18 and 22 (picture
     * options).
     */
    public static boolean checkIfSupport(int type) {
        return type == 17 || type == 18 || type == 21 || type == 22;
    }

    public static class Exercise implements Serializable {
        /** Position in the raw list, gaps left by skipped types kept. */
        public int exerciseIndex;
        public int type;
        public String title;
        public String content;
        public String mp3;
        public List<Questions> questionsList;
    }

    public static class Questions implements Serializable {
        public int questionIndex;
        public String title;
        /** Lower-cased option letter. */
        public String answer;
        public boolean hasAnswered;
        public List<Options> optionsList;
    }

    public static class Options implements Serializable {
        /** Position in optionsList. */
        public int currentIndex;
        /** Lower-cased option letter. */
        public String option;
        public String text;
    }
}
