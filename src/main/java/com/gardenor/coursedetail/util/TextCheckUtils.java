package com.gardenor.coursedetail.util;

import android.text.TextUtils;

/**
 * Checks on the words of a read-aloud sentence.
 */
public final class TextCheckUtils {

    private TextCheckUtils() {
    }

    /**
     * A word without any letter (numbers, symbols, punctuation) is not scored by speech
     * evaluation, so it is shown as read correctly.
     */
    public static boolean shouldIgnoreScore(String word) {
        if (TextUtils.isEmpty(word)) {
            return true;
        }
        for (int i = 0; i < word.length(); i++) {
            if (Character.isLetter(word.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
