/*
 * Sends user events to MercuryReporter as one of four kinds: click (oc), page view (pv), app, and
 * statistics (st). Each public method writes an optional debug log line and then reports. The
 * action and value pass through unchanged, except that pair arrays and the teacher fields are
 * first gathered into an ordered map. Translation lookups go out as statistics events.
 */
package com.gardenor.basiclib.logsdk.userevent;

import android.content.Context;
import android.util.Pair;

import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.mercury.MercuryReporter;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 埋点上报入口：点击(oc)、页面(pv)、应用(app)和统计(st)事件，交给 MercuryReporter 投递。
 * A value given as pairs is sent as an object of those pairs, in order.
 */
public class DataCollect {

    private static final String TAG = "DataCollect";
    /**
     * Volatile, so a switch set on one thread is seen by events logged on other threads; it is off
     * by default, so nothing is logged until it is set.
     */
    private static volatile boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * A null array gives an empty map, and null pairs or pairs with a null key are skipped. A
     * repeated key keeps its first position but takes the later value: (a,1),(b,2),(a,3) gives
     * {a=3, b=2}.
     */
    private static Map<String, String> toMap(Pair<String, String>[] pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        if (pairs != null) {
            for (Pair<String, String> pair : pairs) {
                if (pair != null && pair.first != null) {
                    map.put(pair.first, pair.second);
                }
            }
        }
        return map;
    }

    private static void log(String type, String action, Object value) {
        if (debugMode) {
            // The value is appended as text, so an event without a value logs as "oc <action>
            // null".
            LevelLogger.logInfo(TAG, type + " " + action + " " + value);
        }
    }

    // ---------------- click ----------------

    public static void onClickEvent(Context context, String action) {
        log("oc", action, null);
        MercuryReporter.reportOcAction(context, action);
    }

    @SafeVarargs
    public static void onClickEvent(Context context, String action, Pair<String, String>... pairs) {
        // The pairs become a map before logging, so the log line and the report show the same
        // value.
        Map<String, String> value = toMap(pairs);
        log("oc", action, value);
        MercuryReporter.reportOcAction(context, action, value);
    }

    public static void onClickEvent(Context context, String action, Map<String, ?> value) {
        log("oc", action, value);
        MercuryReporter.reportOcAction(context, action, value);
    }

    public static void onClickEvent(Context context, String action, JSONObject value) {
        log("oc", action, value);
        MercuryReporter.reportOcAction(context, action, value);
    }

    public static void onClickEvent(Context context, String action, String value) {
        log("oc", action, value);
        MercuryReporter.reportOcAction(context, action, value);
    }

    /**
     * Open-class push click: teacher, lesson and start time.
     */
    public static void onClickEvent(Context context, String action, String teachId, String expId, String teachTime) {
        Map<String, String> value = new LinkedHashMap<>();
        value.put("teach_id", teachId);
        value.put("exp_id", expId);
        value.put("teach_time", teachTime);
        // This call resolves to the Map overload, so the three fields go out as one click value in
        // this key order; null fields stay as null values.
        onClickEvent(context, action, value);
    }

    // ---------------- page view ----------------

    public static void onPvEvent(Context context, String action) {
        log("pv", action, null);
        MercuryReporter.reportPvAction(context, action);
    }

    @SafeVarargs
    public static void onPvEvent(Context context, String action, Pair<String, String>... pairs) {
        Map<String, String> value = toMap(pairs);
        log("pv", action, value);
        MercuryReporter.reportPvAction(context, action, value);
    }

    public static void onPvEvent(Context context, String action, Map<String, ?> value) {
        log("pv", action, value);
        MercuryReporter.reportPvAction(context, action, value);
    }

    public static void onPvEvent(Context context, String action, JSONObject value) {
        log("pv", action, value);
        MercuryReporter.reportPvAction(context, action, value);
    }

    public static void onPvEvent(Context context, String action, String value) {
        log("pv", action, value);
        MercuryReporter.reportPvAction(context, action, value);
    }

    // ---------------- app / statistics ----------------

    public static void onAppEvent(Context context, String action) {
        log("app", action, null);
        MercuryReporter.reportAppAction(context, action);
    }

    public static void onSTEvent(Context context, String action, String value) {
        log("st", action, value);
        MercuryReporter.reportStAction(context, action, value);
    }

    /**
     * A text key looked up in a translation project (the action is the project name).
     */
    public static void onTranslationEvent(Context context, String project, String key) {
        // Takes the same path as onSTEvent, with the project as the action and the key as the
        // value.
        log("st", project, key);
        MercuryReporter.reportStAction(context, project, key);
    }
}
