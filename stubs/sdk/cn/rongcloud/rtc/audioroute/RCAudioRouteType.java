/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the audio output routes.
 * Values match the CallPlus route enum, which is looked up by value.
 */
package cn.rongcloud.rtc.audioroute;

public enum RCAudioRouteType {
    SPEAKER_PHONE(0), EARPIECE(1), HEADSET(2), HEADSET_BLUETOOTH(3), HEADSET_BLUETOOTH_SCO(4);

    private final int value;

    RCAudioRouteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
