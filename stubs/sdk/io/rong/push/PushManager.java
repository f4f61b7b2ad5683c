/*
 * Stand-in for the RongCloud push SDK (io.rong.push): the push manager: it keeps the tokens the channels hand over
 * and tells the listener they were reported.
 */
package io.rong.push;

import android.content.Context;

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

    public String getToken(PushType type) {
        synchronized (tokens) {
            return tokens.get(type);
        }
    }
}
