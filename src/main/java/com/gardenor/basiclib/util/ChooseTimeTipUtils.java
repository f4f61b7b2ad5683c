/*
 * Stores a time-selection tip string and, when it is read back, fills its "{placeholder}" marker
 * with the device's default time zone name.
 */
package com.gardenor.basiclib.util;

import com.alibaba.android.arouter.utils.TextUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TimeZoneUtils;

public class ChooseTimeTipUtils {

    public static final String SP_FILE_NAME = "sp_choose_time_tip";

    /**
     * 获取选时提示
     */
    public static String getChooseTimeTip() {
        String chooseTimeTip = SpUtil.getString(SP_FILE_NAME);
        if (TextUtils.isEmpty(chooseTimeTip)) {
            return "";
        } else {
            String timeZoneNameStr = TimeZoneUtils.getDefaultTimeZoneName();
            // Every occurrence of the marker is replaced, and a stored tip without the marker
            // comes back unchanged. For example, "Times in {placeholder}" with zone name Z gives
            // "Times in Z". A missing or empty tip gives "" before the zone is looked up.
            String timeTipStr = chooseTimeTip.replace("{placeholder}", timeZoneNameStr);
            return timeTipStr;
        }
    }

    /**
     * 保存选时提示
     */
    public static void setChooseTimeTip(String chooseTimeTip) {
        SpUtil.putString(SP_FILE_NAME, chooseTimeTip);
    }
}
