/*
 * Adapts the call-plus screen-share audio config API onto the RTC library's
 * RCRTCScreenShareAudioConfig builder. Each Builder creates a fresh config object, and that object
 * creates its own RTC builder in its constructor. The add methods write straight into that RTC
 * builder, and build calls the RTC builder's build before handing back the config object.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusScreenShareAudioConfig;
import cn.rongcloud.callplus.api.RCCallPlusScreenShareAudioUsage;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareAudioConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

/** implements {@link RCCallPlusScreenShareAudioConfig} */
public class CallPlusScreenShareAudioConfigImpl implements RCCallPlusScreenShareAudioConfig {

    /**
     * Holds the RTC-side builder in which all matching rules accumulate. The nested Builder
     * reaches it directly through outer-class private access.
     */
    private RCRTCScreenShareAudioConfig.Builder mScreenShareAudioConfigBuilder;

    public CallPlusScreenShareAudioConfigImpl() {
        mScreenShareAudioConfigBuilder = RCRTCScreenShareAudioConfig.Builder.create();
    }

    /**
     * 屏幕共享音频配置内部构建器类 <br>
     * extends {@link RCCallPlusScreenShareAudioConfig.Builder}
     */
    public static class Builder extends RCCallPlusScreenShareAudioConfig.Builder {
        private CallPlusScreenShareAudioConfigImpl mScreenShareAudioConfigImpl;

        /** 构造方法。 */
        public Builder() {
            mScreenShareAudioConfigImpl = new CallPlusScreenShareAudioConfigImpl();
        }

        /**
         * 添加匹配 uid。
         *
         * @param uid uid
         * @return {@link RCCallPlusScreenShareAudioConfig.Builder}
         */
        @Override
        public RCCallPlusScreenShareAudioConfig.Builder addMatchingUid(Integer uid) {
            // The uid is passed through to the RTC builder unchanged.
            mScreenShareAudioConfigImpl.mScreenShareAudioConfigBuilder.addMatchingUid(uid);
            return this;
        }

        /**
         * 添加匹配的 <code>RCCallPlusScreenShareAudioUsage</code>，用于过滤屏幕共享时播放的音频数据。
         * 传入 null 时按 UNKNOWN 处理。
         *
         * @param audioUsage 当屏幕共享时播放的 {@link RCCallPlusScreenShareAudioUsage}
         * @return {@link RCCallPlusScreenShareAudioConfig.Builder}
         */
        @Override
        public RCCallPlusScreenShareAudioConfig.Builder addMatchingUsage(
                RCCallPlusScreenShareAudioUsage audioUsage) {
            // The usage is translated into the RTC enum by its numeric value. A null argument
            // skips the lookup, so UNKNOWN is added instead.
            RCRTCParamsType.RCRTCScreenShareAudioUsage usage = RCRTCParamsType.RCRTCScreenShareAudioUsage.UNKNOWN;
            if (audioUsage != null) {
                usage = RCRTCParamsType.RCRTCScreenShareAudioUsage.getAudioUsage(audioUsage.getValue());
            }
            mScreenShareAudioConfigImpl.mScreenShareAudioConfigBuilder.addMatchingUsage(usage);
            return this;
        }

        /** {@inheritDoc} */
        @Override
        public RCCallPlusScreenShareAudioConfig build() {
            // Returns the same config object on every call, so a builder used again after build
            // keeps adding rules to the object returned earlier.
            mScreenShareAudioConfigImpl.mScreenShareAudioConfigBuilder.build();
            return mScreenShareAudioConfigImpl;
        }
    }
}
