/*
 * Stand-in for the Huawei HMS framework (com.huawei.hms.framework.common, not served by any
 * registry): its logger, which writes to the Android log.
 */
package com.huawei.hms.framework.common;

import android.util.Log;

public class Logger {

    private Logger() {
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
