/*
 * Base presenter that holds one view reference between attachView and detachView and gives
 * subclasses HTTP helpers. The async helpers enqueue requests tagged with this presenter, so
 * cancelRequests can cancel them as a group. The sync helpers block the calling thread and return
 * null on failure. The ForResult methods read code, message and a res object with fastjson into a
 * FastBaseResp. The ForData methods pass the body string to ApiResponse.parseJson. POST helpers
 * build with newRequest and GET helpers with newParamRequest.
 */
package com.gardenor.raccoon.common.base;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.BaseScope;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.util.Map;

import app.api.ApiResponse;
import app.api.ResParser;
import network.callback.ResponseCallback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 基础Presenter层, 继承此Presenter会获取封装好的基础功能.
 *
 * <ul>
 * <lh><b>支持Activity\ Fragment类型的MvpView.</b></lh>
 * <li>{@link #attachView(BaseView)} 当前Presenter持有View.</li>
 * <li>{@link #detachView()} 当前Presenter释放持有的View.</li>
 * </ul>
 *
 * <ul>
 * <lh><b>网络请求相关支持接口, 支持对指定页面接口的统一管理.</b></lh>
 * <li>{@link #postAsync(String, Map, ResponseCallback)} 封装了okhttp的post请求.</li>
 * <li>{@link #getAsync(String, Map, ResponseCallback)} 封装了okhttp的get请求.</li>
 * <li>{@link #cancelRequests()} 取消当前 Presenter 已经创建的全部网络请求接口.</li>
 * </ul>
 */
public class BasePresenter<T extends BaseView> extends BaseScope implements MvpPresenter<T> {
    /**
     * Null before attachView and after detachView. Subclasses must check it, because async
     * callbacks can arrive after detach.
     */
    protected T view;

    /**
     * The lifecycle owner goes to BaseScope; nothing else in this class reads it.
     */
    public BasePresenter(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    /**
     * 解除MVP关联
     */
    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 关联MVP
     */
    @Override
    public void attachView(T view) {
        // A second attach replaces the earlier view without any notice.
        this.view = view;
    }


    /**
     * 取消当前 Presenter 已经创建的网络请求接口.
     */
    public void cancelRequests() {
        // The tag is this instance, so requests made by other instances are not affected.
        HttpClientManager.getShared().cancelByTag(this);
    }

    /**
     * 封装了okhttp的post请求, 异步回调.
     */
    protected <T> void postAsync(String url, Map<String, String> params, ResponseCallback<T> callback) {
        // Tagged by instance so that cancelRequests can find it.
        HttpClientManager.newRequest(url).params(params).tag(this).enqueue(callback);
    }

    /**
     * 封装了okhttp的post请求, 同步请求不要用在UI线程.
     */
    @Nullable
    protected <T> FastBaseResp<T> postForResult(String url, Map<String, String> params, Class<T> clz) {
        Response response;
        try {
            // parseResponse reads the body with string(), which in OkHttp consumes and closes the
            // body.
            response = HttpClientManager.newRequest(url).params(params).execute();
            return parseResponse(response, clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null covers both a thrown exception and a null result from parseResponse.
        return null;
    }

    @Nullable
    protected <T extends ResParser> ApiResponse<T> postForData(String url, Map<String, String> params, Class<T> clz) {
        try {
            Response response = HttpClientManager.newRequest(url).params(params).execute();
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                // A null body is turned into an exception so the catch below returns null, as it
                // does for other failures.
                throw new IllegalStateException("response body is null");
            }
            ApiResponse<T> apiResponse = ApiResponse.parseJson(responseBody.string(), clz);
            response.close();
            return apiResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    protected <T> FastBaseResp<T> parseResponse(Response response, Class<T> tClass) {
        // A missing response or body gives null, not an empty FastBaseResp.
        if (response == null || response.body() == null) {
            return null;
        }
        try {
            String s = response.body().string();
            // An empty body also gives null.
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            FastBaseResp<T> fastBaseResp = new FastBaseResp<>();
            JSONObject jsonObject = JSON.parseObject(s);
            // getIntValue gives 0 when code is absent, so a reply without code reads as code 0.
            fastBaseResp.code = jsonObject.getIntValue("code");
            fastBaseResp.message = jsonObject.getString("message");
            JSONObject dataObj = jsonObject.getJSONObject("res");
            // Without res, code and message are still returned. For example,
            // {"code":1,"message":"x"} gives code 1, message x and a null res. Otherwise res is
            // serialized again and parsed into tClass.
            if (dataObj != null) {
                fastBaseResp.res = JSON.parseObject(dataObj.toString(), tClass);
            }
            return fastBaseResp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 封装了okhttp的get请求, 异步回调.
     */
    protected <T> void getAsync(String url, Map<String, String> params, ResponseCallback<T> callback) {
        // GET builder, tagged by instance like postAsync.
        HttpClientManager.newParamRequest(url).params(params).tag(this).enqueue(callback);
    }

    /**
     * 封装了okhttp的get请求, 同步请求不要用在UI线程.
     */
    @Nullable
    protected <T> FastBaseResp<T> getForResult(String url, Map<String, String> params, Class<T> tClass) {
        Response response;
        try {
            // Mirrors postForResult with the GET builder that getAsync also uses.
            response = HttpClientManager.newParamRequest(url).params(params).execute();
            return parseResponse(response, tClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Nullable
    protected <T extends ResParser> ApiResponse<T> getForData(String url, Map<String, String> params, Class<T> clz) {
        try {
            Response response = HttpClientManager.newParamRequest(url).params(params).execute();
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                // As in postForData, a null body becomes an exception so the method returns null.
                throw new IllegalStateException("response body is null");
            }
            ApiResponse<T> apiResponse = ApiResponse.parseJson(responseBody.string(), clz);
            response.close();
            return apiResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
