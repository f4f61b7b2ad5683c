/*
 * Fetches temporary object-storage credentials with a GET request to the get_temp_token endpoint.
 * The result is reported through a DataCallBack: the credential when the response succeeds,
 * otherwise an error message.
 */
package com.gardenor.hybird.aliyunupload;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.aliyun.oss.OssCredentialBean;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.bridge.UnitReViewBridge;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

public class AliyunFileUploadRepository extends AbsRepository {

    /**
     * 查询阿里云服务器信息
     */
    public void requestAliyunInfo(DataCallBack<OssCredentialBean> callback) {
        UnitReViewBridge.logDebug("AliyunFileUploadRepository", "queryAliyunInfo");
        // Fixed query parameters identify the business type, the client platform and the app key.
        // The timestamp is the current time in epoch milliseconds, converted to a decimal string.
        Map<String, String > params = new HashMap<>();
        params.put("business_type", "children_songs");
        params.put("client_type", "Android");
        params.put("appkey", "junior_app");
        params.put("timestamp", "" + System.currentTimeMillis());
        getRequest(ApiConfig.BASE_URL + "user/image/get_temp_token", params,
                new FastBaseRespCallback<FastBaseResp<OssCredentialBean>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<OssCredentialBean> resp) {
                        UnitReViewBridge.logDebug("AliyunFileUploadRepository", "onSuccessBiz resp:" + resp);
                        // A response can reach onSuccessBiz yet still be flagged unsuccessful. In
                        // that case the caller gets a localized generic data error, not the
                        // payload.
                        if(resp.isSuccessful()) {
                            callback.onSuc(resp.res);
                        } else {
                            callback.onError(ResourceUtil.getLocalizedString("net_error_data_again"));
                        }
                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {
                        UnitReViewBridge.logDebug("AliyunFileUploadRepository", "onErrorBiz code:" + code + ", msg:" + msg);
                        // Errors reported at this level pass the server's message to the caller
                        // unchanged.
                        callback.onError(msg);
                    }
                });
    }
}
