// Stand-in for Tencent TUICore's TUIThemeManager: the languages TUIKit may switch to and the current one, applied to contexts.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TUIThemeManager {
    private static final TUIThemeManager instance = new TUIThemeManager();
    private static final Map<String, Locale> languages = new ConcurrentHashMap<>();
    private static boolean enableLanguageSwitch;
    private String currentLanguage;

    public static TUIThemeManager getInstance() {
        return instance;
    }

    public static void addLanguage(String language, Locale locale) {
        if (language != null && locale != null) {
            languages.put(language, locale);
        }
    }

    public static void setEnableLanguageSwitch(boolean enable) {
        enableLanguageSwitch = enable;
    }

    public void changeLanguage(Context context, String language) {
        if (!enableLanguageSwitch || !languages.containsKey(language)) {
            return;
        }
        // The context argument is ignored here and the language is only kept in memory, to reach
        // contexts later through createThemedContext; TUICore's own changeLanguage applies the
        // chosen language to the given context's resources.
        currentLanguage = language;
    }

    public String getCurrentLanguage() {
        return currentLanguage;
    }

    public static Context createThemedContext(Context context) {
        Locale locale = instance.currentLanguage == null ? null : languages.get(instance.currentLanguage);
        if (context == null || locale == null) {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** The resource an attribute of the context's theme points at, 0 when the theme sets none. */
    public static int getAttrResId(Context context, int attrId) {
        TypedValue value = new TypedValue();
        return context != null && context.getTheme().resolveAttribute(attrId, value, true) ? value.resourceId : 0;
    }
}
