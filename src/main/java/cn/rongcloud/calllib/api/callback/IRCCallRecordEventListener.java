package cn.rongcloud.calllib.api.callback;

/**
 * Its only method is abstract, so every subclass must handle read-status changes.
 */
public abstract class IRCCallRecordEventListener {
    /**
     * 通话已读状态变更
     * @param userId 已读用户ID
     * @param callId 已读通话ID
     */
    public abstract void onCallRecordReadStatus(String userId, String callId);
}
