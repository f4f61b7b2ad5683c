package cn.rongcloud.callplus.api;

/**
 * 已删除的通话记录
 *
 *
 */
public abstract class RCCallPlusDeletedRecords {

    /**
     * 获取已删除记录所属的用户 id
     *
     * @return 用户 id
     */
    public abstract String getUserId();

    /**
     * 获取已删除的唯一通话 id
     *
     * @return 通话 id
     */
    public abstract String getCallId();
}
