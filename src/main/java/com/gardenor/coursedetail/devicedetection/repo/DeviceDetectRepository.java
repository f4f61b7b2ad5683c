/*
 * Talks to the backend for device detection. getDomainList fetches the domain lists through
 * AbsRepository.getRequest and forwards either the response's res or its error message. submitData
 * posts the detection result JSON with its own OkHttpClient. Before posting, it adds common
 * headers, common parameters and a tsign signature to the URL, then maps the response code to
 * success or error. Callbacks from submitData run on the OkHttp callback thread, and callback must
 * be non-null there, unlike in getDomainList.
 */
package com.gardenor.coursedetail.devicedetection.repo;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.request.JsonRequestBody;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.coursedetail.bean.DeviceDetectDomainBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import network.callback.FastBaseRespCallback;

import app.network.SignInterceptor;

@NBSInstrumented
/**
 * 设备检测 仓库类 获取domain列表 和 提交设备检测数据
 */
public class DeviceDetectRepository extends AbsRepository {
    /**
     * Read once when the class is initialised, so later changes to ApiConfig.baseUrl are not seen.
     */
    private static final String BASE_URL = ApiConfig.baseUrl;
    private FormBody.Builder formBuilder;

    /**
     * 获取网络质量检测domain列表接口
     */
    public void getDomainList(final DataCallBack<DeviceDetectDomainBean> callback) {
        String url = BASE_URL + "/Tool/getDomainList";
        // Sends no extra query parameters. A null callback silently drops every outcome.
        getRequest(url, new HashMap<>(), new FastBaseRespCallback<FastBaseResp<DeviceDetectDomainBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<DeviceDetectDomainBean> result) {
                // isSuccessful decides the branch: success forwards result.res, and failure
                // forwards the server message.
                if (result.isSuccessful()) {
                    if (callback != null) {
                        callback.onSuc(result.res);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(result.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * 提交检测结果接口
     */
    public void submitData(String jsonParams, final DataCallBack<String> callback) {
        // 构建请求URL
        String url = BASE_URL + "/Tool/submitData";
        // 创建客户端
        OkHttpClient client = NBSOkHttp3Instrumentation.builderInit(new OkHttpClient.Builder());

        JsonRequestBody body = new JsonRequestBody(jsonParams);

        SignInterceptor signInterceptor = new SignInterceptor();
        //设置公共参数和请求头
        String realUrl = CommonParams.buildRequestHeaders(url).toString();

        // A TreeMap keeps the keys sorted, so signParams and appendParams see the parameters in
        // key order.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.putAll(signInterceptor.addCommonParams(treeMap));
        //防刷签名
        treeMap.put("tsign", signInterceptor.signParams(treeMap, null));
        //拼接好url之后我们再给URL加上所有公共参数和签名
        UrlBuilder urlBuilder = new UrlBuilder(realUrl);

        // 获取拼接好的Url
        realUrl = signInterceptor.appendParams(treeMap, urlBuilder).build();
        // 构建请求
        Request request = new Request.Builder()
                .url(realUrl)
                .post(body)
                .build();
        // 发送异步请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 回调错误信息
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response){

                // The body is parsed as FastBaseResp and its code is checked. A success code (1 or
                // 10000, with or without res) reports onSuc with an empty string, any other code
                // reports onError with the server message, and a body that does not parse reports
                // onError with an empty message.
                try {
                    // A null body throws here and is reported as onError with an empty message.
                    String responseData = response.body().string();
                    FastBaseResp<?> resp = JSON.parseObject(responseData, FastBaseResp.class);
                    if (resp != null && (resp.code == 1 || resp.code == 10000)) {
                        callback.onSuc("");
                    } else {
                        callback.onError(resp != null ? resp.message : "");
                    }
                } catch (Exception e) {
                    callback.onError("");
                }
            }
        });
    }
}
