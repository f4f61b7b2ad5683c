/*
 * Builds the common parameter map sent with every event. It covers device id, app tag, version,
 * channel, device details, language, user id and country code. get() takes the current user id
 * from GlobalParams.lastMessage and looks up the country code, first in the in-memory user cache
 * and then in a JSON record in the "user_info_bean" preferences. It then fills an
 * insertion-ordered map. Device details come from one DeviceInfoParams that is created lazily and
 * reused on later calls.
 */
package com.gardenor.basiclib.logsdk.mercury;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class CommonParamsProvider implements EventDispatcher.ParamsSupplier {
    private final Context appContext;
    private DeviceInfoParams deviceInfo;

    CommonParamsProvider(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * A null or empty id gives "". A cache hit returns the cached country code with null mapped to
     * "". A cache miss falls back to the stored preferences record.
     */
    private String resolveCountryCode(String userId) {
        if (userId == null || userId.isEmpty()) return "";
        UserInfoHolder.UserCacheEntry cached = UserInfoHolder.getCacheIfUser(userId);
        return cached != null ? RequestFactory.nullToEmpty(cached.countryCode) : readCachedCountry(userId);
    }

    /**
     * Synchronized so that concurrent get() calls create at most one DeviceInfoParams; its ip and
     * network values are still re-read on every fill.
     */
    private synchronized void fillDeviceInfo(Map<String, String> params) {
        if (deviceInfo == null) deviceInfo = new DeviceInfoParams(appContext);
        deviceInfo.fillParams(appContext, params);
    }

    /**
     * 获取 通用参数
     * @return 通用参数
     */
    private Map<String, String> buildParams(String userId, String language,
            String countryCode) {
        String deviceId = AppDeviceInfo.extraInfo;

        // When AppDeviceInfo.extraInfo is null or whitespace, the EventHelper device id is used
        // instead.
        if (RequestFactory.isBlank(deviceId)) deviceId = EventHelper.getDeviceId();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("uuid", deviceId);
        params.put("app", "andrKG");
        params.put("version", AppDeviceInfo.versionName);
        params.put("channel", AppDeviceInfo.channel);

        fillDeviceInfo(params);

        params.put("gps", "");
        params.put("metalang", language);

        params.put("userid", userId);
        // RequestFactory.PARAM_KEYS does not include countrycode or langcode, so they never become
        // query keys of their own; encodeValue reads them and merges them into the value JSON.
        params.put("countrycode", countryCode != null ? countryCode : readCachedCountry(userId));
        params.put("langcode", language);

        return params;
    }

    private String readCachedCountry(String userId) {
        if (userId == null || userId.isEmpty()) return "";
        SharedPreferences sp = appContext.getSharedPreferences("user_info_bean",
                Context.MODE_PRIVATE);
        String raw = sp.getString(userId, "");
        if (raw == null || raw.isEmpty()) return "";
        try {
            JSONObject json = new JSONObject(raw);
            // The isNull check is needed because org.json's optString returns the text "null" for
            // a JSON null, and this method wants "" in that case.
            return json.isNull("countryCode") ? "" : json.optString("countryCode", "");
        } catch (JSONException e) {
            // A malformed stored record counts as no country and does not fail the event.
            return "";
        }
    }

    @Override
    public Map<String, String> get() {
        String userId = GlobalParams.lastMessage;
        return buildParams(userId, LocalManageUtil.getCurrentLanguageApi(),
                resolveCountryCode(userId));
    }
}
