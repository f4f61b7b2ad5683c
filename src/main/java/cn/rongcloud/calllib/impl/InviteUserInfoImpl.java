/*
 * Holds an inviting user's id and nickname, built either from plain values or from a JSON object,
 * and exposes them through the RCInviteUser getters and a debug string.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCInviteUser;

import org.json.JSONObject;

public final class InviteUserInfoImpl extends RCInviteUser {
    private final String mInviteUserId;

    private final String mInviteUserNickName;

    /**
     * Stores the arguments as given, so null values pass straight through to the getters.
     */
    public InviteUserInfoImpl(String inviteUserId, String inviteUserNickName) {
        this.mInviteUserId = inviteUserId;
        this.mInviteUserNickName = inviteUserNickName;
    }

    /**
     * optString without a fallback returns an empty string for an absent key, so neither field is
     * null on this path. The jsonObject argument itself must be non-null.
     */
    public InviteUserInfoImpl(JSONObject jsonObject) {
        this.mInviteUserId = jsonObject.optString("inviteUserId");
        this.mInviteUserNickName = jsonObject.optString("inviteUserNickName");
    }

    @Override
    public String getInviteUserId() {
        return mInviteUserId;
    }

    @Override
    public String getInviteUserNickName() {
        return mInviteUserNickName;
    }

    @Override
    public String toString() {
        return "InviteUserInfoImpl{" +
                "InviteUserId='" + mInviteUserId + '\'' +
                ", InviteUserNickName='" + mInviteUserNickName + '\'' +
                '}';
    }

}
