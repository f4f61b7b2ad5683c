/*
 * Process-wide singleton holding OkHttp settings: connect, read and write timeouts in seconds (30,
 * 60 and 60 by default), a retry count, and extra interceptors. buildClient turns the current
 * settings into a new client each time it is called. Setters return this for chaining, and changes
 * made after a build affect only clients built later.
 */
package httpconfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.RetryInterceptor;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Retrofit 请求共用的 OkHttp 设置：超时（秒）、重试次数、拦截器
 */
public class HttpConfig {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile HttpConfig instance;

    private int connectTimeout = 30;
    private int readTimeout = 60;
    private int writeTimeout = 60;
    /**
     * Defaults to 0, which adds no RetryInterceptor.
     */
    private int retryCount;
    private final List<Interceptor> interceptors = new ArrayList<>();

    public static HttpConfig getInstance() {
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }

    public HttpConfig setConnectTimeout(int seconds) {
        connectTimeout = seconds;
        return this;
    }

    public HttpConfig setReadTimeout(int seconds) {
        readTimeout = seconds;
        return this;
    }

    public HttpConfig setWriteTimeout(int seconds) {
        writeTimeout = seconds;
        return this;
    }

    public HttpConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Synchronized with buildClient, so the list is not changed while a client is being built. A
     * null interceptor is dropped.
     */
    public synchronized HttpConfig addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return this;
    }

    public synchronized OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // The RetryInterceptor is added after the custom interceptors, so it sits inside them in
        // OkHttp's chain. For example, retryCount 3 adds RetryInterceptor(3), while 0 or a
        // negative count adds none.
        if (retryCount > 0) {
            builder.addInterceptor(new RetryInterceptor(retryCount));
        }
        return builder.build();
    }
}
