/*
 * Sends reservation requests and loads the time slots they are chosen from. The three reserve
 * methods post the id from GlobalParams.lastMessage and a token read through TokenUtil. On success
 * each passes the whole response through CourseStateBean.parse before resp.res reaches the caller.
 * The two slot-list methods post empty maps, and the search variant pairs each day entry with the
 * shared timeList before returning. setTeachType stores a default class type and sends the other
 * preference fields blank.
 */
package com.gardenor.bespoke.repo;

import android.text.TextUtils;

import app.api.RemindResult;
import network.callback.FastBaseRespCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.bespoke.bean.CourseStateBean;
import com.gardenor.bespoke.bean.FreeUserDateListBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeBean;
import com.gardenor.bespoke.bean.search.SearchClassTimeListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 预约时段和确认预约api
 */

public class ReserveRepository extends AbsRepository {
    private static final String TAG = "k";

    /**
     * 多选时间点预约
     */
    public void confirmReserveBatch(String teacherId, String timeList, DataCallBack<CourseStateBean> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/Reserve/confirmReserveBatch";
        String talkToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", GlobalParams.lastMessage);
        paramsMap.put("talk_token", talkToken);
        paramsMap.put("teacherId", teacherId);
        // The same timeList string is sent twice, under both timeList and dateTime.
        paramsMap.put("timeList", timeList);
        paramsMap.put("dateTime", timeList);

        postRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<CourseStateBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CourseStateBean> resp) {
                // The whole response, not only res, goes to CourseStateBean.parse first; this
                // method does no code check of its own before onSuc.
                CourseStateBean.parse(resp);
                callback.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * 单个时间点预约
     *
     * @param reserveInfo "日期 时间"
     */
    public void doReserve(String teachType, String reserveInfo, DataCallBack<CourseStateBean> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/Reserve/doReserve";
        String talkToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userId", GlobalParams.lastMessage);
        paramsMap.put("talk_token", talkToken);
        paramsMap.put("teachType", teachType);
        // fromAppointType is fixed to "andr" here and in doReserveBatch.
        paramsMap.put("fromAppointType", "andr");
        // reserveInfo is split on single spaces. With two or more pieces the first becomes date
        // and the second becomes time, and any further pieces are ignored. An empty value, or one
        // without a space, sends neither field, while dateTime always carries the unsplit string.
        if (!TextUtils.isEmpty(reserveInfo)) {
            String[] ids = reserveInfo.split(" ");
            if (ids != null && ids.length >= 2) {
                paramsMap.put("date", ids[0]);
                paramsMap.put("time", ids[1]);
            }
        }
        paramsMap.put("dateTime", reserveInfo);

        postRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<CourseStateBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CourseStateBean> resp) {
                CourseStateBean.parse(resp);
                callback.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * 批量预约
     *
     * @param enableBreak 是否支持休息
     */
    public void doReserveBatch(String teacherId, String reserveList, String teachType,
                               String enableBreak,
                               DataCallBack<CourseStateBean> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/Reserve/doReserveBatch";
        String talkToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("talk_token", talkToken);
        paramsMap.put("userId", GlobalParams.lastMessage);
        paramsMap.put("teacherId", teacherId);
        paramsMap.put("reserveList", reserveList);
        paramsMap.put("teachType", teachType);
        paramsMap.put("enableBreak", enableBreak);
        paramsMap.put("fromAppointType", "andr");
        // reserveList is sent twice, under both reserveList and dateTime.
        paramsMap.put("dateTime", reserveList);
        postRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<CourseStateBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CourseStateBean> resp) {
                int code = resp.code;
                // Codes 1, 100 and 101 all count as success, so a reply with code 100 still goes
                // through parse and onSuc. Any other code reports the remindMsg of res rather than
                // the top-level message.
                if (code == 1 || code == 100 || code == 101) {
                    CourseStateBean.parse(resp);
                    callback.onSuc(resp.res);
                } else {
                    if (callback != null) {
                        callback.onError(resp.res.remindMsg);
                    }
                }
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * 获取体验课可选择的时间选择
     */
    public void getFreeTrailClassTimes(final DataCallBack<FreeUserDateListBean> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/FreeTrail/getClassTimeList";
        Map<String, String> paramsMap = new HashMap<>();
        postRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<FreeUserDateListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<FreeUserDateListBean> resp) {
                // res is returned as is, with no code check and no slot parsing, unlike
                // getSearchClassTimes.
                callback.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * 获取当前可选课时间
     */
    public void getSearchClassTimes(final DataCallBack<SearchClassTimeListBean> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/Search/getClassTimeList";
        Map<String, String> paramsMap = new HashMap<>();
        postRequest(url, paramsMap, new FastBaseRespCallback<FastBaseResp<SearchClassTimeListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<SearchClassTimeListBean> resp) {
                SearchClassTimeListBean timeLists = resp.res;
                // A null res skips the loop and still reaches onSuc as null.
                if (timeLists != null) {
                    // A null list counts as zero entries. Each non-null entry parses its slots
                    // against the same shared timeList, and null entries are left as they are.
                    int count = timeLists.list == null ? 0 : timeLists.list.size();
                    for (int i = 0; i < count; i++) {
                        SearchClassTimeBean searchClassTimeBean = timeLists.list.get(i);
                        if (searchClassTimeBean != null) {
                            searchClassTimeBean.parseSlot(timeLists.timeList);
                        }
                    }
                }
                callback.onSuc(timeLists);
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    /**
     * 设置默认的上课类型
     */
    public void setTeachType(String defaultType, DataCallBack<RemindResult> callback) {
        String url = ApiConfig.serviceBaseHttpsUrl + "/User/setTeachType";
        String talkToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        Map<String, String> params = new HashMap<>();
        params.put("talk_token", talkToken);
        params.put("userId", GlobalParams.lastMessage);
        // value, introPreference and correctPreference are always sent empty, so defaultType is
        // the only field carrying a choice.
        params.put("value", "");
        params.put("defaultType", defaultType);
        params.put("introPreference", "");
        params.put("correctPreference", "");
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<RemindResult>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<RemindResult> resp) {
                if (resp.isSuccessful()) {
                    callback.onSuc(resp.res);
                } else {
                    // On failure the message comes from res.remindMsg, not from the top-level
                    // message.
                    callback.onError(resp.res.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int errorNo, String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }
}
