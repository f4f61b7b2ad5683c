/*
 * Resolves display strings by key and writes them into views, preferring a translation map from
 * TranslationCache and falling back to the app's string resources found by name.
 * getLocalizedString is the common path: it reports the key when the translation log switch is on,
 * asks getTranslated, then getResString. The text setters and format methods build on it.
 * Drawables can also be looked up by resource name. The translation map is a static field loaded
 * on first lookup and shared by every caller.
 */
package com.gardenor.basiclib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.basiclib.util.language.TranslationCache;

import java.util.Locale;
import java.util.Map;

/**
 * 资源工具类
 */
public class ResUtils {
    public static String stringType = "string";
    public static String drawableType = "drawable";
    /**
     * Filled from TranslationCache on the first lookup that finds it null and not reloaded
     * afterwards by this class, so later cache changes are seen only after this field is reset.
     */
    public static Map<String, String> translations;

    /**
     * @param key 语言key
     * @return 获取本地保存最新语言库的翻译语句
     */
    public static String getLocalString(String key) {

        // The key is reported before lookup, whether or not a translation exists.
        reportTranslation(key);

        // 语言库有该语言翻译，优先显示
        return getTranslated(key);
    }

    /**
     * 只读取
     */
    public static String getTranslated(String key) {
        String result = "";
        if (translations != null) {
            // A key missing from the map yields null, while a missing map yields the empty string.
            result = translations.get(key);
        } else {
            Map<String, String> translations = TranslationCache.getTranslations();
            if (translations != null) {
                result = translations.get(key);
                ResUtils.translations = translations;
            }
        }
        if (!TextUtils.isEmpty(result)) {
            // '%@' 替换成 '%s'，'\n' 替换成回车
            result = result.trim().replace("%@", "%s").replace("\\n", "\n");
        }
        return result;
    }


    /**
     * 获取资源的图片
     */
    public static Drawable getDrawable2(Context context, String name) {
        if (null == context) {
            return null;
        }

        Drawable drawable = null;
        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws; the
            // exception is caught, so null is returned.
            int resID = context.getApplicationContext().getResources().getIdentifier(name, drawableType, context.getPackageName());
            drawable = context.getApplicationContext().getResources().getDrawable(resID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * 获取资源的图片ID
     */
    public static int getDrawableId(Context context, String name) {
        if (null == context) {
            return 0;
        }

        int resID = 0;
        try {
            // Stays 0 when no drawable has that name.
            resID = context.getApplicationContext().getResources().getIdentifier(name, drawableType, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resID;
    }

    /**
     * 获取资源的object String
     */
    public static String getResString(Context context, String type, String name) {
        if (null == context) {
            return null;
        }
        String result = "";
        try {
            // A null context returns null, but an unknown name returns the empty string because
            // getString(0) throws and is caught.
            int resID = context.getApplicationContext().getResources().getIdentifier(name, type, context.getPackageName());
            result = context.getApplicationContext().getResources().getString(resID);
            Log.i("getString", result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 先取本地保存的翻译，
     * 如果没有翻译内容，再读本地资源字符串
     */
    public static String getRString(String key) {
        return getLocalizedString(key);
    }

    /** The localized string of that resource name (same as getLocalizedString). */
    public static String getStringByName(String key) {
        return getLocalizedString(key);
    }

    public static String getLocalizedString(String key) {
        String result = "";
        try {
            reportTranslation(key);

            Context context = AppDeviceInfo.getAppContext();
            LocalManageUtil.getCurrentLanguageApi();
            // 语言库有该语言翻译，优先显示
            result = getTranslated(key);
            // Both null and empty translations fall back to the resource string of the same name.
            if (TextUtils.isEmpty(result)) {
                // 读本地资源字符串
                result = getResString(context, stringType, key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 取得词条后按参数格式化
     */
    public static String formatString(String key, Object... args) {
        // 取的字符串有可能是带%@的，要替换成%s
        String formatResult = getLocalizedString(key).replace("%@", "%s")
                .replace("% @", "%s").replace("% s", "%s");
        String result = "";
        try {
            // Placeholders written as %@, % @ or % s were normalized to %s above. A pattern that
            // does not match the arguments throws, and the empty string is returned; text "Total
            // %@" with argument 3 becomes "Total 3".
            result = String.format(formatResult, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 取得词条后按Locale.US格式化
     */
    public static String formatStringUs(String key, Object... args) {
        // 取的字符串有可能是带%@的，要替换成%s
        String formatResult = getLocalizedString(key).replace("%@", "%s")
                .replace("% @", "%s").replace("% s", "%s");
        String result = "";
        try {
            // Locale.US keeps ASCII digits and a dot decimal separator whatever the default locale
            // is, so %.1f of 2.5 gives 2.5, not 2,5.
            result = String.format(Locale.US, formatResult, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    ///////////////////////// 仅为了打印日志用 /////////////////////////
    public static void printSysLocaleApp(Context context, String key, String reason) {
        Context appContext = context;
        Locale curLocale = LocalManageUtil.getSavedLocale(appContext);
        // The first locale of the given context's configuration is logged next to the saved app
        // locale, for comparison only.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Log.i("MainContextWrapper", "printSysLocal2 getApplicationContext() sysLocale before=" + locale.toString() + ",  curLocale=" + curLocale.toString() + ", rid=" + key + ", type=" + reason);
    }

    public static void printSysLocaleContext(Context context, String key, String reason) {
        Context appContext = context;
        Locale language = LocalManageUtil.getSavedLocale(appContext);
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        Log.i("MainContextWrapper", "printSysLocal1 context sysLocale before=" + locale.toString() + ",  curLocale=" + language.toString() + ", rid=" + key + ", type=" + reason);
    }

    ///////////////////////// name replace resId //////////////////////////
    /**
     * 直接通过资源名找图片
     */

    public static void setImageDrawable(Context context, ImageView iv, String name) {
        if (iv == null || null == context) {
            return;
        }
        try {
            // An unknown name gives a null drawable, which is passed on to the view as is.
            iv.setImageDrawable(ResUtils.getDrawable2(context, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过资源名找图片
     */

    public static void setImageRes(Context context, ImageView iv, String name) {
        if (iv == null || null == context) {
            return;
        }
        try {
            iv.setImageResource(ResUtils.getDrawableId(context, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTextById(View baseV, int codeId, String key) {
        findAndSetText(baseV, codeId, getLocalizedString(key));
    }

    public static void setText(View v, String key) {
        applyText(v, getLocalizedString(key));
    }

    public static void setFormattedText(View v, String key, Object... args) {
        applyText(v, formatString(key, args));
    }

    public static void setRawText(View v, String txt) {
        applyText(v, txt);
    }

    public static View findAndSetText(View baseV, int codeId, Object txt) {
        if (baseV == null) {
            return null;
        }
        // findViewById also matches baseV itself before its descendants.
        View v = baseV.findViewById(codeId);
        if (v == null) {
            return null;
        }

        applyText(v, txt);
        return v;
    }

    /**
     * Integer values are treated as string resource ids; any other non-text type is ignored.
     */
    private static void applyText(View v, Object txt) {
        if (v == null || txt == null) {
            // Logs only when the view is missing and the value is text.
            if (txt instanceof CharSequence)
                Log.i("setText", "v == null || txt=" + txt);
            return;
        }
        try {
            // EditText is checked before TextView because it is a subclass, and it gets the value
            // as its hint rather than its text.
            if (v instanceof EditText) {
                EditText tv = (EditText) v;
                if (txt instanceof CharSequence)
                    tv.setHint((CharSequence) txt);
                else if (txt instanceof Integer)
                    tv.setHint((Integer) txt);
            } else if (v instanceof TextView) {
                TextView tv = (TextView) v;
                if (txt instanceof CharSequence)
                    tv.setText((CharSequence) txt);
                else if (txt instanceof Integer)
                    tv.setText((Integer) txt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void reportTranslation(String key) {
        try {
            // When AppSwitchUtils.translateLogEnabled is off no event is sent; a failure while
            // reporting is only logged, so the lookup still goes on.
            if (!AppSwitchUtils.translateLogEnabled) {
                return;
            }
            // 开关打开时上报用到的词条key
            DataCollect.onTranslationEvent(AppDeviceInfo.getAppContext(), "app_local_lang", key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** the localized string named key (same as getLocalizedString) */
    public static String getString(String key) {
        return getLocalizedString(key);
    }
}
