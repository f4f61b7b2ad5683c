package com.gardenor.basiclib.bean;

/**
 * Posted when a lesson's teacher has been evaluated, so that lists drop its evaluation entry.
 */
public class EvaluateStateEvent {

    public String appointId;
    public String courseId;
    public String teacherId;
    public boolean isEvaluated;

    public EvaluateStateEvent(String appointId, String courseId, String teacherId, boolean isEvaluated) {
        this.appointId = appointId;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.isEvaluated = isEvaluated;
    }
}
