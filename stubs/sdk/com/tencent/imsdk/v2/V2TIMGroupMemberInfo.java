// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMGroupMemberInfo implements java.io.Serializable {
    String userID;
    String nickName;
    String friendRemark;
    String nameCard;
    String faceUrl;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public String getNickName() { return nickName; }
    public void setNickName(String v) { this.nickName = v; }
    public String getFriendRemark() { return friendRemark; }
    public void setFriendRemark(String v) { this.friendRemark = v; }
    public String getNameCard() { return nameCard; }
    public void setNameCard(String v) { this.nameCard = v; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { this.faceUrl = v; }
}
