package com.gardenor.basiclib.util;

/**
 * Counts the gems a room has shown.
 */
public class GemCounter {
    private int count;

    public void increment() {
        count++;
    }
}
