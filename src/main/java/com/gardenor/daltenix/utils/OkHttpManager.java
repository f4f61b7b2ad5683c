/*
 * Creates one OkHttpManager on first use with double-checked locking on a volatile field, and
 * builds its client once in the constructor, so every caller of getClient() gets the same client.
 */
package com.gardenor.daltenix.utils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import sslsupport.SslSocketConfig;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * Process-wide holder for one shared client, used by every DalteNixDownloadTask. Connect, read
 * and write timeouts are 60 seconds each.
 */
@NBSInstrumented
public class OkHttpManager {

    private static volatile OkHttpManager instance;
    private OkHttpClient client;

    private OkHttpManager() {
        initClient();
    }

    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The socket factory and trust manager both come from SslSocketConfig.
        builder.sslSocketFactory(SslSocketConfig.getSocketFactory(),
                new SslSocketConfig());
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        // Only HTTP/1.1 is offered, and the builder is handed to the NBS instrumentation, whose
        // builderInit returns the client that is stored.
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1));
        client = NBSOkHttp3Instrumentation.builderInit(builder);
    }

    public OkHttpClient getClient() {
        return client;
    }

}
