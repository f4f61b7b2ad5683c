package com.gardenor.course.schedule.calendarview;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One day of the calendar grid, with the marks (schemes) the page puts on it. Two days are equal
 * when year, month and day are; toString gives the yyyyMMdd key the scheme maps use.
 */
public final class Calendar implements Serializable {

    private int year;
    /** 1..12 */
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private boolean isOldDay;
    private boolean isUnselectedDay;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    /** Text under the day number; the pages here put none. */
    private String lunar = "";

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        this.isCurrentDay = currentDay;
    }

    /** A day before today. */
    public boolean isOldDay() {
        return isOldDay;
    }

    public void setOldDay(boolean oldDay) {
        this.isOldDay = oldDay;
    }

    public boolean isUnselectedDay() {
        return isUnselectedDay;
    }

    public void setUnselectedDay(boolean unselectedDay) {
        this.isUnselectedDay = unselectedDay;
    }

    public String getLunar() {
        return lunar;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public List<Scheme> getSchemes() {
        return schemes;
    }

    public void setSchemes(List<Scheme> schemes) {
        this.schemes = schemes;
    }

    public void addScheme(Scheme scheme) {
        if (schemes == null) {
            schemes = new ArrayList<>();
        }
        schemes.add(scheme);
    }

    public boolean hasScheme() {
        return (schemes != null && schemes.size() != 0) || !TextUtils.isEmpty(scheme);
    }

    /** Takes over the marks of a day from a scheme map (or drops them for null). */
    void mergeScheme(Calendar from) {
        if (from == null) {
            clearScheme();
            return;
        }
        scheme = from.scheme;
        schemeColor = from.schemeColor;
        schemes = from.schemes;
    }

    void clearScheme() {
        scheme = "";
        schemeColor = 0;
        schemes = null;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Calendar) {
            Calendar c = (Calendar) o;
            return c.year == year && c.month == month && c.day == day;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + (day < 10 ? "0" + day : day);
    }

    /** One mark on a day; its type tells the lesson kind (1 open class, else one-to-one). */
    public static final class Scheme implements Serializable {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
