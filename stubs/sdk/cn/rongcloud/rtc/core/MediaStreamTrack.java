/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): a media track handle. It holds its id and whether it is enabled.
 */
package cn.rongcloud.rtc.core;

public class MediaStreamTrack {

    private final String id;
    private boolean enabled = true;

    public MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }
}
