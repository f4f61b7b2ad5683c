/*
 * Builds a call record from a JSON string: the constructor reads every field once, and the getters
 * hand back what it stored, with no setters. Missing keys fall back to org.json defaults ("" for
 * strings, 0 for numbers), or to -1 where a default is passed. The int codes for call type, media
 * type, statuses and direction become enum values through each enum's lookup method. A malformed
 * string is caught, printed and reported through CallReportUtil.libError, so construction does not
 * fail and the object keeps its field initial values.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallDirection;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RCRecordImpl extends RCRecord {
    /**
     * The opt* reads return defaults instead of throwing, so a missing key never reaches the catch
     * block; only bad JSON text does.
     */
    public RCRecordImpl(String infoString) {
        try {
            JSONObject jsonObject = new JSONObject(infoString);
            callId = jsonObject.optString("callId");
            userId = jsonObject.optString("userId");
            targetId = jsonObject.optString("targetId");
            // -1 is the explicit default, so an absent type reaches RCCallType.setValue and
            // RCRTCMediaType.getMediaType as -1 rather than 0.
            int callType = jsonObject.optInt("callType", -1);
            int mediaType = jsonObject.optInt("mediaType", -1);
            // RCSecretChat receives the whole object and reads its own keys from it.
            secretChat = new RCSecretChat(jsonObject);
            mSyncData = jsonObject.optString("innerExtra");
            this.callType = RCCallType.setValue(callType);
            this.mediaType = RCRTCMediaType.getMediaType(mediaType);
            callingUserId = jsonObject.optString("callingUserId");
            // startTime, endTime, crtTime, syncTime and firstFrameTime have no default given, so
            // each reads as 0 when absent.
            startTime = jsonObject.optLong("startTime");
            endTime = jsonObject.optLong("endTime");
            // With no default, a missing sysStatus yields 0 and overwrites the field's initial -1;
            // -1 survives only when parsing fails.
            sysStatus = jsonObject.optInt("sysStatus");
            // duration and delTag use -1 for an absent key, so a real 0 stays distinct from "not
            // sent".
            duration = jsonObject.optInt("duration", -1);
            callSessionStatus =
                    RCCallSessionStatus.getCallSessionStatus(
                            jsonObject.optInt("callStatus", -1));
            callUserSessionStatus =
                    RCCallUserSessionStatus.getCallUserSessionStatus(
                            jsonObject.optInt("sessionStatus", -1));
            crtTime = jsonObject.optLong("crtTime");
            syncTime = jsonObject.optLong("syncTime");
            callDir = RCCallDirection.getCallDirection(jsonObject.optInt("callDir", -1));
            firstFrameTime = jsonObject.optLong("firstFrameTime");

            delTag = jsonObject.optInt("delTag", -1);

            // The key is optional: when it is absent or not an array, optJSONArray gives null and
            // the list stays empty. Otherwise each element is appended in order, duplicates kept,
            // as its optString form.
            JSONArray ids = jsonObject.optJSONArray("callUserIds");
            if (ids != null) {
                int length = ids.length();
                for (int i = 0; i < length; i++) {
                    callUserIds.add(ids.optString(i));
                }
            }
        } catch (JSONException e) {
            // After a failure every field keeps its initial value: null references, 0 for numbers,
            // sysStatus -1 and an empty callUserIds list. Getters can therefore return null for
            // such a record.
            e.printStackTrace();
            CallReportUtil.libError("GroupCallSignal", "desc|exception|json", "RCRecordImpl", e, infoString);
        }
    }

    private String callId;
    private String userId;
    private String targetId;
    private RCSecretChat secretChat;
    private String mSyncData;
    private RCCallType callType;
    private RCRTCMediaType mediaType;
    private String callingUserId;
    private long startTime;
    private long endTime;
    private int duration;
    private RCCallSessionStatus callSessionStatus;
    private RCCallUserSessionStatus callUserSessionStatus;
    private long crtTime;
    private long syncTime;
    private RCCallDirection callDir;
    /**
     * Field initializers run before the constructor body, so this list exists when the loop above
     * appends to it.
     */
    private final List<String> callUserIds = new ArrayList<>();
    private int delTag;
    private int sysStatus = -1;
    private long firstFrameTime = 0;

    @Override
    public RCCallDirection getCallDir() {
        return callDir;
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
        return callType;
    }

    @Override
    public List<String> getCallUserIds() {
        // Returns the stored list itself, so a caller's changes to it show up in this record.
        return callUserIds;
    }

    @Override
    public RCCallUserSessionStatus getCallUserSessionStatus() {
        return callUserSessionStatus;
    }

    @Override
    public String getCallingUserId() {
        return callingUserId;
    }

    public int getDelTag() {
        return delTag;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public RCCallReason getEndCallReason() {
        // Reads sysStatus as an RCCallReason code and passes it through
        // CallUtils.convertCallReason; toString prints the unconverted name instead.
        return CallUtils.convertCallReason(RCCallReason.valueOf(sysStatus));
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mediaType;
    }

    @Override
    public RCSecretChat getSecretChat() {
        return secretChat;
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

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        // Enum fields are null-checked before name() or toString(), while the end reason is looked
        // up from sysStatus directly.
        return "RCRecordImpl{"
                + "callId='"
                + callId
                + '\''
                + "SyncData='"
                + mSyncData
                + '\''
                +", userId='"
                + userId
                + '\''
                + ", callType="
                + (callType == null ? "null" : callType.name())
                + ", mediaType="
                + (mediaType == null ? "null" : mediaType.name())
                + ", secretChat="
                + secretChat
                + ", callingUserId='"
                + callingUserId
                + '\''
                + ", startTime="
                + startTime
                + ", endTime="
                + endTime
                + ", duration="
                + duration
                + ", callSessionStatus="
                + (callSessionStatus == null ? "null" : callSessionStatus.toString())
                + ", callUserSessionStatus="
                + (callUserSessionStatus == null ? "null" : callUserSessionStatus.toString())
                + ", crtTime="
                + crtTime
                + ", syncTime="
                + syncTime
                + ", callDir="
                + (callDir != null ? callDir.toString() : "null")
                + ", callUserIds="
                + callUserIds.toString()
                + ", delTag="
                + delTag
                + ", targetId="
                + targetId
                + ", RCEndCallReason="
                + RCCallReason.valueOf(sysStatus).name()
                + ", firstFrameTime="
                + firstFrameTime
                + '}';
    }
}
