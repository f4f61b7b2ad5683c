/*
 * Wraps open class and school index endpoints as asynchronous requests. Each method builds a
 * string form map, posts it with postRequest to ApiConfig.apiHost plus an endpoint path, and
 * reports back through a DataCallBack. A parsed ApiResponse envelope arrives in onSuccessBiz: when
 * isSuccess is true its data goes to onSuc, otherwise its message goes to onError. Failures passed
 * to onErrorBiz go to onError with their message, and the int argument is dropped. Most requests
 * add the user id from GlobalParams.lastMessage, while follow, unfollow, loadData and
 * loadTopNavigation do not. Some methods adjust the envelope first: they copy serviceTime into the
 * data, accept extra codes as success, or replace the error text.
 */
package com.gardenor.openclass.repo;

import android.text.TextUtils;

import com.gardenor.appstub.openclass.bean.OpenClassFollowBean;
import com.gardenor.baseclass.bean.OpenClassDetailBean;
import com.gardenor.baseclass.bean.OpenClassTopBean;
import com.gardenor.baseclass.bean.SchoolBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.openclass.bean.OpenClassListBean;
import com.gardenor.openclass.bean.OpenClassRecBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import network.callback.ParsedCallback;

import app.api.ApiResponse;

public class OpenClassRepository extends AbsRepository {
    /**
     * Sends the user and class ids to checkAppoint and delivers the parsed OpenClassFollowBean
     * unchanged.
     */
    public void checkAppoint(String id, final DataCallBack<OpenClassFollowBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("classId", id);
        postRequest(ApiConfig.apiHost + "/OpenClass/checkAppoint", params, new ParsedCallback<ApiResponse<OpenClassFollowBean>>() {

            @Override
            public void onSuccessBiz(ApiResponse<OpenClassFollowBean> response) {
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * The page number is sent as its decimal string, so page 2 becomes "2". Because of the throws
     * clause, callers must catch or declare JSONException.
     */
    public void getClassRecommend(String classId, int page, final DataCallBack<ScheduleCourListBean> callBack) throws JSONException {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("classId", classId);
        params.put("page", String.valueOf(page));
        postRequest(ApiConfig.apiHost + "/OpenClass/classRecommend", params, new ParsedCallback<ApiResponse<ScheduleCourListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ScheduleCourListBean> response) {
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                }else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }


    public void loadSchoolIndex(int page, Map<String, String> map, String module, final DataCallBack<SchoolBean.ResourceModel> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("page", String.valueOf(page));
        // Entries from map are copied after userId and page, so a key of the same name replaces
        // them; for example page 1 with map {page=3} sends page 3. A null or empty map adds
        // nothing.
        if (map != null && !map.isEmpty()) {
            params.putAll(map);
        }
        // Written after the map entries, so this value replaces any "modules" key the caller put
        // in map.
        params.put("modules", module);
        postRequest(ApiConfig.apiHost + "/Bbs/schoolIndex", params, new ParsedCallback<ApiResponse<SchoolBean.ResourceModel>>() {
            @Override
            public void onSuccessBiz(ApiResponse<SchoolBean.ResourceModel> response) {
                if (response.isSuccess()) {
                    if (response.data != null) {
                        // The server time sits on the envelope, not in the data, so it is copied
                        // across before delivery; when data is null, onSuc receives null.
                        response.data.serviceTime = response.serviceTime;
                    }
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * 获取公开课顶部导航
     *
     * @param callBack 回调
     */
    public void loadTopNavigation(final DataCallBack<OpenClassTopBean> callBack) {
        // Sends an empty parameter map, with no user id or paging attached.
        Map<String, String> params = new HashMap<>();
        postRequest(ApiConfig.apiHost + "/OpenClass/TopNavigation", params, new ParsedCallback<ApiResponse<OpenClassTopBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassTopBean> response) {
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }


    /**
     * 公开课的老师
     */
    public void loadClassTeacher(String classId, int page, final DataCallBack<OpenClassListBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        // Paging comes from the caller here, while loadTeacherRecords always asks for page 1.
        params.put("page", String.valueOf(page));
        params.put("userId", GlobalParams.lastMessage);
        postRequest(ApiConfig.apiHost + "/OpenClass/classTeacher", params, new ParsedCallback<ApiResponse<OpenClassListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassListBean> response) {
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }


    /**
     * 获取指定老师的公开课
     */
    public void loadTeacherRecords(String classId, String teacherId, final DataCallBack<OpenClassRecBean> callBack) {
        Map<String, String> params = new HashMap<>();
        // Uses the same classTeacher path as loadClassTeacher but adds teaId, fixes page at 1, and
        // parses the response as OpenClassRecBean.
        params.put("teaId", teacherId);
        params.put("classId", classId);
        params.put("page", "1");
        params.put("userId", GlobalParams.lastMessage);
        postRequest(ApiConfig.apiHost + "/OpenClass/classTeacher", params, new ParsedCallback<ApiResponse<OpenClassRecBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassRecBean> response) {
                if (response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * 预约
     */
    public void follow(String classId, final DataCallBack<OpenClassFollowBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        postRequest(ApiConfig.apiHost + "/OpenClass/follow", params, new ParsedCallback<ApiResponse<OpenClassFollowBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassFollowBean> response) {
                // Codes 105, 101 and 102 are handled like success, and the code is written into
                // data.code as a string so the caller can tell the outcomes apart. For example,
                // code 102 yields data.code "102". This reads response.data, so these responses
                // are expected to carry data.
                boolean isSuccess = response.isSuccess() || response.code == 105 || response.code == 101
                        || response.code == 102;
                if (isSuccess) {
                    response.data.code = String.valueOf(response.code);
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }

    /**
     * 取消预约
     */
    public void unfollow(String classId, final DataCallBack<OpenClassFollowBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("classId", classId);
        postRequest(ApiConfig.apiHost + "/OpenClass/unfollow", params, new ParsedCallback<ApiResponse<OpenClassFollowBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassFollowBean> response) {
                // On failure the server's own message is replaced. A non-empty remindMsg from data
                // is used; otherwise the localized cancel-failed text is used. For example, an
                // empty remindMsg with message "x" reports the localized text, not "x".
                OpenClassFollowBean data = response.data;
                if (response.isSuccess()) {
                    callBack.onSuc(data);
                } else {
                    if(data!=null && !TextUtils.isEmpty(data.remindMsg)){
                        response.message = data.remindMsg;
                    } else {
                        response.message = ResourceUtil.getLocalizedString("xml_cancel_course_failed_try_tips");
                    }
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                // A null or empty failure message is replaced with the same localized
                // cancel-failed text, so the caller gets the fallback text instead of nothing.
                message = TextUtils.isEmpty(message) ? ResourceUtil.getLocalizedString("xml_cancel_course_failed_try_tips") : message;
                callBack.onError(message);
            }
        });
    }


    /**
     * 获取公开课详情
     */
    public void loadData(String classId, final DataCallBack<OpenClassDetailBean> callBack) {
        Map<String, String> params = new HashMap<>();
        // Only classId is sent; no user id is attached to the detail request.
        params.put("classId", classId);
        postRequest(ApiConfig.apiHost + "/OpenClass/classDetail", params, new ParsedCallback<ApiResponse<OpenClassDetailBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<OpenClassDetailBean> response) {
                if (response.isSuccess()) {
                    // Copies serviceTime from the envelope into the detail before onSuc. This
                    // reads response.data, so a successful response is expected to carry data.
                    response.data.serviceTime = response.serviceTime;
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callBack.onError(message);
            }
        });
    }
}
