package com.gardenor.basiclib.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.util.language.TranslationCache;

import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按名称读取多语言文案与资源。
 * <p>
 * A key is looked up in the translations downloaded for the current language first
 * (TranslationCache), then in the app's string resources by name. A key found in neither gives "".
 */
public class ResourceUtil {

    public static final String KEY_STRING = "string";
    public static final String KEY_DRAWABLE = "drawable";

    /**
     * Translations of the current language; null means "load again from TranslationCache".
     */
    public static volatile Map<String, String> translations;

    private static Map<String, String> translations() {
        Map<String, String> map = translations;
        if (map == null) {
            try {
                map = TranslationCache.getTranslations();
            } catch (RuntimeException e) {
                map = null;
            }
            translations = map;
        }
        return map;
    }

    /**
     * The downloaded translation of the key, or "" when there is none.
     */
    public static String getLocalString(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        Map<String, String> map = translations();
        if (map != null) {
            String value = map.get(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public static String getLocalizedString(String key) {
        String local = getLocalString(key);
        if (!TextUtils.isEmpty(local)) {
            return local;
        }
        Context context = AppDeviceInfo.getAppContext();
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        return getResString(context, key, KEY_STRING);
    }

    public static String getString(String key) {
        return getLocalizedString(key);
    }

    public static String getRString(String key) {
        return getLocalizedString(key);
    }

    public static String getTranslated(String key) {
        return getLocalizedString(key);
    }

    /**
     * The text of a resource named resName of the given type ("string" ...), or "" when there is
     * none.
     */
    public static String getResString(Context context, String resName, String type) {
        if (context == null || TextUtils.isEmpty(resName)) {
            return "";
        }
        int id = context.getResources().getIdentifier(resName, type, context.getPackageName());
        if (id == 0) {
            return "";
        }
        try {
            return context.getString(id);
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static int getDrawableId(Context context, String resName) {
        if (context == null || TextUtils.isEmpty(resName)) {
            return 0;
        }
        return context.getResources().getIdentifier(resName, KEY_DRAWABLE, context.getPackageName());
    }

    public static Drawable getDrawable2(Context context, String resName) {
        int id = getDrawableId(context, resName);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /**
     * Formats the text of the key with args; iOS-style "%@" placeholders are read as "%s". A
     * text that does not fit the args gives "".
     */
    public static String formatString(String key, Object... args) {
        return format(Locale.getDefault(), getLocalizedString(key), args);
    }

    public static String format(String key, Object... args) {
        return formatString(key, args);
    }

    public static String getRStringFormat(String key, Object... args) {
        return formatString(key, args);
    }

    public static String getLocalizedFormat(String key, Object... args) {
        return formatString(key, args);
    }

    /**
     * As formatString, with western digits whatever the current language.
     */
    public static String formatStringUs(String key, Object... args) {
        return format(Locale.US, getLocalizedString(key), args);
    }

    private static String format(Locale locale, String text, Object... args) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        text = text.replace("%@", "%s").replace("% @", "%s").replace("% s", "%s");
        try {
            return String.format(locale, text, args);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Sets the text of the key on a TextView, or as the hint of an EditText; a null view is
     * ignored. Punctuation around a key ("key:", "(key)") is kept around its text; a text that is
     * no key is set as it is.
     */
    public static void setText(View view, String key) {
        String text = getLocalizedString(key);
        if (TextUtils.isEmpty(text) && key != null && !key.matches("\\w+")) {
            Matcher m = Pattern.compile("(\\W*)(\\w+)(\\W*)").matcher(key);
            String word = m.matches() ? getLocalizedString(m.group(2)) : "";
            text = TextUtils.isEmpty(word) ? key : m.group(1) + word + m.group(3);
        }
        apply(view, text);
    }

    public static void setLocalizedText(View view, String key) {
        setText(view, key);
    }

    public static void setViewText(View view, String key) {
        setText(view, key);
    }

    public static void setTextById(View parent, int viewId, String key) {
        if (parent == null) {
            return;
        }
        setText(parent.findViewById(viewId), key);
    }

    public static void setFormattedText(View view, String key, Object... args) {
        apply(view, formatString(key, args));
    }

    public static void setViewFormatText(View view, String key, Object... args) {
        setFormattedText(view, key, args);
    }

    private static void apply(View view, CharSequence text) {
        if (view instanceof EditText) {
            ((EditText) view).setHint(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
