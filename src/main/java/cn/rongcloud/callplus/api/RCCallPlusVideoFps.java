/*
 * Supported frame rates, each paired with a bitrate multiplier of 1.0 or 1.5. A value can be found
 * from a profile name or an exact fps number, both falling back to Fps_15, and converted to the
 * RTC library's frame-rate type.
 */
package cn.rongcloud.callplus.api;

import android.text.TextUtils;

import cn.rongcloud.rtc.base.RCRTCParamsType;

/**
 * <div class="en">视频帧率</div>
 */
public enum RCCallPlusVideoFps {
    /** 帧率 10 fps */
    Fps_10(10, 1.0f),
    /** 帧率 15 fps */
    Fps_15(15, 1.0f),
    /** 帧率 24 fps */
    Fps_24(24, 1.5f),
    /** 帧率 30 fps */
    Fps_30(30, 1.5f);

    private int mFps;
    /**码率系数*/
    private float mMultiplier;

    RCCallPlusVideoFps(int videoFps, float multiplier) {
        this.mFps = videoFps;
        this.mMultiplier = multiplier;
    }

    /**
     * <div class="en">获取视频帧率</div>
     */
    public int getFps() {
        return mFps;
    }

    /**
     * <div class="en">获取码率系数</div>
     */
    public float getMultiplier() {
        return mMultiplier;
    }

    /**
     * <div class="en">从视频信息设置中获取视频帧率</div>
     */
    public static RCCallPlusVideoFps getVideoFps(String videoProfileName) {
        for (RCCallPlusVideoFps temp : RCCallPlusVideoFps.values()) {
            // Looks for _<fps>f in the lowercased name, checking constants in declaration order; a
            // name containing _24F matches Fps_24, while a null or empty name skips every check
            // and gets Fps_15.
            if (!TextUtils.isEmpty(videoProfileName) && videoProfileName.toLowerCase().contains(String.format("_%df", temp.getFps())))  {
                return temp;
            }
        }
        return Fps_15;
    }

    /**
     * <div class="detail">转换为视频帧率对象</div>
     */
    public RCRTCParamsType.RCRTCVideoFps toRTCVideoFps() {
        return RCRTCParamsType.RCRTCVideoFps.parseVideoFps(getFps());
    }

    /**
     * Exact match only; 20 or 60 return Fps_15.
     */
    public static RCCallPlusVideoFps parseVideoFps(int type) {
        for (RCCallPlusVideoFps temp : RCCallPlusVideoFps.values()) {
            if (temp.getFps() == type) {
                return temp;
            }
        }
        return Fps_15;
    }

    @Override
    public String toString() {
        return name();
    }
}
