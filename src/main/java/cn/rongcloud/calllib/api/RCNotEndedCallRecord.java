package cn.rongcloud.calllib.api;

import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

/**
 * A call that has not ended yet. The whole call's state uses RCCallSessionStatus, while the
 * current user's state uses RCCallUserSessionStatus. getCallType returns RCCallType, but
 * getTargetType returns a plain int. Sync time, duration and the creation, start and first-frame
 * times are all longs.
 */
public abstract class RCNotEndedCallRecord {

    /**
     * @return 获取房间号
     */
    public abstract String getCallId();

    /**
     * @return 获取上次同步更新时间
     */
    public abstract long getSyncTime();

    /**
     * @return 获取同步过来的额外数据
     */
    public abstract String getSyncData();

    /**
     * @return 获取媒体类型
     */
    public abstract RCRTCMediaType getMediaType();

    /**
     * @return 获取通话类型 {@see RCCallType}
     */
    public abstract RCCallType getCallType();

    /**
     * @return 获取目标类型
     */
    public abstract int getTargetType();

    /**
     * @return 获取目标 Id
     */
    public abstract String getTargetId();

    /**
     * @return 当前用户所处状态 {@see RCCallUserSessionStatus}
     */
    public abstract RCCallUserSessionStatus getCurrentUserSessionStatus();

    /**
     * @return 获取发起通话的 UserId
     */
    public abstract String getCallingUserId();

    /**
     * @return 获取通话用户列表
     */
    public abstract List<String> getCallUserIds();

    /**
     * @return 获取整体通话时间
     */
    public abstract long getDuration();

    /**
     * @return 获取整体通话状态 {@see RCCallSessionStatus}
     */
    public abstract RCCallSessionStatus getCallSessionStatus();

    /**
     * @return 获取通话创建时间
     */
    public abstract long getSessionCreationTime();

    /**
     * @return 获取通话开始时间
     */
    public abstract long getStartTime();

    /**
     * @return 获取首帧时间
     */
    public abstract long getFirstFrameTime();
}
