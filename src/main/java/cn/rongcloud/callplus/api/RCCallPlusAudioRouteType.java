/*
 * Audio output device types, each with an int code, where UNKNOWN is -1.
 */
package cn.rongcloud.callplus.api;

/**
 * 音频路由设备的类型说明
 */
public enum RCCallPlusAudioRouteType {
    /**
     * 未知设备
     */
    UNKNOWN(-1),
    /**
     * 扬声器
     */
    SPEAKER_PHONE(0),

    /**
     * 听筒
     */
    EARPIECE(1),

    /**
     * 有线耳机
     */
    HEADSET(2),

    /**
     * 蓝牙耳机
     */
    HEADSET_BLUETOOTH(3),

    /**
     * 蓝牙耳机 SCO
     *
     * @hide
     */
    HEADSET_BLUETOOTH_SCO(4);

    private int value;

    RCCallPlusAudioRouteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Searches the constants in order. A code with no match, such as 9, returns SPEAKER_PHONE
     * rather than UNKNOWN, so only -1 itself yields UNKNOWN.
     */
    public static RCCallPlusAudioRouteType getAudioRouteType(int value) {
        RCCallPlusAudioRouteType[] values = RCCallPlusAudioRouteType.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getValue() == value) {
                return values[i];
            }
        }
        return SPEAKER_PHONE;
    }
}
