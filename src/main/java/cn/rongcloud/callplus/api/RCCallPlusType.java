/*
 * Call type enum with integer codes 0 and 1 and a reverse lookup.
 */
package cn.rongcloud.callplus.api;

/**
 * 通话类型：单人通话或多人通话
 */
public enum RCCallPlusType {
    /** 单人通话 */
    PRIVATE(0),
    /** 多人通话 */
    MULTI(1);
    /**
     * Any code other than 1 resolves to PRIVATE, for example -1 or 2.
     */
    public static RCCallPlusType setValue(int value) {
        for (RCCallPlusType callType : RCCallPlusType.values()) {
            if (value == callType.getValue()) {
                return callType;
            }
        }
        return RCCallPlusType.PRIVATE;
    }

    private final int value;

    RCCallPlusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
