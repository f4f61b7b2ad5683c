/*
 * Collects the device figures used for the bad-device check and reads its stored results.
 * getMemoryInfo puts a trimmed memory string from AppLogParams and the CpuUsage reading under the
 * "memory" and "cpu" keys of a new map. The flag and both tip texts come from the SP_NAME
 * preferences file through SpUtil, and each tip falls back to a localized resource string when
 * nothing is stored.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;

import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;
import com.gardenor.basiclib.logsdk.self.logs.CpuUsage;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 差机判断相关工具
 */

public class BadDeviceUtils {

    /**
     * 内存 key
     */
    private static final String MEMORY_KEY = "memory";

    /**
     * Cpu key
     */
    private static final String CPU_KEY = "cpu";

    /**
     * sp 文件名
     */
    public static final String SP_NAME = "badevice_sp_name";

    /**
     * 类别 key
     */
    public static final String APP_NAME = "51TalkApp";

    /**
     * 平板
     */
    public static final String DEVICE_IPAD = "iPad";

    /**
     * ac 51talkAC
     */
    public static final String AC_APP_NAME = "51TalkAC";

    /**
     * 手机
     */
    public static final String DEVICE_PHONE = "phone";

    public static final String TOOL_QQ = "qq";

    public static final String TOOL_SKYPE = "skype";

    /**
     * 无空格时内存字符串截取长度
     */
    public static final int MEMORY_PREFIX_LENGTH = 3;



    /**
     * 获取设备内存与CPU信息
     */
    public static Map<String, String> getMemoryInfo(Context context) {
        Map<String, String> map = new HashMap<>();
        String memory = formatMemory(AppLogParams.formatMemorySize(context));
        String cpuInfo =  String.valueOf(CpuUsage.getUsage());
        map.put(MEMORY_KEY, memory);
        map.put(CPU_KEY, cpuInfo);
        return map;
    }

    /**
     * 获取提示信息内容
     */
    public static String getBadDeviceSelectTips() {
        // Reads the "select_tool_tips" key; the localized basiclib_app_info_bad_tips2 text is the
        // default when the key is absent.
        return SpUtil.getString(SP_NAME, "select_tool_tips", ResourceUtil.getLocalizedString("basiclib_app_info_bad_tips2"));
    }

    /**
     * 获取提示信息内容
     */
    public static String getBadDeviceTips() {
        return SpUtil.getString(SP_NAME, "tips", ResourceUtil.getLocalizedString("basiclib_app_info_bad_tips1"));
    }

    public static String formatMemory(String memory){
        if (memory.contains(" ")) {
            return memory.substring(0, memory.indexOf(" "));
        }
        // Without a space, the first MEMORY_PREFIX_LENGTH characters are kept, so the input must
        // be at least three characters long. For example, "512MB" gives "512", while "2.5 GB"
        // takes the branch above and gives "2.5".
        return memory.substring(0, MEMORY_PREFIX_LENGTH);
    }

    /**
     * 是否为差机
     */
    public static boolean isBadDevice(){
        // Only a stored 1 counts as a bad device; an absent key reads as 0 and gives false.
        return (SpUtil.getInt(SP_NAME, "isBadDevice", 0) == 1);
    }
}
