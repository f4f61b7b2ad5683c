/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the local camera events.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCVideoEventCode {
    CAMERA_START_SUCCESS(0), CAMERA_START_FAILED(1), CAMERA_STOPPED(2);

    private final int value;

    RCRTCVideoEventCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
