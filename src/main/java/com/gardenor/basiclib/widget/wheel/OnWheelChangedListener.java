/*
 * Called with the wheel and its previous and new current item indices.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 滚轮当前条目变化
 */
public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
