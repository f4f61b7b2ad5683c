package com.gardenor.basiclib.widget.wheel;

public interface WheelAdapter {
}
