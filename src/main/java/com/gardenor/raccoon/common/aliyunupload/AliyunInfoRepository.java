/*
 * Requests upload settings for a file store from a server endpoint and passes the parsed result to
 * a ResultCallback. The request goes through the inherited postAsync and carries a fixed business
 * type, a fixed client type, the global app key and the current time. Errors reported by the
 * request and unsuccessful responses both reach callback.onError. Only a successful response
 * reaches onSuc, with the response data.
 */
package com.gardenor.raccoon.common.aliyunupload;

import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.logsdk.aliyun.oss.AliyunInfoBean;
import com.gardenor.raccoon.common.mvvm.callback.ResultCallback;
import com.gardenor.raccoon.common.mvvm.lifecycle.ApiViewModel;
import com.gardenor.raccoon.common.network.ServerUrlConfig;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import app.net.callback.ApiResultCallback;
import model.ApiResponse;

import java.util.HashMap;

/**
 * 阿里云文件上传仓库
 */
public class AliyunInfoRepository extends ApiViewModel {

    /**
     * 获取阿里云域名等信息
     */
    public void fetchAliyunInfo(final ResultCallback<AliyunInfoBean> callback) {
        RaccoonLog.warnTagged("aliyun", "从接口请求阿里云域名等信息");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("business_type", "picture_book");
        paramsMap.put("client_type", "Android");
        final String appkey = AppGlobals.appKey;
        paramsMap.put("appkey", appkey);
        // The current time in milliseconds as a decimal string, with no unit conversion.
        final String timeStamp = System.currentTimeMillis() + "";
        paramsMap.put("timestamp", timeStamp);

        String url = ServerUrlConfig.serverUrl + "/talkplatform_pbook_study/api/sts/front";
        postAsync(url, paramsMap, new ApiResultCallback<ApiResponse<AliyunInfoBean>>() {
            @Override
            public void onError(int errCode, String errMsg) {
                RaccoonLog.errorTagged("AliyunFileUploadRepository", "接口获取阿里云参数失败 onError");
                // The error message from the request is passed on unchanged, but errCode is not
                // forwarded.
                callback.onError(errMsg);
            }

            @Override
            public void onData(ApiResponse<AliyunInfoBean> beanApiResponse) {
                RaccoonLog.warnTagged("AliyunFileUploadRepository", "！！！获取阿里云相关参数");
                if (beanApiResponse.isSuccess()) {
                    callback.onSuc(beanApiResponse.data);
                } else {
                    // A response that arrives but is not successful gets this fixed message
                    // instead of any text from the server.
                    callback.onError("接口获取阿里云参数失败");
                }
            }
        });
    }
}
