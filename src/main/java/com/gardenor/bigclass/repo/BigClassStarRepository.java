/*
 * Requests the current user's star count for one course from the server and passes the parsed
 * result to the caller's DataCallBack. Every failure, whether a transport error, a null body or an
 * unsuccessful response, reaches the caller as onError with an empty message.
 */
package com.gardenor.bigclass.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bigclass.bean.BigClassStarBean;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

public class BigClassStarRepository extends AbsRepository {
    public void fetchStarNum(final String courseId, long courseType, final DataCallBack<BigClassStarBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("courseId", courseId);
        // The user id is read from GlobalParams.lastMessage at call time, so it must be set before
        // this request is made.
        params.put("userId", GlobalParams.lastMessage);
        params.put("courseType", Long.toString(courseType));
        postRequest( ApiConfig.BASE_URL + "/ClassRoom/getStuStarNum", params,new ParsedCallback<ApiResponse<BigClassStarBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<BigClassStarBean> starBeanApiResponse) {
                // A null response is treated as a failure rather than passed on, so onSuc only
                // ever receives data from a response that reports success.
                if (starBeanApiResponse != null && starBeanApiResponse.isSuccess()) {
                    callback.onSuc(starBeanApiResponse.data);
                } else {
                    callback.onError("");
                }

            }

            @Override
            public void onErrorBiz(int errCode, String errTip) {
                // The error code and tip are dropped, so callers cannot tell a network failure
                // from a business failure.
                callback.onError("");
            }
        });

    }
}
