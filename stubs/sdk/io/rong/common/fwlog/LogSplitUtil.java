/*
 * Stand-in for the RongCloud IM SDK's log splitter (io.rong.common.fwlog.LogSplitUtil): long
 * records are written in pieces of at most 3000 characters through FwLog.
 */
package io.rong.common.fwlog;

public class LogSplitUtil {

    private static final int PIECE = 3000;

    public static void write(int level, String tag, String keys, Object... values) {
        String text = FwLog.format(keys, values);
        for (int start = 0; start < text.length() || start == 0; start += PIECE) {
            FwLog.log(level, tag, text.substring(start, Math.min(text.length(), start + PIECE)));
            if (text.isEmpty()) {
                break;
            }
        }
    }

    public static void write(int level, String tag, String keys, String value) {
        write(level, tag, keys, new Object[]{value});
    }
}
