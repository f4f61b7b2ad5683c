/*
 * Calls the open-class endpoints for listing time slots, reading appointment success details and
 * following a class. Each call POSTs a string map through the inherited postRequest and turns the
 * ApiResponse into DataCallBack calls. Every callback path checks back for null, so callers may
 * pass null when they only need the request to be sent. followOpenClass is the one method whose
 * outcome is not a plain success or error split, because one failure code is reported as success.
 */
package com.gardenor.coursedetail.repo;

import network.callback.ParsedCallback;
import com.gardenor.appstub.bespoke.bean.OcAppointSucBean;
import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.coursedetail.bean.OCOpenTimeResp;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;

/**
 * @desc : 公开课列表相关接口
 */
public class OpenClassRepository extends AbsRepository {

    /**
     * Static final, so it holds the value ApiConfig.apiBaseUrl had when this class was
     * initialized. If apiBaseUrl is reassigned later, fetchOpenTimes keeps the old base while the
     * other methods read the current value on each call.
     */
    private static final String BASE_URL = ApiConfig.apiBaseUrl;

    /**
     * Sends only the day count, converted to a decimal string (7 becomes "7"), with no userId,
     * unlike the other requests here.
     */
    public void fetchOpenTimes(int days, DataCallBack<OCOpenTimeResp> back) {
        String url = BASE_URL + "/OcSlot/lists";
        Map<String, String> params = new HashMap<>();
        params.put("days", String.valueOf(days));
        postRequest(url, params, new ParsedCallback<ApiResponse<OCOpenTimeResp>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OCOpenTimeResp> resp) {
                // A success reply delivers resp.data, and a failure reply delivers resp.message.
                // Each branch checks back for null on its own.
                if (resp.isSuccess()){
                    if (back != null) {
                        back.onSuc(resp.data);
                    }
                } else {
                    if (back != null) {
                        back.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (back != null) {
                    back.onError(msg);
                }
            }
        });
    }

    /**
     * Identifies the appointment by the user id from GlobalParams.lastMessage plus the given
     * classId.
     */
    public void fetchAppointSuccess(String classId, DataCallBack<OcAppointSucBean> back) {
        String url = ApiConfig.apiBaseUrl + "/EntranceStrategy/success";
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("classId", classId);
        postRequest(url, params, new ParsedCallback<ApiResponse<OcAppointSucBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OcAppointSucBean> resp) {
                if (resp.isSuccess()) {
                    if (back != null) {
                        back.onSuc(resp.data);
                    }
                } else {
                    if (back != null) {
                        back.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (back != null) {
                    back.onError(msg);
                }
            }
        });
    }

    /**
     * 关注公开课
     */
    public void followOpenClass(String classId, DataCallBack<OpenClassFollowBean> back) {
        String url = ApiConfig.apiBaseUrl + "/OpenClass/follow";
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("classId", classId);
        postRequest(url, params, new ParsedCallback<ApiResponse<OpenClassFollowBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassFollowBean> resp) {
                if (resp.isSuccess()) {
                    if (back != null) {
                        back.onSuc(resp.data);
                    }
                } else {
                    // A failure reply with code 102 is not sent to onError. The code is written
                    // into resp.data.code as "102" and the data goes to onSuc, so callers must
                    // check data.code to tell this case from a plain success.
                    if (resp.code==102) {
                        resp.data.code = String.valueOf(resp.code);
                        if (back != null) {
                            back.onSuc(resp.data);
                        }
                    }else {
                        if (back != null) {
                            // For other failure codes the error text is read from
                            // resp.data.remindMsg rather than resp.message, so the reply must
                            // carry data even when it fails.
                            back.onError(resp.data.remindMsg);
                        }
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (back != null) {
                    back.onError(msg);
                }
            }
        });
    }
}
