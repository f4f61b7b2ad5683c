/*
 * Call session states with sparse integer codes, from NONE (-1) through ERROR (2000), plus a
 * lookup from code to state.
 */
package cn.rongcloud.callplus.api;

/**
 * 呼叫会话状态
 *
 *
 */
public enum RCCallPlusSessionStatus {
    /**
     * 默认值
     */
    NONE(-1),
    /**
     * 空闲态
     */
    IDLE(0),
    /**
     * 开始呼叫之后，到收到信令之间，或者收到被呼之后，接听/挂断前
     */
    CALLING(100),
    /**
     * 正在连接
     */
    CONNECTING(200),

    /**
     * 正常通话，接入信令，服务正常(IM Connected && RTC Connected)
     */
    ON_CALL(300),

    /**
     * 已结束
     */
    ENDED(1000),

    /**
     * 操作异常，如未连接 IM 进行操作。
     */
    ERROR(2000),
    ;


    RCCallPlusSessionStatus(int type) {
        value = type;
    }

    private final int value;


    /**
     * Only exact codes match. A value between two states, such as 150, is not rounded to a
     * neighbour and returns NONE.
     */
    public static RCCallPlusSessionStatus getCallSessionStatus(int type) {
        for (RCCallPlusSessionStatus typeIns : RCCallPlusSessionStatus.values()) {
            if (type == typeIns.getValue()) {
                return typeIns;
            }
        }
        return NONE;
    }

    public int getValue() {
        return value;
    }
}
