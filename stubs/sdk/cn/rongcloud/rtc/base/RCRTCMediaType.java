/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the media kind of a stream.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCMediaType {
    AUDIO(0), VIDEO(1), APPLICATION(2);

    private final int value;

    RCRTCMediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RCRTCMediaType getMediaType(int value) {
        for (RCRTCMediaType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return AUDIO;
    }
}
