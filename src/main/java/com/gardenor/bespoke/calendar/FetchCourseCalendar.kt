/*
 * Fetches the fragment's course calendar for a date range, throwing NullPointerException if either
 * date is null.
 */
package com.gardenor.bespoke.calendar

import com.gardenor.course.bean.CourseCalendarListBean

suspend fun fetchCourseCalendar(
    fragment: CalendarFragment,
    formattedStartDate: String?,
    formattedEndDate: String?,
): CourseCalendarListBean? =
    fragment.getCourseCalendarDataOrNull(formattedStartDate!!, formattedEndDate!!)
