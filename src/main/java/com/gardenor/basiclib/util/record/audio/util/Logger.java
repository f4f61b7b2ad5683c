/*
 * Each of the three static methods passes tag and message unchanged to AppLog.debug, so they
 * differ only by name.
 */
package com.gardenor.basiclib.util.record.audio.util;

import com.gardenor.basiclib.common.utils.log.AppLog;

/**
 * Tagged debug logging through AppLog.
 */
public class Logger {

    public static void j(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void debug(String tag, String msg) {
        AppLog.debug(tag, msg);
    }

    public static void log(String tag, String msg) {
        AppLog.debug(tag, msg);
    }
}
