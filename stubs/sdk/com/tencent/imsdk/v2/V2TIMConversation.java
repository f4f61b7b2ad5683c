// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMConversation implements java.io.Serializable {
    public static final long V2TIM_CONVERSATION_MARK_TYPE_STAR = 1L;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_UNREAD = 1L << 1;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_FOLD = 1L << 2;
    public static final long V2TIM_CONVERSATION_MARK_TYPE_HIDE = 1L << 3;
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_NOT_RECEIVE_MESSAGE = 1;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE_EXCEPT_AT = 3;
    String conversationID;
    int type;
    String userID;
    String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    V2TIMMessage lastMessage;
    int recvOpt;
    boolean isPinned;
    String draftText;
    long draftTimestamp;
    long orderKey;
    List<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>();
    List<Long> markList = new ArrayList<>();
    String customData;
    List<String> conversationGroupList = new ArrayList<>();

    public String getConversationID() { return conversationID; }
    public void setConversationID(String v) { this.conversationID = v; }
    public int getType() { return type; }
    public void setType(int v) { this.type = v; }
    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { this.groupID = v; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String v) { this.groupType = v; }
    public String getShowName() { return showName; }
    public void setShowName(String v) { this.showName = v; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { this.faceUrl = v; }
    public int getUnreadCount() { return unreadCount; }
    public void setUnreadCount(int v) { this.unreadCount = v; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(V2TIMMessage v) { this.lastMessage = v; }
    public int getRecvOpt() { return recvOpt; }
    public void setRecvOpt(int v) { this.recvOpt = v; }
    public boolean isPinned() { return isPinned; }
    public void setPinned(boolean v) { this.isPinned = v; }
    public String getDraftText() { return draftText; }
    public void setDraftText(String v) { this.draftText = v; }
    public long getDraftTimestamp() { return draftTimestamp; }
    public void setDraftTimestamp(long v) { this.draftTimestamp = v; }
    public long getOrderKey() { return orderKey; }
    public void setOrderKey(long v) { this.orderKey = v; }
    public List<V2TIMGroupAtInfo> getGroupAtInfoList() { return groupAtInfoList; }
    public void setGroupAtInfoList(List<V2TIMGroupAtInfo> v) { this.groupAtInfoList = v; }
    public List<Long> getMarkList() { return markList; }
    public void setMarkList(List<Long> v) { this.markList = v; }
    public String getCustomData() { return customData; }
    public void setCustomData(String v) { this.customData = v; }
    public List<String> getConversationGroupList() { return conversationGroupList; }
    public void setConversationGroupList(List<String> v) { this.conversationGroupList = v; }
}
