/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the per-runnable holder that instrumented
 * runnables keep in a transient field. It holds no state here.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
}
