/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the base of the remote configuration
 * sections (such as BatteryConfig). It adds no fields.
 */
package com.networkbench.agent.impl.harvest.report.payload;

public class BaseConfig {
}
