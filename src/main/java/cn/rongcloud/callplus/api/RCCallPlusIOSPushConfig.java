package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.RCCallPlusIOSPushConfigImpl;

/**
 * Instances come from Builder.create(), which returns an RCCallPlusIOSPushConfigImpl builder.
 */
public interface RCCallPlusIOSPushConfig {
    /**
     * Builder for={@link RCCallPlusIOSPushConfig}
     */
    abstract class Builder {
        //构造函数
        public static Builder create() {
            // Returns a new builder on each call, so settings never carry over from one config to
            // the next.
            return new RCCallPlusIOSPushConfigImpl.Builder();
        }

        /**
         * 通过一组相关的通知来标识移动设备上的对话框。
         *
         * @param apnsCollapseId 合并 ID
         * @return Builder
         */
        public abstract Builder setApnsCollapseId(String apnsCollapseId);

        /**
         * APNS 通知的线程 Id。
         *
         * @param threadId 线程 Id
         * @return Builder
         */
        public abstract Builder setThreadId(String threadId);

        /**
         * 设备推送富媒体通知中显示图片地址。
         *
         * @param richMediaUri 图片地址
         * @return Builder
         */
        public abstract Builder setRichMediaUri(String richMediaUri);

        /**
         * 构建 IOSPushConfig
         * @return {@link RCCallPlusIOSPushConfig}
         */
        public abstract RCCallPlusIOSPushConfig build();
    }

    /**
     * 返回对象的字符串表示
     *
     * @return 对象的字符串表示
     */
    @Override
    String toString();
}
