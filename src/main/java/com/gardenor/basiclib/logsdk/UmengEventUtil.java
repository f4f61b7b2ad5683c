/*
 * Reports app usage events. Video clicks go to the app's own log endpoint over HTTP. Textbook load
 * failures and courseware download times go to Umeng through MobclickAgent. Each Umeng report
 * first rebuilds one shared static parameter map (user id, network state and the current time
 * rounded to the half hour), then adds its own field, then sends the map.
 */
package com.gardenor.basiclib.logsdk;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;
import com.gardenor.basiclib.network.HttpClientManager;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import network.callback.StringCallback;

/**
 * 友盟统计
 */
public class UmengEventUtil {
    private static final String TAG = "UmengEventUtil";

    private static final String EVENT_LOAD_TEXTBOOK_FAIL = "loadTextbookFail";
    private static final String EVENT_HTTP_TIME_STAT = "httpTimeStat";
    private static final String EVENT_PDF_DOWNLOAD_TIME = "pdfDownloadTime";

    /**
     * Single map reused by both Umeng reports; addCommonParams empties and refills it at the start
     * of each one.
     */
    private static final Map<String, String> commonParams = new HashMap<>();// 公共参数请保证线程安全

    private UmengEventUtil() {
    }

    private static void addCommonParams() {
        // Clearing first keeps event-specific keys from leaking into the next event; without it, a
        // "url" left by a textbook failure would ride along with a later PDF timing event.
        commonParams.clear();
        commonParams.put("userId", GlobalParams.lastMessage);
        commonParams.put("networkType", EventHelper.getNetworkState(AppDeviceInfo.getAppContext()));
        commonParams.put("currentTime", DateTimeUtils2.roundToHalfHour());
    }

    /**
     * Posts the user id, appoint id and course id as request parameters; both callbacks are empty,
     * so the outcome and any error are ignored.
     */
    public static void reportVideoClick(String appointId, String courseId) {
        HttpClientManager
                .newParamRequest(ApiConfig.baseUrl + "/Log/setVideoClickLog")
                .addParam("userId", GlobalParams.lastMessage)
                .addParam("appointId", appointId)
                .addParam("courseId", courseId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccessBiz(String data) {

                    }

                    @Override
                    public void onErrorBiz(int code, String message) {

                    }
                });
    }

    /**
     * 课件下载时间
     *
     * @param time ms
     */
    public static void reportPdfDownloadTime(long time) {
        addCommonParams();
        // The duration is sent as text with a unit suffix, e.g. 1520 becomes "1520ms".
        commonParams.put("downloadTime", String.valueOf(time) + "ms");
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), EVENT_PDF_DOWNLOAD_TIME, commonParams);
        // Only this report writes the map to the file log; the textbook failure report does not.
        logMapInfo();
    }

    public static void reportLoadTextbookFail(String url) {
        addCommonParams();
        // A null url leaves the key out rather than storing a null value.
        if (null != url) {
            commonParams.put("url", url);
        }
        MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), EVENT_LOAD_TEXTBOOK_FAIL, commonParams);
    }

    private static void logMapInfo() {
        StringBuilder sb = new StringBuilder("{ ");
        Iterator<Map.Entry<String, String>> iter = commonParams.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> entry = iter.next();
            // Entries are separated by one space and a null value prints as empty; e.g. entries
            // a=1 and b=null give "{ a=1 b= }".
            sb.append(entry.getKey().toString()).append("=").append(entry.getValue() == null ? "" : entry.getValue().toString()).append(iter.hasNext() ? " " : "");
        }
        sb.append(" }");
        LogUtil.logFileOnly(TAG, "MapInfo = " + sb.toString());
    }
}
