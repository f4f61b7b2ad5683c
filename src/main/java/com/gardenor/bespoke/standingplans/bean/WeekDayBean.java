package com.gardenor.bespoke.standingplans.bean;

/**
 * One day in the week bar of the standing plan time change.
 */
public class WeekDayBean {

    public int dayOfWeek;
    public String name;
}
