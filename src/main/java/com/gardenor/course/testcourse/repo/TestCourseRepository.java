/*
 * Repository for the trial-course home screen's server calls. Each method posts to a path under
 * ApiConfig.baseUrl, parses the reply as an ApiResponse, and reports the result through the given
 * DataCallBack. A parsed reply whose isSuccess() is false goes to onError with the server message;
 * a transport or parse failure goes to onError with the callback's message. onSuc receives
 * resp.data. Every method except getElfInfo tolerates a null callback.
 */
package com.gardenor.course.testcourse.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.bean.ElfInfoBean;
import com.gardenor.course.bean.ExpClassBanner;
import com.gardenor.course.bean.UnregisteredHomeBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.testcourse.bean.ExpClassModuleBean;

import java.util.HashMap;
import java.util.Map;

import network.callback.ParsedCallback;
import app.api.ApiResponse;

public class TestCourseRepository extends AbsRepository {
    /**
     * 获取banner数据
     *
     * @param callBack callback
     */
    public void getTopBanner(DataCallBack<ExpClassBanner> callBack) {
        // Sent with a null parameter map, so the request carries no user id.
        final String url = ApiConfig.baseUrl + "/Index/getTopBannerData";
        postRequest(url, null, new ParsedCallback<ApiResponse<ExpClassBanner>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ExpClassBanner> resp) {
                // onSuccessBiz runs for any parsed reply, so the business success flag still has
                // to be checked here.
                if (resp.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuc(resp.data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }

    /**
     * 获取模块列表
     *
     * @param callBack callback
     */
    public void getModuleList(final DataCallBack<ExpClassModuleBean> callBack) {
        final String url = ApiConfig.baseUrl + "/Index/getModuleList";
        Map<String, String> map = new HashMap<>();
        // The user id comes from GlobalParams.lastMessage at call time.
        map.put("userId", GlobalParams.lastMessage);
        postRequest(url, map, new ParsedCallback<ApiResponse<ExpClassModuleBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ExpClassModuleBean> resp) {
                if (resp.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuc(resp.data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }

    /**
     * <pre>
     * 获取精灵信息
     * </pre>
     */
    public void getElfInfo(DataCallBack<ElfInfoBean> callBack) {
        // The callback is used without a null check, so callers must pass a non-null one.
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        // Fixed values sent with every call, alongside the current user id.
        map.put("user_type", "2");
        map.put("from_source", "app_top"); // 数据来源
        postRequest(ApiConfig.baseUrl + "/Pet/index", map, new ParsedCallback<ApiResponse<ElfInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ElfInfoBean> resp) {
                if (resp.isSuccess()) {
                    callBack.onSuc(resp.data);
                } else {
                    callBack.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * 获取上课信息
     *
     * @param callBack callback
     */
    public void getSchedule(final DataCallBack<ExpClassBean> callBack) {
        final String url = ApiConfig.baseUrl + "/Index/schedule";
        // Runs before the request is posted, so the reset happens whether or not the request later
        // succeeds.
        ExpClassBean.resetAiExtraBean();
        postRequest(url, null, new ParsedCallback<ApiResponse<ExpClassBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ExpClassBean> resp) {
                if (resp.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuc(resp.data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }

    /**
     * 获取未注册用户首页数据
     *
     * @param callBack callback
     */
    public void getUnregisteredHome(final DataCallBack<UnregisteredHomeBean> callBack) {
        final String url = ApiConfig.baseUrl + "/unregisteredHomePage/index";
        // Passes an empty map rather than null, so no parameters are added to the request.
        postRequest(url, new HashMap<String, String>(), new ParsedCallback<ApiResponse<UnregisteredHomeBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<UnregisteredHomeBean> resp) {
                if (resp.isSuccess()) {
                    if (callBack != null) {
                        callBack.onSuc(resp.data);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }
}
