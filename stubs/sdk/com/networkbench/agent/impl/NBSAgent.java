/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the agent facade read by the report URL and
 * payload classes. The data versions are this stand-in's own; the application information is read
 * from the context that NBSAppAgent.start recorded.
 */
package com.networkbench.agent.impl;

import android.content.Context;

import com.networkbench.agent.impl.util.AgentConfig;

public class NBSAgent {

    private static final String HTTP_DATA_VERSION = "1";
    private static final String TASK_DATA_VERSION = "1";

    public static String getHttpDataVersion() {
        return HTTP_DATA_VERSION;
    }

    public static String getTaskDataVersion() {
        return TASK_DATA_VERSION;
    }

    public static ApplicationInformation getApplicationInformation() {
        return new ApplicationInformation(AgentConfig.getInstance().getContext());
    }

    /**
     * The app as installed. The channel is the package that installed it (the store it came
     * from), or null before start or when the system does not say.
     */
    public static class ApplicationInformation {
        private final String channelId;

        ApplicationInformation(Context context) {
            String installer = null;
            if (context != null) {
                try {
                    installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                } catch (IllegalArgumentException e) {
                    installer = null;
                }
            }
            this.channelId = installer;
        }

        public String getChannelId() {
            return channelId;
        }
    }
}
