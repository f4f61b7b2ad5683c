/*
 * Holds the immutable options used to place a call: push config, caller extra, encryption setting,
 * sync data and a custom call id. The nested Builder collects these with chained setters, and
 * build() copies whatever was set into a new instance. Unset fields stay null because the builder
 * applies no defaults. toString renders all five fields for logging.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusEncryption;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;

/**
 * RCCallPlus 发起通话设置参数
 */
public class CallPlusOptionImpl implements RCCallPlusOption{

    /**
     * Any of these may be null; nothing here validates or fills them.
     */
    private final RCCallPlusPushConfig pushConfig;
    private final String extra;
    private final RCCallPlusEncryption callPlusEncryption;
    private final String syncData;
    private final String customCallId;

    /**
     * 构造函数
     * @param pushConfig 通话推送配置实体类
     * @param extra 拨打方携带的额外参数
     * @param callPlusEncryption 通话加密状态
     * @param syncData 同通拨打的同步数据
     * @param customCallId 自定义callId
     */
    public CallPlusOptionImpl(RCCallPlusPushConfig pushConfig, String extra, RCCallPlusEncryption callPlusEncryption, String syncData, String customCallId) {
        this.pushConfig = pushConfig;
        this.extra = extra;
        this.callPlusEncryption = callPlusEncryption;
        this.syncData = syncData;
        this.customCallId = customCallId;
    }

    public RCCallPlusEncryption getCallPlusEncryption() {
        return callPlusEncryption;
    }

    public String getCustomCallId() {
        return customCallId;
    }

    public String getExtra() {
        return extra;
    }

    public RCCallPlusPushConfig getPushConfig() {
        return pushConfig;
    }

    public String getSyncData() {
        return syncData;
    }

    @Override
    public String toString() {
        // A null push config or encryption prints as "null". String fields are wrapped in single
        // quotes, so a null extra shows as extra='null' and looks the same as the literal text
        // "null".
        return "RCCallPlusOption{" +
                "pushConfig=" + (pushConfig == null ? "null" : pushConfig.toString()) +
                ", extra='" + extra + '\'' +
                ", RCCallPlusEncryption=" + (callPlusEncryption == null ? "null" : callPlusEncryption.toString()) +
                ", syncData='" + syncData + '\'' +
                ", customCallId='" + customCallId + '\'' +
                '}';
    }

    /**
     * Every field starts as null, and each setter simply overwrites the stored value, so the last
     * call wins.
     */
    public static class Builder extends RCCallPlusOption.Builder {
        private RCCallPlusPushConfig  pushConfig;
        private String  extra;
        private RCCallPlusEncryption callPlusEncryption;
        private String  syncData;
        private String customCallId;

        @Override
        public RCCallPlusOption build() {
            // Each call returns a new instance holding the builder's current values; later setter
            // calls don't affect instances already built.
            return new CallPlusOptionImpl(
                    this.pushConfig,
                    this.extra,
                    this.callPlusEncryption,
                    this.syncData,
                    this.customCallId);
        }

        @Override
        public RCCallPlusOption.Builder setCallPlusEncryption(RCCallPlusEncryption callPlusEncryption) {
            this.callPlusEncryption = callPlusEncryption;
            return this;
        }

        /**
         * 传入自定义 CallID
         *
         * @param customId 自定义 callId
         * @return 通话 Option 构建者
         */
        public RCCallPlusOption.Builder setCustomCallId(String customId) {
            // Stores the id as given, so passing null clears an earlier value. Returns this
            // builder so calls can be chained.
            this.customCallId = customId;
            return this;
        }

        @Override
        public RCCallPlusOption.Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        @Override
        public RCCallPlusOption.Builder setPushConfig(RCCallPlusPushConfig pushConfig) {
            this.pushConfig = pushConfig;
            return this;
        }

        @Override
        public RCCallPlusOption.Builder setSyncData(String syncData) {
            this.syncData = syncData;
            return this;
        }
    }
}
