/*
 * Persists language settings in the private SharedPreferences file "language_setting": the last
 * language list as a JSON array and the selected language as one JSON LanguageBean. Reads parse
 * that JSON back with JsonHelper, and writes use commit, so they finish before returning.
 * getInstance returns a shared instance that keeps the prefs of the first context it was given.
 */
package com.gardenor.basiclib.util.language;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class LanguageSettingStore {
    private final String systemLanguageKey = "system_language";
    private final String languageListKey = "language_list";
    private final String prefsName = "language_setting";
    private final String selectSaveKey = "language_select_save";
    private final SharedPreferences prefs;
    private Locale currentLocale = null;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile LanguageSettingStore instance;


    public LanguageSettingStore(Context context) {
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static LanguageSettingStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageSettingStore.class) {
                if (instance == null) {
                    instance = new LanguageSettingStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when no list was ever stored; a stored value that does not parse as a JSON
     * array makes requireNonNull throw.
     */
    public ArrayList<LanguageBean> getLanguageList() {
        String languageListJson = this.prefs.getString(languageListKey, null);
        if (languageListJson == null) {
            return null;
        }
        JSONArray array = JsonHelper.parseJsonArray(languageListJson);
        return (ArrayList<LanguageBean>) Objects.requireNonNull(array).toJavaList(LanguageBean.class);
    }

    /**
     * With nothing stored, this returns the follow-system bean as JSON, so a fresh install follows
     * the device language.
     */
    public String getSavedLanguageSelection() {
        return this.prefs.getString(selectSaveKey, JsonHelper.toJsonString(LocalManageUtil.getInstance().getFollowSystemBean()));
    }


    /**
     * A null bean is ignored and leaves the previous selection in place.
     */
    public void saveLanguageSelection(LanguageBean input) {
        if (input == null) {
            return;
        }
        String json = JsonHelper.toJsonString(input);
        Log.i(LocaleUtils.TAG, "saveLanguage select=" + json);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(selectSaveKey, json);
        // commit writes synchronously on the calling thread and replaces any earlier selection.
        editor.commit();
    }

    public void saveLanguageList(ArrayList<LanguageBean> input) {
        if (input == null) {
            return;
        }
        String json = JsonHelper.toJsonString(input);
        Log.i(LocaleUtils.TAG, "saveLanguage list=" + json);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(languageListKey, json);
        editor.commit();
    }

    /**
     * Only stores the locale; nothing in this class reads it back.
     */
    public void setCurrentLocale(Locale locale) {
        this.currentLocale = locale;
    }

}
