/*
 * Stand-in for the Huawei HMS ads identifier (com.huawei.hms.ads.identifier, not served by any
 * registry). The real client asks the HMS Core app on the device for the OAID. This build has no
 * HMS Core connection, so asking fails with an IOException, as when HMS Core is missing.
 */
package com.huawei.hms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("HMS Core is not available: no OAID");
    }

    /** The OAID and whether the user limited ad tracking. */
    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
