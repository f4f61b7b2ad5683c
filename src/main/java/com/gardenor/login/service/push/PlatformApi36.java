package com.gardenor.login.service.push;

import android.app.Notification;
import android.app.NotificationManager;

import java.lang.reflect.Method;

/**
 * The Android 16 (API 36) members that PushIntentService's live-update notification calls and that
 * the build's compile SDK (35) does not declare; each is looked up on the running platform. The
 * callers only reach them behind their SDK_INT >= 36 guard.
 */
final class PlatformApi36 {

    private PlatformApi36() {
    }

    static boolean canPostPromotedNotifications(NotificationManager manager) {
        return (Boolean) call(manager, "canPostPromotedNotifications", new Class<?>[0]);
    }

    static Notification.Builder setShortCriticalText(Notification.Builder builder, String text) {
        return (Notification.Builder) call(builder, "setShortCriticalText", new Class<?>[]{String.class}, text);
    }

    static boolean hasPromotableCharacteristics(Notification notification) {
        return (Boolean) call(notification, "hasPromotableCharacteristics", new Class<?>[0]);
    }

    private static Object call(Object target, String name, Class<?>[] types, Object... args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.invoke(target, args);
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(name + " needs API 36", e);
        }
    }
}
