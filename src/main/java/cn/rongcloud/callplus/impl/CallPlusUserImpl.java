/*
 * Presents an RCCallUser from the call library as an RCCallPlusUser. Identity, session status and
 * end reason are read from the wrapped user, and camera and microphone state come from that user's
 * RTC streams. getUserId, getUserSessionStatus, getEndCallReason and toString fall back to a
 * default when the wrapped user is null.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.impl.RCCallUserImpl;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import cn.rongcloud.rtc.base.RCRTCResourceState;
import cn.rongcloud.rtc.base.RCRTCStream;

/** extends {@link RCCallPlusUser} */
public final class CallPlusUserImpl extends RCCallPlusUser {
    private final RCCallUser mCallUsers;

    /**
     * 构造方法
     *
     * @param callUsers RCCallUser对象
     */
    public CallPlusUserImpl(RCCallUser callUsers) {
        this.mCallUsers = callUsers;
    }

    /** 判断摄像头是否可用 */
    @Override
    public boolean cameraEnable() {
        // Looks up the video stream under the tag RongCloudRTC. The result is true only when that
        // stream exists and its resource state is NORMAL, so a missing stream, a null state or any
        // other state gives false.
        String tag = "RongCloudRTC";
        RCRTCStream videoStream = mCallUsers.getStream(tag, RCRTCMediaType.VIDEO);
        return videoStream != null && videoStream.getResourceState() != null &&
                videoStream.getResourceState() == RCRTCResourceState.NORMAL;
    }

    /** 获取 RCCallUser 对象 */
    public RCCallUser getCallUser() {
        return this.mCallUsers;
    }

    /** 获取结束通话的原因 */
    public RCCallReason getEndCallReason() {
        return mCallUsers == null ? null : mCallUsers.getEndCallReason();
    }

    /** {@inheritDoc} */
    @Override
    public String getUserId() {
        // An absent wrapped user yields an empty id rather than null.
        return mCallUsers != null ? mCallUsers.getUserId() : "";
    }

    /** 获取用户会话状态 */
    @Override
    public RCCallPlusUserSessionStatus getUserSessionStatus() {
        RCCallPlusUserSessionStatus status = RCCallPlusUserSessionStatus.NONE;
        if(mCallUsers != null && mCallUsers.getUserSessionStatus() != null) {
            // The status is mapped across by its numeric value. With no wrapped user, or no status
            // on it, the result stays NONE.
            status = RCCallPlusUserSessionStatus.getCallUserSessionStatus(mCallUsers.getUserSessionStatus().getValue());
        }
        return status;
    }

    /** 判断麦克风是否可用 */
    @Override
    public boolean microphoneEnable() {
        String tag = "RongCloudRTC";
        // Applies the same rule as cameraEnable to the audio stream.
        RCRTCStream audioStream = mCallUsers.getStream(tag, RCRTCMediaType.AUDIO);
        return audioStream != null && audioStream.getResourceState() != null &&
                audioStream.getResourceState() == RCRTCResourceState.NORMAL;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return mCallUsers == null ? "null" : ((RCCallUserImpl)mCallUsers).toString();
    }
}
