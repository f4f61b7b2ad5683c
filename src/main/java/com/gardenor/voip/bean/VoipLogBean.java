/*
 * Gathers the flags of one VoIP action log entry as "0"/"1" strings, plus ids and an action name,
 * which VoipLogRepository posts field by field. Every flag starts at "0" except the push and
 * battery flags, which the constructor reads from the device.
 */
package com.gardenor.voip.bean;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.PermissionUtils;

public class VoipLogBean {

    public String voip_action = "";
    public String voip_user_id = "";
    public String voip_admin_id = "";
    public String call_id = "";
    public String is_bell = "0";
    public String is_call_interface = "0";
    public String is_click_push = "0";
    public String is_off_line = "0";
    public String is_call_back = "0";
    //收到推送时默认是否开启 0 未开启 1 开启
    public String is_open_push = "0";
    public String is_battery_optimization = "0";

    /**
     * Reads device state once, at construction, from the app context, so a bean made before the
     * user changes notification or battery settings keeps the old values; is_battery_optimization
     * is "1" when PermissionUtils reports that battery optimizations are ignored.
     */
    public VoipLogBean() {
        Context context = AppDeviceInfo.getAppContext();
        boolean isBatteryOptimization = PermissionUtils.isIgnoringBatteryOptimizations(context);
        NotificationManagerCompat notification = NotificationManagerCompat.from(AppDeviceInfo.getAppContext());
        boolean isOpenNotification = notification.areNotificationsEnabled();
        is_open_push = isOpenNotification ? "1" : "0";
        is_battery_optimization = isBatteryOptimization ? "1" : "0";
        //默认是否来电回拨标识
        is_call_back = "0";
        //默认来电页面弹出标识
        is_call_interface = "0";
        //默认点击来电弹窗进入来电页面标识
        is_click_push = "0";
        //默认点击推送接听标识
        is_off_line = "0";
        //默认是否有铃响标识
        is_bell = "0";
        voip_action = "";
    }
}
