package com.gardenor.bespoke.bean;

/**
 * Asks the timetable tab to show one of its pages: cmd 1 is the calendar, other values the
 * finished lessons.
 */
public class SubIndexChangeEvent {

    public int cmd;

    public SubIndexChangeEvent(int cmd) {
        this.cmd = cmd;
    }
}
