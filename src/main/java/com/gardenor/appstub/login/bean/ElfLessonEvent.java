package com.gardenor.appstub.login.bean;

/**
 * Tells the study tab what the home page did: show the tab's dialog, or open the tab (its run
 * time starts) or leave it (its run time ends).
 */
public class ElfLessonEvent {
    public static final int EC_DIALOG = 1;
    public static final int EC_RUN_TIME_START = 2;
    public static final int EC_RUN_TIME_END = 3;

    public int code;

    public ElfLessonEvent(int code) {
        this.code = code;
    }
}
