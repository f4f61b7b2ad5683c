/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the RTC part of the IM client. The VoIP info is the call
 * service's settings that come with a connection; empty while not connected.
 */
package io.rong.imlib;

public class IMLibRTCClient {

    private static final IMLibRTCClient INSTANCE = new IMLibRTCClient();

    public static IMLibRTCClient getInstance() {
        return INSTANCE;
    }

    public String getVoIPInfo() {
        return ((RongCoreClientImpl) RongCoreClient.getInstance()).getVoIPInfo();
    }
}
