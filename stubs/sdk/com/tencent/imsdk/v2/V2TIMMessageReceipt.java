// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt implements java.io.Serializable {
    String msgID;
    String userID;
    boolean isPeerRead;
    long timestamp;
    String groupID;
    long readCount;
    long unreadCount;

    public String getMsgID() { return msgID; }
    public void setMsgID(String v) { this.msgID = v; }
    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public boolean isPeerRead() { return isPeerRead; }
    public void setPeerRead(boolean v) { this.isPeerRead = v; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long v) { this.timestamp = v; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { this.groupID = v; }
    public long getReadCount() { return readCount; }
    public void setReadCount(long v) { this.readCount = v; }
    public long getUnreadCount() { return unreadCount; }
    public void setUnreadCount(long v) { this.unreadCount = v; }
}
