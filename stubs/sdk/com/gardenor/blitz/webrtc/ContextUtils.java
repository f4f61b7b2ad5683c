// Stand-in for ContextUtils of the ACME media engine's bundled WebRTC Java layer
// (com.gardenor.blitz.webrtc): holds the application context the engine reads.
package com.gardenor.blitz.webrtc;

import android.content.Context;

public class ContextUtils {
    private static Context applicationContext;

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application context cannot be null for ContextUtils.initialize.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
