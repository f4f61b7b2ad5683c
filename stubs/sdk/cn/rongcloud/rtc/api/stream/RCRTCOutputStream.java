/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a stream the local user sends.
 */
package cn.rongcloud.rtc.api.stream;

import cn.rongcloud.rtc.base.RCRTCStream;

public interface RCRTCOutputStream extends RCRTCStream {
}
