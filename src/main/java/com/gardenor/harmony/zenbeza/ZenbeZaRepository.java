/*
 * Fetches the course timetable and the course packages one page at a time and hands the parsed
 * result or an error message to a DataCallBack. Both queries build a parameter map and choose
 * between the paid and the free endpoint from the global pay state. In the free case the map also
 * gets area and level entries from the global params. A response that arrives but is not
 * successful is reported through onError with the server message, like a transport error. A null
 * callback silently drops the result.
 */
package com.gardenor.harmony.zenbeza;

import android.text.TextUtils;

import zenbeza.bean.CourseListResponse;
import zenbeza.bean.CourseSeriesResponse;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import network.callback.FastBaseRespCallback;

import java.util.HashMap;
import java.util.Map;

public class ZenbeZaRepository extends AbsRepository {

    /**
     * Query parameter names shared by both requests.
     */
    private final String pageNoKey = "page_no";
    private final String courseCodeKey = "course_code";
    private final String areaCodeKey = "area_code";
    private final String levelKey = "level";

    public void queryTimetable(int pageNo, String course_code, DataCallBack<CourseListResponse> callback) {
        String url = ApiConfig.baseUrl + "userprofile/v1/ai_package/front/query_timetable";
        Map<String, String> maps = new HashMap<>();
        maps.put(pageNoKey, String.valueOf(pageNo));
        // String.valueOf turns a null course code into the text null instead of leaving the key
        // out.
        maps.put(courseCodeKey, String.valueOf(course_code));

        // Only the exact value free switches to the free endpoint; TextUtils.equals accepts null,
        // so a null pay state keeps the paid one.
        if (TextUtils.equals(GlobalParams.payState, "free")) {
            url = ApiConfig.baseUrl + "userprofile/v1/ai_package/front/free/query_timetable";
            maps.put(areaCodeKey, GlobalParams.areaCode);
            maps.put(levelKey, GlobalParams.pushToken);

        }
        getRequest(url, maps, new FastBaseRespCallback<FastBaseResp<CourseListResponse>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CourseListResponse> resp) {
                // A response that reached the client is still checked for success; on failure only
                // the server's message goes to onError.
                if (resp.isSuccessful()) {
                    if (callback != null) callback.onSuc(resp.res);
                } else {
                    if (callback != null) callback.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // The error code is dropped and only the message is passed on.
                if (callback != null) callback.onError(msg);
            }
        });
    }

    public void queryPackages(int pageNo, DataCallBack<CourseSeriesResponse> callback) {
        String url = ApiConfig.baseUrl + "userprofile/v1/ai_package/front/query_package";
        Map<String, String> maps = new HashMap<>();
        maps.put(pageNoKey, String.valueOf(pageNo));

        // The free endpoint is chosen the same way as for the timetable.
        if (TextUtils.equals(GlobalParams.payState, "free")) {
            url = ApiConfig.baseUrl + "userprofile/v1/ai_package/front/free/query_package";
            maps.put(areaCodeKey, GlobalParams.areaCode);
            maps.put(levelKey, GlobalParams.pushToken);
        }

        getRequest(url, maps, new FastBaseRespCallback<FastBaseResp<CourseSeriesResponse>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CourseSeriesResponse> resp) {
                if (resp.isSuccessful()) {
                    if (callback != null) callback.onSuc(resp.res);
                } else {
                    if (callback != null) callback.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) callback.onError(msg);
            }

        });
    }
}
