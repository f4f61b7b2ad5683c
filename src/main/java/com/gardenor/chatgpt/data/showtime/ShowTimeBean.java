/*
 * Pairs a show-time type with an audio URL, and the PART constants below give showTimeType its
 * values 1 to 7.
 */
package com.gardenor.chatgpt.data.showtime;

public class ShowTimeBean {
    public int showTimeType;
    public String audioUrl;
    /**
     * Part numbers run consecutively from 1, so an unset int field, which is 0, matches none of
     * them.
     */
    public static final int SHOW_TIME_TYPE_PART_1 = 1;
    public static final int SHOW_TIME_TYPE_PART_2 = 2;
    public static final int SHOW_TIME_TYPE_PART_3 = 3;
    public static final int SHOW_TIME_TYPE_PART_4 = 4;
    public static final int SHOW_TIME_TYPE_PART_5 = 5;
    public static final int SHOW_TIME_TYPE_PART_6 = 6;
    public static final int SHOW_TIME_TYPE_PART_7 = 7;
}
