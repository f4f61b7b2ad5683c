// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): its logger, writing to the Android log.
package com.tencent.aai.log;

import android.util.Log;

public final class AAILogger {
    private AAILogger() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag.isEmpty() ? "AAI" : tag, msg);
    }
}
