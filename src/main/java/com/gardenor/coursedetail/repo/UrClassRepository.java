/*
 * Two POST calls on the UrClass endpoints, one to unfollow a class and one to load appointment
 * details. Both unpack an ApiResponse in the same way: data goes to onSuc when isSuccess is true,
 * resp.message goes to onError otherwise, and transport failures forward msg. No null check is
 * made on back, so callers must always pass a callback.
 */
package com.gardenor.coursedetail.repo;

import network.callback.ParsedCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.UrClassInfoBean;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;

/**
 * @desc : 名师公开课相关接口会话
 */
public class UrClassRepository extends AbsRepository {

    /**
     *   取消关注名师公开课
     */
    public void unfollowUrClass(String appointId, String scode, DataCallBack<PublicBeanRep> back) {
        // The map is filled before the URL is built; the order makes no difference to the request.
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("appointId", appointId);//约课id
        params.put("startTime", scode);//开课时间戳
        String url = ApiConfig.apiBaseUrl + "/UrClass/unfollow";
        postRequest(url, params, new ParsedCallback<ApiResponse<PublicBeanRep>>() {
            @Override
            public void onSuccessBiz(ApiResponse<PublicBeanRep> apiResponse) {
                if (apiResponse.isSuccess()) {
                    // The unfollow result is delivered as a PublicBeanRep taken from data.
                    back.onSuc(apiResponse.data);
                } else {
                    back.onError(apiResponse.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }

    /**
     * The appointment is identified by appointId and courseId together with the current user id.
     */
    public void fetchUrClassInfo(String appointId, String courseId,
                                 DataCallBack<UrClassInfoBean> back) {
        String url = ApiConfig.apiBaseUrl + "/UrClass/getAppoint";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("userId", GlobalParams.lastMessage);
        params.put("courseId", courseId);
        postRequest(url, params, new ParsedCallback<ApiResponse<UrClassInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<UrClassInfoBean> resp) {
                if (resp.isSuccess()) {
                    back.onSuc(resp.data);
                } else {
                    // A business failure forwards the server message; a transport failure below
                    // forwards msg instead.
                    back.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }
}
