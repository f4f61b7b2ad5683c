/*
 * Sends each log call to one of two back ends: d, debug, i, info, warn, error and log go to
 * AppLog, while logInfo, logError, logThrowable and logFileOnly go to LevelLogger. log and i both
 * write at AppLog's info level, so they differ only in name, not in output.
 */
package com.gardenor.basiclib.common.utils;

import com.gardenor.basiclib.common.utils.log.AppLog;

/**
 * Logging calls by level; the log* ones go through LevelLogger, the others through AppLog.
 */
public class LogUtil {

    /**
     * Tag for the one-argument i and log calls.
     */
    private static final String DEFAULT_TAG = "logger";

    public static void d(String tag, String msg) {
        AppLog.debug(tag, msg);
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

    public static void warn(String tag, String msg) {
        AppLog.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        AppLog.error(tag, msg);
    }

    public static void log(String msg) {
        AppLog.info(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        AppLog.info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        LevelLogger.logInfo(tag, msg);
    }

    public static void logError(String tag, String msg) {
        LevelLogger.logError(tag, msg);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        LevelLogger.logThrowable(tag, throwable);
    }

    public static void logFileOnly(String tag, String msg) {
        LevelLogger.logFileOnly(tag, msg);
    }
}
