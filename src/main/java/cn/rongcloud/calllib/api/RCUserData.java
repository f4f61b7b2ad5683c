/*
 * Immutable description of a call participant: user id, optional target info and organisation id.
 * getJsonObject turns it into a JSONObject, and toString gives a debug string.
 */
package cn.rongcloud.calllib.api;

import android.text.TextUtils;

import cn.rongcloud.calllib.utils.CallReportUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RCUserData {
    private final String mUserId;
    private final RCTargetInfo mTargetInfo;
    private final String mOrgId;

    public RCUserData(String mUserId, RCTargetInfo mTargetInfo, String mOrgId) {
        this.mUserId = mUserId;
        this.mTargetInfo = mTargetInfo;
        this.mOrgId = mOrgId;
    }

    /**
     * putOpt skips null values, so a null user id or target id leaves that key out instead of
     * storing a JSON null.
     */
    public JSONObject getJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.putOpt("userId", mUserId);
            // targetId, targetType and orgId are written only when target info exists. For
            // example, new RCUserData("u1", null, "org") serialises to just {"userId":"u1"}.
            if (mTargetInfo != null) {
                object.putOpt("targetId", mTargetInfo.getTargetId());
                 if (mTargetInfo.getTargetType() != null) {
                     // Writes the numeric code, not the name, so GROUP becomes 1 and DEPARTMENT
                     // becomes 3.
                     object.putOpt("targetType", mTargetInfo.getTargetType().getValue());
                 }
                // An empty or null orgId is omitted rather than written as an empty string.
                if(!TextUtils.isEmpty(mOrgId)) {
                    object.putOpt("orgId", mOrgId);
                }
            }
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still returned, and the error is
            // reported through CallReportUtil.libError.
            e.printStackTrace();
            CallReportUtil.libError("CallProcessLog", "desc|exception"
                    , new Object[]{"RCUserData", e});
        }
        return object;
    }

    public String getOrgId() {
        return mOrgId;
    }

    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    public String getUserId() {
        return mUserId;
    }


    @Override
    public String toString() {
        // Leaves out orgId, so two users that differ only by organisation print the same string.
        return "RCUserData{" +
                "UserId='" + mUserId + '\'' +
                ", TargetInfo=" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) +
                '}';
    }
}
