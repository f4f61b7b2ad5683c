// Stand-in for Tencent TIMPush's TIMPushManager: the push listeners of the process; the push channel hands received and tapped pushes to them.
package com.tencent.qcloud.tim.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();

    private final List<TIMPushListener> listeners = new CopyOnWriteArrayList<>();

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void addPushListener(TIMPushListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePushListener(TIMPushListener listener) {
        listeners.remove(listener);
    }

    public void dispatchPushMessage(TIMPushMessage message) {
        for (TIMPushListener listener : listeners) {
            listener.onRecvPushMessage(message);
        }
    }

    public void dispatchNotificationClicked(String ext) {
        for (TIMPushListener listener : listeners) {
            listener.onNotificationClicked(ext);
        }
    }
}
