/*
 * Maps call event report types to the integer codes sent with event reports, and setValue turns a
 * code back into a constant.
 */
package cn.rongcloud.calllib.signal;

/**
 * 通话事件上报类型
 */
public enum EventUpCallType {

    // 默认
    NONE(-1),
    // 音视频首帧上报
    REPORT_FIRST_FRAME(20)
    ;

    private final int value;

    EventUpCallType(int value) {
        this.value = value;
    }

    /**
     * Linear scan over all constants. A code with no match, such as 7, returns NONE, while 20
     * returns REPORT_FIRST_FRAME.
     */
    public static EventUpCallType setValue(int v) {
        for (EventUpCallType type : EventUpCallType.values()) {
            if (v == type.getValue()) {
                return type;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
