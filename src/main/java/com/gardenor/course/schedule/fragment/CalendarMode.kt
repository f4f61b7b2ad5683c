package com.gardenor.course.schedule.fragment

/**
 * How the calendar page shows the lessons: a month grid of days, or the week grid of half-hour
 * slots.
 */
sealed class CalendarMode

object MonthMode : CalendarMode()

object WeekMode : CalendarMode()
