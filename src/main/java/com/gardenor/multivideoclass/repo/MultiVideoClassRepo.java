/*
 * Fetches enter-room info for a course. loadEnterRoomInfo copies the course's ids into a
 * string-valued parameter map, logs the same values as a query string, posts the map to the
 * getEnterClassRoomInfo endpoint, and turns the parsed response into an onSuc or onError call on
 * the given callback.
 */
package com.gardenor.multivideoclass.repo;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.multivideoclass.bean.MultiVideoClassInfoBean;

import app.api.ApiResponse;

import java.util.HashMap;
import java.util.Map;

import network.callback.ParsedCallback;

public class MultiVideoClassRepo extends AbsRepository {

    public void loadEnterRoomInfo(CourseBean courseBean, DataCallBack<MultiVideoClassInfoBean> callBack) {
        Map map = new HashMap();
        map.put("userId", courseBean.stuId);
        map.put("lessonId", courseBean.lessonId);
        // Numeric fields are turned into strings so every map value is a String; the raw Map type
        // leaves this unchecked.
        map.put("teacherId", String.valueOf(courseBean.teacherId));
        map.put("bookId", courseBean.textbookId);
        map.put("classId", courseBean.classId);
        map.put("roomId", String.valueOf(courseBean.roomId));
        map.put("teacherType", String.valueOf(courseBean.teacherType));
        map.put("courseType", String.valueOf(courseBean.courseType));
        String userId = courseBean.stuId;
        String lessonId = courseBean.lessonId;
        long teacherId = courseBean.teacherId;
        String bookId = courseBean.textbookId;
        String classId = courseBean.classId;
        long roomId = courseBean.roomId;
        int teacherType = courseBean.teacherType;
        int courseType = courseBean.courseType;
        // Only the log uses this URL; the request itself sends the values through map.
        AppLog.info("loadData >>> " + ApiConfig.baseUrl + "/classes/getEnterClassRoomInfo" + "?"
                + "userId=" + userId + "&lessonId=" + lessonId + "&teacherId=" + teacherId + "&bookId=" + bookId
                + "&classId=" + classId + "&roomId=" + roomId + "&teacherType=" + teacherType + "&courseType=" + courseType);

        postRequest(ApiConfig.baseUrl + "/classes/getEnterClassRoomInfo", map, new ParsedCallback<ApiResponse<MultiVideoClassInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<MultiVideoClassInfoBean> response) {
                // A transport success can still carry a business failure; isSuccess separates the
                // two, and a failure passes on response.message.
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                // The error code is dropped, so callers see only a message for transport and
                // business failures alike.
                callBack.onError(msg);
            }
        });
    }
}
