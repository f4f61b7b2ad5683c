/*
 * Builds a sanitized copy of the intent that opened a push-open activity, identifies those
 * activities, and finishes one during a busy call. Only a fixed set of string and boolean extras
 * is copied, and a value of the wrong type rejects the whole intent. When the payload is a MiPush
 * message not created by IM, its fields are read through reflection and override the copied ones.
 * The result is returned only if it carries at least one of ext, entity or clickExt.
 */
package com.gardenor.international.tencentchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.gardenor.basiclib.common.call.CallBusyManager;

import java.util.Map;

final class PushIntentHelper {
    private static final String PUSH_OPEN_ACTIVITY = "com.tencent.qcloud.tim.push.TIMPushOpenActivity";
    private static final String FCM_LINK_ACTIVITY = "com.tencent.qcloud.tim.push.components.FCMLinkActivity";
    private static final String MI_PUSH_MESSAGE_CLASS = "com.xiaomi.mipush.sdk.MiPushMessage";
    private static final String KEY_MESSAGE = "key_message";
    private static final String NOTIFY_MODE = "notifyMode";
    private static final String EXT = "ext";
    private static final String CLICK_EXT = "clickExt";
    private static final String NOTIFICATION_CREATED_BY_IM = "notificationCreatedByIMKey";

    private PushIntentHelper() {
    }

    /**
     * Finishes only when the activity is a push-open one and a busy call is on, clearing its
     * intent first so the extras are not handled again.
     */
    static void finishPushOpenActivity(Activity activity) {
        if (isPushOpenActivity(activity.getClass().getName()) && CallBusyManager.isBusyFeatureOn()) {
            ChatNotificationManager.resetIfInCall();
            activity.setIntent(new Intent());
            activity.finish();
        }
    }

    @Nullable
    static Intent extractPushIntent(Activity activity) {
        Intent originalIntent = activity.getIntent();
        Bundle extras = originalIntent == null ? null : originalIntent.getExtras();
        if (extras == null) {
            return null;
        }

        // Targets the same push-open class, which restorePendingIntent later checks before
        // accepting the intent.
        Intent forwardedIntent = new Intent().setClassName(activity.getPackageName(), activity.getClass().getName());
        // A non-string value for any of these keys rejects the intent outright rather than
        // skipping that key.
        for (String key : new String[]{NOTIFY_MODE, EXT, CLICK_EXT, "entity"}) {
            Object value = extras.get(key);
            if (value != null && !(value instanceof String)) {
                return null;
            }
            if (value instanceof String) {
                forwardedIntent.putExtra(key, (String) value);
            }
        }

        for (String key : new String[]{NOTIFICATION_CREATED_BY_IM, "online_message"}) {
            Object value = extras.get(key);
            if (value != null && !(value instanceof Boolean)) {
                return null;
            }
            if (value instanceof Boolean) {
                forwardedIntent.putExtra(key, (Boolean) value);
            }
        }

        // The MiPush path applies only when key_message is present and the IM flag is absent or
        // false. Its string values replace extras copied above, and the IM flag is then set.
        if (extras.containsKey(KEY_MESSAGE) && !extras.getBoolean(NOTIFICATION_CREATED_BY_IM, false)) {
            Map<?, ?> miPushExtra = getMiPushExtra(extras);
            if (miPushExtra == null || !isStringOrNull(miPushExtra.get(NOTIFY_MODE))
                    || !isStringOrNull(miPushExtra.get(EXT))
                    || !isStringOrNull(miPushExtra.get(CLICK_EXT))) {
                return null;
            }
            copyStringExtra(forwardedIntent, miPushExtra, NOTIFY_MODE);
            copyStringExtra(forwardedIntent, miPushExtra, EXT);
            copyStringExtra(forwardedIntent, miPushExtra, CLICK_EXT);
            forwardedIntent.putExtra(NOTIFICATION_CREATED_BY_IM, true);
        }

        // Without any of the three payload fields there is nothing to open, so null is returned.
        if (forwardedIntent.getStringExtra(EXT) == null
                && forwardedIntent.getStringExtra("entity") == null
                && forwardedIntent.getStringExtra(CLICK_EXT) == null) {
            return null;
        }
        return forwardedIntent;
    }

    private static void copyStringExtra(Intent intent, Map<?, ?> extras, String key) {
        Object value = extras.get(key);
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        }
    }

    @Nullable
    private static Map<?, ?> getMiPushExtra(Bundle extras) {
        Object message = extras.get(KEY_MESSAGE);
        // Matched by class name and read through reflection, so this code needs no compile-time
        // reference to that class.
        if (message == null || !MI_PUSH_MESSAGE_CLASS.equals(message.getClass().getName())) {
            return null;
        }
        try {
            Object value = message.getClass().getMethod("getExtra").invoke(message);
            // A missing or non-Map extra returns null, which makes extractPushIntent reject the
            // intent.
            return value instanceof Map ? (Map<?, ?>) value : null;
        } catch (ReflectiveOperationException | SecurityException ignored) {
            return null;
        }
    }

    private static boolean isStringOrNull(Object value) {
        return value == null || value instanceof String;
    }

    static boolean isPushOpenActivity(String className) {
        return PUSH_OPEN_ACTIVITY.equals(className) || FCM_LINK_ACTIVITY.equals(className);
    }
}
