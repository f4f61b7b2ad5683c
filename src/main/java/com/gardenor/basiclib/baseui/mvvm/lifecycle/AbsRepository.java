/*
 * Base for data sources that send GET and POST requests through HttpClientManager and turn replies
 * into response objects. Async methods tagged with the subclass's class can be stopped together by
 * cancel(), while the gateway variants prefix ApiConfig.baseUrl and use a null tag. Sync methods
 * block on execute() and must run off the main thread; they return null after printing any
 * exception. The newer sync methods hand the reply to parseResponseBody, which reads code, message
 * and res by hand.
 */
package com.gardenor.basiclib.baseui.mvvm.lifecycle;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.StringUtils;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.call.NetworkCall;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;
import app.api.ResParser;
import network.callback.ResponseCallback;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Model:抽象 Repository 层
 */
public abstract class AbsRepository {

    /**
     * 取消以当前类为标记的请求
     */
    public void cancel() {
        // Matches only requests sent with tag(getClass()), so gateway calls tagged null are not
        // cancelled here.
        HttpClientManager.getInstance().cancelTag(getClass());
    }

    protected <T> void getRequest(String url, Map<String, String> param, ResponseCallback<T> callback) {
        HttpClientManager.get(url).params(param).tag(getClass()).enqueue(callback);
    }

    protected <T> NetworkCall<T> getRequestCall(String url, Map<String, String> param, ResponseCallback<T> callback) {
        // Builds the call without enqueuing it, so the caller decides when and whether to start
        // it.
        return HttpClientManager.get(url).params(param).tag(getClass()).newCall(callback);
    }

    protected <T> void getRequestGetawayUrl(String url, HashMap<String, String> param, ResponseCallback<T> callback) {
        // The url is a path appended to ApiConfig.baseUrl, for example "/list" becomes baseUrl +
        // "/list".
        HttpClientManager.get(ApiConfig.baseUrl + url).params(param).tag(null).enqueue(callback);
    }

    @Nullable
    protected <T extends ResParser> ApiResponse<T> getRequestSyncOld(String url, Map<String, String> param, Class<T> bodyClass) {
        Response originResponse = null;
        try {
            originResponse = HttpClientManager.get(url).params(param).execute();
            ResponseBody body = originResponse.body();
            if (null == body) {
                throw new IllegalStateException("response body is null");
            }
            // body.string() reads the whole stream once, so the body cannot be read again after
            // this.
            ApiResponse<T> baseResponse = ApiResponse.parseJson(body.string(), bodyClass);

            originResponse.close();
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Nullable
    protected <T> FastBaseResp<T> getRequestSync(String url, Map<String, String> param, Class<T> bodyClass) {
        Response originResponse = null;
        try {
            originResponse = HttpClientManager.get(url).params(param).execute();
            // The response is passed on unread; parseResponseBody returns null for a null or empty
            // body.
            return parseResponseBody(originResponse, bodyClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected void getRequestSync(String url, Map<String, String> param, Callback callback) {
        // Hands back the raw OkHttp Response to the callback with no tag and no parsing.
        HttpClientManager.get(url).params(param).buildCall().enqueue(callback);
    }


    protected <T> void postRequest(String url, Map<String, String> param, ResponseCallback<T> callback) {
        HttpClientManager.post(url).params(param).tag(getClass()).enqueue(callback);
    }

    protected <T> NetworkCall<T> postRequestCall(String url, Map<String, String> param, ResponseCallback<T> callback) {
        return HttpClientManager.post(url).params(param).tag(getClass()).newCall(callback);
    }

    protected <T> void postRequestGetawayUrl(String url, HashMap<String, String> pamm, ResponseCallback<T> callback) {
        if (StringUtils.isNotEmpty(GlobalParams.lastMessage)) {
            // Writes into the caller's own map, so the added userId stays in it after the call.
            pamm.put("userId", GlobalParams.lastMessage);
        }
        HttpClientManager.post(com.gardenor.basiclib.common.utils.ApiConfig.baseUrl + url).params(pamm).tag(null).enqueue(callback);
    }

    @Nullable
    protected <T extends ResParser> ApiResponse<T> postRequestSyncOld(String url, Map<String, String> param, Class<T> bodyClass) {
        Response originResponse = null;
        try {
            originResponse = HttpClientManager.post(url).params(param).execute();
            ResponseBody body = originResponse.body();
            if (null == body) {
                throw new IllegalStateException("response body is null");
            }
            ApiResponse<T> baseResponse = ApiResponse.parseJson(body.string(), bodyClass);

            originResponse.close();
            return baseResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    protected <T> FastBaseResp<T> postRequestSync(String url, Map<String, String> param, Class<T> bodyClass) {
        Response originResponse = null;
        try {
            originResponse = HttpClientManager.post(url).params(param).execute();
            return parseResponseBody(originResponse, bodyClass);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Nullable
    protected <T> FastBaseResp<T> parseResponseBody(Response originResponse, Class<T> bodyClass) {
        // Returns null for a null response, a null or empty body, or any parse exception.
        if (originResponse != null) {
            ResponseBody body = originResponse.body();
            if (body != null) {
                try {
                    String bodyString = body.string();
                    if (TextUtils.isEmpty(bodyString)) {
                        return null;
                    }
                    FastBaseResp baseResponse = new FastBaseResp();
                    JSONObject jsonObject = JSON.parseObject(bodyString);
                    // getIntValue yields 0 when "code" is missing, so a body of {"message":"x"}
                    // gives code 0 and message "x".
                    int code = jsonObject.getIntValue("code");
                    baseResponse.code = code;
                    String message = jsonObject.getString("message");
                    baseResponse.message = message;
                    // res is filled only when "res" is a JSON object; otherwise it keeps the
                    // FastBaseResp default while code and message are still returned.
                    JSONObject jres = jsonObject.getJSONObject("res");
                    if (jres != null) {
                        // Re-serializes the nested object and binds it to bodyClass, e.g.
                        // {"res":{"id":1}} becomes a bodyClass instance with id 1.
                        baseResponse.res = JSON.parseObject(jres.toString(), bodyClass);
                    }

                    return baseResponse;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }


}
