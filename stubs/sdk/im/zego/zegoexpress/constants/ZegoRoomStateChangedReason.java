// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason {
    LOGINING, LOGINED, LOGIN_FAILED, RECONNECTING, RECONNECTED, RECONNECT_FAILED, KICK_OUT, LOGOUT, LOGOUT_FAILED
}
