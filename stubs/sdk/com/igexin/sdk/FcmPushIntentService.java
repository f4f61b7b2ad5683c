/*
 * Stand-in for the Getui push SDK (com.igexin, not served by any registry): the service the app
 * hands the device's FCM token to (action "token", extra "token"), so that Getui could push
 * through FCM. The token is kept in the push preferences; with no Getui server it goes no further.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FcmPushIntentService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "token".equals(intent.getStringExtra("action"))) {
            String token = intent.getStringExtra("token");
            if (token != null) {
                getSharedPreferences("getui_push", MODE_PRIVATE).edit().putString("vendor_token", token).apply();
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
