/*
 * Stand-in for the RongCloud RTC SDK (cn.rongcloud.rtc): how a renderer scales a frame into its view.
 */
package cn.rongcloud.rtc.core;

public class RendererCommon {

    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }
}
