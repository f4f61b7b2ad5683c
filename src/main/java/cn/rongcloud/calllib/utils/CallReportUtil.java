/*
 * Wraps the framework logging calls with helpers that build a log tag from a prefix, a
 * CallReportTag value and a suffix. Each helper then passes a pipe-separated key list and the
 * matching values. App-side helpers use the A- prefix and library-side ones L-, while the suffix
 * marks the entry kind; for example, libStatus(CALL_PUSH_CONFIGS, ...) writes under
 * "L-callPushConfigs-S". Unless a level is given, error suffixes log at level 2, warnings at 3 and
 * everything else at 4. Plain helpers write through LogSplitUtil, NotSplit variants through
 * RTCLogSplitUtil, and Print variants through FwLog.printLog.
 */
package cn.rongcloud.calllib.utils;

import cn.rongcloud.rtc.utils.RTCLogSplitUtil;

import io.rong.common.fwlog.FwLog;
import io.rong.common.fwlog.LogSplitUtil;

public class CallReportUtil {
    public static final int CODE_SUCCESS = 0;
    public static final String KEY_CODE = "code";
    public static final String PREFIX_APP = "A-";
    public static final String PREFIX_LIB = "L-";
    public static final String SUFFIX_RESULT = "-R";
    public static final String SUFFIX_ERROR = "-E";
    public static final String SUFFIX_WARN = "-W";
    public static final String SUFFIX_TASK = "-T";
    public static final String SUFFIX_OPERATE = "-O";
    public static final String SUFFIX_STATUS = "-S";
    public static final String KEY_ROOMID = "roomId";
    /**
     * Evaluates to "roomId|code", the key list for the two values roomId and CODE_SUCCESS that the
     * roomId overloads of appRes and libRes pass.
     */
    public static final String KEY_ROOMIDCODE = KEY_ROOMID + '|' + KEY_CODE;

    public static void appError(String tag, String keySet, Object... logs) {
        report(PREFIX_APP, tag, SUFFIX_ERROR, 2, keySet, logs);
    }
    /**
     * Lets the caller choose the level in place of the 2 used by default for error entries.
     */
    public static void appError(String tag, int logDegrade, String keySet, Object... logs) {
        report(PREFIX_APP, tag, SUFFIX_ERROR, logDegrade, keySet, logs);
    }

    public static void appRes(String tag, String roomId) {
        // For example, appRes(START_CALL, "r1") logs "A-startCall-R" with keys roomId|code and
        // values r1 and 0.
        appRes(tag, KEY_ROOMIDCODE, roomId, CODE_SUCCESS);
    }
    public static void appRes(String tag, String keySet, Object... logs) {
        report(PREFIX_APP, tag, SUFFIX_RESULT, keySet, logs);
    }

    public static void libError(String tag, String keySet, Object... logs) {
        report(PREFIX_LIB, tag, SUFFIX_ERROR, keySet, logs);
    }
    public static void libError(String tag, int logDegrade, String keySet, Object... logs) {
        report(PREFIX_LIB, tag, SUFFIX_ERROR, logDegrade, keySet, logs);
    }

    public static void libRes(String tag) {
        // Logs a single code key with value 0 under the L- result tag.
        report(PREFIX_LIB, tag, SUFFIX_RESULT, KEY_CODE, CODE_SUCCESS);
    }

    public static void libRes(String tag, String roomId) {
        libRes(tag, KEY_ROOMIDCODE, roomId, CODE_SUCCESS);
    }

    public static void libRes(String tag, String keySet, Object... logs) {
        report(PREFIX_LIB, tag, SUFFIX_RESULT, keySet, logs);
    }

    public static void libTask(String tag) {
        report(PREFIX_LIB, tag, SUFFIX_TASK, KEY_CODE, CODE_SUCCESS);
    }
    public static void libTask(String tag, String keySet, Object... logs) {
        report(PREFIX_LIB, tag, SUFFIX_TASK, keySet, logs);
    }


    public static void report(String prefix, String tag, String suffix, String keySet, Object... logs) {
        // The suffix alone picks the level: "-E" gives 2 and any other suffix gives 4. Level 3 is
        // reached only through reportWarn or an explicit level.
        write(SUFFIX_ERROR.equals(suffix) ? 2 : 4, prefix + tag + suffix, keySet, logs);
    }

    /**
     * The caller's level is used as given, whatever the suffix.
     */
    public static void report(String prefix, String tag, String suffix, int logDegrade, String keySet, Object... logs) {
        write(logDegrade, prefix + tag + suffix, keySet, logs);
    }

    public static void appOperate(String tag, String keySet, Object... logs) {
        report(PREFIX_APP, tag, SUFFIX_OPERATE, keySet, logs);
    }

    public static void appResPrint(String tag, String keySet, Object... logs) {
        reportPrint(PREFIX_APP, tag, SUFFIX_RESULT, keySet, logs);
    }

    public static void appStatus(String tag, String keySet, Object... logs) {
        report(PREFIX_APP, tag, SUFFIX_STATUS, keySet, logs);
    }

    public static void appTask(String tag, String keySet, Object... logs) {
        report(PREFIX_APP, tag, SUFFIX_TASK, keySet, logs);
    }

    public static void appTaskNotSplit(String tag, String keySet, Object... logs) {
        reportNotSplit(PREFIX_APP, tag, SUFFIX_TASK, keySet, logs);
    }

    public static void appTaskPrint(String tag, String keySet, Object... logs) {
        reportPrint(PREFIX_APP, tag, SUFFIX_TASK, keySet, logs);
    }

    public static void libError(String tag, boolean checkErrorCodeAndDegradeLevel, String keySet, Object... logs) {
        if (!checkErrorCodeAndDegradeLevel) {
            libError(tag, keySet, logs);
        } else {
            report(PREFIX_LIB, tag, SUFFIX_ERROR, 2, keySet, logs);
        }
    }

    public static void libErrorNotSplit(String tag, String keySet, Object... logs) {
        reportNotSplit(PREFIX_LIB, tag, SUFFIX_ERROR, keySet, logs);
    }

    public static void libResNotSplit(String tag, String keySet, Object... logs) {
        reportNotSplit(PREFIX_LIB, tag, SUFFIX_RESULT, keySet, logs);
    }


    public static void libStatus(String tag, String keySet, Object... logs) {
        report(PREFIX_LIB, tag, SUFFIX_STATUS, keySet, logs);
    }

    public static void libStatusNotSplit(String tag, String keySet, Object... logs) {
        reportNotSplit(PREFIX_LIB, tag, SUFFIX_STATUS, keySet, logs);
    }

    public static void libStatusPrint(String tag, String keySet, Object... logs) {
        reportPrint(PREFIX_LIB, tag, SUFFIX_STATUS, keySet, logs);
    }

    /**
     * This is the only helper that uses the -W suffix, and it logs at level 3.
     */
    public static void libWarn(String tag, String keySet, Object... logs) {
        reportWarn(PREFIX_LIB, tag, SUFFIX_WARN, keySet, logs);
    }

    public static void reportNotSplit(String prefix, String tag, String suffix, String keySet, Object... logs) {
        // Applies the same level rule as report, but writes through writeNotSplit.
        writeNotSplit(SUFFIX_ERROR.equals(suffix) ? 2 : 4, prefix + tag + suffix, keySet, logs);
    }

    public static void reportPrint(String prefix, String tag, String suffix, String keySet, Object... logs) {
        // Print variants skip the null check and hand logs straight to FwLog.printLog.
        writePrint(SUFFIX_ERROR.equals(suffix) ? 2 : 4, prefix + tag + suffix, keySet, logs);
    }

    public static void reportWarn(String prefix, String tag, String suffix, String keySet, Object... logs) {
        write(3, prefix + tag + suffix, keySet, logs);
    }

    private static void write(int level, String tag, String keySet, Object... logs) {
        // Varargs with no values give an empty array, not null. Null arrives only when a caller
        // passes null explicitly, and then an empty string is written as the sole value.
        if (logs == null) {
            LogSplitUtil.write(level, tag, keySet, "");
        } else {
            LogSplitUtil.write(level, tag, keySet, logs);
        }
    }

    private static void writeNotSplit(int level, String tag, String keySet, Object... logs) {
        // A null array goes to FwLog.write with an empty string; any other array goes through
        // RTCLogSplitUtil rather than LogSplitUtil.
        if (logs == null) {
            FwLog.write(level, 1, tag, keySet, "");
        } else {
            RTCLogSplitUtil.write(level, tag, keySet, logs);
        }
    }

    private static void writePrint(int level, String tag, String keySet, Object... logs) {
        FwLog.printLog(level, 1, tag, keySet, logs);
    }
}
