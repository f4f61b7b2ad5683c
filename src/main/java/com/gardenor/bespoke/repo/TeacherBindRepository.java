/*
 * Calls the user-profile service's teacher-binding endpoints. bindTeacher posts a binding for the
 * given uniq_ids and returns only the first entry of the resulting list. queryTeacherTime fetches
 * a teacher's times for the given ids and returns the whole bean. Both send
 * GlobalParams.lastMessage as the student id, GlobalParams.appType as the app key and a
 * millisecond timestamp, and both do nothing when the callback is null.
 */
package com.gardenor.bespoke.repo;

import app.api.ApiResponse;
import network.callback.ParsedCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.bean.TeacherBindTimeBean;

import java.util.HashMap;
import java.util.Map;

public class TeacherBindRepository extends AbsRepository {
    public void bindTeacher(String uniq_ids, DataCallBack<TeacherBindTimeBean.RegularBean> callBack) {
        String url = ApiConfig.userProfileBaseHttpsUrl + "userprofile/v1/teacher_bind/front/add_bind";
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", GlobalParams.lastMessage);
        // The same GlobalParams.lastMessage value is sent as both stu_id and admin_id.
        params.put("admin_id", GlobalParams.lastMessage);
        params.put("appkey", GlobalParams.appType);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("uniq_ids", uniq_ids);
        postRequest(url, params, new ParsedCallback<ApiResponse<TeacherBindTimeBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TeacherBindTimeBean> resp) {
                int code = resp.code;
                String msg = resp.message;
                if (callBack != null) {
                    // Codes 1 and 10000 are success. Other codes go through onErrorWithCode, so
                    // the caller keeps the numeric code, while queryTeacherTime reports failures
                    // through plain onError.
                    if (code == 1 || code == 10000) {
                        // Null data or an empty list is reported through onError.
                        if (resp.data == null || resp.data.getDatas().isEmpty()) {
                            callBack.onError(msg);
                            return;
                        }
                        // Only the first entry is delivered; with a list of three bindings, the
                        // other two are dropped.
                        callBack.onSuc(resp.data.getDatas().get(0));
                    } else {
                        //失败错误
                        callBack.onErrorWithCode(code, msg);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    // Request failures also keep their numeric code here.
                    callBack.onErrorWithCode(code, msg);
                }
            }
        });
    }

    public void queryTeacherTime(int teacherId, String uniq_ids, DataCallBack<TeacherBindTimeBean> callBack) {
        String url = ApiConfig.userProfileBaseHttpsUrl + "userprofile/v1/teacher_bind/front/query_teacher_time";
        Map<String, String> params = new HashMap<>();
        params.put("teacher_id", String.valueOf(teacherId));
        params.put("stu_id", GlobalParams.lastMessage);
        // uniq_ids is sent under the name included_time here, whereas bindTeacher sends it as
        // uniq_ids.
        params.put("included_time", uniq_ids);
        params.put("appkey", GlobalParams.appType);
        params.put("timestamp", "" + System.currentTimeMillis());
        getRequest(url, params, new ParsedCallback<ApiResponse<TeacherBindTimeBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TeacherBindTimeBean> resp) {
                if (callBack != null) {
                    // Success here is decided by isSuccess rather than by the explicit check for 1
                    // or 10000 used in bindTeacher.
                    if (resp.isSuccess()) {
                        callBack.onSuc(resp.data);
                    } else {
                        callBack.onError(resp.message);
                    }
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callBack != null) {
                    callBack.onError(msg);
                }
            }
        });
    }
}
