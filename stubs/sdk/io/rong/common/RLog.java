/*
 * Stand-in for the RongCloud IM SDK's logger (io.rong.common.RLog): writes to the platform log.
 */
package io.rong.common;

import android.util.Log;

public class RLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
