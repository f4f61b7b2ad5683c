/*
 * Keeps one Calendar, set to the current time at construction, which the parse methods overwrite
 * and the getters read. It builds string arrays for year, month and day pickers. Those strings
 * carry a Chinese unit suffix when GlobalParams.isChinese() was true at construction. getDayItems
 * also moves the shared calendar to the requested year and month, so later getters reflect that
 * choice. Static helpers turn dash dates into Chinese form and map a Chinese-formatted birthday to
 * a zodiac name.
 */
package com.gardenor.basiclib.common.utils;

import android.content.Context;

import com.gardenor.basiclib.common.global.GlobalParams;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 此类主要负责：返回年月等列表
 *
 */
public class CalendarHelper {
    /**
     * Shared state: written by parseDate, parseDateWithFormat and getMaxDayOfMonth, and read by
     * every getter.
     */
    private Calendar calendar;
    /**
     * Created on first use and then refilled in place, so every caller receives the same array
     * instance.
     */
    private String[] yearItems = null;
    private String[] monthItems = null;
    /**
     * Replaced with a fresh array on each getDayItems call.
     */
    private String[] dayItems = new String[0];

    /**
     * With MAX_YEAR this bounds the year list: getYearItems covers 1950 to 2049, with MAX_YEAR
     * excluded, and a year index counts from 1950.
     */
    public final static int MIN_YEAR = 1950;

    public final static int MAX_YEAR = 2050;

    private final static String TAG = CalendarHelper.class.getName();
    // true:返回字符串型后面会自动带单位，格式：”xxxx年“
    // false: 不带单位，返回“xxxx”
    boolean useUnitSuffix;
    private static final String[] WEEKDAY_NAMES =
            {"星期日", "星期一", "星期二",
                    "星期三", "星期四", "星期五", "星期六"};

    public CalendarHelper() {
        calendar = Calendar.getInstance();
        useUnitSuffix = GlobalParams.isChinese();
    }

    /**
     * "1995-10-07"->"1995年10月07日"
     */
    public static String formatDateChinese(String date) {
        // Needs at least three dash-separated parts; fewer throws ArrayIndexOutOfBoundsException.
        String[] ymd = date.split("-");
        return ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日";
    }

    /**
     * 确保两位数字
     */
    public String padTwoDigits(int num) {
        String numStr = "" + num;
        // Pads only below ten, e.g. 7 becomes "07" and 12 stays "12".
        return num < 10 ? "0" + num : numStr;
    }

    /**
     * 初始化日期
     */
    public void parseDate(String time) {
        // On a parse failure the stack trace is printed and the calendar keeps its previous date.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日",
                    Locale.getDefault());
            Date date = sdf.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * 获取日
     */
    public int getDayOfMonth() {
        // Day of month counts from 1.
        int month = calendar.get(calendar.DAY_OF_MONTH);
        return month;
    }

    public int getMonth() {
        // Zero-based, so January is 0; getMonthNumber adds one.
        int month = calendar.get(calendar.MONTH);
        return month;
    }

    /**
     * 获取年
     */
    public int getYear() {
        int year = calendar.get(calendar.YEAR);
        return year;
    }

    /**
     * 返回日list
     */
    public String[] getDayItems(int year, int month) {
        // year is an index from MIN_YEAR and month is zero-based; e.g. (50, 1) means February
        // 2000, giving 29 items.
        int count = getMaxDayOfMonth(year, month);
        dayItems = new String[count];
        for (int i = 0; i < count; i++) {
            dayItems[i] = (i + 1) + (useUnitSuffix ? "日" : "");
        }
        return dayItems;
    }

    /**
     * 根据设置的时间，返回时间的text
     * <p>
     * 12小时制(hh)
     */
    public String getTimeText() {
        // hh gives a 12-hour clock with no AM/PM marker, so 13:05 prints as "01:05".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm",
                Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 根据设置的时间，返回时间的text
     * <p>
     * 24小时制（HH）
     */
    public String getHourMinuteText() {
        // The hour is not padded, so 9:05 prints as "9:05".
        int hour = calendar.get(calendar.HOUR_OF_DAY);
        int minute = calendar.get(calendar.MINUTE);
        String mi = padTwoDigits(minute);
        return hour + ":" + mi;
    }

    /**
     * 返回月list
     */
    public String[] getMonthItems() {
        if (null == monthItems) {
            monthItems = new String[12];
        }
        for (int i = 0; i < 12; i++) {
            monthItems[i] = (i + 1) + (useUnitSuffix ? "月" : "");
        }
        return monthItems;
    }

    /**
     * 获取月(1-12)
     */
    public int getMonthNumber() {
        return getMonth() + 1;
    }

    /**
     * 对任意的年月日，返回本月中的最大天，判斷闰月
     */
    private int getMaxDayOfMonth(int yearIndex, int monthIndex) {
        calendar.set(Calendar.YEAR, yearIndex + MIN_YEAR);
        calendar.set(Calendar.MONTH, monthIndex);
        // The count comes from a clone whose day is set to 1, so a day such as 31 cannot roll
        // February into March before the maximum is read.
        Calendar monthStart = (Calendar) calendar.clone();
        monthStart.set(Calendar.DATE, 1);
        return monthStart.getActualMaximum(Calendar.DATE);
    }

    /**
     * 根据时间计算星座
     */
    private static final int[] ZODIAC_BOUNDARY_DAYS =
            {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * Thirteen entries, with Capricorn both first and last, so index month (one past month - 1)
     * stays in range for late December.
     */
    private static final String[] ZODIAC_NAMES = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座",};

    public static String[] getZodiacNames(Context content) {
        return ZODIAC_NAMES;
    }

    /**
     * Month and day are read between the 年/月/日 markers, defaulting to 1 if unparsable. E.g.
     * "1995年10月07日": day 7 is below the October boundary 24, giving index 9, 天秤座. 25 December
     * reaches boundary 22, giving index 12, 摩羯座.
     */
    public static String getZodiac(String birthday, Context content) {
        int month = ScoreUtils.parseIntOrDefault(birthday.substring(birthday.indexOf("年") + 1,
                birthday.indexOf("月")), 1);
        int day = ScoreUtils.parseIntOrDefault(birthday.substring(birthday.indexOf("月") + 1,
                birthday.indexOf("日")), 1);

        return day < ZODIAC_BOUNDARY_DAYS[month - 1] ?
                getZodiacNames(content)[month - 1] : getZodiacNames(content)[month];
    }

    public String getWeekdayName() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(calendar.getTime());
        // DAY_OF_WEEK counts Sunday as 1, so subtracting one gives index 0 for Sunday in
        // WEEKDAY_NAMES.
        int weekday = cal.get(Calendar.DAY_OF_WEEK) - 1;
        weekday = weekday < 0 ? 0 : weekday;
        return WEEKDAY_NAMES[weekday];
    }

    /**
     * 返回年list
     */
    public String[] getYearItems() {
        // MAX_YEAR - MIN_YEAR gives 100 slots, one for each year from 1950 to 2049.
        if (null == yearItems) {
            yearItems = new String[MAX_YEAR - MIN_YEAR];
        }
        for (int i = MIN_YEAR; i < MAX_YEAR; i++) {
            yearItems[i - MIN_YEAR] = i + (useUnitSuffix ? "年" : "");
        }
        return yearItems;
    }

    /**
     * 初始化日期(可以设置日期格式)
     */
    public void parseDateWithFormat(String time, String format) {
        try {
            // Same failure handling as parseDate; the pattern is given by the caller.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date date = sdf.parse(time);
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
