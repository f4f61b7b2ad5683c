package cn.rongcloud.callplus.api;

/**
 * 上下行丢包率
 *
 *
 */
public class RCCallPlusPacketLossStats {

    /**
     * 上下行码率
     */
    public long bitRate;
    /**
     * 上下行丢包率
     */
    public long packetLostRate;
}
