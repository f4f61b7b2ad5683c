/*
 * Loads a teacher's schedule and prepares it for a date picker. The request carries the token from
 * TokenUtil, the teacher id as tid and GlobalParams.lastMessage as userId. After a reply with code
 * 1, the bean's parseTimeList runs first. Then each non-null day entry in its list calls parseSlot
 * with the bean's timeList, and the prepared bean goes to the caller.
 */
package com.gardenor.bespoke.repo;

import network.callback.FastBaseRespCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.bespoke.bean.TeacherScheduleInfoBean;

import java.util.HashMap;
import java.util.Map;

public class TeacherScheduleRepository extends AbsRepository {
    public void getTeacherSchedule(String teacherId, DataCallBack<TeacherScheduleInfoBean> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/Teacher/getTeacherScheduleInfo";
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", TokenUtil.getToken(AppDeviceInfo.getAppContext()));
        params.put("tid", teacherId);
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<TeacherScheduleInfoBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TeacherScheduleInfoBean> resp) {
                // Only code 1 counts as success here, not 10000; any other code sends resp.message
                // to onError.
                if (1 == resp.code) {
                    // A null res or a null list gives a count of 0, so no entry is parsed; with a
                    // null res, onSuc then receives null.
                    int count = resp.res != null && resp.res.list != null ? resp.res.list.size() : 0;
                    if (resp.res != null) {
                        resp.res.parseTimeList();
                    }
                    for (int i = 0; i < count; i++) {
                        TeacherScheduleInfoBean.DatePickerViewBean datePickerViewBean = resp.res.list.get(i);
                        // Null day entries are skipped and stay in the list unparsed.
                        if (datePickerViewBean != null) {
                            datePickerViewBean.parseSlot(resp.res.timeList);
                        }
                    }
                    callback.onSuc(resp.res);
                } else {
                    callback.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }
}
