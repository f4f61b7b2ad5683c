/*
 * Wraps one BaseRequest as a call that can run only once, either blocking through execute() or on
 * OkHttp's dispatcher through enqueue(). For enqueue(), results are posted to the shared
 * HttpClientManager's main handler as onSuccess or onError, each followed by onEnd. cancel() and
 * the running path share the canceled flag and the OkHttp call. A cancel that arrives before the
 * OkHttp call exists is applied as soon as that call is built.
 */
package com.gardenor.basiclib.network.call;

import network.callback.ResponseCallback;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.BaseRequest;
import com.gardenor.basiclib.util.ResourceUtil;
import response.ApiResponse;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RealNetworkCall<T> implements NetworkCall<T> {

    private Call okHttpCall;
    private BaseRequest request;
    private ResponseCallback<T> callback;
    /**
     * Volatile so that a cancel() made on another thread is seen by the thread running enqueue()
     * or execute().
     */
    private volatile boolean canceled;
    /**
     * Written only under the lock on this, so a second enqueue() or execute() on the same instance
     * throws IllegalStateException.
     */
    private boolean executed;

    public RealNetworkCall(BaseRequest request) {
        this.request = request;
    }

    @Override
    public NetworkCall<T> clone() {
        // The copy shares the BaseRequest but starts with no callback and is neither executed nor
        // canceled, so it can be run again.
        return new RealNetworkCall<>(request);
    }

    private ApiResponse<T> parseResponse(Response rawResponse) throws Exception {
        // Conversion is delegated to the callback, which enqueue() and execute() always set to
        // non-null before any response can arrive.
        T data = callback.convertSuccess(rawResponse);
        return ApiResponse.success(data, rawResponse);
    }


    /**
     * Posting to the main handler makes onError and then onEnd(null, e) reach the callback on that
     * thread, in that order.
     */
    private void dispatchError(final Call call, final Response response, final Exception e) {
        HttpClientManager.getShared().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onEnd(null, e);
            }
        });
    }

    private void dispatchSuccess(final T t, final Call call, final Response response) {
        HttpClientManager.getShared().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(t, call, response);
                callback.onEnd(t, null);
            }
        });
    }

    @Override
    public BaseRequest getRequest() {
        return request;
    }

    @Override
    public void enqueue(ResponseCallback<T> c) {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed."); //一个请求只能用一次
            }
            executed = true;
        }
        // A null callback is replaced by a RawResponseCallback, so parseResponse and the dispatch
        // methods can always call it.
        this.callback = c;
        if (callback == null) {
            callback = new ResponseCallback.RawResponseCallback<>();
        }
        callback.onStart(request);

        // The body is built, then wrapped, then placed into the OkHttp request, and only after
        // that is the OkHttp call created.
        RequestBody rawRequestBody = request.generateRequestBody();
        RequestBody requestBody = request.wrapRequestBody(rawRequestBody);
        Request rawRequest = request.generateRequest(requestBody);
        okHttpCall = request.generateCall(rawRequest);

        // A cancel() that came before okHttpCall was set only raised the flag. Cancelling here
        // makes the enqueued call fail, and onFailure then dispatches nothing.
        if (canceled) {
            okHttpCall.cancel();
        }

        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) {
                    dispatchError(call, null, e);
                }
            }

            @Override
            public void onResponse(Call call, Response rawResponse) throws IOException {
                int statusCode = rawResponse.code();
                // Only 404 and 5xx are reported as errors, with a localized message. Every other
                // code, other 4xx included, goes through the callback's convertSuccess, and a
                // throw there is dispatched as an error.
                if (statusCode == 404 || statusCode >= 500) {
                    Exception exception = new Exception(ResourceUtil.getLocalizedString("net_error_data_again"));
                    dispatchError(call, rawResponse, exception);
                } else {
                    try {
                        T body = parseResponse(rawResponse).getBody();
                        dispatchSuccess(body, call, rawResponse);
                    } catch (Exception e) {
                        dispatchError(call, rawResponse, e);
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        this.canceled = true;
        if (okHttpCall != null) {
            okHttpCall.cancel();
        }
    }

    @Override
    public ApiResponse<T> execute() throws Exception {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed."); //一个请求只能用一次
            }
            executed = true;
        }

        // The callback field is set only by enqueue(), which cannot have run on this instance, so
        // here it is always a RawResponseCallback.
        if (callback == null) {
            callback = new ResponseCallback.RawResponseCallback<>();
        }

        // This call comes from request.getCall() and is not stored in okHttpCall, so a cancel()
        // made while it runs only sets the flag.
        Call call = request.getCall();

        if (canceled) {
            call.cancel();
        }

        // Unlike enqueue(), no status-code check is made and nothing is posted to the main
        // handler; exceptions propagate to the caller.
        okhttp3.Response response = call.execute();
        return parseResponse(response);

    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    public boolean isExecuted() {
        return executed;
    }

}
