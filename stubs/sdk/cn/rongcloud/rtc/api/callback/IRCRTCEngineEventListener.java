/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): engine-wide events (kicked out, connection, errors, local devices).
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCAudioEventCode;
import cn.rongcloud.rtc.base.RCRTCConnectionState;
import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.rtc.base.RCRTCVideoEventCode;
import cn.rongcloud.rtc.base.RTCErrorCode;

public abstract class IRCRTCEngineEventListener {

    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason) {
    }

    public void onKicked(String roomId, RCRTCParamsType.RCRTCKickedReason kickedReason, String kickExtra) {
    }

    public void onConnectionStateChanged(RCRTCConnectionState state) {
    }

    public void onError(RTCErrorCode errorCode) {
    }

    public void onLocalAudioEventNotify(RCRTCAudioEventCode event) {
    }

    public void onLocalVideoEventNotify(RCRTCVideoEventCode event) {
    }
}
