package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;

/**
 * This is a standalone interface, not IRCCallFailedCallback, and both results carry the callId of
 * the hung-up call.
 */
public interface IRCHangupCallback {
    /**
     * 挂断通话成功
     * @param callId 通话 id
     */
    void onSuccess(String callId);

    /**
     * 挂断通话失败
     * @param callId 通话 id
     * @param errorCode 错误码
     */
    void onFailed(String callId, CallErrorCode errorCode);
}
