// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMLocalHub) that carries messages between users logged in on this machine.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;
    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;

    String selfSignature;
    int gender;
    int role;
    int level;
    int allowType;
    HashMap<String, byte[]> customInfo = new HashMap<>();

    public String getSelfSignature() { return selfSignature; }
    public void setSelfSignature(String s) { selfSignature = s; }
    public int getGender() { return gender; }
    public void setGender(int g) { gender = g; }
    public int getRole() { return role; }
    public void setRole(int r) { role = r; }
    public int getLevel() { return level; }
    public void setLevel(int l) { level = l; }
    public void setBirthday(long b) { birthday = b; }
    public int getAllowType() { return allowType; }
    public void setAllowType(int a) { allowType = a; }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> c) { customInfo = c == null ? new HashMap<>() : c; }

    V2TIMUserFullInfo copyFull() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID; c.nickName = nickName; c.faceUrl = faceUrl; c.selfSignature = selfSignature;
        c.gender = gender; c.role = role; c.level = level; c.birthday = birthday; c.allowType = allowType;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
