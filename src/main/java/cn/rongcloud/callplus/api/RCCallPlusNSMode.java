/*
 * Lists four noise-suppression modes with codes 0 to 3 and parses codes back into modes.
 */
package cn.rongcloud.callplus.api;

/**
 * 降噪模式
 *
 *
 */
public enum RCCallPlusNSMode {
    NS_MODE0(0),
    NS_MODE1(1),
    NS_MODE2(2),
    NS_MODE3(3);

    private int value;

    RCCallPlusNSMode(int type) {
        value = type;
    }

    public static RCCallPlusNSMode parseValue(int value) {
        switch (value) {
            case 0:
                return NS_MODE0;
            case 1:
                return NS_MODE1;
            case 2:
                return NS_MODE2;
            case 3:
                return NS_MODE3;
            // Out-of-range codes such as -1 or 4 map to NS_MODE0, so parseValue never returns
            // null.
            default:
                return NS_MODE0;
        }
    }

    public int getValue() {
        return value;
    }
}
