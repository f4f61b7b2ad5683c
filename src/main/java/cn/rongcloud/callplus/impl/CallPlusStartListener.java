/*
 * Callback set for starting a call: a call id on success, a result code on failure, a blacklist
 * error with its call id, or the users on a busy line.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusUser;

import java.util.List;

public interface CallPlusStartListener {

    void onSuccess(String callId);

    void onFailed(RCCallPlusCode code);

    void onBlacklisted(CallErrorCode code, String callId);

    void OnBusyLineUsers(String callId, List<RCCallPlusUser> userList);
}
