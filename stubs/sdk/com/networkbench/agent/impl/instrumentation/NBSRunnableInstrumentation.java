/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the hooks woven at the start and end of
 * Runnable.run bodies. Runs are not traced, so both hooks return at once.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInstrumentation {

    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
