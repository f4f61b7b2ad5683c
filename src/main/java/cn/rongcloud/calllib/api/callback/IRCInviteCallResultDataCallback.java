/*
 * Invite outcome: onSuccess, busy invitees per call id, inherited onFailed, plus an optional
 * version-support list ignored unless overridden.
 */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCUserVersionSupportInfo;

import java.util.List;

public abstract class IRCInviteCallResultDataCallback implements IRCCallFailedCallback {
    public abstract void onSuccess();
    public abstract void OnBusyLineUsers(String callId, List<RCCallUser> busyInviteeUsers);
    public void onUserVersionSupport(String callId, List<RCUserVersionSupportInfo> list){}
}
