/*
 * Represents one participant of a call: a user id, target info, a session status, an end reason
 * and an optional video view. It is built either from supplied values or from a JSON object. Id
 * and target are fixed, while status, end reason and view can change later through setters.
 * Streams are not stored here; they are looked up from the RCCallClientImpl singleton by this
 * user's id.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoView;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.List;

import org.json.JSONObject;

public class RCCallUserImpl extends RCCallUser {
    private final String userId;
    private final RCTargetInfo mTargetInfo;
    private RCCallReason mEndCallReason;
    private RCCallUserSessionStatus userSessionStatus;
    /**
     * -1 means no changed value was supplied. The value-based constructor always leaves it at -1.
     */
    private int changed = -1;
    private RCRTCVideoView mVideoView;

    public RCCallUserImpl(String userId, RCCallUserSessionStatus userSessionStatus, RCCallReason endCallReason, RCTargetInfo targetInfo) {
        this.userId = userId;
        this.userSessionStatus = userSessionStatus;
        // The supplied reason passes through CallUtils.convertCallReason, whereas setEndCallReason
        // later stores its argument unconverted.
        this.mEndCallReason = CallUtils.convertCallReason(endCallReason);
        this.mTargetInfo = targetInfo;
    }

    public RCCallUserImpl(JSONObject object) {
        this.userId = object.optString("userId");
        this.userSessionStatus = RCCallUserSessionStatus.getCallUserSessionStatus(object.optInt("sessionStatus"));
        // has() is checked so that a missing key keeps -1 instead of optInt's default of 0.
        if (object.has("changed")) {
            this.changed = object.optInt("changed");
        } else {
            this.changed = -1;
        }
        // A missing sysStatus becomes -1, is mapped by RCCallReason.valueOf, and is then converted
        // like the value-based path.
        this.mEndCallReason = CallUtils.convertCallReason(RCCallReason.valueOf(object.optInt("sysStatus", -1)));
        String targetId = object.optString("targetId");
        // A missing targetType reads as 0 and a missing targetId as an empty string.
        int targetType = object.optInt("targetType");
        this.mTargetInfo = new RCTargetInfo(targetId, RCTargetType.setValue(targetType));
    }


    public int getChanged() {
        return changed;
    }

    @Override
    public RCCallReason getEndCallReason() {
        return mEndCallReason;
    }

    @Override
    public RCRTCInputStream getStream(String tag, RCRTCMediaType mediaType) {
        // Nothing is cached here; every call asks the client singleton for this user's stream with
        // the given tag and media type.
        return RCCallClientImpl.getInstance().getStream(userId, tag, mediaType);
    }

    @Override
    public List<RCRTCInputStream> getStreams() {
        return RCCallClientImpl.getInstance().getStreams(getUserId());
    }

    @Override
    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public RCCallUserSessionStatus getUserSessionStatus() {
        return userSessionStatus;
    }

    @Override
    public RCRTCVideoView getVideoView() {
        return mVideoView;
    }

    public void setEndCallReason(RCCallReason callReason) {
        this.mEndCallReason = callReason;
    }

    public void setUserSessionStatus(RCCallUserSessionStatus userSessionStatus) {
        this.userSessionStatus = userSessionStatus;
    }

    /**
     * Only stored for getVideoView to return; this class does not render anything with it.
     */
    @Override
    public void setVideoView(RCRTCVideoView view) {
        mVideoView = view;
    }

    @Override
    public String toString() {
        return "{" +
                "userId='" + userId + '\'' +
                ", userSessionStatus=" + (userSessionStatus == null ? "null" : userSessionStatus.name()) +
                ", changed=" + changed +
                ", RCEndCallReason='" + (mEndCallReason == null ? "null" : mEndCallReason.name()) +
                ", RCTargetInfo='" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) + '\'' +
                '}';
    }
}
