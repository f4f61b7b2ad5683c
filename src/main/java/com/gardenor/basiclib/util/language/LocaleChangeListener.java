package com.gardenor.basiclib.util.language;

import android.content.Context;

import java.util.Locale;

/**
 * Called from LocaleUtils.wrapContext, which ignores the Locale returned here.
 */
public interface LocaleChangeListener {
    /**
     * 根据{设置语言 或者 系统语种}获取 目标语言Locale
     * @param context
     * @param curLocale 当前应用语言
     * @return 当前目标应用语言
     */
    Locale setLanguageLocale(Context context, Locale curLocale);
}
