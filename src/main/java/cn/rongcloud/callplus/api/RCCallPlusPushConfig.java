package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusPushConfigImpl;

/**
 * Built only through Builder, which combines the title, Android and iOS channel configs, template
 * id and the disablePushTitle flag.
 */
public interface RCCallPlusPushConfig {
    /**
     * Builder for={@link RCCallPlusPushConfig}
     */
    abstract class Builder {

        /**
         * Returns a new CallPlusPushConfigImpl builder on each call, so settings from one push
         * config never leak into another.
         */
        public static Builder create() {
            return new CallPlusPushConfigImpl.Builder();
        }

        /**
         * 推送通知消息体中的通知内容。
         *
         * @param pushTitle 推送通知消息体中的通知内容。
         * @return Builder
         */
        public abstract Builder setPushTitle(String pushTitle);

        /**
         * Android 推送通道配置
         *
         * @param androidConfig Android 推送通道配置
         * @return Builder
         */
        public abstract Builder setAndroidConfig(RCCallPlusAndroidPushConfig androidConfig);


        /**
         * iOS 特有的推送参数。
         *
         * @param iosConfig iOS 特有的推送参数
         * @return Builder
         */
        public abstract Builder setIOSConfig(RCCallPlusIOSPushConfig iosConfig);

        /**
         * 前台、后台推送透传模版 Id。
         *
         * @param templateId 前台、后台推送透传模版 Id。
         * @return Builder
         */
        public abstract Builder setTemplateId(String templateId);

        /**
         * 是否由服务器兜底推送通用文案
         *
         * @param disablePushTitle 是否由服务器兜底推送通用文案
         * @return Builder
         */
        public abstract Builder setDisablePushTitle(boolean disablePushTitle);

        /**
         * 构建 PushConfig
         *
         * @return {@link RCCallPlusPushConfig}
         */
        public abstract RCCallPlusPushConfig build();
    }

    /**
     * @return 返回这个对象的字符串表示
     */
    @Override
    String toString();
}
