/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the local audio device events.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCAudioEventCode {
    MIC_START_SUCCESS(0), MIC_START_FAILED(1), MIC_STOPPED(2);

    private final int value;

    RCRTCAudioEventCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
