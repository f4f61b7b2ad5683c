/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the engine's error codes.
 * The call library maps them to its own codes by number.
 */
package cn.rongcloud.rtc.base;

public enum RTCErrorCode {
    SUCCESS(0, "success"),
    CANCEL_OPERATOR(50000, "operation cancelled"),
    RongRTCCodeHttpError(50001, "http request failed"),
    RongRTCCodeHttpTimeoutError(50002, "http request timed out"),
    RongRTCCodeNetworkUnavailable(50003, "network unavailable"),
    RongRTCCodeSignalServerNotConnect(50004, "signal server not connected"),
    RongRTCCodeIMError(50005, "im error"),
    RongRTCCodeNotInRoom(50006, "not in the room"),
    RongRTCCodeIllegalState(50007, "illegal state"),
    RongRTCCodeEngineNotInit(50008, "engine not initialised");

    private final int value;
    private final String reason;

    RTCErrorCode(int value, String reason) {
        this.value = value;
        this.reason = reason;
    }

    public int getValue() {
        return value;
    }

    public String getReason() {
        return reason;
    }
}
