package com.gardenor.login.bean;

/**
 * Posted when the user declines the updated agreements: the home screen finishes and the app exits.
 */
public class QuitAppEvent {
}
