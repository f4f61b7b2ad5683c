/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the texture helper of a video stream; it only holds its name.
 */
package cn.rongcloud.rtc.api.stream;

public class RCRTCSurfaceTextureHelper {

    private final String name;

    public RCRTCSurfaceTextureHelper(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
