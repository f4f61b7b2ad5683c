// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMFriendApplication implements java.io.Serializable {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    public static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;
    public static final int V2TIM_FRIEND_APPLICATION_BOTH = 3;
    String userID;
    String nickname;
    String faceUrl;
    long addTime;
    String addSource;
    String addWording;
    int type;

    public String getUserID() { return userID; }
    public void setUserID(String v) { this.userID = v; }
    public String getNickname() { return nickname; }
    public void setNickname(String v) { this.nickname = v; }
    public String getFaceUrl() { return faceUrl; }
    public void setFaceUrl(String v) { this.faceUrl = v; }
    public long getAddTime() { return addTime; }
    public void setAddTime(long v) { this.addTime = v; }
    public String getAddSource() { return addSource; }
    public void setAddSource(String v) { this.addSource = v; }
    public String getAddWording() { return addWording; }
    public void setAddWording(String v) { this.addWording = v; }
    public int getType() { return type; }
    public void setType(int v) { this.type = v; }
}
