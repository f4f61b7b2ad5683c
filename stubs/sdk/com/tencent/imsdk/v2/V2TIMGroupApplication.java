// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

/**
 * Plain data holder for a group join or invite application, with a getter and setter per field;
 * getApplicationType returns the same type field as getType.
 */
public class V2TIMGroupApplication implements java.io.Serializable {
    public static final int V2TIM_GROUP_APPLICATION_GET_TYPE_JOIN = 0;
    public static final int V2TIM_GROUP_APPLICATION_GET_TYPE_INVITE = 1;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_UNHANDLED = 0;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_OTHER = 1;
    public static final int V2TIM_GROUP_APPLICATION_HANDLE_STATUS_HANDLED_BY_SELF = 2;
    String groupID;
    String fromUser;
    String fromUserNickName;
    String fromUserFaceUrl;
    String toUser;
    long addTime;
    String requestMsg;
    String handledMsg;
    int type;
    int handleStatus;
    int handleResult;

    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { this.groupID = v; }
    public String getFromUser() { return fromUser; }
    public void setFromUser(String v) { this.fromUser = v; }
    public String getFromUserNickName() { return fromUserNickName; }
    public void setFromUserNickName(String v) { this.fromUserNickName = v; }
    public String getFromUserFaceUrl() { return fromUserFaceUrl; }
    public void setFromUserFaceUrl(String v) { this.fromUserFaceUrl = v; }
    public String getToUser() { return toUser; }
    public void setToUser(String v) { this.toUser = v; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long v) { this.addTime = v; }
    public String getRequestMsg() { return requestMsg; }
    public void setRequestMsg(String v) { this.requestMsg = v; }
    public String getHandledMsg() { return handledMsg; }
    public void setHandledMsg(String v) { this.handledMsg = v; }
    public int getType() { return type; }
    public int getApplicationType() { return type; }
    public void setType(int v) { this.type = v; }
    public int getHandleStatus() { return handleStatus; }
    public void setHandleStatus(int v) { this.handleStatus = v; }
    public int getHandleResult() { return handleResult; }
    public void setHandleResult(int v) { this.handleResult = v; }
}
