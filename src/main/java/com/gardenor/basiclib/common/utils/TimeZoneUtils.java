/*
 * Converts second-based timestamps to milliseconds by adding either a fixed GMT+8 offset or the
 * device's current offset. It also exposes the device's default time zone in several forms. Every
 * device-zone helper reads TimeZone.getDefault at call time. The offset helpers use getOffset at
 * the current instant, so daylight saving is included; logTimeZoneInfo logs the raw offset, which
 * leaves it out.
 */
package com.gardenor.basiclib.common.utils;

import android.util.Log;

import java.util.TimeZone;

/**
 * 获取时间工具类
 *
 */
public class TimeZoneUtils {
    public static final String TAG = "c1";

    // 标准时区 地区
    public static final String GMT8_ZONE_ID = "GMT+08:00";

    /**
     * 28,800 seconds, the same eight hours named by GMT8_ZONE_ID.
     */
    public static final long GMT8_OFFSET_SECONDS = (8 * 60 * 60);

    public static final long ONE_HOUR_MILLIS = (1000 * 60 * 60);

    /** 获取服务器当前标准时间，以毫秒为单位 */
    public static long getServiceTimeMillis() {
        // Subtracts the device's current offset from the clock, truncates to whole seconds, then
        // adds eight hours. Example: an offset of +1h and a clock of 10,000,500 ms give 6,400 s,
        // then (6,400 + 28,800) × 1000 = 35,200,000.
        long timezone = (System.currentTimeMillis() - getDefaultOffsetMillis()) / 1000;
        return serviceTimeToMillis(timezone);
    }

    /** 服务器时间转为服务器时间对应时区毫秒值 */
    public static long serviceTimeToMillis(long time) {
        // time is in seconds; for example, 1,000 gives (1,000 + 28,800) × 1000 = 29,800,000 ms.
        long millis = (time + GMT8_OFFSET_SECONDS) * 1000;
        return millis;
    }

    /** 获取时区 */
    public static TimeZone getGmt8TimeZone() {
        return TimeZone.getTimeZone(GMT8_ZONE_ID);
    }

    public static long localTimeToMillis(long time) {
        long offset = getDefaultOffsetSeconds();
        // Same calculation with the device offset: at UTC-5, time 20,000 s gives (20,000 − 18,000)
        // × 1000 = 2,000,000 ms.
        long millis = (time + offset) * 1000;
        return millis;
    }

    /** The device's time zone id (e.g. Asia/Manila). */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /** The device's offset from UTC in seconds, as text. */
    public static String getTimeZoneOffset() {
        return getOffsetSecondsString();
    }

    public static String getDefaultTimeZoneName() {
        return TimeZone.getDefault().getDisplayName();
    }

    public static long getOffsetSeconds() {
        return getDefaultOffsetSeconds();
    }

    public static String getOffsetSecondsString() {
        // Decimal text of the current offset, for example '-18000' at UTC-5.
        return "" + getDefaultOffsetSeconds();
    }

    public static TimeZone getDefaultTimeZone() {
        return TimeZone.getDefault();
    }

    private static int getDefaultOffsetSeconds() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /** 获取时区的毫秒值 */
    private static int getDefaultOffsetMillis() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    public static String getDefaultZoneId() {
        return TimeZone.getDefault().getID();
    }

    public static void logTimeZoneInfo() {

        TimeZone timeZone = TimeZone.getDefault();
        String id = timeZone.getID();
        String name = timeZone.getDisplayName();
        String shotName = timeZone.getDisplayName(false, TimeZone.SHORT);
        String longName = timeZone.getDisplayName(false, TimeZone.LONG);
        String[] availableIDs = TimeZone.getAvailableIDs();
        // The raw offset excludes daylight saving, so while it applies this value differs from
        // getOffsetSeconds × 1000.
        int time = timeZone.getRawOffset();
        Log.i(TAG, "timeZone=" + timeZone + ", id=" + id + ", name=" + name + ", shotName=" + shotName + ", longName="
                + longName + ", time=" + time);

        TimeZone UTCtimeZone = TimeZone.getTimeZone("UTC");
        String UTCid = UTCtimeZone.getID();
        String UTCname = UTCtimeZone.getDisplayName();
        String UTCshotName = UTCtimeZone.getDisplayName(false, TimeZone.SHORT);
        String UTClongName = UTCtimeZone.getDisplayName(false, TimeZone.LONG);
        int UTCtime = UTCtimeZone.getRawOffset();
        Log.i(TAG, "UTCtimeZone=" + UTCtimeZone + ", UTCid=" + UTCid + ", UTCname=" + UTCname + ", UTCShotName="
                + UTCshotName + ", UTCLongName=" + UTClongName + ", UTCTime=" + UTCtime);
    }
}
