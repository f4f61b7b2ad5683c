package com.gardenor.coursedetail.bean;

/**
 * Colours and score bands for a student's read-aloud result: a word at or above the qualified
 * score is good (green), one below the blank score counts as not heard (plain text colour), and
 * anything between is bad (red).
 */
public final class StudentAudioScoreColor {

    private static final int SCORE_QUALIFIED = 60;
    private static final int SCORE_BLANK = 1;

    private static final int COLOR_GOOD = 0xFF2DB84B;
    private static final int COLOR_BAD = 0xFFF2483C;
    private static final int COLOR_BLANK = 0xFF333333;

    private StudentAudioScoreColor() {
    }

    public static int getScoreForQualified() {
        return SCORE_QUALIFIED;
    }

    public static int getScoreForBlank() {
        return SCORE_BLANK;
    }

    public static int getColorForGood() {
        return COLOR_GOOD;
    }

    public static int getColorBad() {
        return COLOR_BAD;
    }

    public static int getColorBlank() {
        return COLOR_BLANK;
    }

    public static int getColorForScore(int score) {
        if (score >= SCORE_QUALIFIED) {
            return COLOR_GOOD;
        } else if (score < SCORE_BLANK) {
            return COLOR_BLANK;
        }
        return COLOR_BAD;
    }
}
