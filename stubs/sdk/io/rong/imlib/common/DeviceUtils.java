/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the device id: the platform's Android id, or a random id kept
 * in the app's preferences when there is none.
 */
package io.rong.imlib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences preferences = context.getSharedPreferences("rc_device", Context.MODE_PRIVATE);
        id = preferences.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
