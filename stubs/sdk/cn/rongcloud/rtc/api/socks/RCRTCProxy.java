/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a SOCKS proxy for the engine's connections.
 */
package cn.rongcloud.rtc.api.socks;

public class RCRTCProxy {

    private final String host;
    private final int port;
    private final String userName;
    private final String password;

    public RCRTCProxy(String host, int port, String userName, String password) {
        this.host = host;
        this.port = port;
        this.userName = userName;
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return "RCRTCProxy{" + host + ":" + port + (userName == null ? "" : ", user=" + userName) + "}";
    }
}
