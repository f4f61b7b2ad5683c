/*
 * Sends each message to Android Log only while sLogLevel is greater than that level's constant,
 * and forwards it to RemoteLogSink in every case. A higher sLogLevel lets more levels reach Log.
 * setDebugMode switches between 8, where every level prints, and 0, where none do. logFileOnly
 * never writes to Log.
 */
package com.gardenor.basiclib.common.utils;

import android.util.Log;

import remotelog.RemoteLogSink;

/**
 * 根据日志等级，分别调用log打印日志
 * 
 */
public class LevelLogger {
    private static final int LEVEL_VERBOSE = 5;
    private static final int LEVEL_DEBUG = 4;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 2;
    private static final int LEVEL_ERROR = 1;
    /**
     * Starts at 8, above every level constant, so all levels print to Log until
     * setDebugMode(false) is called.
     */
    private static int sLogLevel = 8;

    public static void logVerbose(String TAG, String msg) {
        if (sLogLevel > LEVEL_VERBOSE) {
            Log.v(TAG, msg);
        }
        RemoteLogSink.verbose(TAG, msg);
    }

    public static void logWarn(String TAG, String msg) {
        if (sLogLevel > LEVEL_WARN) {
            Log.w(TAG, msg);
        }
        RemoteLogSink.warn(TAG, msg);
    }


    public static void logError(String TAG, String msg) {
        if (sLogLevel > LEVEL_ERROR) {
            Log.e(TAG, msg);
        }
        RemoteLogSink.error(TAG, msg);
    }

    public static void logThrowable(String TAG, Throwable msg) {
        if (sLogLevel > LEVEL_ERROR) {
            // Falls back to String.valueOf when there is no message, which prints "null" for a
            // null throwable.
            Log.e(TAG, msg != null && msg.getMessage() != null ? msg.getMessage() : String.valueOf(msg));
        }
        RemoteLogSink.throwable(TAG, msg);
    }

    public static void logDebug(String TAG, String msg) {
        if (sLogLevel > LEVEL_DEBUG) {
            Log.d(TAG, msg);
        }
        RemoteLogSink.debug(TAG, msg);
    }

    public static void logInfo(String TAG, String msg) {
        if (sLogLevel > LEVEL_INFO) {
            Log.i(TAG, msg);
        }
        RemoteLogSink.info(TAG, msg);
    }


    public static void setDebugMode(boolean enable) {
        if (enable) {
            sLogLevel = 8;
        } else {
            sLogLevel = 0;
        }
    }
    /**
     * Goes only to RemoteLogSink, whatever the level.
     */
    public static void logFileOnly(String TAG, String msg) {
        RemoteLogSink.fileOnly(TAG, msg);
    }
}
