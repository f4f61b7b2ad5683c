/*
 * Empty final class with no members and no behavior.
 */
package com.gardenor.course.achievement;

public final class AchievementConsts {
}
