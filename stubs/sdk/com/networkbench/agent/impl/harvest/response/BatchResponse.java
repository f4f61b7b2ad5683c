/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the response object of a batch data report.
 */
package com.networkbench.agent.impl.harvest.response;

public class BatchResponse extends HarvestData {
}
