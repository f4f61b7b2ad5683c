package cn.rongcloud.callplus.api;

import java.util.ArrayList;

/**
 * 通话记录
 *
 *
 */
public abstract class RCCallPlusRecordInfo {

    /**
     * 获取此通话记录同步时间
     *
     * @return 此次同步时间
     */
    public abstract long getSyncTime();

    /**
     * 获取当前对象所表示的通话记录列表
     *
     * @return 通话记录列表
     */
    public abstract ArrayList<RCCallPlusCallRecord> getCompletedCallRecords();

    /**
     * 获取此次通话记录同步是否还有更多记录
     *
     * @return true 表示还有更多记录待同步，false 表示同步完成
     */
    public abstract boolean isHasMore();

    /**
     * 获取当前对象的字符串表示
     *
     * @return 当前对象的字符串表示
     */
    @Override
    public abstract String toString();
}
