/*
 * Stand-in for the NetworkBench (Tingyun) APM agent: the OkHttp 3 client wrappers. They build the
 * client from what they are given and open web sockets on it, adding no interceptor or listener.
 */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class NBSOkHttp3Instrumentation {

    public static OkHttpClient init() {
        return new OkHttpClient();
    }

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }

    public static WebSocket newWebSocket(OkHttpClient client, Request request, WebSocketListener listener) {
        return client.newWebSocket(request, listener);
    }
}
