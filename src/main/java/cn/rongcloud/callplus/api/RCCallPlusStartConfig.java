package cn.rongcloud.callplus.api;

import cn.rongcloud.callplus.impl.CallPlusStartConfigImpl;

import java.util.List;

/**
 * The read side of a start request: call type, media type, callee ids and options. Build one with
 * Builder.
 */
public interface RCCallPlusStartConfig {

    /**
     * @return 呼叫的类型, 参考{@link RCCallPlusType}
     */
    RCCallPlusType getCallType();

    /**
     * @return 媒体类型, 参考{@link RCCallPlusMediaType}
     */
    RCCallPlusMediaType getMediaType();

    /**
     * @return 被呼叫用户 Id 集合
     */
    List<String> getCallUsers();

    /**
     * @return 扩展呼叫参数配置
     */
    RCCallPlusOption getCallPlusOption();

    /**
     * Builder for={@link RCCallPlusStartConfig}
     */
    abstract class Builder {
        //创建构造函数
        public static Builder create() {
            // A new builder on each call keeps callee lists and options from leaking between start
            // requests.
            return new CallPlusStartConfigImpl.BuilderImpl();
        }
        /**
         * 设置呼叫的类型
         * <p>
         * 参考 {@link RCCallPlusType}
         * </p>
         *
         * @param callType 呼叫的类型
         * @return StartCallConfig Builder
         */
        public abstract Builder setCallType(RCCallPlusType callType);

        /**
         * 呼叫的媒体类型
         * <p>
         * 参考 {@link RCCallPlusMediaType}
         * </p>
         *
         * @param mediaType 呼叫的媒体类型
         * @return StartCallConfig Builder
         */
        public abstract Builder setMediaType(RCCallPlusMediaType mediaType);

        /**
         * 设置呼叫用户 Id 集合
         *
         * @param callUserIds 呼叫用户 Id 集合
         * @return StartCallConfig Builder
         */
        public abstract Builder setCallUsers(List<String> callUserIds);

        /**
         * 呼叫选项
         * <p>
         * 参考 {@link RCCallPlusOption}
         * </p>
         *
         * @param callOption 呼叫选项
         * @return StartCallConfig Builder
         */
        public abstract Builder setCallPlusOption(RCCallPlusOption callOption);

        /**
         * 构建StartCallConfig
         * @return {@link RCCallPlusStartConfig}
         */
        public abstract RCCallPlusStartConfig build();
    }
}
