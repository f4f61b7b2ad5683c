/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): audio route changes.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.audioroute.RCAudioRouteType;

public interface IRCRTCAudioRouteListener {

    void onRouteChanged(RCAudioRouteType type);

    void onRouteSwitchFailed(RCAudioRouteType fromType, RCAudioRouteType toType);
}
