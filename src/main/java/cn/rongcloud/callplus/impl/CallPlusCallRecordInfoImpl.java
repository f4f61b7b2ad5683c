/*
 * Wraps one page of call records from the call library and presents it as call-plus record info. A
 * null wrapped record is treated as an empty page with sync time 0 and no more pages.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallRecord;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.impl.CallRecordImpl;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusRecordInfo;

import java.util.ArrayList;

public final class CallPlusCallRecordInfoImpl extends RCCallPlusRecordInfo {

    private final RCCallRecord mCallRecord;

    public CallPlusCallRecordInfoImpl(RCCallRecord data) {
        this.mCallRecord = data;
    }

    @Override
    public ArrayList<RCCallPlusCallRecord> getCompletedCallRecords() {
        // A null record or a null or empty list both yield a new empty list; otherwise each entry
        // is wrapped in a new CallPlusCallRecordImpl, rebuilt on every call.
        ArrayList<RCRecord> recordArrayList =
                mCallRecord == null ? null : mCallRecord.getRecordArrayList();
        if (recordArrayList == null || recordArrayList.isEmpty()) {
            return new ArrayList<>(0);
        }
        ArrayList<RCCallPlusCallRecord> list = new ArrayList<>(recordArrayList.size());
        for (RCRecord rcRecord : recordArrayList) {
            list.add(new CallPlusCallRecordImpl(rcRecord));
        }
        return list;
    }

    @Override
    public long getSyncTime() {
        return mCallRecord == null ? 0 : mCallRecord.getSyncTime();
    }

    @Override
    public boolean isHasMore() {
        return mCallRecord != null && mCallRecord.isHasMore();
    }

    @Override
    public String toString() {
        if (mCallRecord == null) {
            return "";
        }
        // Relies on the wrapped record being a CallRecordImpl.
        return ((CallRecordImpl) mCallRecord).toString();
    }
}
