package com.gardenor.appstub.home.bean;

/**
 * Carries the server's newClassUser flag to the home page, which shows or hides the booking tab
 * by it.
 */
public class NewClassUserEvent {
    public int newClassUser;

    public NewClassUserEvent(int newClassUser) {
        this.newClassUser = newClassUser;
    }
}
