/*
 * Holds iOS push options for a call push: a thread ID, an APNs collapse ID and a rich-media URI.
 * Values are collected by the nested Builder through chained setters and copied into a new
 * instance by build(), which exposes them through getters only. Any option never set stays null.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.callplus.api.RCCallPlusIOSPushConfig;

public class RCCallPlusIOSPushConfigImpl implements RCCallPlusIOSPushConfig {

    private String thread_id;

    private String apns_collapse_id;

    private String richMediaUri;

    public RCCallPlusIOSPushConfigImpl(String thread_id, String apns_collapse_id, String richMediaUri) {
        this.thread_id = thread_id;
        this.apns_collapse_id = apns_collapse_id;
        this.richMediaUri = richMediaUri;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getApns_collapse_id() {
        return apns_collapse_id;
    }

    public String getRichMediaUri() {
        return richMediaUri;
    }


    /**
     * Prints all three fields in quotes, with unset ones shown as the text null.
     */
    @Override
    public String toString() {
        return "RCCallPlusIOSPushConfig{" + "thread_id='"
                + thread_id + '\'' + ", apns_collapse_id='" + apns_collapse_id + '\'' + ", richMediaUri='" + richMediaUri + '\'' + '}';
    }

    /**
     * Each build() makes a new config from the builder's current values, so one builder can make
     * several configs and later setter calls do not change configs already built.
     */
    public static class Builder extends RCCallPlusIOSPushConfig.Builder {

        private String thread_id;

        private String apns_collapse_id;

        private String richMediaUri;

        @Override
        public RCCallPlusIOSPushConfig build() {
            return new RCCallPlusIOSPushConfigImpl(thread_id, apns_collapse_id, richMediaUri);
        }

        @Override
        public RCCallPlusIOSPushConfig.Builder setThreadId(String thread_id) {
            this.thread_id = thread_id;
            return this;
        }

        @Override
        public RCCallPlusIOSPushConfig.Builder setApnsCollapseId(String apns_collapse_id) {
            this.apns_collapse_id = apns_collapse_id;
            return this;
        }

        @Override
        public RCCallPlusIOSPushConfig.Builder setRichMediaUri(String richMediaUri) {
            this.richMediaUri = richMediaUri;
            return this;
        }

    }

}
