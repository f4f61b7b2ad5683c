// Stand-in for Tencent TUICore's TUICore: the event bus (key/subKey subscriptions), the service registry between TUIKit components, and object creation (no factories).
package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TUICore {
    private static final Map<String, List<ITUINotification>> events = new ConcurrentHashMap<>();
    private static final Map<String, ITUIService> services = new ConcurrentHashMap<>();

    private TUICore() {
    }

    public static void registerService(String serviceName, ITUIService service) {
        if (serviceName != null && service != null) {
            services.put(serviceName, service);
        }
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = serviceName == null ? null : services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }

    /** Objects come from registered object factories; the app registers none, so there is none to create. */
    public static Object createObject(String factoryName, String objectName, Map<String, Object> param) {
        return null;
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        if (key == null || subKey == null || notification == null) {
            return;
        }
        List<ITUINotification> list = events.computeIfAbsent(key + "\n" + subKey, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(notification)) {
            list.add(notification);
        }
    }

    public static void unRegisterEvent(ITUINotification notification) {
        for (List<ITUINotification> list : events.values()) {
            list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = events.get(key + "\n" + subKey);
        if (list == null) {
            return;
        }
        for (ITUINotification notification : new ArrayList<>(list)) {
            notification.onNotifyEvent(key, subKey, param);
        }
    }
}
