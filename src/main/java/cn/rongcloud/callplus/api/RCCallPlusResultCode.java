/*
 * Lists API result codes, each pairing an integer with an English reason text, and converts
 * integers back to codes.
 */
package cn.rongcloud.callplus.api;

/**
 * 结果返回码
 *
 *
 */
public enum RCCallPlusResultCode {
    /**
     * 成功
     */
    SUCCESS("success", 0),
    /**
     * 未知错误
     */
    UNKNOWN("unknown error, please check the error code", -1),
    /**
     * IM 连接状态不为 CONNECTED
     */
    IM_NOT_CONNECTED("IM connection status is not CONNECTED", -2),
    /**
     * imLib rtcLib 版本不匹配
     */
    IM_OR_RTC_SDK_VERSION_MISMATCH("im or rtc sdk version mismatch", -3);

    RCCallPlusResultCode(String reason, int code) {
        this.reason = reason;
        value = code;
    }

    private String reason;

    private int value;

    /**
     * 获取错误原因描述
     *
     * @return 错误原因描述
     */
    public String getReason() {
        return reason;
    }

    /**
     * 获取错误码值
     *
     * @return 错误码
     */
    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Both fields are shown, so IM_NOT_CONNECTED prints as RCCallPlusResultCode{code: -2,
        // reason: 'IM connection status is not CONNECTED'}.
        return "RCCallPlusResultCode{" +
                "code: " + value +
                ", reason: '" + reason + '\'' +
                '}';
    }

    /**
     * Adds an int lookup beside the built-in valueOf(String). Any unlisted code, such as -5, maps
     * to UNKNOWN (-1), so the original number is lost.
     */
    public static RCCallPlusResultCode valueOf(int value) {
        for (RCCallPlusResultCode typeIns : RCCallPlusResultCode.values()) {
            if (typeIns.value == value) {
                return typeIns;
            }
        }
        return UNKNOWN;
    }
}
