/*
 * Stand-in for the Getui push SDK's vendor channels (com.igexin.assist, not served by any
 * registry): starts a service for a push hand-off.
 */
package com.igexin.assist.control.fcm;

import android.content.Context;
import android.content.Intent;

public class ServiceUtils {

    private ServiceUtils() {
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }
}
