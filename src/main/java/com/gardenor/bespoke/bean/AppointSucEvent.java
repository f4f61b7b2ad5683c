package com.gardenor.bespoke.bean;

/**
 * Posted when a booking has gone through (no cmd) or, with cmd 10001, when the booking pages
 * should close so that the user can pick again.
 */
public class AppointSucEvent {

    public int cmd;

    public AppointSucEvent() {
    }

    public AppointSucEvent(int cmd) {
        this.cmd = cmd;
    }
}
