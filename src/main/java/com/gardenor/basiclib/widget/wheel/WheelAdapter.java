/*
 * Holds an array of entries for WheelView and exposes their count, each entry's text via toString
 * and the longest text length, which WheelView uses to size its width. A null array acts as empty.
 */
package com.gardenor.basiclib.widget.wheel;

/**
 * 滚轮的数据：一组条目，显示为 toString()
 *
 * @param <T> 条目类型
 */
public class WheelAdapter<T> {

    private T[] items;

    public WheelAdapter(T[] items) {
        this.items = items;
    }

    /**
     * 替换条目，之后需重新 {@link WheelView#setAdapter(WheelAdapter)}
     */
    public void setItems(T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * @return 第 index 个条目的文字，越界为 null
     */
    public String getItem(int index) {
        if (items == null || index < 0 || index >= items.length || items[index] == null) {
            return null;
        }
        return items[index].toString();
    }

    /**
     * @return 最长条目的字符数
     */
    public int getMaximumLength() {
        int max = 0;
        // Goes through getItem, so null entries are skipped and an empty adapter yields 0.
        for (int i = 0; i < getItemsCount(); i++) {
            String item = getItem(i);
            if (item != null) {
                max = Math.max(max, item.length());
            }
        }
        return max;
    }
}
