/*
 * Declares an empty final class in the calendar view package, with no declared members.
 */
package com.gardenor.bespoke.calendar.view;

public final class CalendarPlaceholderF {
}
