package com.gardenor.appstub.course.interfaces;

/**
 * A course tab page that its host can reload and whose loading spinner it can drive.
 */
public interface Refreshable {
    void refresh();

    void onStartRefresh();

    void onStopRefresh();
}
