/*
 * Declares a final class with no fields or methods.
 */
package com.gardenor.account.lessonsetting.ui;

public final class LessonSettingHelper {
}
