/*
 * Serves the schedule page with four GET requests, each built from ApiConfig.baseUrl and a string
 * parameter map. Three of them parse into ApiResponse and share one pattern: data goes to onSuc
 * when isSuccess holds, the response message goes to onError otherwise, and the transport message
 * goes to onError on request failure, with each step skipped if the callback is null. The teacher
 * recommendation request instead reads a FastBaseResp and checks the callback once, before
 * sending. No fields are declared here, so the methods do not depend on each other or on call
 * order.
 */
package com.gardenor.course.schedule.repo;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.callback.GsonCallback;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.course.bean.CalendarLessonBean;
import com.gardenor.course.bean.CourseCostBean;
import com.gardenor.course.bean.CourseListBean;
import com.gardenor.course.homepage.model.TeacherRecommendItem;

import java.util.HashMap;
import java.util.Map;

/**
 * 课表页数据仓库
 */
public class ScheduleRepository extends AbsRepository {

    /**
     * The month string is passed through as given; nothing here checks its format.
     */
    public void getCourseCost(String month, final DataCallBack<CourseCostBean> callback) {
        String url = ApiConfig.baseUrl + "/Index/courseCostData";
        Map<String, String> param = new HashMap<>();
        param.put("month", month);

        getRequest(url, param, new ParsedCallback<ApiResponse<CourseCostBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseCostBean> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * 获取指定日期的课程列表
     */
    public void getScheduleList(String currentDate, final DataCallBack<CourseListBean> callback) {
        String url = ApiConfig.baseUrl + "/Index/scheduleList";
        Map<String, String> param = new HashMap<>();
        param.put("date", currentDate);
        // Page is fixed at "1", so only the first page of the given date's lessons is ever
        // requested; the method takes no paging argument.
        param.put("page", "1");

        getRequest(url, param, new ParsedCallback<ApiResponse<CourseListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseListBean> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    /**
     * 获取日历上课日期课程列表数据
     */
    public void getCalendarLessons(String startDate, String endDate, final DataCallBack<CalendarLessonBean> callback) {
        String url = ApiConfig.baseUrl + "/Index/scheduleCalendarList";
        Map<String, String> param = new HashMap<>();
        // Both dates go out as separate parameters without checks; an end date before the start
        // date is sent as is.
        param.put("start_date", startDate);
        param.put("end_date", endDate);

        getRequest(url, param, new ParsedCallback<ApiResponse<CalendarLessonBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CalendarLessonBean> response) {
                if (response.isSuccess()) {
                    if (callback != null) {
                        callback.onSuc(response.data);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(response.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(msg);
                }
            }
        });
    }

    public void getRecommendTeachers(final DataCallBack<TeacherRecommendItem> callback) {
        // Unlike the other methods, a null callback returns before any request is sent, which is
        // why the handlers below call the callback without null checks.
        if (callback == null) {
            return;
        }
        String url = ApiConfig.baseUrl + "/Teacher/tagTeachers";
        Map<String, String> param = new HashMap<>();
        // uid is read from GlobalParams at call time, so the request carries whatever user id is
        // set when this runs.
        param.put("uid", GlobalParams.userId);
        getRequest(url, param, new GsonCallback<FastBaseResp<TeacherRecommendItem>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TeacherRecommendItem> response) {
                // A null response counts as failure and is reported with an empty string rather
                // than being dereferenced.
                if (response != null && response.isSuccessful()) {
                    callback.onSuc(response.res);
                } else {
                    callback.onError(response == null ? "" : response.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                callback.onError(msg);
            }
        });
    }

}
