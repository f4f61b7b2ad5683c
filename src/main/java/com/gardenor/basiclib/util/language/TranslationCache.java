/*
 * Stores and reads translation text through SpUtil. The first argument is "translate_system"
 * joined to a language-API code, for example "translate_systemzh-CN", and the second is a project
 * name. Reads always use the current code from LocalManageUtil.
 */
package com.gardenor.basiclib.util.language;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.HashMap;
import java.util.Map;

public class TranslationCache {
    private static final String TRANSLATE_PREFIX = "translate_system";
    public static final String APP_LOCAL_LANG = "app_local_lang";
    private static final String[] translationKeys = new String[]{APP_LOCAL_LANG};

    public static Map<String,String> getTranslations(){
        // Reads the APP_LOCAL_LANG project for the current language and parses it as a JSON map;
        // empty text or a parse failure gives null.
        String translateStrs = SpUtil.getString(TRANSLATE_PREFIX + LocalManageUtil.getCurrentLanguageApi(), APP_LOCAL_LANG);
        if(TextUtils.isEmpty(translateStrs)){
            return null;
        }
        Map map = new HashMap<>();
        try {
            map.putAll(JsonHelper.parseBean(translateStrs, Map.class));
            return map;
        }catch (Exception e){
            return null;
        }

    }

    public static String getAppLocalLangKey(){
        return APP_LOCAL_LANG;
    }

    public static boolean hasTranslation(String projectName){
        String translateStrs = SpUtil.getString(TRANSLATE_PREFIX + LocalManageUtil.getCurrentLanguageApi(), projectName);
        return !TextUtils.isEmpty(translateStrs);
    }


    /**
     * The language code is passed in here, while reads use getCurrentLanguageApi, so the caller
     * must pass the same code form, such as "zh-CN".
     */
    public static void saveTranslation(String curLanguage, String project, String translateStrs){
        SpUtil.putString(TRANSLATE_PREFIX + curLanguage, project, translateStrs);
    }
}
