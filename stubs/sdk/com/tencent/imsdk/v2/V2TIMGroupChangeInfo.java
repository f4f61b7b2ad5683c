// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves: only the members the app calls,
// backed by an in-process bus (V2TIMManager's hub) that carries messages between users logged in on this machine.

package com.tencent.imsdk.v2;

public class V2TIMGroupChangeInfo implements java.io.Serializable {
    int type;
    String value;
    String key;
    boolean boolValue;
    int intValue;

    public int getType() { return type; }
    public void setType(int v) { this.type = v; }
    public String getValue() { return value; }
    public void setValue(String v) { this.value = v; }
    public String getKey() { return key; }
    public void setKey(String v) { this.key = v; }
    public boolean isBoolValue() { return boolValue; }
    public boolean getBoolValue() { return boolValue; }
    public void setBoolValue(boolean v) { this.boolValue = v; }
    public int getIntValue() { return intValue; }
    public void setIntValue(int v) { this.intValue = v; }
}
