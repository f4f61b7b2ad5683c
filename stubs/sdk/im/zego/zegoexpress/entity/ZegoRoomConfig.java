// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount;
    public boolean isUserStatusNotify;
    public String token = "";
}
