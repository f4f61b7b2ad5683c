// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress), which no registry serves: the members
// that ZEGORTCController calls.
package im.zego.zegoexpress.constants;

public enum ZegoAudioDeviceMode {
    COMMUNICATION, GENERAL, AUTO, COMMUNICATION2, COMMUNICATION3, GENERAL2, GENERAL3, COMMUNICATION4
}
