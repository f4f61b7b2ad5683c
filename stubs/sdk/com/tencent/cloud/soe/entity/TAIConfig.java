// Stand-in for the Tencent Cloud spoken-English evaluation SDK (com.tencent.cloud.soe): the evaluation's settings.
package com.tencent.cloud.soe.entity;

import com.tencent.cloud.soe.audio.data.TAIDataSource;

import java.util.Map;

public class TAIConfig {
    private final Builder b;

    private TAIConfig(Builder b) {
        this.b = b;
    }

    public Map<String, Object> getApiParams() {
        return b.apiParams;
    }

    public TAIDataSource getDataSource() {
        return b.dataSource;
    }

    /**
     * Every builder setting is stored, but only apiParams and dataSource can be read back. The app
     * ID, credentials, timeout and voice-activity settings have no effect in this stub, while the
     * real SDK uses them to reach and sign requests to the service and to detect speech.
     */
    public static class Builder {
        int appID;
        String secretID;
        String secretKey;
        String token;
        int connectTimeout;
        Map<String, Object> apiParams;
        boolean enableVAD;
        int vadInterval;
        int vadDBThreshold;
        boolean stopOnVadDetected;
        TAIDataSource dataSource;

        public Builder appID(int v) { appID = v; return this; }
        public Builder secretID(String v) { secretID = v; return this; }
        public Builder secretKey(String v) { secretKey = v; return this; }
        public Builder token(String v) { token = v; return this; }
        public Builder connectTimeout(int v) { connectTimeout = v; return this; }
        public Builder apiParams(Map<String, Object> v) { apiParams = v; return this; }
        public Builder enableVAD(boolean v) { enableVAD = v; return this; }
        public Builder vadInterval(int v) { vadInterval = v; return this; }
        public Builder vadDBThreshold(int v) { vadDBThreshold = v; return this; }
        public Builder stopOnVadDetected(boolean v) { stopOnVadDetected = v; return this; }
        public Builder dataSource(TAIDataSource v) { dataSource = v; return this; }

        public TAIConfig build() {
            return new TAIConfig(this);
        }
    }
}
