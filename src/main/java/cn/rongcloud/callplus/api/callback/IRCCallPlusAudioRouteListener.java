package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;

/**
 * Told when the audio output route changes or a switch between routes fails.
 */
public interface IRCCallPlusAudioRouteListener {

    void onRouteChanged(RCCallPlusAudioRouteType type);

    void onRouteSwitchFailed(RCCallPlusAudioRouteType fromType, RCCallPlusAudioRouteType toType);
}
