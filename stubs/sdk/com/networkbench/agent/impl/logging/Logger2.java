/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the agent's logger, writing to logcat under
 * its tag.
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

public class Logger2 {

    private final String tag;

    Logger2(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
