/*
 * Contract for a view that switches between an empty state and its content.
 */
package com.gardenor.course.schedule.ui;

public interface EmptyStateView {
    void showEmpty();
    void showContent();
}
