/*
 * Outcome of starting a call: onSuccess receives the new session, OnBusyLineUsers the busy
 * invitees, and the inherited onFailed an error code. The version-support and blacklist hooks are
 * empty defaults, seen only when overridden.
 */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

import java.util.List;

public abstract class IRCStartCallResultDataCallback implements IRCCallFailedCallback {
    public abstract void onSuccess(RCRTCRongCallSession callSession);
    public abstract void OnBusyLineUsers(String callId, List<RCCallUser> busyInviteeUsers);
    public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> list){}
    /**
     * 拨打电话被黑名单
     */
    public void onBlacklisted(CallErrorCode errorCode, String clientCallId){}

}
