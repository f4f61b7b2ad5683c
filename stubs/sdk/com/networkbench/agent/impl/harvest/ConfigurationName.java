/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: names recorded when the agent starts. The
 * process name is set by NBSAppAgent.start on Android 9 and later, and stays null before.
 */
package com.networkbench.agent.impl.harvest;

public class ConfigurationName {

    public static volatile String processName;
}
