/*
 * Plain serializable holder of a month's year and month values plus a count and a diff, set and
 * read through package-private accessors, with no checks or derived values.
 */
package com.gardenor.course.schedule.calendarview;

import java.io.Serializable;

/**
 * 此类用于记录月份(year, month)
 */

final class Month implements Serializable {

    private int month;
    private int count;
    private int diff;
    private int year;

    int getCount() {
        return count;
    }

    int getDiff() {
        return diff;
    }

    int getMonth() {
        return month;
    }

    int getYear() {
        return year;
    }

    void setCount(int count) {
        this.count = count;
    }

    void setDiff(int diff) {
        this.diff = diff;
    }

    void setMonth(int month) {
        this.month = month;
    }

    void setYear(int year) {
        this.year = year;
    }
}
