package com.gardenor.basiclib.downloader.real.db;

import android.util.Log;

import com.gardenor.basiclib.common.utils.log.AppLog;

/**
 * Logs an exception caught by the table helpers, with its stack trace.
 */
class ExceptionLogger {
    private static final String TAG = "TableUtils";

    static void log(Exception e) {
        AppLog.error(TAG, Log.getStackTraceString(e));
    }
}
