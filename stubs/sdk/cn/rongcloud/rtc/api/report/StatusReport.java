/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): one status report: per-stream statistics by stream id and
 * the round-trip time.
 */
package cn.rongcloud.rtc.api.report;

import java.util.HashMap;

public class StatusReport {

    public HashMap<String, StatusBean> statusAudioSends = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoSends = new HashMap<>();
    public HashMap<String, StatusBean> statusAudioRcvs = new HashMap<>();
    public HashMap<String, StatusBean> statusVideoRcvs = new HashMap<>();
    public long rtt;
}
