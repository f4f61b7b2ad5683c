/*
 * Checks a lesson type code against a fixed set of twelve accepted values.
 */
package com.gardenor.basiclib.common.utils;

public class LessonTypeUtils {

    /**
     * 是否是支持的课程类型
     */
    public static boolean isSupportedLessonType(int lessonType) {
        // Any code outside 1, 2, 3, 5, 6, 7, 8, 10, 11, 23, 26 and 29 returns false, for example 4
        // or 0.
        return  lessonType == 1 || lessonType == 2 || lessonType == 3 || lessonType == 5 || lessonType == 6 || lessonType == 7
                || lessonType == 8
                ||lessonType == 10 || lessonType == 11 || lessonType == 26 || lessonType == 29 || lessonType == 23;
    }
}
