/*
 * Lists fixed video resolutions, each with width, height, minimum and maximum bitrate, and a WxH
 * label built in the constructor. Static lookups resolve a value from a profile label, an exact
 * size, or the first size large enough by area, and return RESOLUTION_INVALID when nothing fits.
 * toRTCVideoResolution converts a value to the RTC library's type.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/**
 * <div class="en">视频分辨率</div>
 */
public enum  RCCallPlusVideoResolution {
    /** 无效分辨率 */
    RESOLUTION_INVALID(0, 0, 0, 0),
    /** 分辨率16*16  最小码率8  最大码率10 */
    RESOLUTION_16_16(16, 16, 8, 10),
    /** 分辨率144*176  最小码率80  最大码率150 */
    RESOLUTION_144_176(144, 176, 80, 150),
    /** 分辨率144*256  最小码率120  最大码率240 */
    RESOLUTION_144_256(144, 256, 120, 240),
    /** 分辨率180*180  最小码率100  最大码率200 */
    RESOLUTION_180_180(180, 180, 100, 200),
    /** 分辨率180*240  最小码率120  最大码率240 */
    RESOLUTION_180_240(180, 240, 120, 240),
    /** 分辨率180*320  最小码率120  最大码率280 */
    RESOLUTION_180_320(180, 320, 120, 280),
    /** 分辨率240*240  最小码率120  最大码率280 */
    RESOLUTION_240_240(240, 240, 120, 280),
    /** 分辨率240*320  最小码率120  最大码率400 */
    RESOLUTION_240_320(240, 320, 120, 400),
    /** 分辨率360*360  最小码率140  最大码率520 */
    RESOLUTION_360_360(360, 360, 140, 520),
    /** 分辨率360*480  最小码率150  最大码率650 */
    RESOLUTION_360_480(360, 480, 150, 650),
    /** 分辨率360*640  最小码率180  最大码率800 */
    RESOLUTION_360_640(360, 640, 180, 800),
    /** 分辨率480*480  最小码率180  最大码率800 */
    RESOLUTION_480_480(480, 480, 180, 800),
    /** 分辨率480*640  最小码率200  最大码率900 */
    RESOLUTION_480_640(480, 640, 200, 900),
    /** 分辨率480*848  最小码率200  最大码率1860 */
    RESOLUTION_480_848(480, 848, 200, 1860),
    /** 分辨率480*720  最小码率200  最大码率1000 */
    RESOLUTION_480_720(480, 720, 200, 1000),
    /** 分辨率720*960 最小码率250  最大码率2000 */
    RESOLUTION_720_960(720, 960, 250, 2000),
    /** 分辨率720*1280 最小码率250  最大码率2200 */
    RESOLUTION_720_1280(720, 1280, 250, 2200),
    /** 分辨率1080*1920 最小码率400  最大码率4000 */
    RESOLUTION_1080_1920(1080, 1920, 400, 4000);

    private int mWidth;
    private int mHeight;
    private int mMinBitRate;
    private int mMaxBitRate;
    /**
     * Built as width x height, e.g. 360x640 for RESOLUTION_360_640; getVideoResolution(String)
     * searches text for it.
     */
    private String mLabel;

    RCCallPlusVideoResolution(int width, int height, int minBitRate, int maxBitRate) {
        this.mWidth = width;
        this.mHeight = height;
        this.mMinBitRate = minBitRate;
        this.mMaxBitRate = maxBitRate;
        this.mLabel = String.format("%sx%s", width, height);
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getMinBitRate() {
        return mMinBitRate;
    }

    public int getMaxBitRate() {
        return mMaxBitRate;
    }

    public String getLabel() {
        return mLabel;
    }

    public static RCCallPlusVideoResolution getVideoResolution(String videoProfileLabel) {
        for (RCCallPlusVideoResolution videoResolution : RCCallPlusVideoResolution.values()) {
            // The first constant in declaration order whose label occurs in the lowercased text
            // wins, so 360X640 still matches; a null or empty label returns RESOLUTION_INVALID.
            if (!TextUtils.isEmpty(videoProfileLabel) && videoProfileLabel.toLowerCase().contains(videoResolution.getLabel()))  {
                return videoResolution;
            }
        }
        return RESOLUTION_INVALID;
    }

    public static RCCallPlusVideoResolution parseVideoResolution(int width, int height) {
        for (RCCallPlusVideoResolution temp : RCCallPlusVideoResolution.values()) {
            // Width and height must both match exactly, so 640x360 finds nothing and returns
            // RESOLUTION_INVALID.
            if (temp.getHeight() == height && temp.getWidth() == width) {
                return temp;
            }
        }
        return RESOLUTION_INVALID;
    }

    /**
     * <div class="detail">转换为视频分辨率对象</div>
     */
    public RCRTCParamsType.RCRTCVideoResolution toRTCVideoResolution() {
        return RCRTCParamsType.RCRTCVideoResolution.parseVideoResolution(getWidth(), getHeight());
    }

    public static RCCallPlusVideoResolution getVideoResolution(int width, int height) {
        for (RCCallPlusVideoResolution videoResolution : RCCallPlusVideoResolution.values()) {
            // Returns the first constant, in declaration order, with the exact size or else with
            // an area at least the requested one. E.g. 300x400 (area 120000) stops at
            // RESOLUTION_360_360 (129600), and 640x360 matches RESOLUTION_360_640 by equal area.
            // Declaration order is not sorted by area, so 30000 pixels returns RESOLUTION_144_256
            // (36864) although 180x180 (32400) also fits. An area of 0 stops at
            // RESOLUTION_INVALID, and areas above 1080x1920 return it too.
            if (width == videoResolution.getWidth() && height == videoResolution.getHeight()) {
                return videoResolution;
            } else if (width * height <= videoResolution.getWidth() * videoResolution.getHeight()) {
                return videoResolution;
            }
        }
        return RESOLUTION_INVALID;
    }

    @Override
    public String toString() {
        return String.format("Resolution %s width = %s height = %s minBitRate = %s maxBitRate = %s ", name(), mWidth, mHeight, mMinBitRate, mMaxBitRate);
    }
}
