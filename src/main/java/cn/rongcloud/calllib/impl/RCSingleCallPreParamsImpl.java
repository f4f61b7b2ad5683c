/*
 * Holds the result of a pre-call check for a one-to-one call. The constructor reads it once from a
 * JSON response into final fields, and the getters expose those fields; nothing changes after
 * construction.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCHasCallStatus;
import cn.rongcloud.calllib.api.RCSingleCallPreParams;

import org.json.JSONObject;

public final class RCSingleCallPreParamsImpl extends RCSingleCallPreParams {
    private final RCHasCallStatus mCurrentUserHasCallStatus;
    private final boolean mCurrentUserIsUsingOldCall;
    private final boolean mInvitedUserSupportsNewCall;
    private final boolean mInvitedUserOnTheBlacklist;
    private final String mRoomIdOfOldCall;
    private final String mOnCallDeviceId;

    /**
     * Each boolean is true only when its key holds exactly 1. A missing key falls back to -1, and
     * any other number, such as 0 or 2, gives false.
     */
    public RCSingleCallPreParamsImpl(JSONObject jsonResponse) {
        // userCallStage is passed as -1 when absent, leaving RCHasCallStatus.getHasCallStatus to
        // map that value.
        mCurrentUserHasCallStatus = RCHasCallStatus.getHasCallStatus(jsonResponse.optInt("userCallStage", -1));
        mCurrentUserIsUsingOldCall = jsonResponse.optInt("oldVersionCall", -1) == 1;
        mInvitedUserSupportsNewCall = jsonResponse.optInt("toUserSupport", -1) == 1;
        mInvitedUserOnTheBlacklist = jsonResponse.optInt("toUserInBlock", -1) == 1;
        // optString yields "" for a missing key, so these two ids are empty rather than null after
        // construction.
        mRoomIdOfOldCall = jsonResponse.optString("oldRoomId");
        mOnCallDeviceId = jsonResponse.optString("onCallDeviceId");
    }

    @Override
    public boolean currentUserIsUsingOldCall() {
        return mCurrentUserIsUsingOldCall;
    }

    @Override
    public RCHasCallStatus getCurrentUserHasCallStatus() {
        return mCurrentUserHasCallStatus;
    }

    @Override
    public String getOnCallDeviceId() {
        return mOnCallDeviceId;
    }

    @Override
    public String getRoomIdOfOldCall() {
        return mRoomIdOfOldCall;
    }

    @Override
    public boolean invitedUserOnTheBlacklist() {
        return mInvitedUserOnTheBlacklist;
    }

    @Override
    public boolean invitedUserSupportsNewCall() {
        return mInvitedUserSupportsNewCall;
    }

    @Override
    public String toString() {
        // Only the enum needs a null guard, because the two strings come from optString and are
        // never null.
        return "RCSingleCallPreParamsImpl{" +
                "currentUserHasCallStatus=" + (mCurrentUserHasCallStatus == null ? "null" : mCurrentUserHasCallStatus.name()) +
                ", currentUserIsUsingOldCall=" + mCurrentUserIsUsingOldCall +
                ", invitedUserSupportsNewCall=" + mInvitedUserSupportsNewCall +
                ", invitedUserOnTheBlacklist=" + mInvitedUserOnTheBlacklist +
                ", roomIdOfOldCall=" + mRoomIdOfOldCall +
                ", onCallDeviceId=" + mOnCallDeviceId +
                '}';
    }
}
