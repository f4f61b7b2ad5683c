// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageListGetOption implements java.io.Serializable {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;
    int getType = 2;
    String userID;
    String groupID;
    int count = 20;
    V2TIMMessage lastMsg;
    long lastMsgSeq;
    long getTimeBegin;
    long getTimePeriod;
    List<Integer> messageTypeList;

    public int getGetType() { return getType; }
    public void setGetType(int v) { this.getType = v; }
    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { this.groupID = v; }
    public int getCount() { return count; }
    public void setCount(int v) { this.count = v; }
    public V2TIMMessage getLastMsg() { return lastMsg; }
    public void setLastMsg(V2TIMMessage v) { this.lastMsg = v; }
    public long getLastMsgSeq() { return lastMsgSeq; }
    public void setLastMsgSeq(long v) { this.lastMsgSeq = v; }
    public long getGetTimeBegin() { return getTimeBegin; }
    public void setGetTimeBegin(long v) { this.getTimeBegin = v; }
    public long getGetTimePeriod() { return getTimePeriod; }
    public void setGetTimePeriod(long v) { this.getTimePeriod = v; }
    public List<Integer> getMessageTypeList() { return messageTypeList; }
    public void setMessageTypeList(List<Integer> v) { this.messageTypeList = v; }
}
