// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.List;
import java.util.ArrayList;

public class V2TIMSignalingInfo implements java.io.Serializable {
    String inviteID;
    String groupID;
    String inviter;
    List<String> inviteeList = new ArrayList<>();
    String data;
    int timeout;
    int actionType;

    public String getInviteID() { return inviteID; }
    public void setInviteID(String v) { this.inviteID = v; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String v) { this.groupID = v; }
    public String getInviter() { return inviter; }
    public void setInviter(String v) { this.inviter = v; }
    public List<String> getInviteeList() { return inviteeList; }
    public void setInviteeList(List<String> v) { this.inviteeList = v; }
    public String getData() { return data; }
    public void setData(String v) { this.data = v; }
    public int getTimeout() { return timeout; }
    public void setTimeout(int v) { this.timeout = v; }
    public int getActionType() { return actionType; }
    public void setActionType(int v) { this.actionType = v; }
}
