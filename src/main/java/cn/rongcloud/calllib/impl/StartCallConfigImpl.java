/*
 * Carries the options for starting a call: an RCTargetInfo and an old-version room id. Values are
 * set on the nested Builder, and build() copies them into a new StartCallConfigImpl through its
 * setters. Neither field is required, so unset ones stay null.
 */
package cn.rongcloud.calllib.impl;

import cn.rongcloud.calllib.api.RCStartCallConfig;
import cn.rongcloud.calllib.api.RCTargetInfo;

public class StartCallConfigImpl implements RCStartCallConfig {
    private RCTargetInfo mTargetInfo;
    private String mOldVersionRoomId;

    @Override
    public String getOldVersionRoomId() {
        return mOldVersionRoomId;
    }

    @Override
    public RCTargetInfo getTargetInfo() {
        return mTargetInfo;
    }

    /**
     * These setters are public so the builder can fill a fresh instance; code holding the concrete
     * type can still change the values after build().
     */
    public void setOldVersionRoomId(String oldVersionCallRoomId) {
        this.mOldVersionRoomId = oldVersionCallRoomId;
    }

    public void setTargetInfo(RCTargetInfo mTargetInfo) {
        this.mTargetInfo = mTargetInfo;
    }

    @Override
    public String toString() {
        return "StartCallConfigImpl{" +
                "TargetInfo=" + (mTargetInfo == null ? "null" : mTargetInfo.toString()) +
                ", OldVersionRoomId='" + mOldVersionRoomId + '\'' +
                '}';
    }

    /**
     * Keeps its own copies of the two values. Each build() yields a separate config, and later
     * builder calls do not alter configs already built.
     */
    public static class Builder extends RCStartCallConfig.Builder {
        private RCTargetInfo mTargetInfo;
        private String mOldVersionRoomId;

        @Override
        public RCStartCallConfig build() {
            StartCallConfigImpl startCallConfig = new StartCallConfigImpl();
            startCallConfig.setTargetInfo(mTargetInfo);
            startCallConfig.setOldVersionRoomId(mOldVersionRoomId);
            return startCallConfig;
        }

        @Override
        public RCStartCallConfig.Builder setOldVersionRoomId(String oldVersionCallRoomId) {
            mOldVersionRoomId = oldVersionCallRoomId;
            return this;
        }

        @Override
        public RCStartCallConfig.Builder setTargetInfo(RCTargetInfo targetInfo) {
            mTargetInfo = targetInfo;
            return this;
        }
    }
}
