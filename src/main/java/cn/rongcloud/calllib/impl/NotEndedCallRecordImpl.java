/*
 * Holds a snapshot of a call that has not ended yet, decoded once from a JSON object into final
 * fields and read back through the RCNotEndedCallRecord getters. Each value is read with an opt*
 * call, so an absent key falls back to a default instead of throwing: 0 for numbers and an empty
 * string for text. Integer codes for call type, session status, media type and user status are
 * turned into values by the static lookups on those types. The participant list is filtered while
 * parsing and handed out directly by its getter.
 */
package cn.rongcloud.calllib.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotEndedCallRecordImpl extends RCNotEndedCallRecord {
    private final String callId;
    private final RCCallSessionStatus callSessionStatus;
    private final RCCallType mCallType;
    private final RCRTCMediaType mMediaType;
    private final long syncTime;
    /**
     * Filled only in the constructor, keeping non-empty ids in their JSON order.
     */
    private final List<String> callUserIds = new ArrayList<>();
    private final long crtTime;
    private final String callingUserId;
    private final RCCallUserSessionStatus mCurrentUserStatus;
    private final int targetType;
    private final String targetId;
    private final long firstFrameTime;
    private final long mDuration;
    private final long startTime;
    private final String mSyncData;

    public NotEndedCallRecordImpl(JSONObject jsonObject) {

        callId = jsonObject.optString("callId");

        // A missing callType reads as 0 before RCCallType.setValue maps it.
        mCallType = RCCallType.setValue(jsonObject.optInt("callType"));

        // Only callStatus uses -1 as its fallback, so a missing status reaches the lookup as -1
        // rather than 0.
        callSessionStatus = RCCallSessionStatus.getCallSessionStatus(jsonObject.optInt("callStatus", -1));

        mMediaType = RCRTCMediaType.getMediaType(jsonObject.optInt("mediaType"));

        syncTime = jsonObject.optLong("syncTime");

        crtTime = jsonObject.optLong("crtTime");

        callingUserId = jsonObject.optString("callingUserId");

        mCurrentUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(jsonObject.optInt("userSessionStatus"));

        targetType = jsonObject.optInt("targetType");

        targetId = jsonObject.optString("targetId");

        firstFrameTime = jsonObject.optLong("firstFrameTime");

        startTime = jsonObject.optLong("startTime");

        mDuration = jsonObject.optLong("duration");

        // optJSONArray returns null when the key is absent or is not an array, hence the null
        // check below.
        JSONArray array = jsonObject.optJSONArray("callUserIds");

        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                // Each element is read as text, and empty ids are skipped; for example
                // ["a","","b"] is stored as [a, b].
                String userId = array.optString(i);
                if (!TextUtils.isEmpty(userId)) {
                    this.callUserIds.add(userId);
                }
            }
        }
        // The innerExtra key is exposed as the sync data.
        mSyncData = jsonObject.optString("innerExtra");

    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public RCCallSessionStatus getCallSessionStatus() {
        return callSessionStatus;
    }

    @Override
    public RCCallType getCallType() {
        return mCallType;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * record.
     */
    @Override
    public List<String> getCallUserIds() {
        return callUserIds;
    }

    @Override
    public String getCallingUserId() {
        return callingUserId;
    }

    @Override
    public RCCallUserSessionStatus getCurrentUserSessionStatus() {
        return mCurrentUserStatus;
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    @Override
    public long getSessionCreationTime() {
        return crtTime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getSyncData() {
        return mSyncData;
    }

    @Override
    public long getSyncTime() {
        return syncTime;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    @Override
    public int getTargetType() {
        return targetType;
    }

    @Override
    public String toString() {
        // The enum names are null-guarded so this never throws when a lookup produced null. There
        // is no comma before SyncData, so it runs straight on after the callId text.
        return "NotEndedCallRecordImpl{" +
                "callId='" + callId + '\'' +
                "SyncData='" + mSyncData + '\'' +
                ", mCallType=" + (mCallType != null ? mCallType.name() : "null") +
                ", mMediaType=" + (mMediaType != null ? mMediaType.name() : "null") +
                ", callSessionStatus=" + (callSessionStatus != null ? callSessionStatus.name() : "null") +
                ", syncTime=" + syncTime +
                ", callUserIds=" + callUserIds.toString() +
                ", crtTime=" + crtTime +
                ", callingUserId=" + callingUserId +
                ", targetType=" + targetType +
                ", targetId=" + targetId +
                ", firstFrameTime=" + firstFrameTime +
                ", duration=" + mDuration +
                ", startTime=" + startTime +
                '}';
    }
}
