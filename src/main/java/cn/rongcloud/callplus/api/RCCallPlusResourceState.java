/*
 * Two-state flag for whether call resources are available, parsed from integer codes with NORMAL
 * as the default.
 */
package cn.rongcloud.callplus.api;

public enum RCCallPlusResourceState {

    /**
     * 资源不足，不能通话。
     */
    DISABLED(0),
    /**
     * 资源充足，允许申请通话资源 默认值。
     */
    NORMAL(1);

    int value;

    RCCallPlusResourceState(int value) {
        this.value = value;
    }

    public static RCCallPlusResourceState valueOf(int value) {
        for (RCCallPlusResourceState resourceState : values()) {
            if (value == resourceState.value) {
                return resourceState;
            }
        }
        // Any code other than 0, such as 2, is treated as NORMAL.
        return NORMAL;
    }

    public int getValue() {
        return value;
    }
}
