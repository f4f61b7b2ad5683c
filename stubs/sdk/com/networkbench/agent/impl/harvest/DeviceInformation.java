/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the device description put into report
 * payloads, read from android.os.Build.
 */
package com.networkbench.agent.impl.harvest;

import android.os.Build;

public class DeviceInformation {

    /** Version string of this stand-in, reported where the agent's own version goes. */
    private static final String AGENT_VERSION = "stand-in";

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getAgentVersion() {
        return AGENT_VERSION;
    }

    public String getCpuArch() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : System.getProperty("os.arch");
    }

    public String getCpuModel() {
        return Build.HARDWARE;
    }
}
