/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): one captured video frame.
 */
package cn.rongcloud.rtc.base;

/**
 * This stub frame carries no pixel data, unlike the SDK's, which also holds the image buffer.
 */
public class RCRTCVideoFrame {

    private final int width;
    private final int height;
    private final int rotation;
    private final long timestampNs;

    public RCRTCVideoFrame(int width, int height, int rotation, long timestampNs) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }
}
