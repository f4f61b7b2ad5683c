/*
 * Supplies a wheel with the integers minValue through maxValue, building each entry's text from
 * its index instead of storing an array, so the base class items stay null. Entries are optionally
 * passed through String.format.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * min..max 的整数滚轮，可带格式（如 "%02d"）
 */
public class NumericWheelAdapter extends WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this(minValue, maxValue, null);
    }

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        super(null);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range: 0..59 gives 60 items, and a max below min gives 0 instead of a negative
        // count.
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        int value = minValue + index;
        return format != null ? String.format(format, value) : Integer.toString(value);
    }

    @Override
    public int getMaximumLength() {
        // Min -12 and max 5 give "12", which is 2 digits, plus 1 for the minus sign, so 3.
        int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
        int length = Integer.toString(max).length();
        if (minValue < 0) {
            length++;
        }
        return length;
    }
}
