package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusScreenShareAudioConfigImpl;

/**
 * 屏幕共享音频规则配置类
 *
 *
 */
public interface RCCallPlusScreenShareAudioConfig {

    /**
     * Builder for={@link RCCallPlusScreenShareAudioConfig}
     */
    abstract class Builder {

        /**
         * RCCallPlusScreenShareAudioConfig Builder
         *
         * @return RCCallPlusScreenShareAudioConfig
         */
        public static Builder create() {
            // Returns a new builder on each call, so uids and usages added to one builder stay out
            // of others.
            return new CallPlusScreenShareAudioConfigImpl.Builder();
        }

        /**
         * 添加允许的匹配的用户 id
         *
         * @param matchingUid 需要匹配的用户 id
         * @return RCCallPlusScreenShareAudioConfig
         */
        public abstract Builder addMatchingUid(Integer matchingUid);

        /**
         * 添加允许的匹配音频使用场景
         *
         * @param matchingUsage 需要匹配音频使用场景
         * @return RCCallPlusScreenShareAudioConfig
         */
        public abstract Builder addMatchingUsage(RCCallPlusScreenShareAudioUsage matchingUsage);

        /**
         * 构建 RCCallPlusScreenShareAudioConfig
         *
         * @return {@link RCCallPlusScreenShareAudioConfig}
         */
        public abstract RCCallPlusScreenShareAudioConfig build();

    }
}
