// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo implements java.io.Serializable {
    String userID;
    int c2CReceiveMessageOpt;
    int startHour;
    int startMinute;
    int startSecond;
    long duration;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public int getC2CReceiveMessageOpt() { return c2CReceiveMessageOpt; }
    public void setC2CReceiveMessageOpt(int v) { this.c2CReceiveMessageOpt = v; }
    public int getStartHour() { return startHour; }
    public void setStartHour(int v) { this.startHour = v; }
    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int v) { this.startMinute = v; }
    public int getStartSecond() { return startSecond; }
    public void setStartSecond(int v) { this.startSecond = v; }
    public long getDuration() { return duration; }
    public void setDuration(long v) { this.duration = v; }
}
