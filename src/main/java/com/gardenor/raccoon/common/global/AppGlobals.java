/*
 * Exposes app-wide device, build, user and server settings as static getters, most of which
 * forward to GlobalParams, AppDeviceInfo or RaccoonSettings on each call. init runs once and sets
 * up MMKV storage and then the HTTP stack. That means two interceptors on HttpClient, then
 * timeouts, retries, a common header interceptor and a body-level logger on HttpConfig, and
 * finally RetrofitManager with the gateway base. The public static fields are filled once when the
 * class loads, whereas getters such as getUserId read their source again every time.
 */
package com.gardenor.raccoon.common.global;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.raccoon.common.net.HttpClient;
import com.gardenor.raccoon.common.network.RetrofitManager;
import com.gardenor.raccoon.common.network.ServerUrlConfig;
import com.gardenor.raccoon.common.network.config.CommonHeaderInterceptor;
import com.gardenor.raccoon.common.network.interceptor.HttpLoggingInterceptor;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import interceptors.RequestInterceptor;
import app.network.SignInterceptor;
import httpconfig.HttpConfig;
import app.settings.RaccoonSettings;
import com.tencent.mmkv.MMKV;

public class AppGlobals {
    public static final String TAG = "AppGlobalParams";
    /**
     * Snapshot taken at class load; a later change to GlobalParams.lastMessage shows up through
     * getUserId but not here, and the same holds for the three fields below.
     */
    public static String userId = GlobalParams.lastMessage;
    public static String channel = GlobalParams.userRole;
    public static boolean isPad = GlobalParams.isLocked;
    public static String appKey = GlobalParams.appType;
    /**
     * Set by the first init call so that later calls skip the setup.
     */
    private static boolean initialized = false;
    /**
     * Written only by getTalkToken, which overwrites it with a fresh read each time.
     */
    private static String talkToken = "";
    public static String pendingToken = "";

    public static String getScope() {
        return "global";
    }

    public static String getAppName() {
        return AppDeviceInfo.channel;
    }

    public static String getVersionName() {
        return AppDeviceInfo.versionName;
    }

    public static String getDeviceType() {
        // Reads GlobalParams.isLocked live, so it can differ from the isPad snapshot if that flag
        // changes after class load.
        return GlobalParams.isLocked ? "PAD" : "PHONE";
    }

    public static String getBuildType() {
        return AppDeviceInfo.deviceBrand;
    }

    public static String getChannelName() {
        return AppDeviceInfo.extraInfo;
    }

    public static String getPackageName() {
        return AppDeviceInfo.deviceModel;
    }

    public static String getOsVersion() {
        return AppDeviceInfo.deviceFirmModel;
    }

    public static Context getContext() {
        return AppDeviceInfo.getAppContext();
    }

    public static String getAppSecret() {
        return GlobalParams.userAvatarPath;
    }

    public static String getPlatformKey() {
        return "andrKG";
    }

    public static double getScreenDensity() {
        return AppDeviceInfo.density;
    }

    public static String getDeviceModel() {
        return AppDeviceInfo.resolution;
    }

    public static String getTalkToken() {
        // Fetches the token from TokenUtils on every call instead of returning the cached field.
        talkToken = TokenUtils.getToken(AppDeviceInfo.getAppContext());
        return talkToken;
    }

    public static String getUserId() {
        return GlobalParams.lastMessage;
    }

    public static String getBaseUrl() {
        String url;
        // VIP level 0 selects the adviser address; any other level, such as 1 or 2, selects the
        // VIP one.
        if (RaccoonSettings.getInstance().getUserVipLevel()==0) {
            url = RaccoonSettings.getInstance().getAdviserUrl();
        }else{
            url = RaccoonSettings.getInstance().getAdviserVipUrl();
        }
        RaccoonLog.warnTagged(TAG,"url="+url);
        return url;
    }


    public static void init() {
        if (initialized) return;
        // The flag is set before setup runs, so a call that re-enters init while setup is still in
        // progress returns at once.
        initialized = true;
        initMmkv();
        initNetwork();
    }

    private static void initMmkv() {
        MMKV.initialize(getContext());
    }

    private static void initNetwork() {
        ServerUrlConfig.loadServerUrl(getContext());
        HttpClient.getInstance().addInterceptor(new SignInterceptor());
        HttpClient.getInstance().addInterceptor(new RequestInterceptor());

        HttpConfig builder = HttpConfig.getInstance();
        // Connect timeout is 30 and read and write are 60, with a retry count of 6; the common
        // header interceptor is added before the logger, so it is registered first.
        builder.setConnectTimeout(30).setReadTimeout(60).setWriteTimeout(60).setRetryCount(6).addInterceptor(new CommonHeaderInterceptor());

        // 使用自定义的 HttpLoggingInterceptor
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.HttpLogger() {
            @Override
            public void log(String loggerMessage) {
                // Empty log lines are dropped instead of being written.
                if (!TextUtils.isEmpty(loggerMessage)) {
                    RaccoonLog.warnTagged("NetWorkManager", loggerMessage);
                }
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);



        // Retrofit is initialised last, after the interceptors and timeouts above are in place.
        RetrofitManager.getInstance().init(getContext(), "https://igateway.edu-platform.example");
    }

    public static boolean isDebug() {
        return GlobalParams.isDevMode();
    }

    public static boolean isReleaseBuild() {
        return GlobalParams.releaseBuild;
    }

    public static boolean isTestEnv() {
        return GlobalParams.isTestEnv();
    }

    public static boolean isPreRelease() {
        // True only when the VIP level is exactly 1, a level that also makes getBaseUrl pick the
        // VIP address.
        return RaccoonSettings.getInstance().getUserVipLevel()==1;
    }

    /**
     * Returns the same flag as isDebug.
     */
    public static boolean isDevMode() {
        return GlobalParams.isDevMode();
    }

    /** Whether the app's screens run right to left (the locale's layout direction). */
    public static boolean isRtl() {
        Context context = getContext();
        // Falls back to false when no application context is available.
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL;
    }

}
