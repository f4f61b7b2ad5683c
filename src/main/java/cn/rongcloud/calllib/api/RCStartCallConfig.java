/*
 * Start-call settings with a nested abstract builder. Builder.create returns a
 * StartCallConfigImpl.Builder. Callers chain setTargetInfo and setOldVersionRoomId on it, then
 * call build to get the config that the RCStartCallConfig overloads of startSingleCall and
 * startMultiCall accept.
 */
package cn.rongcloud.calllib.api;

import cn.rongcloud.calllib.impl.StartCallConfigImpl;

public interface RCStartCallConfig {

    public String getOldVersionRoomId() ;

    public RCTargetInfo getTargetInfo() ;

    abstract public static class Builder {

        /**
         * The only way to get a builder from this API, since Builder itself is abstract.
         */
        public static Builder create() {
            return new StartCallConfigImpl.Builder();
        }

        abstract public RCStartCallConfig build();

        abstract public Builder setOldVersionRoomId(String oldRoomId);

        abstract public Builder setTargetInfo(RCTargetInfo targetInfo);

    }
}
