/*
 * Builds the shared request parameters for network calls from static device and app info. Both map
 * builders copy the caller's map into a sorted TreeMap and add their own keys. The URL builder
 * appends the same six base keys as query parameters. Any key added here overwrites a caller entry
 * with the same name.
 */
package com.gardenor.basiclib.network;

import android.os.Build;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.logsdk.userevent.bean.DeviceInfo;
import com.gardenor.basiclib.util.language.LocalManageUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * 公共参数构建
 */
public class CommonParams {

    /**
     * 构建包含设备信息的公共参数
     */
    public static TreeMap<String, String> buildDeviceParams(Map<String, String> commonParams) {
        // Copying into a TreeMap keeps the keys sorted and leaves the caller's map unchanged; a
        // caller entry named device_os, for example, is replaced by the put below.
        TreeMap<String, String> params = new TreeMap<>(commonParams);

        // Only the os field of this device info is used; the other device values come straight
        // from the static fields.
        DeviceInfo deviceInfo = DeviceInfo.instance(AppDeviceInfo.getAppContext());
        //厂商
        params.put("device_firm", AppDeviceInfo.deviceBrand);
        //机型
        params.put("device_mod", AppDeviceInfo.deviceModel);
        //屏幕分辨率
        params.put("resolution", AppDeviceInfo.resolution);
        //版本
        params.put("app_branch", "global");
        params.put("device_os", deviceInfo.os);
        //当前语言
        params.put("metalang", LocalManageUtil.getCurrentLanguageApi());


        //时区信息
        params.put("timeZoneOffset", TimeZoneUtils.getOffsetSecondsString());
        params.put("timeZoneId", TimeZoneUtils.getDefaultZoneId());
        params.put("device_cpu_mhz", AppDeviceInfo.cpuMaxFreq);
        params.put("device_cpu_hardware", AppDeviceInfo.hardware);
        // Version code and oaid are added only when non-empty, so a missing value leaves the key
        // out rather than blank.
        if (!TextUtils.isEmpty(AppDeviceInfo.versionCode)) {
            params.put("versioncode", AppDeviceInfo.versionCode);
        }
        // hour12 is 0 when the 24-hour setting is on and 1 otherwise.
        params.put("hour12", GlobalParams.is24HourFormat ? "0" : "1");
        if (!TextUtils.isEmpty(AppDeviceInfo.oaid)) {
            params.put("oaid", AppDeviceInfo.oaid);
        }

        return params;
    }

    /**
     * 构建公共的请求参数
     */
    public static UrlBuilder buildRequestHeaders(String url) {
        UrlBuilder builder = new UrlBuilder(url);
        builder.addParam("version", AppDeviceInfo.versionName);
        builder.addParam("channel", AppDeviceInfo.channel);
        builder.addParam("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        builder.addParam("deviceId", AppDeviceInfo.extraInfo);
        builder.addParam("deviceType", AppDeviceInfo.deviceFirmModel);
        builder.addParam("phoneType", "andrKG");

        return builder;
    }

    /**
     * 构建公共的请求参数
     */
    public static TreeMap<String, String> buildBaseParams(Map<String, String> commonParams) {
        TreeMap<String, String> params = new TreeMap<>(commonParams);

        params.put("version", AppDeviceInfo.versionName);
        params.put("channel", AppDeviceInfo.channel);
        params.put("systemVer", String.valueOf(Build.VERSION.SDK_INT));
        params.put("deviceId", AppDeviceInfo.extraInfo);
        params.put("deviceType", AppDeviceInfo.deviceFirmModel);
        params.put("phoneType", "andrKG");

        return params;
    }
}
