/*
 * Lets a stored debug H5 source and controller replace those of a course detail bean. Both values
 * live in the preference file debug_h5_key, each under its own flag key. They take effect only
 * when both are non-empty, and then the bean's CDN value is cleared.
 */
package com.gardenor.coursedetail.util;

import android.text.TextUtils;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.common.utils.SpUtil;

public class DebugH5Config {

    public static void applyDebugH5Config(Course1v1DetailBean course1v1DetailBean) {
        String debugH5Url = getDebugH5Value(H5_SOURCE_FLAG);
        String debugH5Controller = getDebugH5Value(H5_CONTROLLER_FLAG);
        // 有数据
        if (!TextUtils.isEmpty(debugH5Url) && !TextUtils.isEmpty(debugH5Controller)) {
            course1v1DetailBean.courseH5Source = debugH5Url;
            course1v1DetailBean.controller = debugH5Controller;
            course1v1DetailBean.H5Cdn = null;       // 防止使用配置的cdn
        }
    }
    private static final String H5_SOURCE_FLAG = "h5DebugSource";
    private static final String H5_CONTROLLER_FLAG = "h5DebugController";

    /**
     * Stores value under flag in the debug file, and getDebugH5Value reads it back from the same
     * file.
     */
    public static void setDebugH5Value(String flag, String value) {
        SpUtil.putStringInFile("debug_h5_key", flag, value);
    }

    public static String getDebugH5Value(String flag) {
        return SpUtil.getStringInFile("debug_h5_key", flag);
    }
}
