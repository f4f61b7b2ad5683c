/*
 * Points the chat UI's language at the app's saved locale. setup registers a fixed list of locales
 * with TUIThemeManager and maps the saved locale to the form that list uses. It registers that
 * form as well, so a language outside the list, such as de, still has an entry, then enables
 * language switching and applies it. Every launch path runs setup, so registration is repeated on
 * each call.
 */
package com.gardenor.tencentchat;

import android.content.Context;

import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.tencent.qcloud.tuicore.TUIThemeManager;

import java.util.Locale;

public final class TencentLanguageSetup {
    private TencentLanguageSetup() {
    }

    public static void setup(Context context) {
        if (context == null) {
            return;
        }
        registerLanguages();
        Locale locale = normalizeLocale(LocalManageUtil.getSavedLocale(context));
        String code = locale.toString();
        TUIThemeManager.addLanguage(code, locale);
        TUIThemeManager.setEnableLanguageSwitch(true);
        TUIThemeManager.getInstance().changeLanguage(context, code);
    }

    private static void registerLanguages() {
        addLanguage(Locale.SIMPLIFIED_CHINESE);
        addLanguage(new Locale("zh", "HK"));
        addLanguage(new Locale("zh", "TW"));
        addLanguage(Locale.ENGLISH);
        addLanguage(new Locale("ms"));
        addLanguage(new Locale("th"));
        addLanguage(new Locale("ja"));
        addLanguage(new Locale("ar", "SA"));
        addLanguage(new Locale("tr"));
        addLanguage(new Locale("vi"));
        addLanguage(new Locale("id"));
        addLanguage(new Locale("es"));
        addLanguage(new Locale("ko"));
        addLanguage(Locale.forLanguageTag("pt-BR"));
        addLanguage(new Locale("fi"));
        addLanguage(new Locale("pl"));
    }

    private static void addLanguage(Locale locale) {
        TUIThemeManager.addLanguage(locale.toString(), locale);
    }

    /**
     * Examples: null gives en, in_ID gives id, pt_PT gives pt_BR, zh_HK stays zh_HK, zh with
     * script Hant gives zh_TW, zh_SG gives zh_CN, ar_EG gives ar, and en_US gives en.
     */
    private static Locale normalizeLocale(Locale locale) {
        if (locale == null) {
            return Locale.ENGLISH;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String script = locale.getScript();
        // Java's Locale has long reported Indonesian with the legacy code "in", so that code is
        // mapped to "id".
        if ("in".equals(language)) {
            return new Locale("id");
        }
        if ("pt".equalsIgnoreCase(language) || "pt-br".equalsIgnoreCase(language)
                || "pt".equalsIgnoreCase(locale.toString())) {
            return new Locale("pt", "BR");
        }
        if ("zh".equals(language)) {
            if ("HK".equals(country)) {
                return new Locale("zh", "HK");
            }
            if ("TW".equals(country) || "Hant".equals(script) || "CHT".equals(script)) {
                return new Locale("zh", "TW");
            }
            return Locale.SIMPLIFIED_CHINESE;
        }
        // registerLanguages adds ar_SA while this returns plain ar; setup registers the plain form
        // separately.
        if ("ar".equals(language)) {
            return new Locale("ar");
        }
        return new Locale(language);
    }
}
