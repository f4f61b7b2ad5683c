/*
 * Immutable holder for one extraInfo signal: a call id, a user id, that user's custom extra data,
 * the user's session status and the reason the call ended, all fixed once in the constructor.
 * Getters expose every field except userId, which appears only in the toString output.
 */
package cn.rongcloud.calllib.signal.bean;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;

/**
 * extraInfo signal 实体类
 */
public final class CallExtraInfo {
    /**
     * CallId
     */
    private final String callId;
    /**
     * 用户 Id
     */
    private final String userId;
    /**
     * 拥有用户相关的自定义数据
     */
    private final String extra;
    /**
     * 用户状态
     */
    private final RCCallUserSessionStatus userSessionStatus;
    /**
     * 呼叫结束原因
     */
    private final RCCallReason endCallReason;

    public CallExtraInfo(String callId, String userId,
                         String extra,
                         RCCallUserSessionStatus userSessionStatus,
                         RCCallReason endCallReason
    ) {
        this.callId = callId;
        this.userId = userId;
        this.extra = extra;
        this.userSessionStatus = userSessionStatus;
        this.endCallReason = endCallReason;
    }


    public String getCallId() {
        return callId;
    }

    public RCCallReason getEndCallReason() {
        return endCallReason;
    }

    public String getExtra() {
        return extra;
    }

    public RCCallUserSessionStatus getUserSessionStatus() {
        return userSessionStatus;
    }

    @Override
    public String toString() {
        // Enum fields are printed through name() and an absent enum is written as "null", while
        // the String fields are concatenated directly.
        return "CallExtraInfo{" +
                "callId='" + callId + '\'' +
                ", userId='" + userId + '\'' +
                ", extra='" + extra + '\'' +
                ", userSessionStatus=" + (userSessionStatus == null ? "null" : userSessionStatus.name()) +
                ", endCallReason=" + (endCallReason == null ? "null" : endCallReason.name()) +
                '}';
    }
}
