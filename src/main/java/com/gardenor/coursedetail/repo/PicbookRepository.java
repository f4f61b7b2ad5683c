/*
 * Talks to the picbook service under ApiConfig.serviceBaseUrl. fetchRouterConfigs is a GET whose
 * reply is not returned to a caller but stored in shared state: GlobalParams.lastScreen,
 * GlobalParams.flagMap, GlobalParams.isFirstRun and the "hll_support_phone" SpUtil entry. Code
 * reading those values sees the new data only after that reply has arrived. The other methods POST
 * picbook opening, reading progress, tip state and trial claims; updateReadingCompleted and
 * markTipsShown only log their result.
 */
package com.gardenor.coursedetail.repo;

import android.text.TextUtils;

import network.callback.FastBaseRespCallback;
import network.callback.ParsedCallback;
import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.coursedetail.bean.HLLReadInfoBean;
import com.gardenor.coursedetail.bean.HLLSupportPhone;
import com.gardenor.coursedetail.bean.OpenHllBean;
import com.gardenor.coursedetail.util.HllHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiResponse;

public class PicbookRepository extends AbsRepository {
    /**
     * Tag for the LogUtil.logFileOnly calls in this class.
     */
    private static final String TAG = "d";

    /**
     * The guard only checks the chain down to appConfig. A null gkidCourse or appGuide throws
     * before the tips loop runs, so flagMap is left unchanged and the exception is only printed.
     */
    private void applyHllConfig(FastBaseResp<HLLSupportPhone> resp) {
        try {
            if (resp == null || resp.res == null || resp.res.appConfig == null) {
                return;
            }
            GlobalParams.lastScreen = resp.res.appConfig.gkidCourse.appGuide.contentKey;
            List<HLLSupportPhone.AppConfig.Tips> tipsArray = resp.res.appConfig.tips;
            if (tipsArray != null && tipsArray.size() > 0) {
                for (HLLSupportPhone.AppConfig.Tips tips : tipsArray) {
                    // Each tip stores its isOpenCode under its tipType in the shared
                    // GlobalParams.flagMap.
                    GlobalParams.flagMap.put(tips.tipType, tips.isOpenCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fetchRouterConfigs() {
        String url = ApiConfig.serviceBaseUrl + "talkplatform_page_router/v1/router/configs/356059233571045376";
        getRequest(url, null, new FastBaseRespCallback<FastBaseResp<HLLSupportPhone>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<HLLSupportPhone> resp) {
                LogUtil.logFileOnly(TAG, "onSuccessBiz: " + resp);
                // A missing reply or payload returns before any global state is touched.
                if (resp == null || resp.res == null) {
                    return;
                }
                //回来的时候做处理
                applyHllConfig(resp);
                // A null or empty picbookMachineFilter returns here, leaving isFirstRun and the
                // stored filter list at their previous values.
                if (resp.res.andrKid == null || resp.res.andrKid.picbookMachineFilter == null
                        || resp.res.andrKid.picbookMachineFilter.size() == 0) {
                    return;
                }
                ArrayList<String> filter = resp.res.andrKid.picbookMachineFilter;
                //是否是设备机器不支持
                GlobalParams.isFirstRun = HllHelper.isModelUnsupported(resp.res.andrKid.gkidMinSysVersion, resp.res.andrKid.gkidMachineFilter);
                // The picbook filter is saved as a JSON array string, e.g. ["A","B"], under
                // "hll_support_phone".
                SpUtil.putString("hll_support_phone", JSON.toJSONString(filter));
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                LogUtil.logFileOnly(TAG, "onErrorBiz" + errCode + "msg:" + errMsg);
            }
        });
    }

    /**
     * resp.res is forwarded without a success check, and back is used without a null check, so
     * callers must pass a callback.
     */
    public void openPicbook(String number, String bookId, DataCallBack<OpenHllBean> back) {
        String url = ApiConfig.serviceBaseUrl + "userprofile/user_picbook/v1/open_picbook";
        Map<String, String> params = new HashMap<>();
        params.put("picbook_number", number);
        params.put("book_id", bookId);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<OpenHllBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<OpenHllBean> resp) {
                back.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }

    public void updateReadingCompleted(String reportJsonStr, String bookId, int taskMode, String courseId, int courseType) {
        // The report JSON must parse into an HLLReadInfoBean; its fields supply the status, time
        // and book number sent below.
        HLLReadInfoBean hllReadInfoBean = JSON.parseObject(reportJsonStr, HLLReadInfoBean.class);
        String url = ApiConfig.serviceBaseUrl + "userprofile/user_picbook/v1/update_completed";
        Map<String, String> params = new HashMap<>();
        // TextUtils.equals tolerates null: a study_status of "N" maps to "2", while any other
        // value, including null, maps to "1".
        params.put("reading_status", TextUtils.equals("N", hllReadInfoBean.study_status) ? "2" : "1");
        params.put("reading_time", hllReadInfoBean.reading_time + "");
        params.put("picbook_number", hllReadInfoBean.book_number + "");
        params.put("book_id", bookId);
        params.put("reading_type", taskMode + "");
        // Only task mode 3 adds appoint_id and course_type. For other modes courseId and
        // courseType are ignored.
        if (taskMode == 3) {
            params.put("appoint_id", courseId);
            params.put("course_type", courseType + "");
        }
        // The reply body is decoded as Object and only its message is logged; nothing is reported
        // back to the caller.
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<Object>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<Object> response) {
                LogUtil.logFileOnly(TAG, "onSuccessBiz: " + response.message);
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                LogUtil.logFileOnly(TAG, "onErrorBiz" + errCode + "msg:" + errMsg);
            }
        });
    }

    public void markTipsShown() {
        String url = ApiConfig.serviceBaseUrl + "userprofile/v1/student/front/tips/update_once_tips_by_type";
        Map<String, String> params = new HashMap<>();
        // Always sends the same tips_type value, so this call only ever marks that one tip as
        // shown.
        params.put("tips_type", "app_picbook_first_use");
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<Object>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<Object> response) {
                LogUtil.logFileOnly(TAG, "onSuccessBiz: " + response.message);
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                LogUtil.logFileOnly(TAG, "onErrorBiz" + errCode + "msg:" + errMsg);
            }
        });
    }

    /**
     * The price argument is sent as receive_type in decimal form, e.g. 1 becomes "1".
     */
    public void receiveTrial(int price, DataCallBack<Object> back) {
        String url = ApiConfig.serviceBaseUrl + "userprofile/user_picbook/v1/receive_trail";
        Map<String, String> params = new HashMap<>();
        params.put("receive_type", price + "");
        postRequest(url, params, new ParsedCallback<ApiResponse<Course1v1DetailBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse resp) {
                // 10000、10006、1 都按成功处理
                if (resp.code == 10000 || resp.code == 10006 || resp.code == 1) {
                    // The response code itself, not the data, is passed to onSuc, so the caller
                    // can tell the accepted codes apart.
                    back.onSuc(resp.code);
                } else {
                    back.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                // Transport failures forward only errMsg.
                back.onError(errMsg);
            }
        });
    }

}
