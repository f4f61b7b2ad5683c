/*
 * Error codes that each carry a readable reason, and can be converted from raw ints or from the
 * RTC library's RTCErrorCode. A lookup scans the constants in order and falls back to UNKNOWN when
 * nothing matches.
 */
package cn.rongcloud.callplus.api;

import cn.rongcloud.rtc.base.RTCErrorCode;

/**
 * Internal error code.
 */
public enum RCCallPlusCode {
    /**
     * UNKNOWN is -1 and is what valueOf returns when no constant has the given code.
     */
    UNKNOWN("unknown error, please check the error code", -1),
    SUCCESS("success", 0),


    /**
     * Codes 80001 to 80011 cover invalid arguments and call state. 80005 is not assigned, so
     * valueOf(80005) yields UNKNOWN.
     */
    PARAMETER_ERROR("parameter error", 80001),
    ON_CALLING("the current user is on a call and cannot start a new call", 80002),
    NOT_IN_CALL("the current call is not established", 80003),
    MEDIA_TYPE_INVALID("media type invalid", 80004),
    RTC_SERVICE_UNAVAILABLE("rtc service unavailable", 80006),
    USER_LIST_INVALID("user list invalid", 80007),
    CALL_ID_INVALID("callId invalid", 80008),
    TRANSACTION_ID_INVALID("transactionId invalid", 80009),
    USER_ID_INVALID("userId invalid", 80010),
    SINGLE_CALL_NOT_SUPPORT_MULTI_PERSON("single call not support multi person", 80011),


    /**
     * Codes 80200 to 80204 cover SDK state, interrupted operations and internal failures.
     */
    SDK_NOT_INITIALIZED("the SDK is not initialized", 80200),
    EXECUTION_METHOD_INTERRUPTED("Other operations cause the method to be interrupted", 80201),
    CALL_ABRUPT_HANGUP("the call has been actively hung up", 80202),
    INTERNAL_ERROR("internal error", 80203),
    CAMERA_SWITCH_ERROR("camera switch error", 80204),

    ;

    private int value;
    private String reason;

    RCCallPlusCode(String reason, int value) {
        this.reason = reason;
        this.value = value;
    }

    /**
     * Returns the first constant whose value matches; the codes are distinct, so at most one can
     * match. An int with no match, such as 12345, gives UNKNOWN.
     */
    public static RCCallPlusCode valueOf(int error) {
        for (RCCallPlusCode err : values()) {
            if (err.value == error) {
                return err;
            }
        }
        return UNKNOWN;
    }

    /**
     * @hide
     */
    public static RCCallPlusCode valueOf(RTCErrorCode error) {

        // Maps by numeric value only, so an RTC code is recognized only when a constant here has
        // the same number; otherwise the result is UNKNOWN.
        return valueOf(error.getValue());
    }

    public String getReason() {
        return reason;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // For example, SUCCESS renders as RCCallPlusCode{code: 0, reason: 'success'}.
        return "RCCallPlusCode{" +
                "code: " + value +
                ", reason: \'" + reason + '\'' +
                '}';
    }
}
