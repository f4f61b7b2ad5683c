package cn.rongcloud.calllib.api;

import java.util.ArrayList;

/**
 * One batch of synced call history: records, deletions, sync time and whether more remain to be
 * pulled.
 */
public abstract class RCCallRecord {


    /**
     * @return 获取云端同步过来的 SyncTime
     */
    public abstract long getSyncTime();

    /**
     * @return 获取房间号
     */
    public abstract String getLastReadCallId();

    /**
     * @return 获取通话记录列表
     */
    public abstract ArrayList<RCRecord> getRecordArrayList();

    /**
     * @return 获取被删除的通话记录
     */
    public abstract ArrayList<RCDeletedRecords> getDeletedRecords();

    /**
     * @return 是否还有剩余未拉取到的通话记录
     */
    public abstract boolean isHasMore();
}
