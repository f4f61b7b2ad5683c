/*
 * Holds immutable push-notification settings for a call: a title, separate iOS and Android push
 * configs, a disable-title flag and a template id. The nested Builder gathers these with chained
 * setters, and build() copies them into a new instance. The disable-title flag is kept as an int
 * so that "never set" (-1) stays distinct from false (0) and true (1).
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusAndroidPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusIOSPushConfig;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;

/**
 * RCCallPlus 推送配置类
 *
 */
public final class CallPlusPushConfigImpl implements RCCallPlusPushConfig {
    private final String pushTitle;
    private final RCCallPlusIOSPushConfig iOSConfig;
    private final RCCallPlusAndroidPushConfig androidConfig;
    /**
     * Takes one of three values: -1 when the builder's setter was never called, 0 for false, 1 for
     * true. The constructor itself accepts any int.
     */
    private final int mDisablePushTitle;
    private final String templateId;

    public CallPlusPushConfigImpl(
            String pushTitle,
            RCCallPlusIOSPushConfig iOSConfig,
            RCCallPlusAndroidPushConfig androidConfig,
            int disablePushTitle,
            String templateId) {
        this.pushTitle = pushTitle;
        this.iOSConfig = iOSConfig;
        this.androidConfig = androidConfig;
        this.mDisablePushTitle = disablePushTitle;
        this.templateId = templateId;
    }

    public RCCallPlusAndroidPushConfig getAndroidConfig() {
        return androidConfig;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getTemplateId() {
        return templateId;
    }

    public RCCallPlusIOSPushConfig getiOSConfig() {
        return iOSConfig;
    }

    /**
     * Despite its name, this returns the raw int flag, not a boolean; callers must treat -1 as
     * "not set" rather than as true or false.
     */
    public int isDisablePushTitle() {
        return mDisablePushTitle;
    }

    @Override
    public String toString() {
        // Null platform configs print as "null". The disable flag prints as its number, so an
        // unset flag appears as disablePushTitle=-1.
        return "RCCallPlusPushConfig{" +
                "pushTitle='" + pushTitle + '\'' +
                ", iOSConfig=" + (iOSConfig == null ? "null" : iOSConfig.toString()) +
                ", androidConfig=" + (androidConfig == null ? "null" : androidConfig.toString()) +
                ", disablePushTitle=" + mDisablePushTitle +
                ", templateId='" + templateId + '\'' +
                '}';
    }

    public static class Builder extends RCCallPlusPushConfig.Builder {
        private String mPushTitle;
        private RCCallPlusIOSPushConfig miOSConfig;
        private RCCallPlusAndroidPushConfig mAndroidConfig;
        /**
         * Stays -1 until setDisablePushTitle is called; after that, no builder method can bring it
         * back to -1.
         */
        private int mDisablePushTitle = -1;
        private String mTemplateId;

        @Override
        public RCCallPlusPushConfig build() {
            // Each call returns a new instance from the current values, so the builder can be
            // reused without changing configs it already built.
            return new CallPlusPushConfigImpl(
                    mPushTitle,
                    miOSConfig,
                    mAndroidConfig,
                    mDisablePushTitle,
                    mTemplateId);
        }

        @Override
        public RCCallPlusPushConfig.Builder setAndroidConfig(RCCallPlusAndroidPushConfig androidConfig) {
            mAndroidConfig = androidConfig;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setDisablePushTitle(boolean isDisablePushTitle) {
            // Maps true to 1 and false to 0, replacing the -1 "unset" marker.
            this.mDisablePushTitle = isDisablePushTitle ? 1 : 0;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setIOSConfig(RCCallPlusIOSPushConfig iOSConfig) {
            miOSConfig = iOSConfig;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setPushTitle(String pushTitle) {
            mPushTitle = pushTitle;
            return this;
        }

        @Override
        public RCCallPlusPushConfig.Builder setTemplateId(String templateId) {
            this.mTemplateId = templateId;
            return this;
        }
    }
}
