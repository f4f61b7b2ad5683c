/*
 * Appends common query parameters (token, device model, phone type, app version) to a URL unless
 * the URL already has a parameter of that name. Both public methods run the same steps, and an
 * empty URL returns a fixed default address instead. A null URL throws at isEmpty.
 */
package com.gardenor.basiclib.common.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 通用的 URL 拼接方法
 *
 */
public class CommonParams {
    /**
     * 若URL中未携带 token，deviceType， phoneType， version， 将其添加到URL中去
     */
    public static String appendCommonParams(String url) {
        if (url.isEmpty()) {
            return "https://www.learning.example/m/guide_mobileAC.php"; //没有URL，返回默认地址
        }

        // The names come from the URL as given, so any parameter already present keeps its value
        // and is never overwritten.
        Set<String> existingParamNames = Uri.parse(url).getQueryParameterNames();

        UrlBuilder builder = new UrlBuilder(url);

        // A TreeMap appends in key order: deviceType, phoneType, talk_token, version.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("talk_token", TokenUtils.getToken(AppDeviceInfo
                .getAppContext()));
        paramMap.put("deviceType", AppDeviceInfo.deviceFirmModel);
        paramMap.put("phoneType", "andrKG");
        paramMap.put("version", AppDeviceInfo.versionName);


        for (Map.Entry<String, String> param : paramMap.entrySet()) {
            // E.g. for a URL already carrying version=2, only deviceType, phoneType and talk_token
            // are added.
            if (containsParam(existingParamNames, param.getKey())) {
                continue;
            }
            builder.addParam(param.getKey(), param.getValue());
        }


        return builder.build();
    }


    /**
     * 若URL中未携带 token，deviceType， phoneType， version， 将其添加到URL中去
     */
    public static String buildCommonUrl(String url) {
        if (url.isEmpty()) {
            return "https://www.learning.example/m/guide_mobileAC.php";  //没有URL，返回默认地址
        }
        TreeMap<String, String> commonParaMap = new TreeMap<>();
        commonParaMap.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
        commonParaMap.put("deviceType", AppDeviceInfo.deviceFirmModel);
        commonParaMap.put("phoneType", "andrKG");
        commonParaMap.put("version", AppDeviceInfo.versionName);

        // 提取url中的参数名称
        Set<String> uriParamNameSet = Uri.parse(url).getQueryParameterNames();

        UrlBuilder builder = new UrlBuilder(url);

        for (Map.Entry<String, String> commonParam : commonParaMap.entrySet()) {
            if (containsParam(uriParamNameSet, commonParam.getKey())) {
                continue;
            }
            builder.addParam(commonParam.getKey(), commonParam.getValue());
        }

        return builder.build();
    }


    /**
     * Linear scan with TextUtils.equals: the match is exact and case-sensitive, and a null name
     * matches a null entry.
     */
    public static boolean containsParam(Set<String> existingParamNames, String paramName) {
        for (String s : existingParamNames) {
            if (TextUtils.equals(s, paramName)) {
                return true;
            }
        }
        return false;
    }
}
