/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the URLConnection wrapper. The connection is
 * returned as given, unwrapped, so the caller's cast and use see the real connection.
 */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
