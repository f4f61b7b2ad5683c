// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMGroupInfo implements java.io.Serializable {
    public static final int V2TIM_GROUP_ADD_FORBID = 0;
    public static final int V2TIM_GROUP_ADD_AUTH = 1;
    public static final int V2TIM_GROUP_ADD_ANY = 2;
    String groupID;
    String groupType;
    String groupName;
    String notification;
    String introduction;
    String faceUrl;
    String owner;
    long createTime;
    int memberCount;
    int onlineCount;
    int memberMaxCount;
    boolean isAllMuted;
    boolean enablePermissionGroup;
    int groupAddOpt;
    int groupApproveOpt;
    int recvOpt;
    int role;
    long joinTime;
    HashMap<String, byte[]> customInfo = new HashMap<>();

    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { this.groupID = v; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String v) { this.groupType = v; }
    public String getGroupName() { return groupName; }
    public void setGroupName(String v) { this.groupName = v; }
    public String getNotification() { return notification; }
    public void setNotification(String v) { this.notification = v; }
    public String getIntroduction() { return introduction; }
    public void setIntroduction(String v) { this.introduction = v; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { this.faceUrl = v; }
    public String getOwner() { return owner; }
    public void setOwner(String v) { this.owner = v; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long v) { this.createTime = v; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int v) { this.memberCount = v; }
    public int getOnlineCount() { return onlineCount; }
    public void setOnlineCount(int v) { this.onlineCount = v; }
    public int getMemberMaxCount() { return memberMaxCount; }
    public void setMemberMaxCount(int v) { this.memberMaxCount = v; }
    public boolean isAllMuted() { return isAllMuted; }
    public void setAllMuted(boolean v) { this.isAllMuted = v; }
    public boolean isEnablePermissionGroup() { return enablePermissionGroup; }
    public void setEnablePermissionGroup(boolean v) { this.enablePermissionGroup = v; }
    public int getGroupAddOpt() { return groupAddOpt; }
    /**
     * Like every setter here, this only stores the value. The Tencent SDK's setters also mark the
     * field as modified so that setGroupInfo changes only marked fields, but this stub's
     * setGroupInfo copies the join and approve options every time.
     */
    public void setGroupAddOpt(int v) { this.groupAddOpt = v; }
    public int getGroupApproveOpt() { return groupApproveOpt; }
    public void setGroupApproveOpt(int v) { this.groupApproveOpt = v; }
    public int getRecvOpt() { return recvOpt; }
    public void setRecvOpt(int v) { this.recvOpt = v; }
    public int getRole() { return role; }
    public void setRole(int v) { this.role = v; }
    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long v) { this.joinTime = v; }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> v) { this.customInfo = v; }
}
