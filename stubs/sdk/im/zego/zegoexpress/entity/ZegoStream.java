// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress.entity;

public class ZegoStream {
    public ZegoUser user;
    public String streamID;
    public String extraInfo = "";

    public ZegoStream(ZegoUser user, String streamID) {
        this.user = user;
        this.streamID = streamID;
    }
}
