/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the periodic connection statistics.
 */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.report.StatusReport;

public abstract class IRCRTCStatusReportListener {

    public void onConnectionStats(StatusReport statusReport) {
    }
}
