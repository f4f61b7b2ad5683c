package com.gardenor.course.homepage.model;

import org.jetbrains.annotations.NotNull;

/**
 * Title-row fields. Every getter is declared non-null, so implementers must return a string even
 * when the value is absent.
 */
public interface BaseItemTitleInfo {

    @NotNull
    String getScheduleName();

    @NotNull
    String getScheduleIcon();

    @NotNull
    String getScheduleTag();

    @NotNull
    String getScheduleMoreText();

    @NotNull
    String getScheduleMoreUrl();
}
