/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: HTTP helpers for the report requests. The
 * resource header names the reporting app by its package, or is empty before start.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;

public class HttpUtil {

    public static String getResourceHeader() {
        Context context = AgentConfig.getInstance().getContext();
        return context == null ? "" : context.getPackageName();
    }
}
