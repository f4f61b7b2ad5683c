/*
 * Holds one process-wide OkHttp client, its builder, and the common headers and params, and hands
 * out request objects through static factories. Timeouts, interceptors and SSL all go to the
 * shared builder. The client is built from that builder on the first getOkHttpClient call and then
 * cached, so configuration must happen before that call. The cancel methods walk the built
 * client's dispatcher queues. A main-thread handler is kept for callers that post results to the
 * UI thread.
 */
package com.gardenor.basiclib.network;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.network.model.HttpHeaders;
import com.gardenor.basiclib.network.model.HttpParams;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.utils.SslUtil;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@NBSInstrumented
public class HttpClientManager {

    /**
     * Default connect, read and write timeout applied in the constructor, in milliseconds: 30000
     * ms is 30 seconds.
     */
    private static final int TIMEOUT_MS = 30000;
    public static int MAX_REQUESTS = 100;

    /**
     * Each factory returns a fresh request; the other static names below only delegate to these
     * two.
     */
    public static HttpRequest newRequest(String url) {
        return new HttpRequest(url);
    }

    public static PostRequest newParamRequest(String url){
        return new PostRequest(url);
    }

    public static HttpClientManager getShared() {
        return ClientHolder.getInstance();
    }

    public static HttpClientManager getInstance() {
        return getShared();
    }

    public static HttpRequest get(String url) {
        return newRequest(url);
    }

    public static HttpRequest request(String url) {
        return newRequest(url);
    }

    public static PostRequest post(String url) {
        return newParamRequest(url);
    }

    public static PostRequest newPostRequest(String url) {
        return newParamRequest(url);
    }

    /**
     * The singleton is created when this holder class is first loaded, on the first getShared
     * call, and Java class initialization makes that thread-safe.
     */
    private static class ClientHolder {
        private static HttpClientManager instance = new HttpClientManager();

        static HttpClientManager getInstance() {
            return instance;
        }
    }

    private Handler mainHandler;
    private OkHttpClient.Builder clientBuilder;
    private HttpParams commonParams;
    private HttpHeaders commonHeaders;
    private OkHttpClient client;

    private HttpClientManager() {
        clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 添加公共的Header
     */
    public HttpClientManager addCommonHeaders(HttpHeaders commonHeaders) {
        // Entries are merged into a container created on first use, so repeated calls add to one
        // shared set instead of replacing it; the getter returns null until the first call.
        if (this.commonHeaders == null) {
            this.commonHeaders = new HttpHeaders();
        }
        this.commonHeaders.put(commonHeaders);
        return this;
    }

    public HttpClientManager addCommonParams(HttpParams commonParams) {
        if (this.commonParams == null) {
            this.commonParams = new HttpParams();
        }
        this.commonParams.put(commonParams);
        return this;
    }

    public HttpClientManager addInterceptor(Interceptor interceptor) {
        clientBuilder.addInterceptor(interceptor);
        return this;
    }

    /**
     * Queued calls are cancelled before running ones; calling this builds the client if it has not
     * been built yet.
     */
    public void cancelAll() {
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            call.cancel();
        }
    }

    public void cancelByTag(Object tag) {
        Dispatcher dispatcher = getOkHttpClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            // The given tag is the receiver of equals, so it must be non-null, and a request
            // without a tag never matches.
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    public void cancelTag(Object tag) {
        cancelByTag(tag);
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Once built, the same client is returned, so builder changes made after this point do not
     * reach it.
     */
    public OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = clientBuilder == null ? clientBuilder.build() : NBSOkHttp3Instrumentation.builderInit(clientBuilder);
        }
        return client;
    }

    public HttpClientManager setSslWithTrustManager(InputStream bksFile,
                                                    String password, X509TrustManager trustManager) {
        // The keystore stream, the password, and either a trust manager or certificate streams
        // become a socket factory and trust manager pair for the builder.
        SslUtil.SslConfig sslConfig = SslUtil.buildSslConfig(trustManager, bksFile,
                password, null);
        clientBuilder.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager);
        return this;
    }

    public HttpClientManager setSslWithCertificates(InputStream bksFile,
                                                    String password, InputStream... certificates) {
        SslUtil.SslConfig sslConfig = SslUtil.buildSslConfig(null, bksFile, password,
                certificates);
        clientBuilder.sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager);
        return this;
    }

    public HttpClientManager setTrustManager(X509TrustManager trustManager) {
        // Passes no keystore or password, so only the trust manager shapes the SSL setup.
        return setSslWithTrustManager(null, null, trustManager);
    }

    public HttpClientManager setCertificates(InputStream... certificates) {
        return setSslWithCertificates(null, null, certificates);
    }

    /**
     * Values are in milliseconds; like the other setters, they take effect only if set before the
     * client is first built.
     */
    public HttpClientManager setConnectTimeout(long connectTimeout) {
        clientBuilder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        return this;
    }

    public HttpClientManager setHostnameVerifier(HostnameVerifier hostnameVerifier) {
        clientBuilder.hostnameVerifier(hostnameVerifier);
        return this;
    }

    public HttpClientManager setReadTimeout(long readTimeOut) {
        clientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        return this;
    }

    public HttpClientManager setWriteTimeout(long writeTimeout) {
        clientBuilder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
        return this;
    }
}
