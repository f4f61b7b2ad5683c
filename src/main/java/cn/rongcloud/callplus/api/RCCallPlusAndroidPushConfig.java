package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusAndroidPushConfigImpl;

/**
 * Vendor push settings for Android. Obtain an instance from Builder.create() and finish with
 * build().
 */
public interface RCCallPlusAndroidPushConfig {
    /**
     * Every setter returns the builder, so vendor fields can be chained in any order before
     * build().
     */
    abstract class Builder {

        /**
         * Each call returns a new CallPlusAndroidPushConfigImpl.Builder, so separate configs never
         * share state.
         */
        public static Builder create() {
            return new CallPlusAndroidPushConfigImpl.Builder();
        }

        /**
         * 创建 Android 厂商推送配置
         */
        public abstract RCCallPlusAndroidPushConfig build();

        /**
         * HONOR 图标地址
         *
         * @param imageUrlHonor 图片url
         */
        public abstract Builder setImageUrlHonor(String imageUrlHonor);

        /**
         * Vivo 通知类型
         *
         * @param type 通知类型
         */

        public abstract Builder setTypeVivo(RCCallPlusVivoType type);

        /**
         * Vivo 通知类别
         *
         * @param category 推送渠道对应的category
         */
        public abstract Builder setCategoryVivo(String category);

        /**
         * Xiaomi通知渠道id
         *
         * @param channelId channelId
         */
        public abstract Builder setChannelIdMi(String channelId);

        /**
         * Oppo通知渠道id
         *
         * @param channelId 通知渠道id
         */
        public abstract Builder setChannelIdOPPO(String channelId);

        /**
         * FCM 折叠键
         */
        public abstract Builder setFcmCollapseKey(String fcmCollapseKey);

        /**
         * FCM 通知渠道ID
         */
        public abstract Builder setChannelIdFCM(String channelIdFCM);

        /**
         * FCM 通知图片地址
         *
         * @param fcmImageUrl 图片url
         */
        public abstract Builder setFcmImageUrl(String fcmImageUrl);

        /**
         * 已弃用，小米通知图片地址
         *
         * @param imageUrl 图片url
         */
        @Deprecated
        public abstract Builder setImageUrlMi(String imageUrl);

        /**
         * 华为LargeIcon
         *
         * @param imageUrlHW 图片url
         */
        public abstract Builder setImageUrlHW(String imageUrlHW);

        /**
         * 华为通知类别
         *
         * @param categoryHW category
         */
        public abstract Builder setCategoryHW(String categoryHW);

        /**
         * 华为通知渠道ID
         *
         * @param channelId channelId
         */
        public abstract Builder setChannelIdHW(String channelId);

        /**
         * Huawei notification importance. The accepted levels are the constants of
         * RCCallPlusImportanceHW.
         */
        public abstract Builder setImportanceHW(RCCallPlusImportanceHW type);

        /**
         * HONOR 通知重要程度
         *
         * @param importanceHonor 类型定义
         */
        public abstract Builder setImportanceHonor(RCCallPlusImportanceHonor importanceHonor);
    }

    /**
     * Redeclared as part of the contract. Object's version still applies unless the implementation
     * overrides it.
     */
    @Override
    String toString();
}
