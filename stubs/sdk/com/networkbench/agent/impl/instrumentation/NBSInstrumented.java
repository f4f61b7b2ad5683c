/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the marker annotation its build plugin puts on
 * instrumented classes and methods. It carries no members and is not read at run time.
 */
package com.networkbench.agent.impl.instrumentation;

public @interface NBSInstrumented {
}
