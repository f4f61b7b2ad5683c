/*
 * Creates get and post request objects and supplies the OkHttpClient they run on, built lazily
 * from the registered interceptors and rebuilt after each addInterceptor. CallManager is a
 * process-wide registry of in-flight calls keyed by tag. Requests add their call when enqueued and
 * remove it when it ends, and cancel(tag) cancels every call still registered under that tag.
 */
package com.gardenor.raccoon.common.net;

import com.gardenor.raccoon.common.net.request.GetRequest2;
import com.gardenor.raccoon.common.net.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络请求入口：get/post 生成请求，所有请求共用一个带拦截器的 OkHttpClient，按 tag 取消
 */
public class HttpClient {
    private static volatile HttpClient instance;
    /**
     * Static, so it is shared regardless of the singleton instance and reachable from NetRequest
     * without getInstance.
     */
    private static final CallManager CALL_MANAGER = new CallManager();

    private final List<Interceptor> interceptors = new ArrayList<>();
    private OkHttpClient okHttpClient;

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public static GetRequest2 get(String url) {
        return new GetRequest2(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static CallManager getCallManager() {
        return CALL_MANAGER;
    }

    /**
     * Drops the cached client so the next getOkHttpClient includes the new interceptor; clients
     * already handed out keep the interceptors they were built with. A null interceptor is
     * ignored.
     */
    public synchronized HttpClient addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
            okHttpClient = null;
        }
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Timeouts are 30 s to connect and 60 s each for reads and writes. Interceptors are
            // added in registration order.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public void cancel(Object tag) {
        CALL_MANAGER.cancelByTag(tag);
    }

    /**
     * 进行中的请求，按 tag 记录
     */
    public static final class CallManager {
        private final Map<Object, List<Call>> calls = new ConcurrentHashMap<>();

        public synchronized void add(Object tag, Call call) {
            // Calls without a tag are never tracked, so cancelByTag cannot reach them.
            if (tag == null || call == null) {
                return;
            }
            List<Call> list = calls.get(tag);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                calls.put(tag, list);
            }
            list.add(call);
        }

        public synchronized void remove(Object tag, Call call) {
            if (tag == null) {
                return;
            }
            List<Call> list = calls.get(tag);
            if (list != null) {
                list.remove(call);
                // Empty lists are dropped so the map holds only tags with calls still running.
                if (list.isEmpty()) {
                    calls.remove(tag);
                }
            }
        }

        public synchronized void cancelByTag(Object tag) {
            if (tag == null) {
                return;
            }
            // The entry is removed before cancelling. The remove calls that the cancelled calls
            // trigger in their failure callbacks then find nothing and return.
            List<Call> list = calls.remove(tag);
            if (list != null) {
                for (Iterator<Call> it = list.iterator(); it.hasNext(); ) {
                    it.next().cancel();
                }
            }
        }
    }
}
