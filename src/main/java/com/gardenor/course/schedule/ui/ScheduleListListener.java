package com.gardenor.course.schedule.ui;

/**
 * What the timetable's tab page hears from its calendar and list pages.
 */
public interface ScheduleListListener extends EmptyStateView {

    /** The calendar-permission tips may be due. */
    void refreshTips();

    /** A page finished loading its data. */
    default void onDataLoaded() {
    }

    @Override
    default void showContent() {
    }
}
