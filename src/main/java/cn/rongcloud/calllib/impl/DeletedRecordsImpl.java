/*
 * Parses a JSON string holding a call id and a user id into a read-only deleted-record value. A
 * parse failure is printed and reported through CallReportUtil.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCDeletedRecords;
import cn.rongcloud.calllib.utils.CallReportUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeletedRecordsImpl extends RCDeletedRecords {
    private String callId;
    private String userId;

    /**
     * A missing key gives an empty string through the "" fallback. Malformed JSON throws in the
     * JSONObject constructor before either assignment runs, so both fields stay null.
     */
    public DeletedRecordsImpl(String data) {
        try {
            JSONObject object = new JSONObject(data);
            callId = object.optString("callId", "");
            userId = object.optString("userId", "");
        } catch (JSONException e) {
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "desc|desc|json", "DeletedRecordsImpl" ,e, data);
        }
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

}
