/*
 * Called when a WheelView drag or fling begins and once it settles.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 滚轮开始/停止滚动
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
