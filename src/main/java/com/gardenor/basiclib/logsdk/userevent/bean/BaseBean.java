/*
 * Builds the shared base fields added to user-event reports: a JSON pair of country and language
 * codes merged into event payloads, and a query string of app and device fields. The static fields
 * are filled by init from DeviceInfo and AppDeviceInfo, and getBaseBeanStr calls init itself while
 * it has not yet succeeded, so callers need not call init first. The JSON helpers read
 * UserInfoHolder and LocalManageUtil on each call and never touch the static fields.
 */
package com.gardenor.basiclib.logsdk.userevent.bean;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.UserInfoHolder;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: BaseBean
 * @Description: 基本信息
 */

public class BaseBean {
    /**
     * Set true only at the end of a successful init; it stays false after a call with a null
     * context, so a later call can still initialize.
     */
    private static boolean isInited = false;
    public static String uuid;
    public static String app;
    public static String version;
    public static String channel;
    public static String ip;
    public static String gps;
    public static String network;
    public static String mods;
    public static String os;
    public static String fbl;

    /**
     * A null or empty input yields just the base JSON. Input that does not parse as JSON is
     * returned unchanged, without base fields.
     */
    public static String addBaseValue(String originValue) {
        if (TextUtils.isEmpty(originValue)) {
            return getBaseValueJSONString();
        }

        String finalValue = originValue;
        try {
            JSONObject object = new JSONObject(originValue);
            addBaseValue(object);
            finalValue = object.toString();
        } catch (JSONException e) {

        }
        return finalValue;
    }

    /**
     * Keys already present win, so callers can override base values: for {"langcode":"fr"} only
     * countrycode is added. A JSONException ends the merge quietly, keeping any keys already put.
     */
    public static void addBaseValue(JSONObject finalValue) {
        try {
            Map<String, String> params = getBaseValueMap();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!finalValue.has(entry.getKey())) {
                    finalValue.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
        }
    }

    /**
     * A new map is built on every call, so values follow the current user country and app language
     * at call time.
     */
    private static Map<String, String> getBaseValueMap() {
        Map<String, String> params = new HashMap<>();
        params.put("countrycode", UserInfoHolder.getInstance().getCountryCode());
        params.put("langcode", LocalManageUtil.getCurrentLanguageApi());
        return params;
    }

    /**
     * Same merge as the string form but starting from a map; a null map gives only the base JSON,
     * and an empty map gives the base keys alone as well.
     */
    public static String addBaseValueToJSONString(Map<String, String> params) {
        if (null == params) {
            return getBaseValueJSONString();
        }
        JSONObject object = new JSONObject(params);
        addBaseValue(object);
        return object.toString();
    }


    public static String getBaseValueJSONString() {
        Map<String, String> params = getBaseValueMap();
        JSONObject jsonObject = new JSONObject(params);
        return jsonObject.toString();
    }

    /**
     * Passes the current app language as the metalang value.
     */
    public static String getBaseBeanStr(Context context) {
        return getBaseBeanStr(context, LocalManageUtil.getCurrentLanguageApi());
    }

    /**
     * Fields are joined in a fixed order as key=value pairs separated by & with no URL encoding; a
     * field that is still null is written as the text null.
     */
    public synchronized static String getBaseBeanStr(Context context, String lang) {
        // 可能尚未初始化，此处先初始化
        if (!isInited) {
            init(context);
        }
        StringBuilder sb = new StringBuilder();
        // When uuid was never set, the device ID is fetched once and cached in
        // AppDeviceInfo.extraInfo, so init and later calls reuse the same value.
        if (TextUtils.isEmpty(uuid)) {
            if (TextUtils.isEmpty(AppDeviceInfo.extraInfo)) {
                AppDeviceInfo.extraInfo = EventHelper.getDeviceId();
            }
            uuid = AppDeviceInfo.extraInfo;
        }
        sb.append("uuid=").append(uuid).append("&")
                .append("app=").append(app).append("&")
                .append("version=").append(version).append("&")
                .append("channel=").append(channel).append("&")
                .append("ip=").append(ip).append("&")
                .append("gps=").append(gps).append("&")
                .append("network=").append(network).append("&")
                .append("mods=").append(mods).append("&")
                .append("os=").append(os).append("&")
                .append("fbl=").append(fbl).append("&")
                .append("metalang=").append(lang);
        return new String(sb);
    }

    /**
     * 初始化基础信息，只初始化一次
     */
    public synchronized static void init(Context context) {
        if (context == null || isInited) return;
        isInited = false;

        // DeviceInfo is a singleton whose fields are computed when it is first created, so these
        // values reflect the device state at that moment.
        DeviceInfo deviceInfo = DeviceInfo.instance(context);
        if(TextUtils.isEmpty(AppDeviceInfo.extraInfo)){
            AppDeviceInfo.extraInfo = EventHelper.getDeviceId();
        }
        BaseBean.uuid = AppDeviceInfo.extraInfo;

        BaseBean.app = "andrKG";
        BaseBean.version = AppDeviceInfo.versionName;
        BaseBean.channel = AppDeviceInfo.channel;
        // ip and network are turned from null into empty strings, while mods, os and fbl are
        // copied as they are.
        BaseBean.ip = null == deviceInfo.ip ? "" : deviceInfo.ip;
        BaseBean.network = null == deviceInfo.network ? "" : deviceInfo.network;
        BaseBean.mods = deviceInfo.mods;
        BaseBean.os = deviceInfo.os;
        BaseBean.fbl = deviceInfo.fbl;
        BaseBean.gps = "";

        isInited = true;
    }
}
