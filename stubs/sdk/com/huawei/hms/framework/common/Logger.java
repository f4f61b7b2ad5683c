// Stand-in for the Logger of Huawei HMS framework-common (not served by Maven Central / Google
// Maven): the called members write to logcat.
package com.huawei.hms.framework.common;

import android.util.Log;

public class Logger {

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
