/*
 * Holds debug switches as static fields and fills them through SpUtil using the debugOpenClass
 * file name: loadConfig copies each stored switch into its field, and parseSdkIds turns the stored
 * comma-separated SDK id string into a shared list. Until loadConfig runs, the booleans hold Java
 * defaults and isOneHourOpen is false.
 */
package com.gardenor.basiclib.common.global;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 调试配置
 */
public class DebugConfig {
    // 进入课堂调试配置文件名
    public static final String debugOpenClassKey = "debugOpenClass";
    public static final String isDebugOpenKey = "isDebugOpen"; // 是否打开调试开关
    public static final String isOneHourOpenKey = "isOneHourOpen"; // 一小时开课开关
    public static final String isBlitzTestKey = "isblitztest";
    public static final String isDebugEnterHomeworkKey = "isDebugEnterHomework";
    public static final String isAutoExitClassKey = "isAutoExitClass"; // 是否进教室自动下课
    public static final String voipDebugKey = "key_voip_debug";
    public static final String sdksKey = "sdks"; // sdk选择
    /**
     * Passed to SpUtil as the fallback for sdksKey; parsed, it gives the list [8, 12].
     */
    public static final String defaultSdkValues = "8,12"; // 默认值
    public static String openClassId; // 调试进课堂
    public static boolean debugEnabled;
    public static boolean isDebugOpen; // 调试开关
    public static boolean isDebugEnterHomework;
    public static boolean isBlitzTest;
    public static boolean isVoipDebug;
    public static boolean isAutoExitClass; // 自动下课
    /**
     * Shared by every parseSdkIds call, which clears and refills it and returns this same
     * instance.
     */
    private static final List<Byte> sdkIdList = new ArrayList<>(); // 直播sdk已选列表
    public static boolean isOneHourOpen = false; // 一小时开课开关

    public static List<Byte> parseSdkIds() {
        String sdkIds = SpUtil.getString(debugOpenClassKey, sdksKey, defaultSdkValues);
        // split drops trailing empty strings but keeps inner ones, so "8,,12," gives ["8", "",
        // "12"], and the empty entry is skipped below.
        String[] idArray = sdkIds.split(",");
        sdkIdList.clear();
        int length = idArray == null ? 0 : idArray.length;
        for (int i = 0; i < length; i++) {
            String id = idArray[i];
            if (!TextUtils.isEmpty(id)) {
                // Byte.valueOf throws NumberFormatException for spaces, non-digits or values
                // outside -128 to 127, leaving only the ids added before it.
                sdkIdList.add(Byte.valueOf(id));
            }
        }
        return sdkIdList;
    }

    public static void loadConfig() {
        // 调试按钮
        openClassId = SpUtil.getString(debugOpenClassKey, "debugOpenClassId");
        // Only this switch gets an explicit fallback, Boolean.TRUE; the others use the
        // two-argument form.
        isOneHourOpen = SpUtil.getBoolean(debugOpenClassKey, isOneHourOpenKey, Boolean.TRUE);
        isDebugOpen = SpUtil.getBoolean(debugOpenClassKey, isDebugOpenKey);
        isBlitzTest = SpUtil.getBoolean(debugOpenClassKey, isBlitzTestKey);
        isVoipDebug = SpUtil.getBoolean(debugOpenClassKey, voipDebugKey);
        isDebugEnterHomework = SpUtil.getBoolean(debugOpenClassKey, isDebugEnterHomeworkKey);
        isAutoExitClass = SpUtil.getBoolean(debugOpenClassKey, isAutoExitClassKey);
    }
}
