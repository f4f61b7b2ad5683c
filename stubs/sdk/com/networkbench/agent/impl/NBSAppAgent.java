/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the start-up builder and user identifier.
 * The builder records its settings and start() hands the licence key and context to AgentConfig;
 * nothing is sent anywhere and no monitoring is switched on.
 */
package com.networkbench.agent.impl;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.networkbench.agent.impl.harvest.ConfigurationName;
import com.networkbench.agent.impl.util.AgentConfig;

public class NBSAppAgent {

    private final String licenseKey;
    private String redirectHost;
    private boolean httpEnabled = true;
    private boolean crashReportEnabled;
    private boolean harmonyOs;
    private int startOption;
    private boolean started;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent setRedirectHost(String host) {
        this.redirectHost = host;
        return this;
    }

    public NBSAppAgent setHttpEnabled(boolean enabled) {
        this.httpEnabled = enabled;
        return this;
    }

    public NBSAppAgent withCrashReportEnabled(boolean enabled) {
        this.crashReportEnabled = enabled;
        return this;
    }

    public NBSAppAgent isHarmonyOs(boolean harmonyOs) {
        this.harmonyOs = harmonyOs;
        return this;
    }

    public NBSAppAgent setStartOption(int option) {
        this.startOption = option;
        return this;
    }

    /**
     * Records the licence key as the agent token and keeps the application context for the
     * device and network readings in AgentConfig. A second call on the same builder does nothing.
     */
    public void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        AgentConfig config = AgentConfig.getInstance();
        config.setToken(licenseKey);
        config.setContext(context.getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ConfigurationName.processName = Application.getProcessName();
        }
    }

    public static void setUserIdentifier(String userIdentifier) {
        AgentConfig.getInstance().setUserId(userIdentifier);
    }
}
