/*
 * Stand-in for the Getui push SDK's vendor channels (com.igexin.assist, not served by any
 * registry). The real SDK can push through phone makers' own push services; this build carries
 * none of those channels, so no device is supported by one.
 */
package com.igexin.assist.sdk;

import android.content.Context;

public class AssistPushManager {

    private AssistPushManager() {
    }

    /** Whether a vendor push channel serves this device: none is included here. */
    public static boolean checkSupportDevice(Context context) {
        return false;
    }
}
