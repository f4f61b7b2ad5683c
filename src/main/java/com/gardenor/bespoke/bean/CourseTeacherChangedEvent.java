/*
 * Immutable event carrying one appointId, set once in the constructor.
 */
package com.gardenor.bespoke.bean;

public final class CourseTeacherChangedEvent {

    public final String appointId;

    public CourseTeacherChangedEvent(String appointId) {
        this.appointId = appointId;
    }
}
