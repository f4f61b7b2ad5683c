/*
 * Call configuration as a plain value object with a builder. The Builder collects settings in its
 * own fields, and build() copies them into a new CallConfigImpl through its setters, so later
 * builder changes do not touch configs already built. Unset values default to the KICK join type,
 * the VIDEO media type, no audio stream config and both encryption flags off.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCCallConfig;
import cn.rongcloud.rtc.api.stream.RCRTCAudioStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinType;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class CallConfigImpl implements RCCallConfig {

    private boolean isVideoEncryptionEnable;
    private boolean isAudioEncryptionEnable;
    /**
     * These defaults match the Builder's, so a directly created config and one built with nothing
     * set agree.
     */
    private RCRTCJoinType mJoinType = RCRTCJoinType.KICK;
    /**
     * Null means no audio stream config was supplied; toString prints it as null.
     */
    private RCRTCAudioStreamConfig mAudioStreamConfig = null;
    private RCRTCMediaType mMediaType = RCRTCMediaType.VIDEO;

    public void enableAudioEncryption(boolean enable) {
        this.isAudioEncryptionEnable = enable;
    }

    public void enableVideoEncryption(boolean enable) {
        this.isVideoEncryptionEnable = enable;
    }

    @Override
    public RCRTCAudioStreamConfig getAudioStreamConfig() {
        return mAudioStreamConfig;
    }

    @Override
    public RCRTCJoinType getJoinType() {
        return this.mJoinType;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }

    @Override
    public boolean isAudioEncryptionEnable() {
        return this.isAudioEncryptionEnable;
    }

    @Override
    public boolean isVideoEncryptionEnable() {
        return this.isVideoEncryptionEnable;
    }

    public void setAudioConfig(RCRTCAudioStreamConfig audioStreamConfig) {
        this.mAudioStreamConfig = audioStreamConfig;
    }

    public void setJoinType(RCRTCJoinType joinType) {
        this.mJoinType = joinType;
    }

    public void setMediaType(RCRTCMediaType mediaType) {
        this.mMediaType = mediaType;
    }

    @Override
    public String toString() {
        // Media type is left out of this string; only join type, audio config and the two
        // encryption flags appear.
        return "CallConfigImpl{" +
                ", JoinType=" + mJoinType +
                ", AudioStreamConfig=" + ((mAudioStreamConfig == null) ? " null" : mAudioStreamConfig) +
                "isAudioEncryptionEnable=" + isAudioEncryptionEnable +
                " , isVideoEncryptionEnable=" + isVideoEncryptionEnable +
                '\'' +
                '}';
    }

    /**
     * Settings are stored without validation, so a null join type or media type passed to a setter
     * is kept as is and copied into the built config.
     */
    public static class Builder extends RCCallConfig.Builder {

        private boolean isVideoEncryptionEnable;
        private boolean isAudioEncryptionEnable;
        private boolean mAutoPublish = true;
        private RCRTCJoinType mJoinType = RCRTCJoinType.KICK;
        private RCRTCAudioStreamConfig mAudioStreamConfig;
        private RCRTCMediaType mMediaType = RCRTCMediaType.VIDEO;

        @Override
        public RCCallConfig build() {
            // Each call creates a fresh instance, so one builder can produce several configs that
            // share no state.
            CallConfigImpl callConfig = new CallConfigImpl();
            callConfig.setAudioConfig(mAudioStreamConfig);
            callConfig.setJoinType(mJoinType);
            callConfig.setMediaType(mMediaType);
            callConfig.enableAudioEncryption(isAudioEncryptionEnable);
            callConfig.enableVideoEncryption(isVideoEncryptionEnable);
            return callConfig;
        }

        /**
         * Every builder setter returns this so calls can be chained before build().
         */
        @Override
        public RCCallConfig.Builder enableAudioEncryption(boolean enable) {
            this.isAudioEncryptionEnable = enable;
            return this;
        }

        @Override
        public RCCallConfig.Builder enableVideoEncryption(boolean enable) {
            this.isVideoEncryptionEnable = enable;
            return this;
        }

        @Override
        public RCCallConfig.Builder setAudioConfig(RCRTCAudioStreamConfig audioStreamConfig) {
            this.mAudioStreamConfig = audioStreamConfig;
            return this;
        }

        @Override
        public RCCallConfig.Builder setJoinType(RCRTCJoinType joinType) {
            this.mJoinType = joinType;
            return this;
        }

        @Override
        public RCCallConfig.Builder setMediaType(RCRTCMediaType mediaType) {
            this.mMediaType = mediaType;
            return this;
        }
    }
}
