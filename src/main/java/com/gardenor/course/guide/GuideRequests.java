/*
 * Sends the guide confirmation and the guide reward requests to the server through
 * HttpClientManager. Both pass GlobalParams.lastMessage as the userId parameter and hand the
 * outcome to a StringCallback.
 */
package com.gardenor.course.guide;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.HttpClientManager;

import network.callback.StringCallback;

public class GuideRequests {

    /**
     * The URL is joined from ApiConfig.baseUrl on every call, so a changed base URL takes effect
     * on the next request.
     */
    public static void confirmGuide() {
        HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Guide/confirm")
                .params("userId", GlobalParams.lastMessage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccessBiz(String result) {

                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {

                    }
                });
    }

    /**
     * Uses the same request shape as confirmGuide; only the path differs.
     */
    public static void receiveGuideReward() {
        HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/Guide/reward")
                .params("userId", GlobalParams.lastMessage)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccessBiz(String result) {

                    }

                    @Override
                    public void onErrorBiz(int code, String msg) {

                    }
                });
    }
}
