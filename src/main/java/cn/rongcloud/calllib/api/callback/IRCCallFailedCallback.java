package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;

/**
 * Failure half shared by the result callbacks that implement it.
 */
public interface IRCCallFailedCallback {
    /**
     * 发起/接听/挂断通话 失败错误码
     * @param errorCode 错误码
     */
    void onFailed(CallErrorCode errorCode);
}
