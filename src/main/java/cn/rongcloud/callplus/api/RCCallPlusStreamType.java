/*
 * Distinguishes tiny (2) and normal (1) video streams and parses integer codes into stream types.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusStreamType {

    /**
     * 小流
     */
    TINY(2),
    /**
     * 大流
     */
    NORMAL(1);

    private int value;

    /**
     * Any code but 1, such as 0 or 3, parses as TINY.
     */
    public static RCCallPlusStreamType valueOf(int value) {
        switch (value) {
            case 1:
                return NORMAL;
            case 2:
                return TINY;
            default:
                return TINY;
        }
    }

    RCCallPlusStreamType(int type) {
        value = type;
    }

    public int getValue() {
        return value;
    }
}
