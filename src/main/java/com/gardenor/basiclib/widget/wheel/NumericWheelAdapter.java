package com.gardenor.basiclib.widget.wheel;

public class NumericWheelAdapter implements WheelAdapter {
}
