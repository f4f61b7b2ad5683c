package cn.rongcloud.callplus.api;

import java.util.List;

/**
 * Call information object
 */
public abstract class RCCallPlusCallRecord {
    /**
     * Get the call ID.
     *
     * @return callId
     */
    public abstract String getCallId();

    /**
     * Get the call type.
     *
     * @return Call type.
     * @see RCCallPlusType
     */
    public abstract RCCallPlusType getCallType();

    /**
     * Get the call media type.
     *
     * @return Media type.
     * @see RCCallPlusMediaType
     */
    public abstract RCCallPlusMediaType getMediaType();

    /**
     * Get the call start time.
     *
     * @return The call start time.
     */
    public abstract long getStartTime();

    /**
     * Gets the time when the call ends.
     *
     * @return The call end time.
     */
    public abstract long getEndTime();

    /**
     * Get call duration.
     *
     * @return Call duration.
     */
    public abstract long getDuration();

    /**
     * Get the call direction.
     *
     * @return Call direction.
     * @see RCCallPlusDirection
     */
    public abstract RCCallPlusDirection getCallDirection();

    /**
     * Get the call status of the session.
     *
     * @return call status
     * @see RCCallPlusSessionStatus
     */
    public abstract RCCallPlusSessionStatus getCallSessionStatus();

    /**
     * Gets the status of the current user session.
     *
     * @return The call status of the current user session.
     */
    public abstract RCCallPlusUserSessionStatus getCurrentUserSessionStatus();

    /**
     * @return The call termination reason.
     * @see RCCallPlusReason
     */
    public abstract RCCallPlusReason getEndCallReason();

    /**
     * 获取同步会话数据。
     *
     * @return Sync session data.
     */
    public abstract String getSyncData();

    /**
     * 获取同步的时间戳
     *
     * @return 同步的时间戳
     * @see RCCallPlusCallRecord#getSyncData()
     */
    public abstract long getSyncTime();

    /**
     * Get the caller id.
     *
     * @return The id of the caller
     */
    public abstract String getCallerUserId();

    /**
     * Get the user ID.
     *
     * @return User ID
     */
    public abstract String getUserId();


    /**
     * 获取会话的创建时间
     *
     * @return 创建时间
     * @hide
     */
    public abstract long getSessionCreationTime();


    /**
     * Get the first frame time.
     *
     * @return 第一帧时间
     */
    public abstract long getFirstFrameTime();

    /**
     * Get the user ID list of the group session
     *
     * @return User ID list of the group session.
     * @hide
     */
    public abstract List<String> getCallUserIds();

    /**
     * Declared abstract again, so every concrete record must supply its own toString instead of
     * inheriting Object's identity string.
     */
    @Override
    public abstract String toString();

}
