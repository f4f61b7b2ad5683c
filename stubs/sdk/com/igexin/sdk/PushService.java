/*
 * Stand-in for Getui's push core service (com.igexin.sdk.PushService, not served by any registry):
 * the Service an app subclasses to host the push connection. There is no Getui server here, so the
 * service holds no connection and binds to nothing.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
