/*
 * Fetches the data needed to enter a class room for one course. It chooses the endpoint from the
 * lesson type, builds form parameters from the CourseBean, and posts them through the inherited
 * postRequest. The parsed outcome goes to the caller's DataCallBack as either onSuc or onError.
 */
package com.gardenor.multiclass.repo;

import com.gardenor.baseclass.bean.CourseBean;
import com.gardenor.baseclass.bean.MultiClassInfoBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

public class MultiClassRepository extends AbsRepository {
  public void loadEnterRoomInfo(CourseBean courseBean, DataCallBack<MultiClassInfoBean> callback) {
    String path = "/classes/getEnterClassRoomInfo";
    // Lesson type 11 switches to the alternate endpoint and, further down, also sends courseId and
    // courseType.
    if (courseBean.lessonType == 11) {
      path = "/Ur/getEnterClassRoomInfo";
    }
    String url = ApiConfig.BASE_URL + path; // the server at the time of the call
    Map<String, String> params = new HashMap<>();
    params.put("userId", courseBean.stuId);
    params.put("lessonId", courseBean.lessonId);
    // Non-string fields are sent as their String.valueOf text, so 42 becomes "42".
    params.put("teacherId", String.valueOf(courseBean.teacherId));
    params.put("bookId", courseBean.textbookId);
    params.put("classId", courseBean.classId);
    params.put("roomId", String.valueOf(courseBean.roomId));
    params.put("teacherType", String.valueOf(courseBean.teacherType));
    params.put("is_vc", String.valueOf(courseBean.isVcClass));
    // When courseType is 23 and lessonType is 11, both branches put the same courseType key and
    // value, so the map holds it once.
    if (courseBean.courseType == 23) {
      params.put("courseType", String.valueOf(courseBean.courseType));
    }
    if (courseBean.lessonType == 11) {
      params.put("courseId", courseBean.courseId);
      params.put("courseType", String.valueOf(courseBean.courseType));
    }
    postRequest(url, params, new ParsedCallback<ApiResponse<MultiClassInfoBean>>() {
      @Override
      public void onSuccessBiz(ApiResponse<MultiClassInfoBean> response) {
        // A parsed reply can still report failure; in that case its message goes to onError and no
        // data is passed on. A null callback silently drops either outcome.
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
      public void onErrorBiz(int errno, String errmsg) {
        if (callback != null) {
          callback.onError(errmsg);
        }
      }
    });
  }
}
