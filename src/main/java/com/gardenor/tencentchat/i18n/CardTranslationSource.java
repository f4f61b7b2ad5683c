package com.gardenor.tencentchat.i18n;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gardenor.tencentchat.TencentStringProvider;
import com.tencent.qcloud.tuicore.i18n.TUIKitStringProvider;

/**
 * Card and conversation texts by key: the downloaded translation of the current language first,
 * then the app's string resources (TencentStringProvider's order). Unknown keys give "".
 */
public final class CardTranslationSource implements TUIKitStringProvider {

    /** The preferences file TranslationCache keeps each language's downloaded translations in. */
    private static final String TRANSLATE_PREFIX = "translate_system";

    private final TencentStringProvider provider = new TencentStringProvider();

    public static SharedPreferences getTranslationPrefs(Context context, String language) {
        return context.getSharedPreferences(TRANSLATE_PREFIX + language, Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key, Object... formatArgs) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        return provider.getString(key, formatArgs);
    }

    /** The text a quick reply or copy payload key stands for. */
    public String translatePayload(String target) {
        return getString(target);
    }

    /** The text a ${name}-value card placeholder stands for. */
    public String translateTemplate(String url) {
        return getString(url);
    }
}
