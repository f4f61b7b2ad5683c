/*
 * Applies a Locale to Android contexts and reads the locale back from configurations. wrapContext
 * is the entry point: it asks LocalManageUtil for the locale of the saved selection and notifies
 * the registered LocaleChangeListener. It then returns a context built with that locale and also
 * pushes the locale into the application resources. Both updateLocale and setApplicationLocale
 * change the JVM default Locale and the default LocaleList as a side effect.
 */
package com.gardenor.basiclib.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.Locale;

public class LocaleUtils {

    public final static String TAG = "e";
    /**
     * Single listener slot; setLocaleListener replaces any earlier listener, and passing null
     * turns notification off.
     */
    private static LocaleChangeListener localeListener;



    /**
     * A null context is returned unchanged. Otherwise this sets the JVM and LocaleList defaults
     * and puts a one-entry LocaleList on the context's configuration. It returns a new context
     * created from that configuration, and callers must use the returned context to see the
     * locale.
     */
    public static Context updateLocale(Context context, Locale locale) {
        if (context == null) {
            return context;
        }
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();

        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);

        configuration.setLocales(localeList);

        Context newContext = context.createConfigurationContext(configuration);

        Locale.setDefault(locale);
        Resources newResources = newContext.getResources();
        newResources.updateConfiguration(configuration, newResources.getDisplayMetrics());
        newContext.getResources().getConfiguration().getLocales().get(0);

        return newContext;
    }

    /**
     * 获取系统设置的语种  1 和 activity 的  2 和 applicationContext的
     *
     * @param context
     */
    public static Locale[] getSystemLocales(Context context) {
        // Slot 0 holds the given context's first locale and slot 1 the application's. Both stay
        // null for a null context, and slot 1 stays null when there is no application context.
        Locale[] locales = new Locale[2];

        if (context == null) {
            return locales;
        }

        Configuration cfgSystem = context.getResources().getConfiguration();

        Configuration cfgApplication = null;
        if (AppDeviceInfo.getAppContext() != null) {
            cfgApplication = AppDeviceInfo.getAppContext().getResources().getConfiguration();
        }

        locales[0] = cfgSystem.getLocales().get(0);

        if (cfgApplication != null) {
            locales[1] = cfgApplication.getLocales().get(0);
        }
        return locales;
    }



    /**
     * Reads the first locale from a copy of the context's configuration; a null context falls back
     * to GlobalParams.
     */
    public static Locale getCurrentLocale(Context context) {
        if (context == null) {
            return GlobalParams.getLocale();
        }
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        Locale curLocale = getLocaleFromConfig(config);
        return curLocale;
    }

    /**
     * The listener is notified with the saved locale, but the Locale it returns is not used.
     */
    private static Locale resolveAndNotifyLocale(Context context) {
        Locale locale = LocalManageUtil.getSavedLocale(context);

        AppLog.info(TAG, "getSetLanguageLocale locale=" + locale.toString());
        if (localeListener != null) {
            localeListener.setLanguageLocale(context, locale);
        }
        return locale;
    }

    public static Locale getLocaleFromConfig(Configuration config) {
        // Only the first entry of the configuration's locale list is taken.
        Locale local = config.getLocales().get(0);
        return local;
    }

    public static void setLocaleListener(LocaleChangeListener listener) {
        localeListener = listener;
    }

    /**
     * Resolves the saved selection, applies it to a new context and to the application resources,
     * and returns the new context.
     */
    public static Context wrapContext(Context context) {
        Locale setLocale = resolveAndNotifyLocale(context);
        Context setContext = updateLocale(context, setLocale);
        // [到application]
        setApplicationLocale(AppDeviceInfo.getAppContext(), setLocale);
        return setContext;
    }

    /**
     * Compares language, country and script only, so locales that differ only in variant or
     * extensions count as the same.
     */
    public static boolean isSameLocale(Locale curContextLocale, Locale curLocale) {
        return TextUtils.equals(curContextLocale.getLanguage(), curLocale.getLanguage())
                && TextUtils.equals(curContextLocale.getCountry(), curLocale.getCountry())
                && TextUtils.equals(curContextLocale.getScript(), curLocale.getScript());
    }

    /**
     * Does nothing without an application context. Otherwise it sets both the legacy locale field
     * and the LocaleList on the application configuration, updates the JVM defaults and pushes the
     * configuration into the application resources.
     */
    public static void setApplicationLocale(Context context, Locale locale) {
        if (context == null || context.getApplicationContext() == null) {
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();

        config.locale = locale;
        AppLog.info(TAG, "setApplicationLanguage locale=" + locale.toString());
        LocaleList localeList = new LocaleList(locale);
        LocaleList.setDefault(localeList);
        config.setLocales(localeList);
        context.getApplicationContext().createConfigurationContext(config);
        Locale.setDefault(locale);

        resources.updateConfiguration(config, dm);
    }

}
