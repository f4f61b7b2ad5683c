/*
 * Converts between date strings, Date objects and epoch milliseconds, and builds display text such
 * as weekday names, hour ranges and durations. Nearly every method gets its DateFormat from
 * DateFormatFactory, and where a zone is set it comes from TimeZoneUtils before parsing or
 * formatting. The Calendar-based helpers start from CalendarUtils.newCalendar() and shift it with
 * Calendar.add. The parse methods throw, while their parseMillis wrappers catch failures and
 * return 0, so callers of the millis forms must treat 0 as "could not parse". The class keeps no
 * state of its own beyond one constant.
 */
package com.gardenor.basiclib.common.utils;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResourceUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * 时间处理工具类
 */
public class DateTimeUtils2 {

    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000). addDays uses it as a fixed step, ignoring
     * daylight-saving changes.
     */
    public static final long MILLIS_PER_DAY = 86400000;

    /**
     * 获取UTC的时间
     *
     * @param strTime    时间字符串
     * @param formatType 时间格式
     * @throws Exception 解析失败
     */
    public static Date parseDateUtc(String strTime, String formatType) throws Exception {
        // Unlike parseDate, the format is pinned to the zone from TimeZoneUtils.getGmt8TimeZone()
        // rather than the device default. The same string can therefore yield a different instant
        // than parseDate gives.
        DateFormat fmt = DateFormatFactory.getFormat(formatType);
        fmt.setTimeZone(TimeZoneUtils.getGmt8TimeZone());
        return fmt.parse(strTime);
    }

    /**
     * 按本地格式解析时间
     *
     * @param strTime    时间字符串
     * @param formatType 时间格式
     * @throws Exception 解析失败
     */
    public static Date parseDateLocal(String strTime, String formatType) throws Exception {
        // Uses the locale-aware format from the factory and the device default zone; parse errors
        // propagate to the caller.
        DateFormat fmt = DateFormatFactory.getLocaleFormat(formatType);
        fmt.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        return fmt.parse(strTime);
    }

    ///////////////获取时间戳的相关方法//////////////////
    public static long parseMillis(String strTime, String formatType) {
        // Starts at 0, so a failed parse returns 0, which cannot be told apart from the epoch
        // itself.
        long millis = 0;
        try {
            Date date = parseDate(strTime, formatType);
            millis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 获取UTC的时间戳
     *
     * @param strTime    时间字符串
     * @param formatType 时间格式
     * @return 时间对应的毫秒数，解析失败返回0
     */
    public static long parseMillisUtc(String strTime, String formatType) {
        // Same 0-on-failure rule as parseMillis, but parsing through parseDateUtc in the
        // getGmt8TimeZone zone.
        long millis = 0;
        try {
            Date date = parseDateUtc(strTime, formatType);
            millis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 按本地格式解析出时间戳
     *
     * @param strTime    时间字符串
     * @param formatType 时间格式
     * @return 时间对应的毫秒数，解析失败返回0
     */
    public static long parseMillisLocal(String strTime, String formatType) {
        // Same 0-on-failure rule, parsing through parseDateLocal.
        long millis = 0;
        try {
            Date date = parseDateLocal(strTime, formatType);
            millis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 转换时间的格式
     * 如"2016-12-12 22:55:55","yyyy-MM-dd HH:mm:ss"转换成"2016-12-12"，"yyyy-MM-dd"
     * 解析失败，返回原始数据
     *
     * @param dateString  时间字符串
     * @param formatType  原格式
     * @param formatType2 目标格式
     */
    public static String convertDateFormat(String dateString, String formatType, String formatType2) {
        String result;
        try {
            // Parses in the device default zone, then formats with whatever zone the factory
            // format carries. Any failure, including null or mismatched input, falls back to
            // returning dateString unchanged.
            Date date = parseDate(dateString, formatType);
            String formatted = formatDate(date, formatType2);
            result = formatted;
        } catch (Exception e) {
            e.printStackTrace();
            result = dateString;
        }
        return result;
    }

    /**
     * 将date转换为formatType格式的时间
     *
     * @param date   要转换的日期
     * @param formatType 格式
     * @return 日期对应的字符串
     */
    public static String formatDate(Date date, String formatType) {
        // No time zone is set here, so the output uses the zone the factory's format already has.
        DateFormat dateFormat = DateFormatFactory.getFormat(formatType);
        return dateFormat.format(date);
    }

    // 尽量不用
    public static String formatDateCn(Date date, String formatType) {
        // Builds a fresh SimpleDateFormat with the Chinese locale and the JVM default zone on
        // every call, bypassing DateFormatFactory.
        SimpleDateFormat format = new SimpleDateFormat(formatType, Locale.CHINA);
        return format.format(date);
    }

    public static String formatDuration(long mss) {
        // The input is treated as seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, so
        // "01:02:05". Hours are not capped at 24, so 90000 gives "25:00:00".
        long hours = mss / (60 * 60);
        long minutes = (mss % (60 * 60)) / 60;
        long seconds = mss % 60;
        return String.format(Locale.getDefault(), "%02d", hours) + ":"
            + String.format(Locale.getDefault(), "%02d", minutes) + ":"
            + String.format(Locale.getDefault(), "%02d", seconds);
    }

    public static String formatDigit(int digit) {
        try {
            // Width 1 adds no padding; the app locale only decides which digit characters are
            // used. On a formatting exception the method returns "".
            return String.format(GlobalParams.getLocale(), "%1d", digit);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  "";
    }

    /**
     * 提取2023-10-01中的日，按两位输出
     *
     * @param date 日期字符串
     */
    public static String extractDay(String date) {
        String extractDay = "";
        // Null or empty input returns "" without parsing.
        if (TextUtils.isEmpty(date)) {
            return extractDay;
        }
        try {
            // 2023-10-01
            String[] split = date.split("-");
            // Takes the third dash-separated part and re-pads it, so a day part of "1" gives "01".
            // Fewer than three parts or a non-numeric day throws, is caught, and returns "".
            String day = split[2];
            return String.format(Locale.ENGLISH, "%02d", Integer.parseInt(day));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return extractDay;
    }


    public static int currentMonth() {
        Calendar ca = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so adding 1 yields 1 to 12.
        return ca.get(Calendar.MONTH) + 1;
    }

    /**
     * 返回最近的半点
     */
    public static String roundToHalfHour() {

        // Pattern "m" has no padding, so the text parses directly to 0–59.
        int minute = Integer.parseInt(formatShifted(Calendar.HOUR_OF_DAY, 0, "m"));
        String time = "";
        // Before minute 30 the nearest half hour is this hour plus ":30". From minute 30 on it is
        // the next hour plus ":00", so 23:45 rolls over to "00:00".
        if (minute >= 0 && minute < 30) {
            time = formatShifted(Calendar.HOUR_OF_DAY, 0, "HH") + ":30";
        } else {
            time = formatShifted(Calendar.HOUR_OF_DAY, 1, "HH") + ":00";
        }
        System.out.println("time=" + time);
        return time;
    }

    /**
     * 计算本周为本年的第几周
     */
    public static int currentWeekOfYear() {
        Calendar c = Calendar.getInstance();
        // Week numbering follows the default locale's first-day-of-week and minimal-days rules, so
        // the same day can get different numbers in different locales.
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 相对系统当前时间偏移
     *
     * @param pattern 格式，如："yyyy-MM-dd","yyyy-MM-dd HH:mm:ss"
     */
    public static String formatOffsetNow(int field, int amount, String pattern) {
        DateFormat format = DateFormatFactory.getFormat(pattern);
        // Uses the device default zone, and the calendar is set explicitly to now before the
        // shift. For example, field DAY_OF_MONTH with amount -1 gives yesterday.
        format.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        GregorianCalendar cal = CalendarUtils.newCalendar();
        cal.setTime(new Date());
        cal.add(field, amount);
        return format.format(cal.getTime());
    }

    /**
     * 相对时间偏移，时间为指定毫秒数
     * <=0的毫秒数：则取系统当前时间
     *
     * @param pattern 格式，如："yyyy-MM-dd","yyyy-MM-dd HH:mm:ss"
     */
    public static String formatOffsetFrom(int field, int amount, String pattern, long mills) {
        DateFormat format = DateFormatFactory.getFormat(pattern);
        format.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        GregorianCalendar cal = CalendarUtils.newCalendar();
        // Zero or negative mills leave the calendar at the time newCalendar() set.
        if (mills > 0) {
            // 10 位的秒数转为毫秒
            if (String.valueOf(mills).length() == 10) {
                // For example, 1700000000 becomes 1700000000000; values that are already 13 digits
                // are left alone.
                mills = mills * 1000;
            }
            // 只接受 13 位的毫秒数
            if (String.valueOf(mills).length() == 13) {
                cal.setTime(new Date(mills));
            }
        }
        // The calendar is still unchanged here when mills was zero, negative, or not 10 or 13
        // digits long (say, 12 digits), so the shift then applies to newCalendar()'s time.
        cal.add(field, amount);
        return format.format(cal.getTime());
    }


    // 计算差几天
    public static int daysBetween(Date smdate, Date bdate) {
        // A null on either side gives 0, the same result as two dates on one day.
        if (smdate == null || bdate == null) {
            return 0;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(bdate);
        // 一年中的第几天
        long time1 = cal.get(Calendar.DAY_OF_YEAR);
        // Only the calendar day counts, in the default zone: 23:59 and 00:01 of the next day are 1
        // apart. The result is positive when bdate is later and negative when it is earlier.
        long time2 = cal2.get(Calendar.DAY_OF_YEAR);
        long between_days = 0;
        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if (year1 != year2) {
            int timeDistance = 0;
            // Adds the full length of each year between the two years, negated when year1 is the
            // later one. Example: 2023-12-31 to 2024-01-01 gives 365 + (1 - 365) = 1.
            for (int i = Math.min(year1, year2); i < Math.max(year1, year2); i++) {
                // 闰年
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    timeDistance += 366;
                } else {
                    timeDistance += 365;
                }
            }
            between_days = (year1 < year2 ? timeDistance : -timeDistance) + (time2 - time1);
        } else {
            // Within one year it is the plain difference of day-of-year values, e.g. day 40 to day
            // 45 gives 5.
            between_days = time2 - time1;
        }
        return (int) between_days;
    }

    /**
     * 兼容国际化，返回日期(周) 时间范围，如：日期(周二) 13:30-14:00
     *
     * @param start 开始时间毫秒数
     * @param end   结束时间毫秒数
     */
    public static String formatDateRange(long start, long end) {
        // The date and weekday both come from start; end contributes only its clock time. A range
        // crossing midnight therefore shows just the start date.
        String date = TimeFormatUtils.formatDate(start) + formatTimestamp(start, "(EEEE)");
        return String.format(GlobalParams.getLocale(), "%s %s", date, DateTimeUtils2.formatTimeRange(start, end));
    }

    /**
     * 按天日期偏移
     *
     * @param date       日期
     * @param betweenDay 偏移天数
     */
    public static Date addDays(Date date, int betweenDay) {
        if (date == null) {
            return null;
        }

        // betweenDay is widened to long before multiplying, so large counts do not overflow int.
        // As a fixed 24-hour step, a shift across a daylight-saving change moves the wall-clock
        // hour.
        long current = date.getTime() + betweenDay * MILLIS_PER_DAY;

        return new Date(current);
    }

    /**
     * 相对当前时间偏移count, 例 获取5天前的时间为 formatShifted(Calendar.DAY_OF_MONTH, -5, "yyyy-MM-dd")
     */
    public static String formatShifted(int type, int count, String format) {
        // Unlike formatOffsetNow, no zone is set here and the calendar is not reset to new Date().
        // The result depends on what the factory format and newCalendar() start with.
        DateFormat fmt = DateFormatFactory.getFormat(format);
        GregorianCalendar cal = CalendarUtils.newCalendar();
        cal.add(type, count);
        return fmt.format(cal.getTime());
    }

    /**
     * 例: 16:20-17:20
     *
     * @param start 开始时间
     * @param end   结束时间
     */
    public static String formatTimeRange(long start, long end) {
        String range = "";
        try {
            // If either format call throws, the partial text built so far is returned, e.g.
            // "16:20-" when only the end fails.
            range += formatTimestamp(start, "HH:mm");
            range += "-";
            range += formatTimestamp(end, "HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return range;
    }

    /**
     * 前后偏移星期数
     */
    public static String weekdayOffset(int field, int amount) {
        DateFormat fmt = DateFormatFactory.getFormat("EEEE");
        fmt.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        GregorianCalendar cal = CalendarUtils.newCalendar();
        cal.add(field, amount);
        // Removing "星期" turns a Chinese full weekday such as "星期二" into "二"; names in other
        // languages pass through unchanged.
        return fmt.format(cal.getTime()).replace("星期", "");
    }


    /**
     * 前后偏移星期数
     */
    public static String weekdayOffsetFrom(int field, int amount, long mills) {
        DateFormat fmt = DateFormatFactory.getFormat("EEEE");
        fmt.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        GregorianCalendar cal = CalendarUtils.newCalendar();
        // Same handling as formatOffsetFrom: 10-digit seconds are converted, 13-digit milliseconds
        // are used, and any other value leaves newCalendar()'s time in place.
        if (mills > 0) {
            // 10 位的秒数转为毫秒
            if (String.valueOf(mills).length() == 10) {
                mills = mills * 1000;
            }
            // 只接受 13 位的毫秒数
            if (String.valueOf(mills).length() == 13) {
                cal.setTime(new Date(mills));
            }
        }
        cal.add(field, amount);
        return fmt.format(cal.getTime()).replace("星期", "");
    }


    /**
     * 获取时间对应的周几
     *
     * @param pTime
     *          时间毫秒数
     * @return 返回周几
     */
    public static String weekdayOf(long pTime) {
        // Passes true, so under a Chinese locale the fixed "星期X" names are returned.
        return weekdayNameOf(pTime, true);
    }

    /**
     * 获取时间对应的周几
     *
     * @param isChinese 为true且当前为中文环境时显示"星期X"，否则使用资源中的名称
     */
    public static String weekdayNameOf(long pTime, boolean isChinese) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        cal.setTimeInMillis(pTime);

        // All seven localized strings are looked up on every call, even when the Chinese array
        // replaces them below; index 0 is Sunday.
        String[] weeknames = new String[]{
            ResourceUtil.getLocalizedString("time_sunday"),
            ResourceUtil.getLocalizedString("time_monday"),
            ResourceUtil.getLocalizedString("time_tuesday"),
            ResourceUtil.getLocalizedString("time_wednesday"),
            ResourceUtil.getLocalizedString("time_thursday"),
            ResourceUtil.getLocalizedString("time_friday"),
            ResourceUtil.getLocalizedString("time_saturday")};

        if (isChinese && GlobalParams.isChinese()) {
            weeknames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        }

        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), matching array indexes 0 to 6. The
        // final "" branch is reached only if the calendar returns a value outside that range.
        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return weeknames[0];
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            return weeknames[1];
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            return weeknames[2];
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            return weeknames[3];
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            return weeknames[4];
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            return weeknames[5];
        } else if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            return weeknames[6];
        } else {
            return "";
        }

    }

    public static String formatWeekday(long milli) {
        DateFormat format = DateFormatFactory.getFormat("EEEE");
        format.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        GregorianCalendar cal = CalendarUtils.newCalendar();
        cal.setTime(new Date(milli));
        // Unlike weekdayOffset, the "星期" prefix is kept.
        return format.format(cal.getTime());
    }

    /**
     * 当前是否处于开课后30分钟内
     *
     * @param dtTime 课程时间，格式 yyyy-MM-dd HH:mm:ss
     */
    public static boolean isClassStartingSoon(String dtTime) {
        try {
            // Zero or negative means the start time is now or already past by server time.
            // parseMillis returns 0 on failure, which makes this hugely negative, so the result is
            // false.
            long stTime = parseMillis(dtTime, "yyyy-MM-dd HH:mm:ss") - TimeZoneUtils.getServiceTimeMillis();
            // The window runs from the start instant up to, but not including, 30 minutes (1800000
            // ms) after it.
            if (stTime <= 0 && stTime > -1000 * 60 * 30) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 课程时间是否已到（按服务器时间），格式 yyyy-MM-dd HH:mm:ss
     */
    public static boolean isTimePassed(String dtTime) {
        // A failed parse gives 0, which counts as passed whenever the server time is positive.
        return parseMillis(dtTime, "yyyy-MM-dd HH:mm:ss") <= TimeZoneUtils.getServiceTimeMillis();
    }

    /**
     * 是否为今天
     *
     * @param time 毫秒数
     */
    public static boolean isSameDay(long time) {

        Date date = new Date(time);
        // Both instants go through the same yyyy-MM-dd format. "Today" therefore means the same
        // calendar date in that format's zone, not "within 24 hours".
        DateFormat fmt = DateFormatFactory.getFormat("yyyy-MM-dd");
        String cc = fmt.format(date);
        String nowTime = fmt.format(new Date());
        if (cc.equals(nowTime)) {
            return true;
        } else {
            return false;
        }
    }

    public static String formatTimestamp(long milli, String format) {
        return formatDate(new Date(milli), format);
    }

    // 尽量不用
    public static String formatTimestampCn(long milli, String format) {
        return formatDateCn(new Date(milli), format);
    }

    public static String reformatDate(String date, String format) {
        try {
            // Parses and formats with the same pattern; any failure returns "" rather than the
            // input.
            return formatDate(parseDate(date, format), format);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Date parseDate(String strTime, String formatType) throws Exception {
        DateFormat fmt = DateFormatFactory.getFormat(formatType);
        // Uses the device default zone; parseMillis, convertDateFormat and reformatDate all parse
        // through this method.
        fmt.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        return fmt.parse(strTime);
    }
}
