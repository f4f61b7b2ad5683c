/*
 * Suspends for the fragment's teacher recommendation, forwarding the refresh flag unchanged.
 */
package com.gardenor.bespoke.calendar

import com.gardenor.course.homepage.model.TeacherRecommendItem

suspend fun fetchTeacherRecommend(fragment: CalendarFragment, isRefresh: Boolean): TeacherRecommendItem? =
    fragment.getTagTeachersOrNull(isRefresh)
