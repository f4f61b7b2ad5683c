/*
 * Holds one shared OkHttpClient for downloads, created the first time getInstance is called
 * through a static holder class. The client uses 10-second connect, write and read timeouts, does
 * not retry failed connections, and is built through NBSOkHttp3Instrumentation.builderInit.
 */
package com.gardenor.basiclib.downloader.real.download;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 下载的单例OkHttp
 */
@NBSInstrumented
public class DownloadClient {
    public OkHttpClient client;

    private static class SingletonHolder{
        /**
         * Created when SingletonHolder is initialized, which the JVM does once, on first access.
         */
        private static DownloadClient instance = new DownloadClient();

        static DownloadClient getInstance(){
            return instance;
        }
    }

    private DownloadClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10L, TimeUnit.SECONDS)
                .writeTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false);
        client = builder == null ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder);
    }

    public static DownloadClient getInstance(){
        return SingletonHolder.getInstance();
    }
}
