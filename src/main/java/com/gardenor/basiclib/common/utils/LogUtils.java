/*
 * Every call goes to LevelLogger: d, log and logMessage all at info level, so d here is not a
 * debug level, and e and c both as throwables. The one-argument calls use the tag "logger".
 */
package com.gardenor.basiclib.common.utils;

/**
 * Logging calls used by the AI classroom code, through LevelLogger.
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "logger";

    public static void d(String msg) {
        LevelLogger.logInfo(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        LevelLogger.logInfo(tag, msg);
    }

    public static void log(String msg) {
        LevelLogger.logInfo(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        LevelLogger.logInfo(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        LevelLogger.logInfo(tag, msg);
    }

    public static void e(String tag, Throwable throwable) {
        LevelLogger.logThrowable(tag, throwable);
    }

    public static void c(String tag, Throwable throwable) {
        LevelLogger.logThrowable(tag, throwable);
    }
}
