/*
 * Routes leveled log calls to a local logger and, for tag-based calls, to RemoteLogSink as well.
 * Every public overload ends in logInternal. logInternal drops local output when enabled is false,
 * writes to defaultLogger, and for ERROR and WARN also writes to each non-null entry of loggers.
 * Caller-based overloads take the tag from the caller's class name and skip the remote upload.
 * Message-only overloads, including e and i, use DEFAULT_TAG and go through the tag-based path, so
 * they do upload.
 */
package com.gardenor.basiclib.common.utils.log;

import java.util.HashMap;
import java.util.Map;

import remotelog.RemoteLogSink;

/**
 * 统一日志工具
 *
 */

public class AppLog {
    /**
     * Level codes passed to logInternal. writeToLogger has cases for VERBOSE through ERROR only,
     * so ASSERT writes nothing.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    protected static final String DEFAULT_TAG = "logger";


    /**
     * Extra sinks keyed by name. logInternal reaches them only for ERROR and WARN, and it skips
     * null values.
     */
    private static HashMap<String, HybridRequestParams> loggers = new HashMap<>();
    private static
        final HybridRequestParams defaultLogger = new LayerStatus();
    /**
     * This flag gates local output only: the tag-based overloads still call RemoteLogSink when it
     * is false. It starts from ElfLessonListBinding.DEBUG and setDebugEnabled can change it.
     */
    public static boolean enabled = ElfLessonListBinding.DEBUG;

    public static void debug(Object caller, String message) {
        logWithSource(DEBUG, caller, message);
    }

    public static void debug(String message) {
        AppLog.debug(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void debug(String tag, String message) {
        logInternal(DEBUG, tag, message);
        // 上传日志
        RemoteLogSink.debug(tag, message);
    }

    public static void error(Object caller, String message) {
        logWithSource(ERROR, caller, message);
    }

    public static void error(String message) {
        AppLog.error(DEFAULT_TAG, message);
    }

    public static void error(String tag, String message) {
        logInternal(ERROR, tag, message);
        // 上传日志
        RemoteLogSink.error(tag, message);
    }

    /**
     * error异常信息整理成字符串上传
     * @param message
     * @param exception
     */
    public static void error(String TAG, String message, Exception exception) {
        // The two parts are joined with a full-width colon. A null exception message appears as
        // the text null, and a null exception throws NullPointerException before anything is
        // logged.
        error(TAG, message + "：" + exception.getMessage());
    }

    public static void info(Object caller, String message) {
        logWithSource(INFO, caller, message);
    }

    public static void info(String message) {
        AppLog.info(DEFAULT_TAG, message);
    }

    public static void info(String tag, String message) {
        logInternal(INFO, tag, message);
        // 上传日志
        RemoteLogSink.info(tag, message);
    }

    private static void logWithSource(int level, Object caller, String message) {
        // getName returns the fully qualified name, so the last dot segment is the simple name
        // with any nested-class part kept: com.example.Foo$Bar gives the tag Foo$Bar. A null
        // caller throws NullPointerException.
        String callerSimpleName = caller.getClass().getName();
        String[] splits = callerSimpleName.split("\\.");
        logInternal(level, splits[splits.length - 1], message);
    }

    private static void logInternal(int level, String tag, String message) {
        if (!enabled) {
            return;
        }

        // defaultLogger receives every level that passes the enabled check, not just errors and
        // warnings.
        writeToLogger(defaultLogger, level, tag, message);

        if (level == ERROR || level == WARN) {
            for (Map.Entry<String, HybridRequestParams> e : loggers.entrySet()) {
                HybridRequestParams logger = e.getValue();
                if (logger != null) {
                    writeToLogger(logger, level, tag, message);
                }
            }
        }
    }

    private static void writeToLogger(HybridRequestParams logger, int level, String tag, String message) {
        // Levels without a case, including ASSERT, fall to default and write nothing to the
        // logger.
        switch (level) {
            case VERBOSE:
                logger.v(tag, message);
                break;
            case DEBUG:
                logger.d(tag, message);
                break;
            case INFO:
                logger.i(tag, message);
                break;
            case WARN:
                logger.w(tag, message);
                break;
            case ERROR:
                logger.e(tag, message);
                break;
            default:
        }
    }

    public static void setDebugEnabled(boolean value) {
        enabled = value;
    }

    public static void verbose(Object caller, String message) {
        logWithSource(VERBOSE, caller, message);
    }

    public static void verbose(String message) {
        AppLog.verbose(DEFAULT_TAG, message);
    }

    public static void verbose(String tag, String message) {
        logInternal(VERBOSE, tag, message);
        // 上传日志
        RemoteLogSink.verbose(tag, message);
    }

    public static void warn(Object caller, String message) {
        logWithSource(WARN, caller, message);
    }

    public static void warn(String message) {
        AppLog.warn(DEFAULT_TAG, message);
    }

    public static void warn(String tag, String message) {
        logInternal(WARN, tag, message);
        RemoteLogSink.warn(tag, message);
    }

    /** short form of error(message) */
    public static void e(String message) {
        error(message);
    }

    /** short form of info(message) */
    public static void i(String message) {
        info(message);
    }
}
