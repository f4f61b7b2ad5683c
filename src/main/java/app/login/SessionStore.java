/*
 * Keeps login helper data for debuggable builds in SpUtil: per-account session strings, the last
 * saved account, and per-account area code info stored as JSON. Both save methods return without
 * writing unless the app is debuggable and their inputs are non-empty.
 */
package app.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.login.bean.CountryCodeInfo;

import java.util.Map;

/**
 * login session utils
 */
public class SessionStore {

    /**
     * The stored value, or defAreaCode when nothing is stored, is parsed as JSON, so the default
     * has to be the JSON text of a CountryCodeInfo.
     */
    public static CountryCodeInfo getAreaCodeInfo(String defAreaCode) {
        String result = SpUtil.getStringOrDefault(KEY_AREA_CODE_SESSION, defAreaCode);
        return JSON.parseObject(result, CountryCodeInfo.class);
    }

    private static final String KEY_CURRENT_DEBUG_ACCOUNT =  "current_debug_account";
    public static String getCurrentDebugAccount () {
        return SpUtil.getStringOrDefault(KEY_CURRENT_DEBUG_ACCOUNT, "account");
    }

    /**
     * For account "abc" and area code "86" this gives "86-abc".
     */
    public static String makeAccountKey (String account, String areaCode) {
        return areaCode + "-" + account;
    }

    private static final String KEY_ACCOUNT_SESSION = "account_session";
    @SuppressWarnings("unchecked")
    public static Map<String, String> getAccountSession () {
        return (Map<String, String>) SpUtil.getMap(KEY_ACCOUNT_SESSION);
    }


    private static final String KEY_AREA_CODE_SESSION = "areaCode_session";
    /**
     * Stores the session under the account in the session group, then records the account as the
     * "account" entry that getCurrentDebugAccount reads.
     */
    public static void saveAccount(String account, String session) {
        if (!AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext())) return;
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(session)) return;
        SpUtil.putGroupString(KEY_ACCOUNT_SESSION, account, session);
        SpUtil.putGroupString(KEY_CURRENT_DEBUG_ACCOUNT, "account", account);
    }


    /**
     * Serialization or storage exceptions are caught and printed, so a failed save leaves earlier
     * data in place.
     */
    public static void saveAreaCodeInfo (String account, CountryCodeInfo areaCodeInfo){
        if (!AppDeviceInfo.isDebuggable(AppDeviceInfo.getAppContext())) return;
        if (TextUtils.isEmpty(account) || areaCodeInfo == null) return;
        try {
            SpUtil.putGroupString(KEY_AREA_CODE_SESSION, account, JSON.toJSONString(areaCodeInfo));
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
