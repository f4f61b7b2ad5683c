/*
 * Session states with integer codes grouped by phase: the 100s for calling and ringing, 200
 * connecting, 300 in call, the 1000s for finished outcomes and 2000 for error. Codes convert back
 * through a linear lookup.
 */
package cn.rongcloud.callplus.api;

/** 通话中用户的会话状态 */
public enum RCCallPlusUserSessionStatus {
    /** 无状态 */
    NONE(-1),
    /** 空闲 */
    IDLE(0),
    /** 呼叫中 */
    CALLING(100),
    /** 被邀请 */
    INVITED(101),
    /** 振铃中 */
    RINGING(102),
    /** 占线振铃 */
    BUSY_LINE_RINGING(103),
    /** 占线等待 */
    BUSY_LINE_WAIT(104),
    /** 连接中 */
    CONNECTING(200),
    /** 通话中 */
    ON_CALL(300),
    /** 通话结束 */
    ENDED(1000),
    /** 通话无应答 */
    NO_ANSWER(1001),
    /** 未接听 */
    MISSED(1002),
    /** 通话取消 */
    CANCELED(1003),
    /** 通话拒绝 */
    DECLINED(1004),
    /** 通话出错 */
    ERROR(2000);

    /**
     * Codes with no constant, such as 500, return NONE, whose own code is -1.
     */
    public static RCCallPlusUserSessionStatus getCallUserSessionStatus(int value) {
        for (RCCallPlusUserSessionStatus sessionStatus : RCCallPlusUserSessionStatus.values()) {
            if (value == sessionStatus.getValue()) {
                return sessionStatus;
            }
        }
        return RCCallPlusUserSessionStatus.NONE;
    }

    private final int value;

    RCCallPlusUserSessionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
