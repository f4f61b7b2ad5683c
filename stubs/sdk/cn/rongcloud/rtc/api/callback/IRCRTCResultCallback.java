/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the result of an engine operation without data.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCResultCallback {

    public abstract void onSuccess();

    public abstract void onFailed(RTCErrorCode errorCode);

    /**
     * The flag says whether the failure came from a state check before any work was done; it is
     * passed on to the plain form.
     */
    public void onFailed(boolean preCheck, RTCErrorCode errorCode) {
        onFailed(errorCode);
    }
}
