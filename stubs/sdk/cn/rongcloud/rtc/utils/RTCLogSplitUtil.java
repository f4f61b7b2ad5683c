/*
 * Stand-in for the RongCloud RTC SDK's log splitter (cn.rongcloud.rtc.utils.RTCLogSplitUtil):
 * writes through the IM SDK's splitter.
 */
package cn.rongcloud.rtc.utils;

import io.rong.common.fwlog.LogSplitUtil;

public class RTCLogSplitUtil {

    public static void write(int level, String tag, String keys, Object... values) {
        LogSplitUtil.write(level, tag, keys, values);
    }
}
