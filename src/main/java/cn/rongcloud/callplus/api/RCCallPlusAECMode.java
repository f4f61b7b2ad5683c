/*
 * Echo-cancellation modes, each tied to an int code so they can be converted to and from integers.
 */
package cn.rongcloud.callplus.api;

/**
 * 回声消除模式
 */
public enum RCCallPlusAECMode {
    /**
     * 使用手机默认的回声消除算法
     */
    AEC_MODE0(0),
    /**
     * 使用 AECM
     */
    AEC_MODE1(1),
    /**
     * 使用 AEC
     */
    AEC_MODE2(2);
    private int value;

    RCCallPlusAECMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * @hide
     */
    public static RCCallPlusAECMode parseValue(int value) {
        // The default label shares the case 0 branch, so any value outside 0 to 2, such as 7 or
        // -1, maps to AEC_MODE0.
        switch (value) {
            default:
            case 0:
                return AEC_MODE0;
            case 1:
                return AEC_MODE1;
            case 2:
                return AEC_MODE2;

        }
    }
}
