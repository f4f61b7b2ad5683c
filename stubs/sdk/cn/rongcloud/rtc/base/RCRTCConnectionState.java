/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the engine's connection state.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCConnectionState {
    CONNECTED, DISCONNECTED, RECONNECTING;
}
