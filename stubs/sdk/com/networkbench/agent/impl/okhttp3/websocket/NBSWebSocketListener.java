/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the WebSocketListener base that instrumented
 * listeners extend. It adds nothing to okhttp3.WebSocketListener, so subclasses' super calls reach
 * OkHttp's own (empty) callbacks.
 */
package com.networkbench.agent.impl.okhttp3.websocket;

import okhttp3.WebSocketListener;

public class NBSWebSocketListener extends WebSocketListener {
}
