package com.gardenor.basiclib.bean;

/**
 * Posted when a booking is done; the plan-book booking page closes on it.
 */
public class QuitBookBespokeEvent {
}
