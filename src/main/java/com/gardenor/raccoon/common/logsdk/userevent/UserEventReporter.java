/*
 * Forwards click and page-view events to DataCollect, optionally with attributes that toMap builds
 * from key/value pairs. report makes the same page-view call as reportPageViewPairs.
 */
package com.gardenor.raccoon.common.logsdk.userevent;

import android.content.Context;
import android.util.Pair;

import com.gardenor.basiclib.logsdk.userevent.DataCollect;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 用户行为埋点：点击(oc)与页面(pv)事件，交给 DataCollect 上报。Pair values are sent as text,
 * in the order given.
 */
public class UserEventReporter {

    public static void reportOcEvent(Context context, String eventId) {
        DataCollect.onClickEvent(context, eventId);
    }

    public static void reportOcEventPairs(Context context, String eventId, Pair<String, ?>... pairs) {
        DataCollect.onClickEvent(context, eventId, toMap(pairs));
    }

    public static void reportPageView(Context context, String eventId) {
        DataCollect.onPvEvent(context, eventId);
    }

    public static void reportPageViewPairs(Context context, String eventId, Pair<String, ?>... pairs) {
        DataCollect.onPvEvent(context, eventId, toMap(pairs));
    }

    public static void report(Context context, String eventId, Pair<String, ?>... pairs) {
        DataCollect.onPvEvent(context, eventId, toMap(pairs));
    }

    /**
     * Skips null pairs and pairs with a null key. A null value becomes an empty string and any
     * other value goes through String.valueOf, so Pair("page", 3) gives "3". A repeated key keeps
     * its first position but takes the last value. A null array yields an empty map.
     */
    private static Map<String, String> toMap(Pair<String, ?>[] pairs) {
        Map<String, String> value = new LinkedHashMap<>();
        if (pairs != null) {
            for (Pair<String, ?> pair : pairs) {
                if (pair != null && pair.first != null) {
                    value.put(pair.first, pair.second == null ? "" : String.valueOf(pair.second));
                }
            }
        }
        return value;
    }
}
