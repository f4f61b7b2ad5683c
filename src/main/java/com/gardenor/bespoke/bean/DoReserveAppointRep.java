/*
 * Holds teacher and lesson details for one booked course in private fields, reached only through
 * getters and setters; it does no parsing of its own. The accessor names follow the field names as
 * they stand, such as getReal_name and setReal_name for real_name. CourseStateBean refers to one
 * of these through its appointInfo field. Every getter returns the stored reference, and every
 * setter replaces it without checks, so null is accepted and kept.
 */
package com.gardenor.bespoke.bean;

public class DoReserveAppointRep {

    private String real_name; // 老师名字

    private String pic; // 老师头像

    private String skype; // 老师skype

    private String qq; // 老师qq

    private String courseLevel; // 预约课级别

    private String courseUnit; // 预约课单元

    private String courseLesson; // 预约课后面的 课时 xx课

    private String lessonDate; // 上课日期

    private String lessonTime; // 上课时间

    public String getCourseLesson() {
        return courseLesson;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public String getCourseUnit() {
        return courseUnit;
    }

    public String getLessonDate() {
        return lessonDate;
    }

    public String getLessonTime() {
        return lessonTime;
    }

    public String getPic() {
        return pic;
    }

    public String getQq() {
        return qq;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSkype() {
        return skype;
    }

    public void setCourseLesson(String courseLesson) {
        this.courseLesson = courseLesson;
    }

    public void setCourseLevel(String courseLevel) {
        this.courseLevel = courseLevel;
    }

    public void setCourseUnit(String courseUnit) {
        this.courseUnit = courseUnit;
    }

    public void setLessonDate(String lessonDate) {
        this.lessonDate = lessonDate;
    }

    public void setLessonTime(String lessonTime) {
        this.lessonTime = lessonTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSkype(String skype) {
        this.skype = skype;
    }

    @Override
    public String toString() {
        // The text is labelled ReserveAppointInfoBean rather than with this class's name; string
        // concatenation prints unset fields as null.
        return "ReserveAppointInfoBean [real_name=" + real_name + ", pic=" + pic + ", skype=" + skype + ", qq=" + qq
                + ", courseLevel=" + courseLevel + ", courseUnit=" + courseUnit + ", courseLesson=" + courseLesson
                + ", lessonDate=" + lessonDate + ", lessonTime=" + lessonTime + "]";
    }

}
