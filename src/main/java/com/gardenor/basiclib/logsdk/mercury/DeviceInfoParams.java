/*
 * Captures device model (brand plus model), OS release and screen size once, when constructed.
 * Each fill writes those cached values into a parameter map, along with ip and network state,
 * which are queried again on every call.
 */
package com.gardenor.basiclib.logsdk.mercury;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.logsdk.userevent.EventHelper;

import java.util.Map;

/**
 * 设备信息参数
 */
final class DeviceInfoParams {
    private final String deviceModel;
    private final String osVersion = "Android " + Build.VERSION.RELEASE;
    private final String screenSize;


    DeviceInfoParams(Context context) {
        deviceModel = Build.BRAND + " " + Build.MODEL;
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // If the window service is unavailable, the resource display metrics are used instead.
        // Either way a 1080 by 2400 screen gives "1080*2400".
        if (wm != null) wm.getDefaultDisplay().getMetrics(metrics);
        else metrics.setTo(context.getResources().getDisplayMetrics());
        screenSize = metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 填充设备信息参数
     * @param context 上下文
     * @param params 参数
     */
    void fillParams(Context context, Map<String, String> params) {
        // ip is looked up only when GlobalParams.useNewUi is set; otherwise the key is present
        // with an empty value.
        params.put("ip", GlobalParams.useNewUi ? EventHelper.getIpAddress(context) : "");
        params.put("network", EventHelper.getNetworkState(context));
        params.put("mods", deviceModel);
        params.put("os", osVersion);
        params.put("fbl", screenSize);
    }
}
