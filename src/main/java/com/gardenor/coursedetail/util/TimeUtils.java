/*
 * Formats and compares time strings in the yyyy-MM-dd HH:mm:ss pattern, as well as epoch
 * milliseconds. The string methods return fallbacks and do not throw.
 */
package com.gardenor.coursedetail.util;

import com.gardenor.basiclib.common.utils.DateTimeUtils2;

/**
 * 工具类
 */
public class TimeUtils {

    /**
     * 时间范围
     */
    public static String formatTimeRange(String startTime, String endTime) {
        String timeRange;
        try {
            String Y_M_D = "MM月dd日";
            String H_M = "HH:mm";
            String formatEndTime = "";
            // Only the clock part of the end time is kept, so "10:30:00" gives 10:30. With no
            // space, or a clock part of five characters or fewer, the end stays empty.
            String[] endTimeSplit = endTime.split(" ");
            if (endTimeSplit.length > 1) {
                String endHHmmss = endTimeSplit[1];
                if (endHHmmss.length() > 5) {
                    formatEndTime = endHHmmss.substring(0, 5);
                }
            }
            String timeFormat = "yyyy-MM-dd HH:mm:ss";
            String formatStartTime = DateTimeUtils2.formatDate(DateTimeUtils2.parseDate(startTime, timeFormat), Y_M_D + " " + H_M);
            timeRange = formatStartTime + " ~ " + formatEndTime;
        } catch (Exception e) {
            // Any failure, such as an unparsable start or a null end, returns the two inputs
            // joined with no separator.
            timeRange = startTime + endTime;
        }
        return timeRange;
    }

    /**
     * 距该时间已过去的分钟数，未过去或解析失败时返回 0
     */
    public static int minutesSince(String publicTime) {
        try {
            long t = DateTimeUtils2.parseMillis(publicTime, "yyyy-MM-dd HH:mm:ss");
            long nowMillis = System.currentTimeMillis();
            long diff = nowMillis - t;
            // Future or equal times give 0. Otherwise whole minutes are floored, so 90 seconds
            // gives 1.
            if (diff <= 0) return 0;
            return (int) (diff / (60 * 1000));
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isExpired(long targetTimeMillis, long nowMillis, int offsetMillis) {
        // A value of 0 means the current time is used. The result is true only when the target
        // lies more than offsetMillis after now.
        if (nowMillis == 0) {
            nowMillis = System.currentTimeMillis();
        }
        long diff = targetTimeMillis - nowMillis;
        return diff > offsetMillis;
    }


    public static boolean isOlderThanWeek(String publicTime) {
        int minutes = minutesSince(publicTime);
        // 1周 = 7天 = 7 * 24 * 60 分钟
        int oneWeekMinutes = 7 * 24 * 60;
        // One week is 10080 minutes. An unparsable time yields 0 minutes and therefore false.
        return minutes >= oneWeekMinutes;
    }
}
