/*
 * Snapshot of one call record, copied field by field from the call library's record types into
 * final fields and exposed through call-plus types. Two sources feed it: a finished record, copied
 * wholesale, and a not-yet-ended record. For the not-yet-ended record, the user id comes from the
 * IM manager's current user and the direction is derived from call type and caller. Getters
 * convert library enums to call-plus enums by their integer value. They return NONE for a missing
 * status or reason, but null for a missing direction, type or media type.
 */
package cn.rongcloud.callplus.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallDirection;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCNotEndedCallRecord;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.callplus.api.RCCallPlusCallRecord;
import cn.rongcloud.callplus.api.RCCallPlusDirection;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSessionStatus;
import cn.rongcloud.callplus.api.RCCallPlusType;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

public class CallPlusCallRecordImpl extends RCCallPlusCallRecord {

    /**
     * All fields are final and set only in the constructors, so none of them change after
     * construction.
     */
    private final String mCallId;
    private final String mUserId;
    private final RCCallType mCallType;
    private final RCRTCMediaType mMediaType;
    private final RCSecretChat mSecretChat;
    private final String mCallingUserId;
    private final long mStartTime;
    private final long mEndTime;
    private final long mDuration;
    private final long mSyncTime;
    private final List<String> mCallUserIds;
    private final RCCallSessionStatus mCallSessionStatus;
    private final RCCallUserSessionStatus mCallUserSessionStatus;
    private final RCCallDirection mCallDir;
    private final long mSessionCreationTime;
    private final RCCallReason mEndCallReason;
    private final long firstFrameTime;
    private final String mSyncData;


    /**
     * Copies every field from the finished record, including its own direction, end reason and
     * secret chat data.
     */
    public CallPlusCallRecordImpl(RCRecord record) {
        mCallId = record.getCallId();
        mUserId = record.getUserId();
        mCallType = record.getCallType();
        mMediaType = record.getMediaType();
        mSecretChat = record.getSecretChat();
        mCallingUserId = record.getCallingUserId();
        mStartTime = record.getStartTime();
        mEndTime = record.getEndTime();
        mDuration = record.getDuration();
        mSyncTime = record.getSyncTime();
        mCallUserIds = record.getCallUserIds();
        mCallSessionStatus = record.getCallSessionStatus();
        mCallUserSessionStatus = record.getCallUserSessionStatus();
        mCallDir = record.getCallDir();
        mSessionCreationTime = record.getSessionCreationTime();
        mEndCallReason = record.getEndCallReason();
        firstFrameTime = record.getFirstFrameTime();
        mSyncData = record.getSyncData();
    }

    public CallPlusCallRecordImpl(RCNotEndedCallRecord record) {
        mCallId = record.getCallId();
        // The not-ended record gives no user id, so the signed-in IM user is used; this value also
        // feeds the direction test below.
        mUserId = IMManager.getInstance().getCurrentUserId();
        mCallType = record.getCallType();
        mMediaType = record.getMediaType();
        // Null secret chat, null end reason and an end time of 0 stand for values an unfinished
        // call does not have yet.
        mSecretChat = null;
        mCallingUserId = record.getCallingUserId();
        mStartTime = record.getStartTime();
        mEndTime = 0L;
        mDuration = record.getDuration();
        mSyncTime = record.getSyncTime();
        mCallUserIds = record.getCallUserIds();
        mCallSessionStatus = record.getCallSessionStatus();
        mCallUserSessionStatus = record.getCurrentUserSessionStatus();
        // Example: a PRIVATE call with current user "u1" and caller "u1" becomes CALL_OUT; caller
        // "u2", or an empty current user id, gives CALL_IN. Any non-private or null call type
        // becomes GROUP.
        if (mCallType != null) {
            if (mCallType == RCCallType.PRIVATE) {
                if (!TextUtils.isEmpty(mUserId) && TextUtils.equals(mUserId, mCallingUserId)) {
                    mCallDir = RCCallDirection.CALL_OUT;
                } else {
                    mCallDir = RCCallDirection.CALL_IN;
                }
            } else {
                mCallDir = RCCallDirection.GROUP;
            }
        } else {
            mCallDir = RCCallDirection.GROUP;
        }
        mSessionCreationTime = record.getSessionCreationTime();
        mEndCallReason = null;
        firstFrameTime = record.getFirstFrameTime();
        mSyncData = record.getSyncData();
    }

    @Override
    public RCCallPlusDirection getCallDirection() {
        // Null only when a finished source record had no direction; the not-ended constructor
        // always assigns one.
        if (mCallDir == null) {
            return null;
        }
        return RCCallPlusDirection.getCallDirection(mCallDir.getValue());
    }

    @Override
    public String getCallId() {
        return mCallId;
    }

    @Override
    public RCCallPlusSessionStatus getCallSessionStatus() {
        // A missing status maps to NONE rather than null, unlike direction and type.
        RCCallPlusSessionStatus status = RCCallPlusSessionStatus.NONE;
        if (mCallSessionStatus == null) {
            return status;
        }
        return RCCallPlusSessionStatus.getCallSessionStatus(mCallSessionStatus.getValue());
    }

    @Override
    public RCCallPlusType getCallType() {
        if (mCallType == null) {
            return null;
        }
        // Conversion goes through the integer value of the library call type.
        return RCCallPlusType.setValue(mCallType.getValue());
    }

    @Override
    public List<String> getCallUserIds() {
        // Returns the list reference taken from the source record, not a copy.
        return mCallUserIds;
    }

    @Override
    public String getCallerUserId() {
        return mCallingUserId;
    }

    @Override
    public RCCallPlusUserSessionStatus getCurrentUserSessionStatus() {
        // Not-ended records fill this from the current user's session status.
        RCCallPlusUserSessionStatus status = RCCallPlusUserSessionStatus.NONE;
        if (mCallUserSessionStatus == null) {
            return status;
        }
        return RCCallPlusUserSessionStatus.getCallUserSessionStatus(mCallUserSessionStatus.getValue());
    }

    @Override
    public long getDuration() {
        return mDuration;
    }

    @Override
    public RCCallPlusReason getEndCallReason() {
        RCCallPlusReason reason = RCCallPlusReason.NONE;
        if (mEndCallReason == null) {
            return reason;
        }
        // Mapped by integer value through valueOf; a null reason, as on every not-ended record,
        // yields NONE.
        return RCCallPlusReason.valueOf(mEndCallReason.getValue());
    }

    @Override
    public long getEndTime() {
        return mEndTime;
    }

    @Override
    public long getFirstFrameTime() {
        return firstFrameTime;
    }

    @Override
    public RCCallPlusMediaType getMediaType() {
        if (mMediaType == null) {
            return null;
        }
        return RCCallPlusMediaType.getMediaType(mMediaType.getValue());
    }

    @Override
    public long getSessionCreationTime() {
        return mSessionCreationTime;
    }

    @Override
    public long getStartTime() {
        return mStartTime;
    }

    @Override
    public String getSyncData() {
        return mSyncData;
    }

    @Override
    public long getSyncTime() {
        return mSyncTime;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String toString() {
        // Includes only the call id.
        return "RCCallPlusCallRecord{callId='" + mCallId + '}';
    }
}
