/*
 * Holds the settings for starting a call: media type, call type, user ids and option. BuilderImpl
 * collects these through chained setters, and build copies the four values into a new config. A
 * builder can therefore be reused, and each build yields a separate object, though the user list
 * is shared by reference rather than copied. toString gives a compact text form of the type and
 * user settings.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusStartConfig;
import cn.rongcloud.callplus.api.RCCallPlusType;

import java.util.List;

/** implements {@link RCCallPlusStartConfig} */
public final class CallPlusStartConfigImpl implements RCCallPlusStartConfig {

    private RCCallPlusMediaType mediaType;
    private RCCallPlusType callType;
    /**
     * This is the same list object that was passed to setCallUsers, so changes the caller later
     * makes to that list show through getCallUsers.
     */
    private List<String> callUsers;
    private RCCallPlusOption callPlusOption;

    /** {@inheritDoc} */
    @Override
    public RCCallPlusOption getCallPlusOption() {
        return callPlusOption;
    }

    /** {@inheritDoc} */
    @Override
    public RCCallPlusType getCallType() {
        return callType;
    }

    /** {@inheritDoc} */
    @Override
    public List<String> getCallUsers() {
        // Returns the stored list itself, which is null if no users were set.
        return callUsers;
    }

    /** {@inheritDoc} */
    @Override
    public RCCallPlusMediaType getMediaType() {
        return mediaType;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Only media type, call type and users are printed; the option is left out.
        StringBuilder callConfigBuilder = new StringBuilder();
        callConfigBuilder.append("{");
        callConfigBuilder
                .append("mediaType :")
                .append(this.mediaType == null ? "null" : this.mediaType.name());
        callConfigBuilder.append(" ,");
        callConfigBuilder
                .append("callType :")
                .append(this.callType == null ? "null" : this.callType.name());
        callConfigBuilder.append(" ,");

        // A null list and an empty list both print as callUsers [null]. Otherwise each id is
        // followed by ", ", so users u1 and u2 print as callUsers [u1, u2, ].
        if (this.callUsers == null || this.callUsers.size() == 0) {
            callConfigBuilder.append("callUsers [");
            callConfigBuilder.append("null");
            callConfigBuilder.append("]");
        } else {
            callConfigBuilder.append("callUsers [");
            for (String user : this.callUsers) {
                callConfigBuilder.append(user);
                callConfigBuilder.append(", ");
            }
            callConfigBuilder.append("]");
        }
        callConfigBuilder.append("}");
        return callConfigBuilder.toString();
    }

    /**
     * 呼叫配置内部构造器类 <br>
     * extends {@link RCCallPlusStartConfig.Builder}
     */
    public static class BuilderImpl extends RCCallPlusStartConfig.Builder {

        private RCCallPlusMediaType mediaType;
        private RCCallPlusType callType;
        private List<String> callUsers;
        private RCCallPlusOption callPlusOption;

        /** {@inheritDoc} */
        @Override
        public RCCallPlusStartConfig build() {
            // Creates a new config on every call; any setting never given stays null.
            CallPlusStartConfigImpl callConfig = new CallPlusStartConfigImpl();
            callConfig.mediaType = this.mediaType;
            callConfig.callType = this.callType;
            callConfig.callUsers = this.callUsers;
            callConfig.callPlusOption = this.callPlusOption;
            return callConfig;
        }

        /** {@inheritDoc} */
        @Override
        public RCCallPlusStartConfig.Builder setCallPlusOption(RCCallPlusOption callPlusOption) {
            this.callPlusOption = callPlusOption;
            return this;
        }

        /** {@inheritDoc} */
        @Override
        public RCCallPlusStartConfig.Builder setCallType(RCCallPlusType callType) {
            this.callType = callType;
            return this;
        }

        /** {@inheritDoc} */
        @Override
        public RCCallPlusStartConfig.Builder setCallUsers(List<String> callUsers) {
            this.callUsers = callUsers;
            return this;
        }

        /** {@inheritDoc} */
        @Override
        public RCCallPlusStartConfig.Builder setMediaType(RCCallPlusMediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }
    }
}
