/*
 * Short aliases that forward to AppLog at a fixed level, using DEFAULT_TAG when no tag is given.
 * The h and log variants write at info level like i and info, and d and debug write at debug
 * level. The method name only picks the level; every alias writes through AppLog.
 */
package com.gardenor.basiclib.common.utils.log;

/**
 * Short-named logging calls, written through AppLog.
 */
public class LogUtil {

    /**
     * Every caller that passes no tag shares this one, so their lines cannot be told apart by tag.
     */
    private static final String DEFAULT_TAG = "logger";

    public static void d(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void d(String msg) {
        AppLog.debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void i(String msg) {
        AppLog.info(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void h(String msg) {
        AppLog.info(DEFAULT_TAG, msg);
    }

    public static void h(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void log(String msg) {
        AppLog.info(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void warn(String msg) {
        AppLog.warn(DEFAULT_TAG, msg);
    }

    public static void error(String msg) {
        AppLog.error(DEFAULT_TAG, msg);
    }
}
