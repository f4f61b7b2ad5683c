/*
 * Builds string-to-string parameter maps for classroom log events (room switch, enter and exit,
 * loading, svc enter and exit, toast show and cancel), plus network and device snapshots. Most
 * builders stamp a millisecond timestamp from currentTime under an event-specific key and copy
 * courseId and appointId from GlobalParams as they stand at call time. The maps are handed back to
 * the caller. Only reportTimestamp sends anything itself, through LogReporter. It is reached
 * through reportEvent, including from the background and foreground callbacks that
 * registerBackgroundListener hooks into ActivityTracker.
 */
package com.gardenor.basiclib.logsdk.self.logs;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Debug;
import android.text.format.Formatter;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.logsdk.self.LogReporter;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 *  App 模块日志
 */
public class AppLogParams {

    /**
     * 上报事件发生的时间戳
     */
    static void reportEvent(String eventId) {
        // Adds nothing of its own: the event id becomes the key of a one-entry timestamp map that
        // reportTimestamp reports at once.
        reportTimestamp(eventId);
    }

    /**
     * 构建教室切换事件参数
     */
    public static Map<String, String> buildSwitchParams(int sdkId, String version) {
        // The enter time and the switch time come from two separate currentTime calls, so they can
        // differ by a few milliseconds. The switch type and reason are fixed codes here, while the
        // sdk id is turned into text by concatenation.
        Map<String, String> params = new HashMap<>();
        params.put("app_acme_enter_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);
        params.put("app_switch_type", "1");
        params.put("app_switch_reason", "2");
        params.put("app_switch_time", currentTime());
        params.put("app_sdk_version", version);
        params.put("app_source_sdkID", "" + sdkId);

        return params;
    }

    /**
     * 构建教室进入事件参数
     */
    public static Map<String, String> buildEnteredParams(int enterResult, int reason, String version, int sdkId) {
        Map<String, String> params = new HashMap<>();
        params.put("app_acme_entered_time", currentTime());
        // The switch fields are added only when the result is not 1. For example, enterResult 0
        // with reason 3 also gives app_switch_reason "3", while enterResult 1 yields just the four
        // base keys.
        params.put("app_acme_enter_result", String.valueOf(enterResult));
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        //进入失败时附带切换失败信息
        if (enterResult != 1) {
            params.put("app_switch_type", "1");
            params.put("app_switch_reason", "" + reason);
            params.put("app_switch_time", currentTime());
            params.put("app_sdk_version", version);
            params.put("app_source_sdkID", "" + sdkId);
        }

        return params;
    }

    /**
     * 构建教室退出事件参数
     */
    public static Map<String, String> buildExitParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_acme_exit_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 注册监听、统计前后台切换的时间
     */
    public static void registerBackgroundListener(Application app) {
        // The Application is only null-checked and is not passed on; the listener is registered on
        // the ActivityTracker singleton.
        if (app == null) {
            return;
        }
        //监听APP全局切换到前台、后台事件
        ActivityTracker.getInstance().registerAppStateListener(new ActivityTracker.AppStateListener() {
            @Override
            public void onBack() {
                // Each switch to the background or foreground sends one timestamp map straight
                // away, without course or appoint ids.
                reportEvent("app_enterBackground_time");
            }

            @Override
            public void onFront() {
                reportEvent("app_enterForeground_time");
            }
        });
    }

    /**
     * 进入教室的时间
     */
    public static Map<String, String> buildEnterRoomParams(Map<String, String> params) {
        // The caller's entries are copied last, so a caller key such as event_action or
        // app_courseId replaces the default. A null or empty map leaves just the four defaults.
        Map<String, String> entryParams = new HashMap<>();
        entryParams.put("event_action", "enter_class");
        entryParams.put("app_enterRoom_time", currentTime());
        entryParams.put("app_courseId", GlobalParams.courseId);
        entryParams.put("app_appointId", GlobalParams.appointId);
        if (params != null && !params.isEmpty()) {
            entryParams.putAll(params);
        }
        return entryParams;
    }

    /**
     * 退出教室的时间
     */
    public static Map<String, String> buildExitRoomParams(Map<String, String> params) {
        // As in buildEnterRoomParams, caller entries are put last and win over event_action, the
        // exit time and the ids.
        Map<String, String> entryParams = new HashMap<>();
        entryParams.put("event_action", "out_class");
        entryParams.put("app_exitRoom_time", currentTime());
        entryParams.put("app_courseId", GlobalParams.courseId);
        entryParams.put("app_appointId", GlobalParams.appointId);
        if (params != null && !params.isEmpty()) {
            entryParams.putAll(params);
        }
        return entryParams;
    }

    /**
     * 返回APP内存空间信息， 单位以M为单位
     */
    public static String getMemoryUsage(Context context) {
        try {
            // A null context throws here and is caught below, giving the same "0.0 M" fallback as
            // a missing service.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) return 0.0 + " M";
            // Only the current pid is queried, so at most one entry is used.
            Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
            if (memInfo != null && memInfo.length > 0) {
                //使用此方法获取app内内存使用大小
                int memorySize = memInfo[0].getTotalPss();
                // getTotalPss is in kilobytes, so 51200 becomes "50.0 M". For a negative size the
                // 0 branch is promoted to double by the conditional, giving "0.0 M".
                return (memorySize >= 0 ? memorySize / 1024.0 : 0) + " M";
            }
        } catch (Exception ie) {
            ie.printStackTrace();
        }

        return 0.0 + " M";
    }

    /**
     * 获取当前时间
     */
    private static String currentTime(){
        // Wall-clock milliseconds as a decimal string; every timestamp field in this class comes
        // from here.
        return String.valueOf(System.currentTimeMillis());
    }

    public static String getDeviceKey() {
        // Joins brand and model with an underscore. A null part becomes empty, so a null brand
        // with model "X1" gives "_X1".
        return DeviceInfo.nullToEmpty(DeviceInfo.getBrand()) + "_" + DeviceInfo.nullToEmpty(DeviceInfo.getModel());
    }

    /**
     * 获取网络类型
     */
    public static Map<String, String> buildNetTypeParams(Context context) {
        Map<String, String> params = new HashMap<>();

        // A null context returns an empty map rather than one without a network type.
        if (context == null) return params;
        //用于记录APP是否能借助网络进行数据交互
        if (!NetworkUtils.isNetworkAvailable(context)) {
            params.put("app_netType", "unknowNetwork");
        } else {
            //用于记录进入APP 前网络所在
            params.put("app_netType", NetworkUtils.getNetworkTypeName(context));
        }

        return params;
    }

    /**
     * 将字节单位的内存大小，转换为合适的单位并格式化
     */
    public static String formatMemorySize(Context context){
        // formatFileSize takes a byte count and picks the unit (kB, MB, GB) and decimal places
        // itself, using the context's locale.
        return Formatter.formatFileSize(context ,CpuUsage.getUsedMemory(context));
    }

    /**
     * 构造APP加载结束事件
     */
    public static Map<String, String> buildLoadEndParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_loading_end_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 构造APP加载开始事件
     */
    public static Map<String, String> buildLoadStartParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_loading_start_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 时间戳，用于事件上报
     */
    private static void reportTimestamp(String param) {
        // Unlike the builders, this map carries no course or appoint id, only the given key and
        // the current time.
        Map<String, String> params = new HashMap<>();
        params.put(param, currentTime());
        LogReporter.report(params);
    }

    // -----------------------插播模块------------------------

    /**
     * 构建进入插播事件的日志信息
     */
    public static Map<String, String> buildSvcEnterParams() {
        // The svc builders follow the same shape as the room ones: one event-specific timestamp
        // key plus the two ids.
        Map<String, String> params = new HashMap<>();
        params.put("app_svc_enter_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 构建进入插播结果日志信息
     */
    public static Map<String, String> buildSvcEnteredParams(int isEntered) {
        Map<String, String> params = new HashMap<>();
        params.put("app_svc_entered_time", currentTime());
        // The result code is stored as given, with no check of its range.
        params.put("app_svc_enter_result", String.valueOf(isEntered));
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 退出插播
     */
    public static Map<String, String> buildSvcExitParams() {
        Map<String, String> params = new HashMap<>();
        params.put("app_svc_exit_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 课堂提示条弹出
     */
    public static Map<String, String> toastShow() {
        Map<String, String> params = new HashMap<>();
        params.put("app_toast_show_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 课堂提示条收起
     */
    public static Map<String, String> toastCancel() {
        Map<String, String> params = new HashMap<>();
        params.put("app_toast_cancel_time", currentTime());
        params.put("app_courseId", GlobalParams.courseId);
        params.put("app_appointId", GlobalParams.appointId);

        return params;
    }

    /**
     * 构建设备信息：cpu核心数、频率、内存使用情况、分辨率及屏幕尺寸
     */
    public static Map<String, String> buildDeviceInfoParams() {
        Map<String, String> params = new HashMap<>();
        int cpuNum = CpuUsage.getCpuCoreCount();
        int cpuFreq = CpuUsage.getCpuFrequency();
        // The frequency is divided by one million and formatted with one decimal, so 2400000
        // becomes "2.4" and is stored as "2.4 GHz".
        String fApp = new DecimalFormat("#.0").format(cpuFreq*1.0/1E06);
        String systemMemory = AppLogParams.formatMemorySize(AppDeviceInfo.getAppContext());

        params.put("cpu_cores_num", String.valueOf(cpuNum));
        params.put("cpu_frequency", fApp + " GHz");
        params.put("system_memory_usage", systemMemory);
        params.put("resolution", AppDeviceInfo.resolution);
        // physics_size holds the screen density value from AppDeviceInfo, turned into text.
        params.put("physics_size", String.valueOf(AppDeviceInfo.density));

        return params;
    }

}
