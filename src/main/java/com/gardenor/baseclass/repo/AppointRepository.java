/*
 * Makes the classroom's appointment-related server calls. Each public method fills a parameter
 * map, in most cases with the current user from GlobalParams.lastMessage, sends it through the
 * AbsRepository postRequest or getRequest helpers to an ApiConfig host, and turns the response
 * into a DataCallBack onSuc or onError. Typed ApiResponse or FastBaseResp wrappers are unpacked in
 * most methods, while getCourseInfo parses the raw JSON body itself. Error text varies by method:
 * some pass the server or transport message, others always pass an empty string.
 */
package com.gardenor.baseclass.repo;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.appstub.openclass.bean.CourseSpiritListInfoBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.baseclass.bean.aiclass.ShangTangTokenBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.LoginRoomBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.logsdk.self.LogReporter;
import com.gardenor.basiclib.logsdk.self.logs.AppLogParams;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiResponse;
import network.callback.FastBaseRespCallback;
import network.callback.ParsedCallback;
import network.callback.StringCallback;

public class AppointRepository extends AbsRepository {

    public MutableLiveData<ShangTangTokenBean> shangTangTokenLiveData = new MutableLiveData<>();

    /**
     * Posts to /User/getAppoint with isVC sent as its decimal string (1 becomes "1"); a null
     * response reports an empty error, an unsuccessful one forwards the server message.
     */
    public void getAppoint(String class_id, int isVC, final DataCallBack<Course1v1DetailBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("appointId", class_id);
        params.put("userId", GlobalParams.lastMessage);
        params.put("is_vc", String.valueOf(isVC));

        final String url = ApiConfig.apiHost + "/User/getAppoint";
        postRequest(url, params, new ParsedCallback<ApiResponse<Course1v1DetailBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<Course1v1DetailBean> bean) {
                if (bean == null || !bean.isSuccess()) {
                    callBack.onError(bean == null ? "" : bean.message);
                    return;
                }
                Course1v1DetailBean mBean = bean.data;
                callBack.onSuc(mBean);
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callBack.onError(errMsg);
            }
        });
    }

    /**
     * Every failure here, whether an unsuccessful response or a transport error, reports an empty
     * message, so callers can't tell causes apart.
     */
    public void getAppointStar(String appointId, String usePoint, final DataCallBack<StarBean> callBack) {
        final String url = ApiConfig.apiHost + "/User/getAppointStar";
        Map<String, String> params = new HashMap<>();
        params.put("appointId", appointId);
        params.put("userId", GlobalParams.lastMessage);
        params.put("use_point", usePoint);

        postRequest(url, params, new ParsedCallback<ApiResponse<StarBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<StarBean> bean) {
                if (bean == null || !bean.isSuccess()) {
                    callBack.onError("");
                    return;
                }
                callBack.onSuc(bean.data);
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callBack.onError("");
            }
        });
    }

    /**
     * Fetches the course page URLs for a class as a list of strings, parsing the response body by
     * hand instead of through a typed wrapper.
     */
    public void getCourseInfo(String classId, String userType, int is_vc, final DataCallBack<List<String>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("appointId", classId);
        params.put("type", userType);
        params.put("is_vc", String.valueOf(is_vc));

        String url = ApiConfig.apiHost + "/Schedule/getCourseInfo";

        postRequest(url, params, new StringCallback() {
            @Override
            public void onSuccessBiz(String json) {
                if (TextUtils.isEmpty(json)) {
                    callback.onError("");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A body without "code" reads as 0 and is treated like any other non-1 code,
                    // as an error.
                    int code = jsonObject.optInt("code", 0);
                    if (code != 1) {
                        callback.onError("");
                        return;
                    }

                    JSONObject jsonObject_res = jsonObject.optJSONObject("res");
                    JSONObject jsonObject_courseInfo = null;
                    if (jsonObject_res != null) {
                        jsonObject_courseInfo = jsonObject_res.optJSONObject("courseInfo");
                    }

                    if (jsonObject_courseInfo != null) {
                        jsonObject_courseInfo.optString("coursePdf");
                    }

                    // A missing res or courseInfo is an error, but a missing courseUrlList still
                    // succeeds with an empty list.
                    if (jsonObject_courseInfo != null) {
                        JSONArray jsonArray = jsonObject_courseInfo.optJSONArray("courseUrlList");
                        int len = 0;
                        if (jsonArray != null) {
                            len = jsonArray.length();
                        }
                        List<String> courseUrlList = new ArrayList<>();
                        // Each array entry contributes its "url" in order, e.g.
                        // [{"url":"a"},{"url":"b"}] gives ["a", "b"].
                        for (int i = 0; i < len; i++) {
                            // An entry without "url" still adds optString's default value rather
                            // than being skipped.
                            String url = jsonArray.optJSONObject(i).optString("url");
                            courseUrlList.add(url);
                        }
                        callback.onSuc(courseUrlList);
                    } else {
                        callback.onError("");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onError("");
                }

            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callback.onError("");
            }
        });
    }

    /**
     * Sends a GET with no parameters to platformHost rather than apiHost; the path is appended
     * directly, so any separating slash must come from platformHost.
     */
    public void getShangTangToken(final DataCallBack<ShangTangTokenBean> callback) {
        final String url = ApiConfig.platformHost + "talkplatform_ai_teacher/callback/shangtang/get_token";
        HashMap<String, String> params = new HashMap<>();
        getRequest(url, params, new FastBaseRespCallback<FastBaseResp<ShangTangTokenBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<ShangTangTokenBean> respBean) {
                // FastBaseResp carries its outcome in isSuccessful() and its payload in res,
                // unlike ApiResponse's isSuccess() and data.
                if (respBean.isSuccessful()) {
                    callback.onSuc(respBean.res);
                } else {
                    callback.onError(respBean.message);
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callback.onError(errMsg);
            }
        });
    }

    /**
     * Sends a GET carrying only the user id; all failures report an empty message.
     */
    public void getInstructList(final DataCallBack<CourseSpiritListInfoBean> callBack) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", GlobalParams.lastMessage);
        getRequest(ApiConfig.apiHost + "/Conf/getInstructList", hashMap, new ParsedCallback<ApiResponse<CourseSpiritListInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseSpiritListInfoBean> bean) {
                if (bean == null || !bean.isSuccess()) {
                    callBack.onError("");
                    return;
                }
                callBack.onSuc(bean.data);
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callBack.onError("");
            }
        });
    }

    /**
     * Uses snake_case keys appoint_id and star_num, unlike the appointId key of the other calls; a
     * transport error forwards its message while an unsuccessful response reports an empty one.
     */
    public void sendStar(String appointId, String starNum, final DataCallBack<ToastBean> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("appoint_id", appointId);
        params.put("userId", GlobalParams.lastMessage);
        params.put("star_num", starNum);

        String url = ApiConfig.apiHost + "/User/sendStar";

        postRequest(url, params, new ParsedCallback<ApiResponse<ToastBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ToastBean> bean) {
                if (bean == null || !bean.isSuccess()) {
                    callBack.onError("");
                    return;
                }
                callBack.onSuc(bean.data);
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callBack.onError(errMsg);
            }
        });
    }

    /**
     * 进出教室统计接口
     */
    public void loginRoom(String classId, String type, long classType, final DataCallBack<LoginRoomBean> callBack) {
        // room_id repeats classId, and classType 0 maps to room_type "private" while any other
        // value maps to "open", e.g. 2 gives "open".
        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        params.put("type", type);
        params.put("user_type", "stu");
        params.put("userId", GlobalParams.lastMessage);
        params.put("room_type", classType == 0 ? "private" : "open");
        params.put("room_id", classId);
        // Milliseconds since the epoch, whereas SendStarsRepository sends seconds.
        params.put("time", String.valueOf(System.currentTimeMillis()));

        // Only a type exactly equal to "ain" is reported as entering; every other type, including
        // null, is reported as leaving.
        if (TextUtils.equals("ain", type)) {
            // 上报=>进入课程
            LogReporter.buildAction(AppLogParams.buildEnterRoomParams(params));
        } else {
            // 上报=>退出课程
            LogReporter.buildAction(AppLogParams.buildExitRoomParams(params));
        }

        // The enter or exit action has already been reported above, before the request goes out,
        // so it is recorded whatever the request's outcome.
        final String url = ApiConfig.apiHost + "/Im/login_room";
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<LoginRoomBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<LoginRoomBean> respBean) {
                if (respBean.isSuccessful()) {
                    callBack.onSuc(respBean.res);
                } else {
                    callBack.onError(respBean.message);
                }
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callBack.onError(errMsg);
            }
        });
    }

}
