/*
 * Maps integer call-direction codes (-1, 0, 1) to enum constants and back.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusDirection {
    // 主呼
    CALL_OUT(-1),
    // 群组
    GROUP(0),
    // 被呼
    CALL_IN(1);

    private final int value;

    RCCallPlusDirection(int value) {
        this.value = value;
    }

    public static RCCallPlusDirection getCallDirection(int type) {
        for (RCCallPlusDirection typeIns : RCCallPlusDirection.values()) {
            if (type == typeIns.getValue()) {
                return typeIns;
            }
        }
        // Any other code, such as 2, falls through the loop and returns CALL_OUT, so the lookup
        // never yields null.
        return CALL_OUT;
    }

    public int getValue() {
        return value;
    }
}
