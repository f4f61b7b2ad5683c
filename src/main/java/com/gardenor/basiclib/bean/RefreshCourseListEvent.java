package com.gardenor.basiclib.bean;

/**
 * Posted on the event bus when a lesson changed (booked, cancelled) and the course lists should
 * load again.
 */
public class RefreshCourseListEvent {
    public final boolean refresh;

    public RefreshCourseListEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
