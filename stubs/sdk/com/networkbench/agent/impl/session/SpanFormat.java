/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: a record written into a span report as one
 * formatted line.
 */
package com.networkbench.agent.impl.session;

public interface SpanFormat {

    void reset();

    boolean checkData();

    String formatInfo();
}
