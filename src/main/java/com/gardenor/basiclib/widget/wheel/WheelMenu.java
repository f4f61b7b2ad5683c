package com.gardenor.basiclib.widget.wheel;

/**
 * One entry of a wheel: the text it shows.
 */
public class WheelMenu {
    public String text;

    @Override
    public String toString() {
        return text;
    }
}
