/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: holder of the SM4 symmetry key value that
 * report requests send when the switch in AgentConfig is on. No key is issued here, so it stays
 * null and the header is not added.
 */
package com.networkbench.agent.impl.harvest.report;

public class SecretKeyHolder {

    public static volatile String sm4SecretValue;
}
