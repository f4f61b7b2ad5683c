/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud, not served by any registry): the SDK's
 * set-up. createUtility reads the comma-separated "key=value" parameters (appid and the like) and
 * keeps them for the speech engines; this build has no iFlytek engine to start.
 */
package com.iflytek.cloud;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class SpeechUtility {

    private static SpeechUtility utility;

    private final Map<String, String> params;

    private SpeechUtility(Map<String, String> params) {
        this.params = Collections.unmodifiableMap(params);
    }

    /** Sets the SDK up with these parameters ("appid=...,key=value"); the latest call wins. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        Map<String, String> parsed = new LinkedHashMap<>();
        if (params != null) {
            for (String pair : params.split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    parsed.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                }
            }
        }
        utility = new SpeechUtility(parsed);
        return utility;
    }

    /** The set-up made by createUtility, or null before it. */
    public static synchronized SpeechUtility getUtility() {
        return utility;
    }

    /** A parameter given to createUtility, or null. */
    public String getParameter(String key) {
        return params.get(key);
    }
}
