package com.gardenor.basiclib.network.request;

import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.call.NetworkCall;
import com.gardenor.basiclib.network.call.RealNetworkCall;
import com.gardenor.basiclib.network.model.HttpHeaders;
import com.gardenor.basiclib.network.model.HttpParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import network.callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request built step by step (url, parameters, headers, tag, timeouts) and then run once,
 * asynchronously through a callback (results on the main thread) or synchronously.
 * The shared client of HttpClientManager runs it, so the app's interceptors apply; requests with
 * their own interceptors or timeouts get a derived client.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest> {

    protected String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected final List<Interceptor> interceptors = new ArrayList<>();
    protected long readTimeOut;
    protected long writeTimeOut;
    protected long connectTimeout;
    protected ResponseCallback callback;

    public BaseRequest(String url) {
        this.url = url;
        HttpClientManager manager = HttpClientManager.getShared();
        if (manager.getCommonParams() != null) {
            params.put(manager.getCommonParams());
        }
        if (manager.getCommonHeaders() != null) {
            headers.put(manager.getCommonHeaders());
        }
    }

    // ---------------- request settings ----------------

    public R url(String url) {
        this.url = url;
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R setTag(Object tag) {
        return tag(tag);
    }

    public Object getTag() {
        return tag;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return (R) this;
    }

    /** milliseconds */
    public R readTimeout(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return (R) this;
    }

    /** milliseconds */
    public R writeTimeout(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return (R) this;
    }

    /** milliseconds */
    public R connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return (R) this;
    }

    // ---------------- parameters ----------------

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * Adds every entry of the map; a null map adds nothing.
     */
    public R params(Map<String, String> map) {
        params.putAll(map);
        return (R) this;
    }

    public R params(String key, Object value) {
        params.put(key, text(value));
        return (R) this;
    }

    public R addParams(Map<String, String> map) {
        return params(map);
    }

    public R setParams(Map<String, String> map) {
        return params(map);
    }

    public R param(String key, Object value) {
        return params(key, value);
    }

    public R addParam(String key, Object value) {
        return params(key, value);
    }

    public R putParam(String key, Object value) {
        return params(key, value);
    }

    public R putString(String key, String value) {
        return params(key, value);
    }

    public R putLong(String key, long value) {
        return params(key, value);
    }

    public R addIntParam(String key, int value) {
        return params(key, value);
    }

    public R addLongParam(String key, long value) {
        return params(key, value);
    }

    public HttpParams getParams() {
        return params;
    }

    // ---------------- building ----------------

    /**
     * The body of the request, or null for a request without one.
     */
    public abstract RequestBody generateRequestBody();

    public abstract Request generateRequest(RequestBody requestBody);

    /**
     * Wraps the body so that the callback hears of the upload progress.
     */
    public RequestBody wrapRequestBody(RequestBody requestBody) {
        if (requestBody == null) {
            return null;
        }
        return new WrappedRequestBody(requestBody, new WrappedRequestBody.Listener() {
            @Override
            public void onRequestProgress(final long bytesWritten, final long contentLength, final long networkSpeed) {
                final ResponseCallback cb = callback;
                if (cb == null) {
                    return;
                }
                HttpClientManager.getShared().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        float progress = contentLength > 0 ? bytesWritten * 1.0f / contentLength : 0f;
                        cb.upProgress(bytesWritten, contentLength, progress, networkSpeed);
                    }
                });
            }
        });
    }

    protected Request.Builder appendHeaders(Request.Builder builder) {
        for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder;
    }

    public Call generateCall(Request request) {
        OkHttpClient client = HttpClientManager.getShared().getOkHttpClient();
        if (readTimeOut > 0 || writeTimeOut > 0 || connectTimeout > 0 || !interceptors.isEmpty()) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client.newCall(request);
    }

    /**
     * A new okhttp call for this request.
     */
    public Call getCall() {
        RequestBody body = wrapRequestBody(generateRequestBody());
        return generateCall(generateRequest(body));
    }

    public Call buildCall() {
        return getCall();
    }

    // ---------------- running ----------------

    /**
     * Runs the request with this callback, as enqueue does (UnityRepo.getFeature sends its request
     * this way).
     */
    public R setCallback(ResponseCallback callback) {
        newCall(callback);
        return (R) this;
    }

    public ResponseCallback getCallback() {
        return callback;
    }

    /**
     * Runs the request; the callback (may be null) hears of the result on the main thread.
     */
    public <T> void execute(ResponseCallback<T> callback) {
        newCall(callback);
    }

    public <T> void enqueue(ResponseCallback<T> callback) {
        newCall(callback);
    }

    public <T> void download(ResponseCallback<T> callback) {
        newCall(callback);
    }

    /**
     * Runs the request like execute and returns its call, e.g. to cancel it.
     */
    public <T> NetworkCall<T> newCall(ResponseCallback<T> callback) {
        this.callback = callback;
        RealNetworkCall<T> call = new RealNetworkCall<>(this);
        call.enqueue(callback);
        return call;
    }

    public <T> NetworkCall<T> executeCall(ResponseCallback<T> callback) {
        return newCall(callback);
    }

    /**
     * Runs the request on the calling thread; the caller closes the response.
     */
    public Response execute() throws IOException {
        return getCall().execute();
    }

    public Response executeSync() throws IOException {
        return execute();
    }
}
