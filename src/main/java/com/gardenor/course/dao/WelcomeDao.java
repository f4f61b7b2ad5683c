/*
 * Loads the start-up app configuration from the welcome endpoint into an AppInfoBean. The request
 * reports whether notifications are enabled and whether GlobalParams.recordPath is set. On a code
 * of 1, the method reads the update settings, the free course id and the price count, an optional
 * ad and optional hotline numbers. The hotline numbers go into shared preferences rather than the
 * bean.
 */
package com.gardenor.course.dao;

import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.bean.AppInfoBean;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WelcomeDao {

    private static final String TAG = "WelcomeDao";

    /**
     * This single static client is shared by every loadAppInfo call.
     */
    static HttpClientUtil httpClient = new HttpClientUtil();

    /**
     * Returns null when the server code is not 1. Parse failures, including a missing "config"
     * object, are thrown to the caller.
     */
    public static AppInfoBean loadAppInfo() throws Exception {
        AppInfoBean infoBean = new AppInfoBean();
        String mainUrl = ApiConfig.baseUrl + "/WelService/welcome";
        // The notification permission state is sent as "1" or "0" in is_open_push.
        boolean isOpenPush = NotificationManagerCompat.from(AppDeviceInfo.getAppContext()).areNotificationsEnabled();
        String isOpenPushStr = isOpenPush ? "1" : "0";
        AppLog.info("push", "用户设备是否打开推送 ：：：" + isOpenPushStr);
        Map<String, String> params = new HashMap<>();
        params.put("token", "");
        // "fcm" is "1" whenever GlobalParams.recordPath is non-empty, otherwise "0".
        params.put("fcm", TextUtils.isEmpty(GlobalParams.recordPath) ? "0" : "1");
        params.put("is_open_push", isOpenPushStr);
        String json = httpClient.post3(mainUrl, params);
        JSONObject resRoot = new JSONObject(json);
        int resultCode = resRoot.optInt("code", 0);
        if (resultCode != 1) {
            return null;
        }

        JSONObject res = resRoot.optJSONObject("res");
        JSONObject update_config = res.optJSONObject("update_config");
        String apkDownloadUrl = update_config.optString("apkDownLoadUrl", "");
        String appVersion = update_config.optString("version", "");
        String isForceUpdate = update_config.optString("forcedUpdate", "");
        String updateInfo = update_config.optString("updateInfo", "");
        String isUpAndr = update_config.optString("isUpAndr", "");
        infoBean.updateImg = update_config.optString("updateImg", "");
        infoBean.newStyle = update_config.optString("newStyle", "");
        // When the server sends no button texts, the localized resource strings are used for both
        // the cancel and upgrade labels.
        infoBean.cancelText = update_config.optString("cancelText", ResourceUtil.getLocalizedString("common_dialog_cancel_btn"));
        infoBean.upgradeText = update_config.optString("upgradeText", ResourceUtil.getLocalizedString("course_down_new_version"));
        infoBean.dialogTitle = update_config.optString("title", "");

        // getJSONObject is used here, unlike the other optional reads, so a response without
        // "config" throws.
        JSONObject config = res.getJSONObject("config");
        /** 免费试听课id */
        String free_courseid = config.optString("free_course", "");
        // A missing "appoint_price_ea" defaults to 4, which is later stored in europeCount.
        int appoint_price_ea = config.optInt("appoint_price_ea", 4);
        JSONObject adRoot = res.optJSONObject("ad");
        // Without an "ad" object, the title, URL and image fields of the bean are not set.
        if (adRoot != null) {
            String title = adRoot.optString("title", "");
            String linkUrl = adRoot.optString("link", "");
            String imgUrl = adRoot.optString("pic", "");
            infoBean.title = title;
            infoBean.contentUrl = linkUrl;
            infoBean.imgUrl = imgUrl;
            // The ad image size is always set to 1080 by 170, whatever the server sends.
            infoBean.imgWidth = 1080;
            infoBean.imgHeight = 170;
        }

        JSONObject hotLine = res.optJSONObject("hotLine");
        if (hotLine != null) {
            String oumei = hotLine.optString("oumei");
            String adults = hotLine.optString("adults");
            String kids = hotLine.optString("kids");
            // Each hotline number is stored under the "hotline" preference file. A missing key
            // stores an empty string and overwrites any earlier saved value.
            SpUtil.putString("hotline", "oumei", oumei);
            SpUtil.putString("hotline", "adults", adults);
            SpUtil.putString("hotline", "kids", kids);
        }

        // Values gathered from "config" and "update_config" are assigned only here, after the ad
        // and hotline sections have been handled.
        infoBean.europeCount = appoint_price_ea;
        infoBean.setFree_course(free_courseid);
        infoBean.setApkUrl(apkDownloadUrl);
        infoBean.setVersionCode(appVersion);
        infoBean.setIsForcedUp(isForceUpdate);
        infoBean.setStrUpDate(updateInfo);
        infoBean.isUpAndr = isUpAndr;

        return infoBean;
    }

}
