// Stand-in for AdvertisingIdClient of the Huawei HMS ads-identifier SDK (not served by Maven
// Central / Google Maven). Without Huawei Mobile Services on the device there is no OAID: the call
// fails the way the SDK does when the HMS service can't be bound.
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS core service not available");
    }
}
