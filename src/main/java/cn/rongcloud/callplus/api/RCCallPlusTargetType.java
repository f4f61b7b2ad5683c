/*
 * Maps target kinds to fixed integer codes 0, 1 and 3, and converts codes back.
 */
package cn.rongcloud.callplus.api;

/**
 * 发起通话的目标类型
 */
public enum RCCallPlusTargetType {
    /** 目标是单人 */
    PERSONAL(0),
    /** 目标是群组 */
    GROUP(1),
    /** 目标是部门 */
    DEPARTMENT(3);

    /**
     * Unmatched codes such as 2 fall back to PERSONAL, so an unknown code looks the same as 0.
     */
    public static RCCallPlusTargetType setValue(int value) {
        for (RCCallPlusTargetType targetType : RCCallPlusTargetType.values()) {
            if (value == targetType.getValue()) {
                return targetType;
            }
        }
        return RCCallPlusTargetType.PERSONAL;
    }

    private final int value;

    RCCallPlusTargetType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
