/*
 * Decides which language the app shows and keeps the table of supported languages. A saved
 * selection is read as JSON from LanguageSettingStore and parsed into a LanguageBean. The
 * follow-system marker (languageApi "-1") becomes a concrete entry: toLanguageApi maps the device
 * locale to a language-API code, and findLanguageForSystem looks that code up in the table,
 * falling back to English. The table languageList is filled from the stored server list or a
 * built-in list, is replaced when a fresh server list arrives, and is indexed by language in
 * languageByCode.
 */
package com.gardenor.basiclib.util.language;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.bean.LanguageBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.utils.JsonHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class LocalManageUtil {
    private static final String TAG = "LocalManageUtil";
    /**
     * Guards filling and replacing languageList in loadLanguages and in the server success
     * callback; readers such as toLanguageApi, getLanguageList and rebuildLanguageIndex read the
     * list without it.
     */
    private final Object lock = new Object();
    /**
     * languageApi value that marks the follow-system entry; a bean carrying it takes the app
     * language from the device locale instead of from its own fields.
     */
    public static final String FOLLOW_SYSTEM = "-1";
    private static final int INVALID_INDEX = -2;
    /**
     * The live language table; loadLanguages and getLanguageList return this same object, so a
     * caller that changes the returned list changes the table.
     */
    private ArrayList<LanguageBean> languageList = new ArrayList();
    /**
     * Index from LanguageBean.language to bean, built by rebuildLanguageIndex. With duplicate keys
     * the later entry wins: in the built-in table the three "zh" entries leave only the zh-TW bean
     * under "zh". toLanguageApi resolves Chinese before consulting this map.
     */
    private HashMap<String, LanguageBean> languageByCode = new HashMap();

    private HashMap<String, String> supportedMap;

    /**
     * Calling code that getCountryNumberCode returns when no table entry matches.
     */
    private static final String DEFAULT_COUNTRY_CODE = "86";
    public static final String LANG_ZH = "zh";
    public static final String LANG_ZH_CN = "zh-CN"; // 中国大陆,文字输出使用简体字
    public static final String SCRIPT_HANS = "Hans";
    public static final String SCRIPT_CHS = "CHS";
    public static final String SCRIPT_HANT = "Hant";
    public static final String SCRIPT_CHT = "CHT";
    public static final String COUNTRY_CN = "CN";
    public static final String LANG_ZH_HK = "zh-HK";  // 香港,文字输出使用繁体字
    public static final String COUNTRY_HK = "HK";
    public static final String LANG_ZH_TW = "zh-TW";  // 台湾,文字输出使用繁体字
    public static final String COUNTRY_TW = "TW";
    public static final String LANG_EN = "en";
    public static final String LANG_MS = "ms";
    public static final String COUNTRY_MY = "MY";
    public static final String LANG_VI = "vi";
    public static final String LANG_ID = "id";
    public static final String LANG_ES = "es";

    /**
     * Older code that Java's Locale can report for Indonesian; toLanguageApi maps it to "id".
     */
    public static final String LANG_IN_LEGACY = "in";
    public static final String LANG_TH = "th";
    public static final String LANG_AR = "ar";
    public static final String LANG_AR_SA = "ar-SA";
    public static final String LANG_JA = "ja";
    public static final String LANG_TR = "tr";
    public static final String LANG_KO = "ko";
    public static final String PT_BR = "pt-BR";
    public static final String FI = "fi";
    public static final String PL = "pl";

    private LanguageBean followSystemBean;

    private LanguageBean englishBean;

    public static final String COUNTRY_SA = "SA";

    public static String getEnglishName(Context context) {
        return context.getString(R.string.language_en);
    }

    public static Locale getEnglishLocale() {
        return new Locale("en", "");
    }

    private static LocalManageUtil instance;

    /**
     * Lazily created without locking; all language state below lives on this one instance.
     */
    public static LocalManageUtil getInstance() {
        if (instance == null) {
            instance = new LocalManageUtil();
        }
        return instance;
    }

    /**
     * True only when the resolved saved selection has languageApi "th"; a follow-system selection
     * counts when the device locale maps to Thai.
     */
    public static boolean isThai() {
        LanguageBean saveSelected = getSavedLanguage();
        if (saveSelected == null) {
            return false;
        }
        if (saveSelected.languageApi.equals(LANG_TH)) {
            return true;
        }
        return false;
    }

    /**
     * 保存选中的语言并应用到当前context和application
     */
    public static void saveLanguage(Context context, LanguageBean bean, Locale curLocale) {
        // The global locale is set first, the selection is stored next, and then the locale is
        // applied to the given context and to the application resources. The new context returned
        // by updateLocale is not kept here.
        GlobalParams.curLocale = curLocale;
        LanguageSettingStore.getInstance(context).saveLanguageSelection(bean);
        LocaleUtils.updateLocale(context, curLocale);
        LocaleUtils.setApplicationLocale(AppDeviceInfo.getAppContext(), curLocale);
    }

    public static void onConfigurationChanged(Context context, Configuration newConfig) {
        // Only records the first locale of the new configuration in the store.
        LanguageSettingStore.getInstance(context).setCurrentLocale(LocaleUtils.getLocaleFromConfig(newConfig));
    }

    /**
     * 处理语言
     * @param context
     * @param input
     * @return
     */
    public static LanguageBean resolveLanguage(Context context, LanguageBean input) {
        // Null input gives the English bean. The follow-system marker is replaced by the table
        // entry whose languageApi matches the device locale's mapped code, or by English. Any
        // other bean is returned as it is.
        if (input == null) {
            return LocalManageUtil.getInstance().getEnglishBean(context);
        }
        if (FOLLOW_SYSTEM.equals(input.languageApi)) {
            Locale curLocale = LocaleUtils.getCurrentLocale(context);
            AppLog.info(TAG, "curLocale=" + curLocale.toString());
            String languageApi = toLanguageApi(curLocale);
            LanguageBean resolved = findLanguageForSystem(context, languageApi);
            return resolved;
        } else {
            return input;
        }
    }

    /**
     * 处理语言
     * @param context
     * @param input
     * @return
     */
    public static Locale resolveLocale(Context context, LanguageBean input) {
        // Null input or a null context gives plain English. For the follow-system marker, the
        // matched table entry is passed back through this method to build its Locale, and the
        // result is also applied to the given context and the application. This branch therefore
        // changes the JVM default locale as a side effect.
        if (input == null || context == null) {
            return getEnglishLocale();
        }
        Locale resolved = null;
        if (FOLLOW_SYSTEM.equals(input.languageApi)) {
            Locale curLocale = LocaleUtils.getCurrentLocale(context);
            AppLog.info(TAG, "curLocale=" + curLocale.toString());
            resolved = resolveLocale(context, findLanguageForSystem(context, toLanguageApi(curLocale)));
            LocaleUtils.updateLocale(context, resolved);
            LocaleUtils.setApplicationLocale(AppDeviceInfo.getAppContext(), resolved);
        } else {
            try {
                // A bean with an empty country and a tagged language such as "pt-BR" goes through
                // forLanguageTag, giving language pt and country BR. A bean such as "zh" with
                // country "CN" uses the two-part constructor. A null language or country throws
                // here and is caught, which gives English.
                if ("".equals(input.country) && input.language.contains("-")) {
                    resolved = Locale.forLanguageTag(input.language);
                } else {
                    resolved = new Locale(input.language, input.country);
                }
            } catch (Exception e) {
                e.printStackTrace();
                resolved = getEnglishLocale();
            }
        }
        return resolved;
    }

    /**
     * 获取当前语言
     * @return
     */
    public static String getCurrentLanguageApi() {
        // Maps the locale held in GlobalParams, not a context's locale, to a language-API code.
        Locale locale = GlobalParams.getLocale();
        return toLanguageApi(locale);
    }

    /**
     * Maps a Locale to the code stored as languageApi in the table. Chinese is decided by script
     * and then by country: zh-Hans-SG gives zh-CN, zh-Hant-TW gives zh-TW, and zh_SG with no
     * script gives zh-HK. The legacy code "in" gives "id". Other languages go through the index
     * and then a scan of the list. A null locale or anything unmatched gives "en".
     */
    private static String toLanguageApi(Locale locale) {
        if (locale == null) {
            return LANG_EN;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        String script = locale.getScript();

        if (LANG_ZH.equals(language)) {
            // With no script only the country decides, so any country other than CN or TW,
            // including none, maps to zh-HK.
            if (TextUtils.isEmpty(script)) {
                if (COUNTRY_CN.equals(country)) {
                    return LANG_ZH_CN;
                } else if (COUNTRY_TW.equals(country)) {
                    return LANG_ZH_TW;
                } else {
                    return LANG_ZH_HK;
                }
            } else if (SCRIPT_HANS.equals(script) || SCRIPT_CHS.equals(script)) {
                return LANG_ZH_CN;
            } else if (SCRIPT_HANT.equals(script) || SCRIPT_CHT.equals(script) || COUNTRY_TW.equals(country)) {
                if (COUNTRY_TW.equals(country)) {
                    return LANG_ZH_TW;
                } else {
                    return LANG_ZH_HK;
                }
            } else {
                // A zh locale with any other script also falls back to zh-HK.
                return LANG_ZH_HK;
            }
        } else if (TextUtils.equals(language, LANG_IN_LEGACY)) {
            return LANG_ID;
        } else {
            // Loads the table only when the index is empty. getLanguageList rebuilds the index
            // only when the list itself is empty, so after init alone the list can be full while
            // the index stays empty; in that case the scan below does the matching.
            if (getInstance().languageByCode.isEmpty()) {
                getInstance().getLanguageList(AppDeviceInfo.getAppContext());
            }
            LanguageBean languageBean = getInstance().languageByCode.get(language);
            if (languageBean != null) {
                return languageBean.languageApi;
            }

            // Example: for pt_BR, nothing is indexed under "pt", so languageWithCountry becomes
            // "pt-BR". That equals the built-in entry's language, and "pt-BR" is returned.
            String languageWithCountry = (TextUtils.isEmpty(country)) ? language : (language + "-" + country);
            for (LanguageBean iLanguageBean : getInstance().languageList) {
                if (iLanguageBean == null) {
                    continue;
                }
                if (iLanguageBean.language != null && (iLanguageBean.language.equalsIgnoreCase(language) || iLanguageBean.language.equalsIgnoreCase(languageWithCountry))) {
                    return iLanguageBean.languageApi;
                } else if (iLanguageBean.languageApi != null && iLanguageBean.languageApi.equalsIgnoreCase(languageWithCountry)) {
                    return iLanguageBean.languageApi;
                }
            }
            return LANG_EN;
        }
    }

    /**
     * Reads the stored selection JSON, which defaults to the follow-system bean, and returns the
     * name to display for it.
     */
    public static String getSavedLanguageName(Context context) {
        String saveSelected = LanguageSettingStore.getInstance(context).getSavedLanguageSelection();
        LanguageBean languageBean = JsonHelper.parseBean(saveSelected, LanguageBean.class);
        return getLanguageName(context, languageBean);
    }

    /**
     * Follow-system resolves through the device locale and recurses with the matched entry or
     * English. Any other bean returns its stored showLanguage, which can be empty. Null input
     * gives the English string resource.
     */
    public static String getLanguageName(Context context, LanguageBean input) {
        if (input == null) {
            return getEnglishName(context);
        }
        String name = "";
        if (FOLLOW_SYSTEM.equals(input.languageApi)) {
            Locale curLocale = LocaleUtils.getCurrentLocale(context);
            String languageApi = toLanguageApi(curLocale);
            LanguageBean resolved = findLanguageForSystem(context, languageApi);
            name = getLanguageName(context, resolved);
        } else {
            try {
                name = input.showLanguage;
            } catch (Exception e) {
                e.printStackTrace();
                name = getEnglishName(context);
            }
        }
        return name;
    }

    /**
     * 获取当前选中的语言
     * @return
     */
    public static LanguageBean getSavedLanguage() {
        // Uses the application context for both the store and the resolution; a null parse result
        // reaches resolveLanguage and yields the English bean.
        String saveSelected = LanguageSettingStore.getInstance(AppDeviceInfo.getAppContext()).getSavedLanguageSelection();
        LanguageBean languageBean = JsonHelper.parseBean(saveSelected, LanguageBean.class);
        return resolveLanguage(AppDeviceInfo.getAppContext(), languageBean);
    }

    /**
     * Turns the same stored selection into a Locale; for follow-system this also applies the
     * locale to the context and the application through resolveLocale.
     */
    public static Locale getSavedLocale(Context context) {
        String saveSelected = LanguageSettingStore.getInstance(context).getSavedLanguageSelection();
        LanguageBean languageBean = JsonHelper.parseBean(saveSelected, LanguageBean.class);
        return resolveLocale(context, languageBean);
    }

    //选中语言是否是简体中文
    public static boolean isSimplifiedChinese() {
        // Exact, case-sensitive comparison of the resolved selection's languageApi with "zh-CN".
        LanguageBean saveSelected = getSavedLanguage();
        if (saveSelected == null) {
            return false;
        }
        if (saveSelected.languageApi.equals(LANG_ZH_CN)) {
            return true;
        }
        return false;
    }

    //选中语言是否是中文
    public static boolean isChinese() {
        // Chinese here means any of the three codes zh-CN, zh-HK and zh-TW.
        LanguageBean saveSelected = getSavedLanguage();
        if (saveSelected == null) {
            return false;
        }
        return saveSelected.languageApi.equals(LANG_ZH_CN) || saveSelected.languageApi.equals(LANG_ZH_HK) || saveSelected.languageApi.equals(LANG_ZH_TW);
    }

    //选中语言是否是繁体中文
    public static boolean isTraditionalChinese() {
        // Traditional Chinese covers zh-HK and zh-TW.
        LanguageBean saveSelected = getSavedLanguage();
        if (saveSelected == null) {
            return false;
        }
        return saveSelected.languageApi.equals(LANG_ZH_HK) || saveSelected.languageApi.equals(LANG_ZH_TW);
    }

    public static boolean matchesLanguageApi(LanguageBean languageBean, String targetLanguageApi) {
        // Case-sensitive comparison; TextUtils.equals treats two nulls as equal.
        return TextUtils.equals(languageBean.languageApi, targetLanguageApi);
    }

    /**
     * Returns the first table entry whose languageApi equals the code, skipping null entries. With
     * no match or no table it returns the cached English bean, so a code absent from the table
     * yields English.
     */
    public static LanguageBean findLanguageForSystem(Context context, String targetLanguageApi) {
        ArrayList<LanguageBean> languageBeans = getInstance().loadLanguages(context);
        final int size = languageBeans == null ? 0 : languageBeans.size();
        for (int i = 0; i < size; i++) {
            LanguageBean languageBean = languageBeans.get(i);
            if (languageBean != null && matchesLanguageApi(languageBean, targetLanguageApi)) {
                return languageBean;
            }
        }
        LanguageBean fallback = getInstance().getEnglishBean(context);
        return fallback;
    }

    /**
     * 启动时加载本地语言表，再从服务端拉取最新的
     */
    public void init(Context context) {
        loadLanguages(context);
        fetchLanguageListFromServer(context);
    }

    //获取支持的语言表
    private ArrayList<LanguageBean> loadLanguages(Context context) {
        synchronized (lock) {
            if (languageList.isEmpty()) {
                ArrayList<LanguageBean> savedLanguages = LanguageSettingStore.getInstance(context).getLanguageList();
                if (savedLanguages == null || savedLanguages.isEmpty()) {
                    languageList.add(new LanguageBean(context.getString(R.string.language_cn), LANG_ZH, COUNTRY_CN, "", LANG_ZH_CN, "86", "zh-CHS"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_hk), LANG_ZH, COUNTRY_HK, "", LANG_ZH_HK, "852", "zh-CHT"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_tw), LANG_ZH, COUNTRY_TW, "", LANG_ZH_TW, "886", "zh-CHT"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_en), LANG_EN, "", "", LANG_EN, "", "en"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_ms), LANG_MS, "", "", LANG_MS, "60", "ms"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_th), LANG_TH, "", "", LANG_TH, "66", "th"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_ja), LANG_JA, "", "", LANG_JA, "81", "ja"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_ar), LANG_AR, COUNTRY_SA, "", LANG_AR_SA, "966", "ar"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_tr), LANG_TR, "", "", LANG_TR, "90", "tr"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_vi), LANG_VI, "", "", LANG_VI, "84", "vi"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_id), LANG_ID, "", "", LANG_ID, "62", "id"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_es), LANG_ES, "", "", LANG_ES, "34", "es"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_ko), LANG_KO, "", "", LANG_KO, "82", "ko"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_pt_br), PT_BR, "", "", PT_BR, "55", "pt-BR"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_fi), FI, "", "", FI, "358", "fi"));
                    languageList.add(new LanguageBean(context.getString(R.string.language_pl), PL, "", "", PL, "48", "pl"));
                } else {
                    languageList.addAll(savedLanguages);
                    addLanguageIfAbsent(context, LANG_KO, R.string.language_ko, "", LANG_KO, "82", "ko");
                    addLanguageIfAbsent(context, PT_BR, R.string.language_pt_br, "", PT_BR, "55", "pt-BR");
                    addLanguageIfAbsent(context, FI, R.string.language_fi, "", FI, "358", "fi");
                    addLanguageIfAbsent(context, PL, R.string.language_pl, "", PL, "48", "pl");
                }
            }
        }
        return languageList;
    }

    /**
     * Compares languageApi case-insensitively and returns early on a match. It is only called from
     * loadLanguages while the lock is held, and those callers pass the same code as both language
     * and languageApi.
     */
    private void addLanguageIfAbsent(Context context, String languageApi, int stringRes, String country, String language, String countryNumberCode, String youDaoLanguageApi) {
        for (LanguageBean languageBean : languageList) {
            if (languageBean == null) continue;
            if (languageApi.equalsIgnoreCase(languageBean.languageApi)) {
                return;
            }
        }
        String showLanguage = context.getString(stringRes);
        languageList.add(new LanguageBean(showLanguage, language, country, "", languageApi, countryNumberCode, youDaoLanguageApi));
    }

    /**
     * A non-null server list replaces the table and is persisted. An empty list also empties the
     * table, and a later loadLanguages then falls back to the built-in entries because the stored
     * list is empty. On a null list or an error, loadLanguages keeps a non-empty table unchanged.
     * The index is rebuilt in every path.
     */
    public void fetchLanguageListFromServer(Context context) {
        LanguageRepository.getInstance().fetchLanguageList(new DataCallBack<ArrayList<LanguageBean>>() {

            @Override
            public void onSuc(ArrayList<LanguageBean> arrayList) {
                if (arrayList != null) {
                    synchronized (lock) {
                        languageList.clear();
                        languageList.addAll(arrayList);
                        LanguageSettingStore languageSettingStore = LanguageSettingStore.getInstance(context);
                        languageSettingStore.saveLanguageList(arrayList);
                    }
                } else {
                    loadLanguages(context);
                }
                rebuildLanguageIndex();
            }

            @Override
            public void onError(String s) {
                loadLanguages(context);
                rebuildLanguageIndex();
            }
        });
    }

    /**
     * Rebuilds the language-keyed index from the current list without taking the lock. Any
     * Throwable during the rebuild is printed and leaves the index as far as it got.
     */
    private void rebuildLanguageIndex() {

        try {

            languageByCode.clear();
            for (LanguageBean languageBean : languageList) {
                if (languageBean == null) continue;
                languageByCode.put(languageBean.language, languageBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the device locale to a language-API code and returns the countryNumberCode of the
     * matching table entry. A null locale, no match or a null table gives "86". The loop reads
     * languageList directly, which is the same object that getLanguageList returns.
     */
    public String getCountryNumberCode(Context context) {
        Locale curLocale = LocaleUtils.getCurrentLocale(context);
        String languageApi = toLanguageApi(curLocale);
        if (curLocale == null || TextUtils.isEmpty(languageApi)) {
            return DEFAULT_COUNTRY_CODE;
        }
        ArrayList<LanguageBean> languageBeans = getInstance().getLanguageList(AppDeviceInfo.getAppContext());
        final int size = languageBeans == null ? 0 : languageBeans.size();
        for (int i = 0; i < size; i++) {
            LanguageBean languageBean = languageList.get(i);
            if (languageBean != null && matchesLanguageApi(languageBean, languageApi)) {
                return languageBean.countryNumberCode;
            }
        }
        return DEFAULT_COUNTRY_CODE;
    }

    /**
     * Created once and cached, so its showLanguage comes from the context of the first call.
     */
    public LanguageBean getEnglishBean(Context context) {
        if (englishBean == null) {
            englishBean = new LanguageBean(context.getString(R.string.language_en), LANG_EN, "", "", LANG_EN, "", "en");
        }
        return englishBean;
    }

    /**
     * Cached marker bean whose only non-empty field is languageApi "-1"; LanguageSettingStore
     * serializes it as the default selection.
     */
    public LanguageBean getFollowSystemBean() {
        if (followSystemBean == null) {
            followSystemBean = new LanguageBean("", "", "", "", FOLLOW_SYSTEM, "", "");
        }
        return followSystemBean;
    }

    /**
     * Returns null for a null context. An empty table is loaded and indexed first; a non-empty
     * table is returned without rebuilding the index.
     */
    public ArrayList<LanguageBean> getLanguageList(Context context) {
        if (context == null) {
            AppLog.error("[LocalManageUtil] getLanguageList中context为null :::: ");
            return null;
        }
        if (languageList.isEmpty()) {
            AppLog.error("[LocalManageUtil] mLanguageList 为空，获取默认语言集合 ::::  ");
            loadLanguages(context);
            rebuildLanguageIndex();
        }
        return languageList;
    }
}
