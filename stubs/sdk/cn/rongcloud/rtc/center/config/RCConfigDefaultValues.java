/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): the defaults the engine starts from.
 */
package cn.rongcloud.rtc.center.config;

import cn.rongcloud.rtc.base.RCRTCParamsType;

public class RCConfigDefaultValues {

    public static final RCRTCParamsType.RCRTCVideoFps VIDEO_FPS = RCRTCParamsType.RCRTCVideoFps.Fps_15;
    public static final RCRTCParamsType.RCRTCVideoResolution VIDEO_RESOLUTION = RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_640;
    public static final RCRTCParamsType.NSMode AUDIO_NOISE_SUPPRESSION = RCRTCParamsType.NSMode.NS_MODE0;
    public static final RCRTCParamsType.NSLevel AUDIO_NOISE_SUPPRESSION_LEVEL = RCRTCParamsType.NSLevel.NS_LOW;
}
