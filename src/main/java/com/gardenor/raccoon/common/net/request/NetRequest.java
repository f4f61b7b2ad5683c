/*
 * Holds the url, params, headers and tag of a request and leaves the body to subclasses through
 * buildRequest. getCall builds a new OkHttp call on HttpClient's shared client each time. execute
 * runs that call on the caller's thread, while enqueue runs it in the background. enqueue
 * registers the call with the CallManager under the tag, removes it when it ends, and posts each
 * result to the main thread.
 */
package com.gardenor.raccoon.common.net.request;

import android.os.Handler;
import android.os.Looper;

import com.gardenor.raccoon.common.net.HttpClient;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import app.net.callback.ResponseCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求基类：地址、参数、请求头、tag；execute 同步执行，enqueue 异步执行并在主线程回调
 */
public abstract class NetRequest {
    /**
     * OkHttp calls back on its own threads; posting through this handler makes onSuccess and
     * onCallFailure run on the main looper.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;

    protected NetRequest(String url) {
        this.url = url;
    }

    public NetRequest params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    // Null keys and values are skipped; a key set again replaces its value but
                    // keeps its first position.
                    this.params.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    public NetRequest params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    public NetRequest headers(String key, String value) {
        if (key != null && value != null) {
            // set replaces any earlier header of the same name rather than adding a second one.
            headers.set(key, value);
        }
        return this;
    }

    public NetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Object getTag() {
        return tag;
    }

    /** 生成 OkHttp 请求 */
    protected abstract Request buildRequest();

    public Call getCall() {
        // Settings changed after this point do not affect the returned call.
        return HttpClient.getInstance().getOkHttpClient().newCall(buildRequest());
    }

    public Response execute() throws IOException {
        // Not registered with the CallManager, so cancel(tag) does not reach it.
        return getCall().execute();
    }

    public <T> void enqueue(final ResponseCallback<T> callback) {
        if (callback != null) {
            // Runs on the enqueuing thread, before the call exists.
            callback.onStart(this);
        }
        final Call call = getCall();
        // Captured so that the call is removed under the tag it was added with, even if tag is
        // changed later.
        final Object callTag = tag;
        HttpClient.getCallManager().add(callTag, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                HttpClient.getCallManager().remove(callTag, call);
                // A call cancelled through the CallManager ends here and reports nothing.
                if (callback != null && !c.isCanceled()) {
                    MAIN.post(() -> callback.onCallFailure(c, null, e));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                HttpClient.getCallManager().remove(callTag, call);
                if (callback == null) {
                    response.close();
                    return;
                }
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported as a failure, for example "HTTP 404 " followed
                    // by the url.
                    final IOException e = new IOException("HTTP " + response.code() + " " + url);
                    response.close();
                    MAIN.post(() -> callback.onCallFailure(c, response, e));
                    return;
                }
                try {
                    // parse runs on OkHttp's thread and only its result is posted; any exception
                    // from it is reported as a failure.
                    final T data = callback.parse(response);
                    MAIN.post(() -> callback.onSuccess(data, c, response));
                } catch (Exception e) {
                    response.close();
                    MAIN.post(() -> callback.onCallFailure(c, response, e));
                }
            }
        });
    }
}
