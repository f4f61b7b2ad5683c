/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): what joining does when the user is already in the room on another device.
 */
package cn.rongcloud.rtc.base;

public enum RCRTCJoinType {
    KICK, REFUSE, COEXIST;
}
