/*
 * Immutable result of one call-record sync page: the records, the deleted-record entries, whether
 * more pages remain, and the time bounds. The constructor derives the sync time from the order
 * flag. toString renders each record individually but only counts the deletions.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.api.RCRecord;

import java.util.ArrayList;

/**
 * 通话记录
 *
 */
public class CallRecordImpl extends RCCallRecord {
    private final boolean hasMore;
    private final long syncTime;
    private final long mMaxTime;
    private final long mMinTime;
    private final int mOrder;
    private final String mLastReadCallId;
    private final ArrayList<RCRecord> recordArrayList;
    private final ArrayList<RCDeletedRecords> deletedRecords;

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public CallRecordImpl(ArrayList<RCRecord> recordArrayList, ArrayList<RCDeletedRecords> deletedRecords, boolean hasMore, long maxTime, String lastReadCallId, long minTime, int order) {
        this.recordArrayList = recordArrayList;
        this.deletedRecords = deletedRecords;
        this.hasMore = hasMore;
        // Order 0 takes maxTime as the sync point and any other order takes minTime; for example,
        // maxTime 2000 and minTime 1000 give syncTime 2000 when order is 0 and 1000 when order is
        // 1.
        syncTime = (order == 0) ? maxTime : minTime;
        mLastReadCallId = lastReadCallId;
        mMaxTime = maxTime;
        mMinTime = minTime;
        mOrder = order;
    }

    public ArrayList<RCDeletedRecords> getDeletedRecords() {
        return deletedRecords;
    }

    public String getLastReadCallId() {
        return this.mLastReadCallId;
    }

    public long getMaxTime() {
        return mMaxTime;
    }

    public long getMinTime() {
        return mMinTime;
    }

    public int getOrder() {
        return mOrder;
    }

    public ArrayList<RCRecord> getRecordArrayList() {
        return recordArrayList;
    }

    public long getSyncTime() {
        return syncTime;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public String toString() {
        StringBuilder listStr = new StringBuilder("recordArrayList {");
        // A null list yields "recordArrayList { }" and null entries print as "null", so a missing
        // list or missing entries do not stop toString.
        if (recordArrayList != null) {
            for (RCRecord r : recordArrayList) {
                if (r == null) {
                    listStr.append("null").append(" , ");
                } else {
                    listStr.append(r.toString()).append(" , ");
                }
            }
        }
        listStr.append(" }");
        return "CallRecordImpl{" +
                "recordArrayList=" + listStr.toString() +
                ", deletedRecords=" + (deletedRecords == null ? 0 : deletedRecords.size()) +
                ", hasMore=" + hasMore +
                ", syncTime=" + syncTime +
                ", maxTime=" + mMaxTime +
                ", minTime=" + mMinTime +
                ", order=" + mOrder +
                ", mLastReadCallId='" + mLastReadCallId + '\'' +
                '}';
    }

}
