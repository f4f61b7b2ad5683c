package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusCallAudioConfigImpl;

/**
 * Audio processing settings, applied through RCCallPlusClient.setAudioConfig.
 */
public abstract class RCCallPlusAudioConfig {
    /**
     * Every setter returns the builder, so settings can be chained before build().
     */
    public abstract static class Builder {
        /**
         * 通话音频配置建造者
         * @return Builder建造对象
         */
        public static Builder create() {
            // Each call returns a new CallPlusCallAudioConfigImpl.Builder, so builders are never
            // shared between configs.
            return new CallPlusCallAudioConfigImpl.Builder();
        }
        /**
         * 设置音频质量和场景
         * @param quality 音频质量
         * @param scenario 音频场景
         * @return Builder
         * @see RCCallPlusAudioQuality
         * @see RCCallPlusAudioScenario
         *
         */
        public abstract Builder setAudioQuality(RCCallPlusAudioQuality quality, RCCallPlusAudioScenario scenario);

        /**
         * 设置回声消除算法
         * @param aecMode 回声消除算法
         * @return Builder
         * @see RCCallPlusAECMode
         */
        public abstract Builder setEchoCancel(RCCallPlusAECMode aecMode);
        /**
         * 使能EchoFilter
         *
         * @param enable true活动， false，不生效
         * @return Builder
         */
        public abstract Builder enableEchoFilter(boolean enable);

        /**
         * 使能预放
         *
         * @return Builder
         * @see #setPreAmplifierLevel(float)
         */
        public abstract Builder enablePreAmplifier(boolean enable);

        /**
         * 设置预放等级
         *
         * @param level 预放等级
         * @return Builder
         */
        public abstract Builder setPreAmplifierLevel(float level);

        /**
         * 配置噪声抑制模式
         *
         * @param nsMode 噪声抑制模式
         * @return Builder
         */
        public abstract Builder setNoiseSuppression(RCCallPlusNSMode nsMode);

        /**
         * 噪声抑制等级
         */
        public abstract Builder setNoiseSuppressionLevel(RCCallPlusNSLevel level);

        /**
         * 使能AGC自动增益
         */
        public abstract Builder enableAGCControl(boolean enable);

        /**
         * 设置自动增益的目标电平（dBov）
         */
        public abstract Builder setAGCTargetdbov(int agcTargetdbov);

        /**
         * 设置自动增益压缩量
         */
        public abstract Builder  setAGCCompression(int agcCompression);

        /**
         * 设置增益限制器
         */
        public abstract Builder enableAGCLimiter(boolean enable);

        /**
         * 使能高通滤波
         */
        public abstract Builder enableHighPassFilter(boolean enable);
        /**
         * Setters that were never called keep whatever defaults the implementation holds.
         */
        public abstract RCCallPlusAudioConfig build();
    }
}
