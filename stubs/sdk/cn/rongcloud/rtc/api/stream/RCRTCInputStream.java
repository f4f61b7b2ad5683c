/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a stream a remote user sends.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCStream;

public interface RCRTCInputStream extends RCRTCStream {
}
