/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: string helpers used by the report classes.
 */
package com.networkbench.agent.impl.util;

public class StringUtils {

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
