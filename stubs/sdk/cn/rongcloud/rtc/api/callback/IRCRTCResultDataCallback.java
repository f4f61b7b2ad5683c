/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the result of an engine operation that yields data.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultDataCallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailed(RTCErrorCode errorCode);

    public void onFailed(boolean preCheck, RTCErrorCode errorCode) {
        onFailed(errorCode);
    }
}
