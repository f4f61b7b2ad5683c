package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * One of a teacher's lesson videos (courseVideos in the teacher detail).
 */
public class TeacherCourseVideoBean implements Serializable {

    public String cover;
    public String videoUrl;
}
