/*
 * Translates RTC audio-route events into CallPlus route types and forwards them to an optional
 * CallPlus route listener. Route types are mapped by integer value, and a null RTC route becomes
 * UNKNOWN so it does not throw.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;
import cn.rongcloud.callplus.api.callback.IRCCallPlusAudioRouteListener;
import cn.rongcloud.rtc.api.callback.IRCRTCAudioRouteListener;
import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

public final class RTCAudioRouteListenerImpl implements IRCRTCAudioRouteListener {

    private final IRCCallPlusAudioRouteListener mAudioRouteListener;

    public RTCAudioRouteListenerImpl(
            IRCCallPlusAudioRouteListener listener) {
        mAudioRouteListener = listener;
    }

    @Override
    public void onRouteChanged(RCAudioRouteType audioRouteType) {
        // A null listener turns both callbacks into no-ops.
        if (mAudioRouteListener == null) {
            return;
        }
        RCCallPlusAudioRouteType routeType = RCCallPlusAudioRouteType.UNKNOWN;
        if (audioRouteType != null) {
            routeType = RCCallPlusAudioRouteType.getAudioRouteType(audioRouteType.getValue());
        }
        mAudioRouteListener.onRouteChanged(routeType);
    }

    @Override
    public void onRouteSwitchFailed(RCAudioRouteType from, RCAudioRouteType to) {
        if (mAudioRouteListener == null) {
            return;
        }
        // Each end is mapped separately, so a known source with a null target is reported as the
        // mapped source paired with UNKNOWN.
        RCCallPlusAudioRouteType fromType = RCCallPlusAudioRouteType.UNKNOWN;
        RCCallPlusAudioRouteType toType = RCCallPlusAudioRouteType.UNKNOWN;
        if (from != null) {
            fromType = RCCallPlusAudioRouteType.getAudioRouteType(from.getValue());
        }
        if (to != null) {
            toType = RCCallPlusAudioRouteType.getAudioRouteType(to.getValue());
        }
        mAudioRouteListener.onRouteSwitchFailed(fromType, toType);
    }
}
