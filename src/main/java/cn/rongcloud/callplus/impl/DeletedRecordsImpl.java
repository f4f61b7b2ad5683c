/*
 * Wraps the call library's RCDeletedRecords as an RCCallPlusDeletedRecords, reading the call id
 * and user id from it and returning empty strings when no record was given.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.callplus.api.RCCallPlusDeletedRecords;

public class DeletedRecordsImpl extends RCCallPlusDeletedRecords {

    private RCDeletedRecords rcDeletedRecords;

    public DeletedRecordsImpl(RCDeletedRecords records) {
        this.rcDeletedRecords = records;
    }

    @Override
    public String getCallId() {
        return rcDeletedRecords == null ? "" : rcDeletedRecords.getCallId();
    }

    @Override
    public String getUserId() {
        return rcDeletedRecords == null ? "" : rcDeletedRecords.getUserId();
    }
}
