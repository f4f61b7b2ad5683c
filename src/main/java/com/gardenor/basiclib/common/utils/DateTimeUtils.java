package com.gardenor.basiclib.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @desc 日期时间工具
 */
public class DateTimeUtils {

    public static String getHomeworkImagePath(String sdate, String appoint_id) {

        // 작업 이미지 저장 path는
        // 51talkAndroid/homework/yyyy-MM-dd/appoint_id.jpg

        String path = "51talkAndroid/homework/";

        @SuppressLint("SimpleDateFormat") DateFormat sDf = new SimpleDateFormat("yyyy-MM-dd");
        // If sdate fails to parse, cal keeps the current date, so the path falls back to today's
        // folder.
        Calendar cal = Calendar.getInstance();
        try {
            Date sDate = sDf.parse(sdate);
            cal.setTime(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.MONTH is zero-based, so 1 is added.
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DATE);

        path += (cal.get(Calendar.YEAR) + "-") + (month < 10 ? ("0" + month) : month) + "-";
        path += (day < 10 ? ("0" + day) : day) + "/";

        String imageName = appoint_id + ".jpg";
        path += imageName;

        return path;
    }

    /**
     * @param startTime
     * @param endTime
     * @return
     * @desc 返回格式: 10月23日 周五 08:30 - 09:00
     */
    public static String formatTimeRange(long startTime, long endTime) {
        String range = formatTimeWithPattern(startTime, "MM月dd日 周EEEEE HH:mm") + " - " + formatTimeWithPattern(endTime, "HH:mm");
        // Removes only the month's leading zero, so "08月05日" becomes "8月05日".
        if (!TextUtils.isEmpty(range) && range.startsWith("0")) {
            range = range.substring(1);
        }
        return range;
    }

    /**
     * @param timeLond 毫秒
     * @return 分'秒''
     * @desc 毫秒转为 分'秒''，不足一秒按一秒
     */
    public static String formatMinuteSecond(long timeLond) {
        // Anything under one second is shown as one second. Hours are dropped by the modulo:
        // 3,725,000 ms shows 2'05''.
        if (timeLond < 1000) {
            timeLond = 1000l;
        }
        long total = timeLond / 1000;
        long min = (total / 60) % 60;
        long second = total % 60;
        StringBuffer sb = new StringBuffer();
        return sb.append(min + "'").append(second < 10 ? "0" + second : second).append("''").toString();
    }

    /**
     * @param timeLond 毫秒
     * @return 分:秒
     * @desc 毫秒转为 mm:ss
     */
    public static String formatMinuteSecondPadded(long timeLond) {
        // There is no one-second minimum here, and hours wrap the same way: 61,000 ms gives
        // "01:01".
        long total = timeLond / 1000;
        long min = (total / 60) % 60;
        long second = total % 60;
        StringBuffer sb = new StringBuffer();
        return sb.append((min < 10 ? "0" : "") + min + ":").append(second < 10 ? "0" + second : second).toString();
    }

    /**
     * @param timeStamp
     * @return
     * @desc 格式化时间戳
     */
    public static String formatShortTimestamp(long timeStamp) {
        return TimeFormatUtils.formatTimeWithPeriod(timeStamp);
    }

    /**
     * @param timeStamp
     * @param needPrefix
     * @return
     * @desc 시간 형식화
     */
    public static String formatTimestamp(long timeStamp, boolean needPrefix) {
        Date date = new Date(timeStamp);
        DateFormat df;
        if (needPrefix) {
            df = DateFormatFactory.getDateFormat("yyyy年MM月dd日 HH:mm");
        } else {
            df = DateFormatFactory.getDateFormat("HH:mm");
        }
        df.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        return df.format(date);
    }

    /**
     * @param timeStamp
     * @return HH:mm:ss.SSS
     * @desc 时间 형식 전환
     */
    public static String formatTimeMillis(long timeStamp) {
        Date date = new Date(timeStamp);
        // Uses the device time zone, unlike formatTimestamp, which uses TimeZoneUtils.
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(date);
    }

    /**
     * @param strTime
     * @return
     * @desc 将秒값 전환为대응 형식 时间의 문자열
     */
    public static String formatRelativeTime(String strTime, String patten) {
        SimpleDateFormat sdf = new SimpleDateFormat(patten, Locale.ENGLISH);
        // strTime is in seconds, so it is multiplied by 1000 to get a Date.
        long times = ScoreUtils.parseLongOrDefault(strTime, System.currentTimeMillis() / 1000);
        return sdf.format(new Date(times * 1000));
    }

    /**
     * @param time yyyy-MM-dd HH:mm:ss形式
     * @return
     * @desc 날짜 문자열을 초 단위 시간 값으로 변환
     */
    public static long parseTimeSeconds(String time, long defaultValue) {
        // Parsed in the device default time zone. Seconds are truncated from the millisecond
        // value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse(time);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    /**
     * @return
     * @desc 오늘 날짜 반환
     */
    public static String getTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * 날짜를 패턴에 따라 형식화한다
     *
     * @param time    시간
     * @param pattern 形式 예 MM月dd日
     **/
    public static String formatTimeWithPattern(long time, String pattern) {
        Date date = new Date(time);
        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.CHINESE);
        df.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
        return df.format(date);
    }

    /**
     * @param originTime  yyyy-MM-dd HH:mm:ss
     * @param toTimeFomat MM月dd日 HH:mm 等
     * @return
     * @desc 시간 표시 형식 再 변환
     */
    public static String reformatDateTime(String originTime, String toTimeFomat) {
        if (TextUtils.isEmpty(originTime)) {
            return "";
        }
        try {
            // Parsing and formatting both use the device time zone, so only the layout changes.
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date parseDate = parseFormat.parse(originTime);
            SimpleDateFormat format = new SimpleDateFormat(toTimeFomat, Locale.CHINESE);
            return format.format(parseDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 예 형식： 01:01:00
     *
     * @param second
     * @return
     */
    public static String formatHms(long second) {
        // Hours are not capped: 3661 gives "01:01:01" and 360000 gives "100:00:00".
        int hh = (int) (second / 3600);
        int mm = (int) (second % 3600 / 60);
        int ss = (int) (second % 3600 % 60);
        return padTwoDigits(hh) + ":" + padTwoDigits(mm) + ":" + padTwoDigits(ss);
    }

    /**
     * 예 형식： 01:00
     *
     * @param second
     * @return
     */
    public static String formatMs(long second) {
        // Hours are dropped: 3661 seconds gives "01:01".
        int mm = (int) (second % 3600 / 60);
        int ss = (int) (second % 3600 % 60);
        return padTwoDigits(mm) + ":" + padTwoDigits(ss);
    }

    /**
     * @desc 시간 문자열을 Date 로 변환, 실패 시 null 반환
     */
    public static Date parseDateTime(String dateTime) {
        Date date = null;
        try {
            SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
            parseFormat.setTimeZone(TimeZoneUtils.getDefaultTimeZone());
            // Returns null when the text does not match the pattern.
            date = parseFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private static String padTwoDigits(int value) {
        // Pads single digits: 5 becomes "05", and 12 stays "12".
        return value > 9 ? "" + value : "0" + value;
    }
}
