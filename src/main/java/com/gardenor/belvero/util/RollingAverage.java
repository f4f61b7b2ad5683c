/*
 * Keeps the eight most recent integers and returns their mean using integer division, so fractions
 * are cut off.
 */
package com.gardenor.belvero.util;

import java.util.LinkedList;

public class RollingAverage {
    private LinkedList<Integer> values;

    public RollingAverage() {
        values = new LinkedList<>();
    }

    public void add(int value) {
        values.add(value);
        // A ninth add drops the oldest value.
        if (values.size() > 8) {
            values.removeFirst();
        }
    }

    public int average() {
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum / (values.size());
    }
}
