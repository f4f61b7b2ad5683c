/*
 * Stand-in for the RongCloud IM SDK's file logger (io.rong.common.fwlog.FwLog).
 * Each record is written to the platform log: level 1-2 as errors, 3 as warnings, 4 as info,
 * anything higher as debug, tagged with the record's tag and its named values.
 */
package io.rong.common.fwlog;

import android.util.Log;

public class FwLog {

    public static void write(int level, int type, String tag, String keys, Object... values) {
        log(level, tag, format(keys, values));
    }

    public static void printLog(int level, int type, String tag, String keys, Object... values) {
        log(level, tag, format(keys, values));
    }

    static String format(String keys, Object... values) {
        StringBuilder builder = new StringBuilder();
        String[] names = keys == null || keys.isEmpty() ? new String[0] : keys.split("\\|");
        int count = values == null ? 0 : values.length;
        for (int i = 0; i < Math.max(names.length, count); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(i < names.length ? names[i] : "#" + i).append('=');
            builder.append(i < count ? String.valueOf(values[i]) : "");
        }
        return builder.toString();
    }

    static void log(int level, String tag, String text) {
        String name = tag == null ? "FwLog" : tag.length() > 23 ? tag.substring(0, 23) : tag;
        if (level <= 2) {
            Log.e(name, text);
        } else if (level == 3) {
            Log.w(name, text);
        } else if (level == 4) {
            Log.i(name, text);
        } else {
            Log.d(name, text);
        }
    }
}
