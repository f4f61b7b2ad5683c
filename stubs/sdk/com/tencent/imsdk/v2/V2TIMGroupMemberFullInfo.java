// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

import java.util.HashMap;
import java.util.List;
import java.util.ArrayList;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo implements java.io.Serializable {
    public static final int V2TIM_GROUP_MEMBER_UNDEFINED = 0;
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    public static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    public static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    public static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;
    int role;
    long muteUntil;
    long joinTime;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    List<String> onlineDevices = new ArrayList<>();

    public int getRole() { return role; }
    public void setRole(int v) { this.role = v; }
    public long getMuteUntil() { return muteUntil; }
    public void setMuteUntil(long v) { this.muteUntil = v; }
    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long v) { this.joinTime = v; }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> v) { this.customInfo = v; }
    public List<String> getOnlineDevices() { return onlineDevices; }
    public void setOnlineDevices(List<String> v) { this.onlineDevices = v; }
}
