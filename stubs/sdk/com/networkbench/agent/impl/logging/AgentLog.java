/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: static logging shortcuts, writing to logcat.
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class AgentLog {

    static final String TAG = "NBSAgent";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
