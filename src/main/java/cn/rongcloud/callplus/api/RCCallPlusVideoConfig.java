/*
 * Describes a video encoding setup: resolution, minimum and maximum bitrate, frame rate, and a
 * content comparison through equalsEx. The nested Builder is the entry point: its create method
 * returns the implementation-package builder, and callers chain setters on the abstract type and
 * finish with build.
 */
package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusCallVideoConfigImpl;

public interface RCCallPlusVideoConfig {

    /**
     * <div class="detail">获取视频分辨率</div>
     */
    RCCallPlusVideoResolution getVideoResolution();

    /**
     * <div class="detail">获取最小码率</div>
     */
    int getMinRate();

    /**
     * <div class="detail">获取最大码率</div>
     */
    int getMaxRate();

    /**
     * <div class="detail">获取帧率</div>
     */
    RCCallPlusVideoFps getVideoFps();

    /**
     * <div class="detail">判断 视频配置信息内容是否相同</div>
     */
    boolean equalsEx(RCCallPlusVideoConfig config);

    /**
     * <div class="detail">构建视频配置信息</div>
     */
    abstract class Builder {

        /**
         * <div class="en">初始化视频配置信息构造器</div>
         */
        public static Builder create() {
            // Each call returns a new builder; a class nested in an interface is implicitly public
            // and static, so it is reached as RCCallPlusVideoConfig.Builder.create().
            return new CallPlusCallVideoConfigImpl.Builder();
        }
        /**
         * <div class="en">设置分辨率</div>
         */
        public abstract Builder setVideoResolution(RCCallPlusVideoResolution resolution);

        /**
         * <div class="en">最小码率</div>
         */
        public abstract Builder setMinRate(int minRate);

        /**
         * <div class="en">最大码率</div>
         */
        public abstract Builder setMaxRate(int maxRate);

        /**
         *<div class="en">设置视频帧率</div>
         */
        public abstract Builder setVideoFps(RCCallPlusVideoFps fps);

        /**
         * <div class="en">构建视频配置信息</div>
         */
        public abstract RCCallPlusVideoConfig build();
    }
}
