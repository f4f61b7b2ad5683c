/*
 * Requests an OSS token from the gateway "sts" endpoint and hands either the parsed OssTokenBean
 * or an error message to the caller's DataCallBack. The start, the server message and any failure
 * are logged under a fixed literal tag. The callback may be null and is checked before each call.
 */
package com.gardenor.belvero.repo;

import com.gardenor.belvero.data.OssTokenBean;
import com.gardenor.belvero.util.AiConversationLogger;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;

import java.util.HashMap;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

public class OssTokenRepository extends AbsRepository {

    public void getOssToken(DataCallBack<OssTokenBean> callback) {
        // The map is left empty because the request sends no parameters.
        HashMap<String, String> params = new HashMap<>();
        AiConversationLogger.INSTANCE.logInfo("OssTokenRepository", "start getOssToken");
        getRequestGetawayUrl("talkplatform_ai_stage/conversation/front/sts", params, new ParsedCallback<ApiResponse<OssTokenBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OssTokenBean> response) {
                // A delivered but unsuccessful response routes response.message to onError; the
                // "success" log below runs in both cases.
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.message);
                    }
                }
                AiConversationLogger.INSTANCE.logInfo("OssTokenRepository", "getOssToken success " + response.message);

            }

            @Override
            public void onErrorBiz(int code, String message) {
                if (callback != null) {
                    callback.onError(message);
                }
                // Unlike the success log, this one records the numeric error code along with the
                // message.
                AiConversationLogger.INSTANCE.logError("OssTokenRepository", "getOssToken fail " + code + " , " + message);
            }
        });
    }
}
