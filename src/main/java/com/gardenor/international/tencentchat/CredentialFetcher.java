/*
 * Fetches Tencent IM credentials for a student by posting a JSON body to the credential endpoint
 * under the configured base URL. It turns the response into an AuthResult or an error for the
 * connect callback. Each branch of the response handler makes one callback call.
 */
package com.gardenor.international.tencentchat;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.tencentchat.AuthResult;
import com.gardenor.tencentchat.TencentSessionConnector;

import network.callback.FastBaseRespCallback;

public final class CredentialFetcher implements TencentSessionConnector {
    /**
     * Joins the base URL and the path with a single slash, so a base ending in / and the same base
     * without it give the same URL.
     */
    private static String buildCredentialUrl() {
        String baseDomain = ApiConfig.baseUrl;
        if (baseDomain.endsWith("/")) {
            return baseDomain + "talk_midplatform_blackbird_business/app/tencent_im/credential";
        }
        return baseDomain + "/talk_midplatform_blackbird_business/app/tencent_im/credential";
    }

    @Override
    public void connect(Context context, String studentId, String countryCode, ConnectCallback callback) {
        JSONObject body = new JSONObject();
        body.put("user_id", studentId);
        body.put("country_code", countryCode);
        body.put("appkey", GlobalParams.appKey);
        // The timestamp is in whole seconds; for example, 12345678 ms becomes "12345".
        body.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
        PostRequest httpRequest = HttpClientManager.post(buildCredentialUrl())
                .jsonBody(body.toJSONString());
        httpRequest.execute(new FastBaseRespCallback<FastBaseResp<TencentImAuthResponse>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TencentImAuthResponse> credentialResponse) {
                // Null, unsuccessful and result-less responses all fail; the last two pass the
                // server message along.
                if (credentialResponse == null) {
                    callback.onError(null);
                    return;
                }
                if (!credentialResponse.isSuccessful()) {
                    callback.onError(credentialResponse.message);
                    return;
                }
                if (credentialResponse.res == null) {
                    callback.onError(credentialResponse.message);
                    return;
                }
                // A null allowed counts as false. Only an allowed result must carry both user_id
                // and user_sig. A refused one still reaches onSuccess, with allowed false and
                // whatever ids came back.
                boolean allowed = Boolean.TRUE.equals(credentialResponse.res.allowed);
                if (allowed && (TextUtils.isEmpty(credentialResponse.res.user_id)
                        || TextUtils.isEmpty(credentialResponse.res.user_sig))) {
                    callback.onError(null);
                    return;
                }
                callback.onSuccess(new AuthResult(
                        // Tencent IM SDKAppID: a placeholder, as the sources hold no app id (the chat page takes
                        // no user signed in under an id of 0 or less)
                        1400000000,
                        credentialResponse.res.user_id,
                        credentialResponse.res.user_sig,
                        allowed
                ));
            }

            @Override
            public void onErrorBiz(int code, String errMsg) {
                callback.onError(errMsg);
            }
        });
    }
}
