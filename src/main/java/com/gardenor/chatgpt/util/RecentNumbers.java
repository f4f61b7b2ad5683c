/*
 * Keeps the last eight integers added and returns their mean, truncated by integer division.
 */
package com.gardenor.chatgpt.util;

import java.util.LinkedList;

public class RecentNumbers {
    private LinkedList<Integer> numbers = new LinkedList<>();

    public void addNumber(int number) {
        numbers.add(number);
        if (numbers.size() > 8) {
            numbers.removeFirst();
        }
    }

    public int getAverage() {
        int sum = 0;
        for (int num : numbers) {
            sum += num;
        }
        // With no numbers the int division throws ArithmeticException.
        return sum / numbers.size();
    }
}
