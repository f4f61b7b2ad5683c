/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the push manager: it keeps the tokens the channels hand over
 * and tells the listener they were reported.
 */
package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private final Map<PushType, String> tokens = new EnumMap<>(PushType.class);

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void onReceiveToken(Context context, PushType type, String token) {
        synchronized (tokens) {
            tokens.put(type, token);
        }
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null) {
            listener.onTokenReportResult(type, 0, type, "");
        }
    }

    public void onReceiveToken(Context context, PushType type, String token, String extra, boolean fromServer) {
        onReceiveToken(context, type, token);
    }

    /**
     * A push's raw payload (a JSON object: title, content, pushId, senderId, targetId, objectName)
     * as a notification message for the listener. A payload that is no JSON object is dropped.
     */
    public void onPushRawData(Context context, PushType type, String raw) {
        JSONObject json;
        try {
            json = new JSONObject(raw);
        } catch (Exception e) {
            return;
        }
        PushNotificationMessage message = new PushNotificationMessage();
        message.setPushTitle(json.optString("title"));
        message.setPushContent(json.optString("content"));
        message.setPushId(json.optString("pushId"));
        message.setSenderId(json.optString("senderId"));
        message.setTargetId(json.optString("targetId"));
        message.setObjectName(json.optString("objectName"));
        PushEventListener listener = RongPushClient.getPushEventListener();
        if (listener != null && !listener.preNotificationMessageArrived(context, type, message)) {
            listener.afterNotificationMessageArrived(context, type, message);
        }
    }

    public String getToken(PushType type) {
        synchronized (tokens) {
            return tokens.get(type);
        }
    }
}
