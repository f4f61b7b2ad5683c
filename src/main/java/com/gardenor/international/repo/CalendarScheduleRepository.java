/*
 * Wraps two POST endpoints under ApiConfig.baseUrl: one fetches the calendar schedule list and one
 * reports a calendar status. Each method builds the URL and passes its form parameters, if any, to
 * the inherited postRequest. It then turns the response envelope into a DataCallBack call: a
 * success code gives onSuc with the payload, and any other code or an error reported to onErrorBiz
 * gives onError with a message.
 */
package com.gardenor.international.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.calendar.CalendarScheduleListBean;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

/**
 * 国际站 日历日程接口
 */
public class CalendarScheduleRepository extends AbsRepository {

    public void fetchCalendarSchedule(DataCallBack<CalendarScheduleListBean> callBack) {
        String url = ApiConfig.baseUrl + "/Index/calendarSchedule";
        postRequest(url, null, new FastBaseRespCallback<FastBaseResp<CalendarScheduleListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CalendarScheduleListBean> response) {
                // A null callback makes both branches return early, so the request can be fired
                // with no listener.
                if (callBack == null) return;
                // Only code 10000 counts as success here, so a code such as 10001 goes to onError
                // with the server's message.
                if (10000 == response.code) {
                    CalendarScheduleListBean calendarScheduleListBean = response.res;
                    // serviceTime lives on the envelope, not on the payload, so it is copied onto
                    // the bean and the caller gets the server time with the list.
                    calendarScheduleListBean.serviceTime = response.serviceTime;
                    callBack.onSuc(calendarScheduleListBean);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack == null) return;
                callBack.onError(msg);
            }
        });
    }

    /**
     * setCalendarStatus 上报状态
     *  Log/setCalendarStatus
     */
    public void setCalendarStatus(int status, DataCallBack<String> callBack) {
        String url = ApiConfig.baseUrl + "/Log/setCalendarStatus";
        Map<String, String> params = new HashMap<>();
        // The map holds strings, so the status is sent as decimal text; for example 2 becomes "2".
        params.put("status", "" + status);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<String>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<String> response) {
                // This endpoint uses code 1 for success, not the 10000 used by
                // fetchCalendarSchedule.
                if (1 == response.code) {
                    callBack.onSuc(response.res);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callBack.onError(msg);
            }
        });
    }


}
