package cn.rongcloud.callplus.api.callback;

import cn.rongcloud.callplus.api.RCCallPlusPacketLossStats;

import java.util.HashMap;

/**
 * Packet loss of the call: the sending side with its round-trip time, and the receiving side per
 * remote user.
 */
public interface IRCCallPlusStatusReportListener {

    void onSendPacketLoss(long packetLostRate, long delay);

    void onReceivePacketLoss(HashMap<String, RCCallPlusPacketLossStats> userPacketLossMap);
}
