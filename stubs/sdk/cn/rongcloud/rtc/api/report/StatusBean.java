/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the statistics of one stream in a status report.
 */
package cn.rongcloud.rtc.api.report;

public class StatusBean {

    public String uid;
    public String tag;
    public int audioLevel;
    public long packetLostRate;
    public long bitRate;
}
