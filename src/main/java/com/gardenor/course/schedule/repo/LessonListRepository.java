/*
 * Fetches one page of the lesson list by posting page_no to the lessonList endpoint and unwrapping
 * the parsed ApiResponse for the caller's DataCallBack. On a successful response the data goes to
 * onSuc. When the response reports failure, or the request itself fails, the message goes to
 * onError. A null callback does not stop the request; it only means every result is dropped.
 */
package com.gardenor.course.schedule.repo;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.course.bean.CourseListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 课表页列表中列表的数据仓库
 */
public class LessonListRepository extends AbsRepository {

    /**
     * 获取列表
     * @param currentPage 当前页码
     */
    public void getLessonList(int currentPage, final DataCallBack<CourseListBean> callback) {
        String url = ApiConfig.baseUrl + "/Index/lessonList";
        Map<String, String> param = new HashMap<>();

        // The map holds only strings, so the page number is sent as text; page 3 goes out as "3".
        param.put("page_no", String.valueOf(currentPage));

        postRequest(url, param, new ParsedCallback<ApiResponse<CourseListBean>>() {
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

}
