/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: system lookups for report payloads. The app
 * version is the versionName of the app whose context NBSAppAgent.start recorded.
 */
package com.networkbench.agent.impl.system;

import android.content.Context;
import android.content.pm.PackageManager;

import com.networkbench.agent.impl.util.AgentConfig;

public class SystemUtil {

    public static String getAppVersion() {
        Context context = AgentConfig.getInstance().getContext();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
