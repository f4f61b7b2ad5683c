/*
 * Maps process modes to the int codes sent to native initialization.
 */
package com.gardenor.blitz.edge;

/**
 * 引擎处理模式枚举
 * MODE_IMAGE = 1,       // 图像模式
 * MODE_VIDEO = 2,       // 视频模式
 * MODE_LIVE_STREAM = 3  // 直播流模式
 */
public enum EdgeProcessMode {
    MODE_IMAGE(1),
    MODE_VIDEO(2),
    MODE_LIVE_STREAM(3);

    private final int value;

    EdgeProcessMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear search over the constants; an unmatched value such as 0 or 4 returns
     * MODE_LIVE_STREAM.
     */
    public static EdgeProcessMode fromValue(int value) {
        for (EdgeProcessMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return MODE_LIVE_STREAM;
    }
}
