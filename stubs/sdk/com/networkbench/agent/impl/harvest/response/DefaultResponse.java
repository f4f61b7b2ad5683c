/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the response object used when a report URL
 * names no more specific one.
 */
package com.networkbench.agent.impl.harvest.response;

public class DefaultResponse extends HarvestData {
}
