/*
 * Resolves UI strings by resource-style key name. It asks the host-installed string provider first
 * and falls back to the app's own string resources, then to the key itself. Failures in the
 * provider or in resource lookup are caught and answered with the next fallback.
 */
package com.tencent.qcloud.tuicore.i18n;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.tencent.qcloud.tuicore.ServiceInitializer;

/**
 * TUIKit-scoped string resolver.
 */
public final class TUIKitI18n {
    private static volatile TUIKitStringProvider provider;

    private TUIKitI18n() {}

    public static void setProvider(@NonNull TUIKitStringProvider provider) {
        TUIKitI18n.provider = provider;
    }

    public static String get(String key, Object... formatArgs) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        String providedText = getProvidedString(key, formatArgs);
        // An empty provider answer counts as missing, so a provider cannot blank out a string;
        // lookup falls through to the local resource, then to the key.
        return TextUtils.isEmpty(providedText) ? getLocal(key, formatArgs) : providedText;
    }

    @NonNull
    public static String get(Context context, @StringRes int resId, Object... formatArgs) {
        if (context == null || resId == 0) {
            return "";
        }
        String key;
        try {
            // Translates the id into its entry name, so the provider is asked with the same kind
            // of key as the string overload receives.
            key = context.getResources().getResourceEntryName(resId);
        } catch (Resources.NotFoundException e) {
            return "";
        }
        String providedText = getProvidedString(key, formatArgs);
        if (!TextUtils.isEmpty(providedText)) {
            return providedText;
        }
        try {
            // Format arguments are applied only when present; if getString fails, the key is
            // returned instead.
            return formatArgs != null && formatArgs.length > 0
                    ? context.getString(resId, formatArgs)
                    : context.getString(resId);
        } catch (RuntimeException e) {
            return key;
        }
    }

    private static String getLocal(String key, Object... formatArgs) {
        Context context = ServiceInitializer.getAppContext();
        if (context == null) {
            return key;
        }
        try {
            // Looks the key up by name among the app package's string resources; 0 means no such
            // resource exists.
            int resId = context.getResources().getIdentifier(
                    key,
                    "string",
                    context.getPackageName());
            if (resId == 0) {
                return key;
            }
            return formatArgs != null && formatArgs.length > 0
                    ? context.getString(resId, formatArgs)
                    : context.getString(resId);
        } catch (Throwable t) {
            return key;
        }
    }

    private static String getProvidedString(String key, Object... formatArgs) {
        TUIKitStringProvider stringProvider = provider;
        if (stringProvider != null) {
            try {
                String value = stringProvider.getString(key, formatArgs);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            } catch (Throwable t) {
                // Ignore provider failures; callers fall back to local resources.
            }
        }
        // An empty string stands for no provider, an empty answer or a thrown error, and callers
        // treat all three alike.
        return "";
    }
}
