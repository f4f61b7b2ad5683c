/*
 * Declares an empty final class that holds no members or behavior.
 */
package com.gardenor.bespoke.ui.teacher.recommend;

public final class TeacherRecUtils {
}
