/*
 * Passes FCM callbacks to the io.rong.push PushManager, sending message data and new tokens under
 * the GOOGLE_FCM push type.
 */
package com.gardenor.international.service;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import io.rong.push.PushManager;
import io.rong.push.PushType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将 GtFcmPushService 收到的 FCM 数据转交给融云。
 */
final class RongFcmPushAdapter {

    private RongFcmPushAdapter() {
    }

    static void onMessageReceived(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return;
        }
        try {
            // Throws JSONException when the data has no message key; the catch swallows it, so
            // messages meant for other stacks are dropped here without a trace.
            String messageStr = new JSONObject(remoteMessage.getData()).getString("message");
            PushManager.getInstance().onPushRawData(context, PushType.GOOGLE_FCM, messageStr);
        } catch (JSONException ignored) {
        }
    }

    static void onNewToken(Context context, String token) {
        PushManager.getInstance().onReceiveToken(context, PushType.GOOGLE_FCM, token, null, true);
    }
}
