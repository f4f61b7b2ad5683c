/*
 * Event with one boolean flag, set only through its constructor.
 */
package com.gardenor.raccoon.common.businesscommon.event;

/**
 * 回到首页
 */
public class Jump2MainEvent {
    public boolean jump;

    public Jump2MainEvent(boolean jump) {
        this.jump = jump;
    }
}
