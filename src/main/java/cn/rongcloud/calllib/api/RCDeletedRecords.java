package cn.rongcloud.calllib.api;

/**
 * Identifies one deleted call record by its call ID and user ID.
 */
public abstract class RCDeletedRecords {

    /**
     * @return 获取房间号
     */
    public abstract String getCallId();

    /**
     * @return 获取 userId
     */
    public abstract String getUserId();
}
