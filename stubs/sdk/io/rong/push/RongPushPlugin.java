/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the vendor-channel plugin. init keeps the
 * application context; there is no vendor push service here, so no channel token is registered.
 */
package io.rong.push;

import android.content.Context;

public final class RongPushPlugin {

    private static volatile Context appContext;

    private RongPushPlugin() {
    }

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }
}
