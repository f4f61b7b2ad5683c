package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusOptionImpl;

/**
 * Built only through Builder. create() returns a new CallPlusOptionImpl builder on each call, so
 * two options never share one builder.
 */
public interface RCCallPlusOption {

    /**
     * Builder for={@link RCCallPlusOption}
     */
    abstract class Builder {

        /**
         * Each setter returns a Builder, so extra, syncData, push config and encryption can be
         * chained before build().
         */
        public static Builder create() {
            return new CallPlusOptionImpl.Builder();
        }

        /**
         * 设置附加信息参数
         *
         * @param extra 附加信息
         * @return builder for={@link RCCallPlusOption}
         */
        public abstract Builder setExtra(String extra);

        /**
         * 设置同步数据参数
         *
         * @param syncData 同步数据
         * @return builder for={@link RCCallPlusOption}
         */
        public abstract Builder setSyncData(String syncData);

        /**
         * 设置推送服务的配置参数
         *
         * @param pushConfig 推送服务的配置参数
         * @return builder for={@link RCCallPlusOption}
         */
        public abstract Builder setPushConfig(RCCallPlusPushConfig pushConfig);

        /**
         * 设置端到端加密参数
         *
         * @param callPlusEncryption {@link RCCallPlusEncryption} 加密后的数据
         * @return builder for={@link RCCallPlusOption}
         */
        public abstract Builder setCallPlusEncryption(RCCallPlusEncryption callPlusEncryption);

        /**
         * 构建 CallPlusOption
         * @return {@link RCCallPlusOption}
         */
        public abstract RCCallPlusOption build();
    }

    /**
     * @return 返回这个对象的字符串表示
     */
    @Override
    String toString();
}
