/*
 * Collects the shared request parameters that CommonHeaderInterceptor attaches to calls and signs.
 * withCommonHeaders adds nine app and device values to a URL's query. buildCommonParams fills a
 * sorted map with user, app and device fields. addDeviceHeaders puts the same nine values as
 * withCommonHeaders into a map, so the signature covers what the URL carries. Every value is read
 * from AppGlobals, AppDeviceInfo and related static state at call time.
 */
package com.gardenor.raccoon.common.network;

import android.os.Build;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.userevent.bean.DeviceInfo;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.utils.UrlBuilder;

import java.util.Map;
import java.util.TreeMap;

/**
 * <P>Description 主要用于封装请求时公共参数、公共header等</P>
 */

public class RequestParamUtils {

    /**
     * Returns a new sorted copy of params and leaves the input map untouched. Caller-supplied
     * userId, stu_id, talk_token, appkey and timestamp win over the defaults, while the device
     * fields below overwrite any value under the same key.
     */
    public static TreeMap<String, String> buildCommonParams(Map<String, String> params) {
        TreeMap<String, String> tpsArgs = new TreeMap<>(params);

        DeviceInfo deviceInfo = DeviceInfo.instance(AppDeviceInfo.getAppContext());
        // userId 处理
        String userId = AppGlobals.getUserId();
        // The same user id fills both userId and stu_id; a blank id adds neither.
        if (!TextUtils.isEmpty(userId) && !tpsArgs.containsKey("userId")) {
            tpsArgs.put("userId", userId);
        }
        if (!TextUtils.isEmpty(userId) && !tpsArgs.containsKey("stu_id")) {
            tpsArgs.put("stu_id", userId);
        }
        // talk token
        String talkToken = AppGlobals.getTalkToken();
        if (!TextUtils.isEmpty(talkToken) && !tpsArgs.containsKey("talk_token")) {
            tpsArgs.put("talk_token", talkToken);
        }

        if (!tpsArgs.containsKey("appkey")) {
            tpsArgs.put("appkey", AppGlobals.appKey);
        }
        if (!tpsArgs.containsKey("timestamp")) {
            // Seconds since the epoch as a decimal string; for example, 12345678 ms gives "12345".
            tpsArgs.put("timestamp", "" + System.currentTimeMillis() / 1000);
        }
        // Set from the app secret whenever it is non-blank, replacing any caller value.
        if (!TextUtils.isEmpty(AppGlobals.getAppSecret())) {
            tpsArgs.put("client_id", AppGlobals.getAppSecret());
        }
        if (AppGlobals.getScreenDensity() > 0) {
            tpsArgs.put("physics_size", String.valueOf(AppGlobals.getScreenDensity()));
        }
        tpsArgs.put("device_firm", AppDeviceInfo.deviceBrand);
        tpsArgs.put("device_mod", AppDeviceInfo.deviceModel);
        tpsArgs.put("resolution", AppDeviceInfo.resolution);
        tpsArgs.put("app_branch", "global");
        tpsArgs.put("device_os", deviceInfo.os);
        tpsArgs.put("metalang", LocalManageUtil.getCurrentLanguageApi());
        tpsArgs.put("timeZoneOffset", TimeZoneUtils.getOffsetSecondsString());
        tpsArgs.put("timeZoneId", TimeZoneUtils.getDefaultZoneId());
        tpsArgs.put("device_cpu_mhz", AppDeviceInfo.cpuMaxFreq);
        tpsArgs.put("device_cpu_hardware", AppDeviceInfo.hardware);
        if (!TextUtils.isEmpty(AppDeviceInfo.versionCode)) {
            tpsArgs.put("versioncode", AppDeviceInfo.versionCode);
        }
        // "0" when the device uses 24-hour time, "1" otherwise.
        tpsArgs.put("hour12", GlobalParams.is24HourFormat ? "0" : "1");

        if (!TextUtils.isEmpty(AppDeviceInfo.oaid)) {
            tpsArgs.put("oaid", AppDeviceInfo.oaid);
        }
        return tpsArgs;
    }

    /**
     * Wraps origin in a UrlBuilder with nine query parameters: version, channel, systemVer,
     * deviceId, deviceType, phoneType, app_branch, metalang and langcode. The last two share the
     * current API language.
     */
    public static UrlBuilder withCommonHeaders(String origin) {
        UrlBuilder urlBuilder = new UrlBuilder(origin);
        urlBuilder.addParam("version", AppGlobals.getVersionName());
        urlBuilder.addParam("channel", AppGlobals.getAppName());// appName
        urlBuilder.addParam("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        urlBuilder.addParam("deviceId", AppGlobals.getChannelName());// channelName
        urlBuilder.addParam("deviceType", AppGlobals.getOsVersion());// OsVersion
        urlBuilder.addParam("phoneType", AppGlobals.getPlatformKey());
        urlBuilder.addParam("app_branch", AppGlobals.getScope());
        String lang = LocalManageUtil.getCurrentLanguageApi();
        urlBuilder.addParam("metalang", lang);
        urlBuilder.addParam("langcode", lang);
        return urlBuilder;
    }

    /**
     * Copies headers into a sorted map and puts the same nine keys and values as
     * withCommonHeaders, overwriting existing entries. CommonHeaderInterceptor signs this map, so
     * here app_branch takes the scope value even though buildCommonParams wrote "global".
     */
    public static TreeMap<String, String> addDeviceHeaders(Map<String, String> headers) {
        String lang = LocalManageUtil.getCurrentLanguageApi();
        TreeMap<String, String> treeMap = new TreeMap<>(headers);
        treeMap.put("version", AppGlobals.getVersionName());
        treeMap.put("channel", AppGlobals.getAppName());// appName
        treeMap.put("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        treeMap.put("deviceId", AppGlobals.getChannelName());// channelName
        treeMap.put("deviceType", AppGlobals.getOsVersion());// OsVersion
        treeMap.put("phoneType", AppGlobals.getPlatformKey());

        treeMap.put("app_branch", AppGlobals.getScope());
        treeMap.put("metalang", lang);
        treeMap.put("langcode", lang);
        return treeMap;
    }

}
