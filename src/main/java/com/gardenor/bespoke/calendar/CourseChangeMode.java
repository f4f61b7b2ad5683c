/*
 * Names the two ways a single course can be changed: by time or by teacher. getEntries returns one
 * cached, read-only Kotlin list of both constants.
 */
package com.gardenor.bespoke.calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CourseChangeMode  {
     CHANGE_SINGLE_COURSE_TIME,

    CHANGE_SINGLE_COURSE_TEACHER;

    private static final EnumEntries<CourseChangeMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CourseChangeMode> getEntries() {
        return $ENTRIES;
    }
}
