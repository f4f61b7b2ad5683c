/*
 * Turns clock strings and timestamps into display text, following GlobalParams.isNotifyOn for the
 * 24-hour or AM/PM style and GlobalParams' locale or Arabic setting. toMillis scales second-based
 * timestamps to milliseconds for formatTimeWithPeriod and formatWithPattern; formatDate,
 * formatDateTime and formatCurrentTime use the TimeZoneUtils default zone.
 */
package com.gardenor.basiclib.common.utils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResourceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具类
 */

public class TimeFormatUtils {


    // 秒级时间戳转为毫秒
    private static long toMillis(long cTime) {
        // Any value with fewer than 13 characters is treated as seconds, e.g. 1234567890 becomes
        // 1234567890000; negative values are also multiplied.
        if (String.valueOf(cTime).length() < 13) {
            cTime = cTime * 1000;
        }
        return cTime;
    }

    /**
     * 根据24小时制设置，把 23:40 保持原样或转换成 11:40 上午/下午 样式
     *
     * @param time 源时间字符串
     */
    public static String formatTimeOfDay(String time) {
        // When isNotifyOn is true, the input is returned unchanged, with no parsing.
        if (GlobalParams.isNotifyOn) {
            return time;
        }

        DateFormat sdfTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);

        DateFormat sdfTime2 = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);

        Date date;

        try {
            // If the text does not parse as HH:mm, the exception is printed and the original text
            // is returned.
            date = sdfTime.parse(time);

            if (null != date) {
                time = sdfTime2.format(date);
                // "23:40" is formatted to "11:40 PM", and the English marker is then replaced with
                // its localized string.
                time = time.replace("AM", ResourceUtil.getLocalizedString("time_display_morning"))
                        .replace("PM", ResourceUtil.getLocalizedString("time_display_afternoon"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 根据语言和24小时制，把 时间戳 转换成 23:40 或 11:40 PM
     */
    public static String formatTimeWithPeriod(long cTime) {
        // The "hh:mm" and "aa" formatters use the JVM default time zone; only the AM/PM marker
        // switches to the Arabic locale when GlobalParams.isArabic() is true.
        long time = toMillis(cTime);
        DateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat sf2 = new SimpleDateFormat("hh:mm", Locale.ENGLISH);
        SimpleDateFormat sf3 = new SimpleDateFormat("aa", Locale.ENGLISH);
        SimpleDateFormat ar = new SimpleDateFormat("aa", new Locale("ar"));
        String pointTime;
        if (GlobalParams.isNotifyOn) {
            pointTime = sdf1.format(new Date(time));
        } else {
            pointTime = sf2.format(new Date(time)) + " " + (GlobalParams.isArabic() ? ar.format(new Date(time)) : sf3.format(new Date(time)));
        }
        return pointTime;
    }

    /**
     * 按当前语言和时区格式化日期
     */
    public static String formatDate(long cTime){
        // cTime is used as milliseconds without toMillis, so a second-based value is read as an
        // instant shortly after the epoch.
        Date date = new Date(cTime);
        DateFormat sdfDate = DateFormat.getDateInstance(DateFormat.MEDIUM, GlobalParams.getLocale());
        sdfDate.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        return sdfDate.format(date);
    }

    /**
     * 根据时区转换时间
     */
    public static String formatDateTime(long cTime){
        // The date and SHORT time parts are formatted separately in the same locale and time zone
        // and then joined with a space.
        String date = formatDate(cTime);
        DateFormat sdfTime = DateFormat.getTimeInstance(DateFormat.SHORT, GlobalParams.getLocale());
        sdfTime.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        String time = sdfTime.format(new Date(cTime));
        return date + " " + time;
    }

    /**
     * 按照指定格式转换时间
     */
    public static String formatWithPattern(long cTime, String pattern) {
        long time = toMillis(cTime);
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.ENGLISH);
        return sdf.format(new Date(time));
    }

    //获取营业时间
    public static String getBusinessHoursRange() {
        // With isNotifyOn on, the result is "10:00-21:00"; otherwise it is "10:00 AM-09:00 PM"
        // with the localized markers.
        String startHoursStr = formatTimeOfDay("10:00");//营业开始时间
        String endHoursStr = formatTimeOfDay("21:00");//营业结束时间
        String businessHours = startHoursStr + "-" + endHoursStr;
        return businessHours;
    }

    /**
     * 短时间，显示时分
     */
    public static String formatCurrentTime(){
        Date date = new Date();
        DateFormat sdf = DateFormat.getTimeInstance(DateFormat.SHORT, GlobalParams.getLocale());
        sdf.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        return sdf.format(date);
    }
}
