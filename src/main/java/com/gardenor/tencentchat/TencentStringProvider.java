/*
 * Serves TUIKit's text lookups once install has set an instance as the TUIKit provider. Each key
 * is tried first through ResourceUtil.getLocalString, formatted with the saved locale. It is then
 * tried as an Android string resource name, looked up in a context configured for that locale.
 * Failures at either step are swallowed, and an empty string comes back when nothing is found.
 * Only Chinese, English and Arabic are looked up in their own locale; every other locale reads the
 * English resources.
 */
package com.gardenor.tencentchat;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n;
import com.tencent.qcloud.tuicore.i18n.TUIKitStringProvider;

import java.util.Locale;

/**
 * Supplies TUIKit strings from the app's own string resources.
 */
public final class TencentStringProvider implements TUIKitStringProvider {

    public static void install() {
        TUIKitI18n.setProvider(new TencentStringProvider());
    }

    @Override
    public String getString(String key, Object... args) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        // Any Throwable from the first lookup falls through to the resource-name lookup instead of
        // reaching the caller.
        try {
            String local = ResourceUtil.getLocalString(key);
            if (!TextUtils.isEmpty(local)) {
                return formatString(local, currentLocale(), args);
            }
        } catch (Throwable ignored) {
        }
        try {
            return getLocalizedString(key, args);
        } catch (Throwable ignored) {
            return "";
        }
    }

    public String getLocalizedString(String key, Object... args) {
        return getStringForLocale(currentLocale(), key, args);
    }

    public String getStringForLocale(Locale locale, String key, Object... args) {
        Context context = AppDeviceInfo.getAppContext();
        if (context == null) {
            return "";
        }
        Locale targetLocale = isSupportedLocale(locale) ? locale : Locale.ENGLISH;
        // Copies the app configuration and changes only its locale, so the app context's own
        // resources keep their locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(targetLocale);
        Context localizedContext = context.createConfigurationContext(configuration);
        int resId = localizedContext.getResources().getIdentifier(key, ResourceUtil.KEY_STRING, context.getPackageName());
        // getIdentifier returns 0 when no string resource has this name.
        if (resId == 0) {
            return "";
        }
        if (args == null || args.length <= 0) {
            return localizedContext.getString(resId);
        }
        return localizedContext.getString(resId, args);
    }

    private Locale currentLocale() {
        Context context = AppDeviceInfo.getAppContext();
        // Falls back to English when there is no app context or no saved locale.
        Locale locale = context == null ? null : LocalManageUtil.getSavedLocale(context);
        return locale == null ? Locale.ENGLISH : locale;
    }

    private String formatString(String value, Locale locale, Object... args) {
        if (args == null || args.length == 0) {
            return value;
        }
        // Rewrites "% @" and "% s" to "%s" before formatting; for example, "Count: % s" with
        // argument 5 becomes "Count: 5".
        return String.format(locale, value.replace("% @", "%s").replace("% s", "%s"), args);
    }

    private boolean isSupportedLocale(Locale locale) {
        String language = locale.getLanguage();
        // Only the language part is checked, so zh_TW passes, while th fails and the English
        // resources are used.
        return "zh".equals(language) || "en".equals(language) || "ar".equals(language);
    }
}
