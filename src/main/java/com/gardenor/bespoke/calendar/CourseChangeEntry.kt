/*
 * Describes a request to change one booked course, either its teacher or its time, as a
 * Serializable value passed under KEY_ENTRY. The two factory methods fix the mode, and only the
 * teacher-change variant fills teacherType, teaName and teaPic, which otherwise stay empty
 * strings.
 */
package com.gardenor.bespoke.calendar

import java.io.Serializable

data class CourseChangeEntry(
    val mode: CourseChangeMode,
    val appointId: String,
    val teacherId: String,
    val startTimestamp: Long,
    val teacherType: String = "",
    val teaName: String = "",
    val teaPic: String = "",
) : Serializable {

    /**
     * Both flags are derived from mode, so for entries built by the factories exactly one of them
     * is true.
     */
    val isChangeTeacher: Boolean
        get() = mode == CourseChangeMode.CHANGE_SINGLE_COURSE_TEACHER

    val isChangeTime: Boolean
        get() = mode == CourseChangeMode.CHANGE_SINGLE_COURSE_TIME

    companion object {
        const val KEY_ENTRY = "key_course_change_entry"

        @JvmStatic
        fun changeSingleCourseTeacher(
            appointId: String,
            teacherId: String,
            startTimestamp: Long,
            teacherType: String,
            teaName: String,
            teaPic: String,
        ): CourseChangeEntry = CourseChangeEntry(
            mode = CourseChangeMode.CHANGE_SINGLE_COURSE_TEACHER,
            appointId = appointId,
            teacherId = teacherId,
            startTimestamp = startTimestamp,
            teacherType = teacherType,
            teaName = teaName,
            teaPic = teaPic,
        )

        @JvmStatic
        fun changeSingleCourseTime(
            appointId: String,
            teacherId: String,
            startTimestamp: Long,
        ): CourseChangeEntry = CourseChangeEntry(
            mode = CourseChangeMode.CHANGE_SINGLE_COURSE_TIME,
            appointId = appointId,
            teacherId = teacherId,
            startTimestamp = startTimestamp,
        )
    }
}
