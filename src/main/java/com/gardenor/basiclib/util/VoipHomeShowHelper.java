/*
 * Decides whether a home-page popup may be shown, using a stored show count and the month of the
 * last show kept in SpUtil preferences.
 */
package com.gardenor.basiclib.util;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.SpUtil;

/**
 * VOIP首页弹窗显示次数控制工具类
 */
public class VoipHomeShowHelper {
    private static final String SHOW_TIME_WEEK_KEY = "voip_show_time_week";
    private static final String SHOW_TIME_MONTH_KEY = "voip_show_time_month";
    private static final String SHOW_COUNT_KEY = "voip_has_show_count";
    private static final int MAX_SHOW_COUNT = 1;

    /**
     * 检查是否可以显示弹窗，并记录显示时间
     *
     * @return true: 可以显示，false: 不可以显示
     */
    public static boolean checkAndRecordHomeShow() {
        int hasShowCount = getShowCount();
        //已显示过且本月已显示，不可显示
        int currentMonth = DateTimeUtils2.currentMonth();
        // -2 is returned when no month has been stored.
        int lastShowMonth = SpUtil.getIntByGroup("talk51_kid", "voip_home_page_show_time_month", -2);
        // With a count of 1 and a last month of 5, a current month of 5 blocks the popup and a
        // month of 6 allows it. The count is never reset, so after the first show only the month
        // decides.
        if (hasShowCount >= MAX_SHOW_COUNT && currentMonth == lastShowMonth) {
            return false;
        }
        SpUtil.putInt("voip_home_page_show_time_month", currentMonth);
        SpUtil.putInt(SHOW_COUNT_KEY, hasShowCount + 1);

        return true;
    }

    /**
     * 获取当前显示次数
     *
     * @return 当前显示次数
     */
    public static int getShowCount() {
        return SpUtil.getInt(SHOW_COUNT_KEY);
    }
}
