package com.gardenor.tencentchat;

import android.content.Context;

/**
 * Holds the device's FCM token for the Tencent IM offline push registration (kept in the
 * "tencent_chat" preferences, read when the chat signs in).
 */
public class TencentChatManager {

    private static final String PREFS = "tencent_chat";

    public static void setFcmToken(Context context, String token) {
        if (context == null || token == null || token.isEmpty()) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("fcm_token", token).apply();
    }
}
