/*
 * Sends course-detail requests to backend endpoints and passes each result to a DataCallBack. Most
 * methods build a map of string form fields, usually including the user id read from
 * GlobalParams.lastMessage at call time, then send it with postRequest or getRequest. They map the
 * reply wrapper's success flag to onSuc with its payload, or to onError with its message. The
 * request and token fields are shared only by fetchComboInfo and cancelRequest, so that a newer
 * combo fetch or a cancel makes older replies be ignored. getCocosAssets reports its failures
 * through uploadUserEventLog, and downloadFile stores a gif in app storage under a hashed name.
 */
package com.gardenor.coursedetail.repo;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.gardenor.appstub.openclass.bean.ComboInfo;
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean;
import com.gardenor.baseclass.bean.StarBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.bean.cocos.CocosDownloadBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadDataBean;
import com.gardenor.basiclib.bean.cocos.CocosUploadEventBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.call.NetworkCall;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.coursedetail.bean.CancelCourseBean;
import com.gardenor.coursedetail.bean.CardListBean;
import com.gardenor.coursedetail.bean.CourseRelationInfoBean;
import com.gardenor.coursedetail.bean.ElfInfoBean;
import com.gardenor.coursedetail.bean.FeaturedClassInfoBean;
import com.gardenor.coursedetail.bean.LookbackOneToManyBean;
import com.gardenor.coursedetail.bean.PublicBeanRep;
import com.gardenor.coursedetail.bean.WonderfulDetailRes;

import app.api.ApiResponse;
import app.network.RetryInterceptor;
import network.callback.FastBaseRespCallback;
import network.callback.FileCallback;
import network.callback.ParsedCallback;
import network.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * postRequest, getRequest and postRequestCall are called without a qualifier, so they come from
 * the AbsRepository hierarchy. Two reply wrappers are used: ApiResponse, read through
 * isSuccess/data/message/code, and FastBaseResp, read through isSuccessful/res/message/code.
 */
public class CourseDetailRepository extends AbsRepository {

    /**
     * Handle of the combo request that is in flight, kept so cancelRequest can abort it; null when
     * no combo request is tracked.
     */
    private NetworkCall<String> request;
    /**
     * Marks which combo request is the latest. Each fetchComboInfo callback compares it by
     * identity with the object it captured and returns early when they differ, so replies from a
     * replaced or cancelled request never reach their callback.
     */
    private Object token;

    /**
     * Internal files directory of the app context; downloadFile writes its gifs here.
     */
    private String getFilesDirPath() {
        return AppDeviceInfo.getAppContext().getFilesDir().getPath();
    }

    /**
     * Clears the token before cancelling, so a callback that still runs after cancel() sees a
     * mismatch and drops its result. The null check makes repeated calls harmless.
     */
    public void cancelRequest() {
        token = null;
        if (request != null) {
            request.cancel();
            request = null;
        }
    }

    /**
     * Derives the file name from a hash of the URL, so one URL always maps to the same file and
     * downloading it again writes to the same name.
     */
    private static String gifFileName(String url) {
        return Md5Util.md5Hex(url) + ".gif";
    }

    /**
     * 课程详情
     */
    public void getCourseDetail(String appointId, String isSale, int courseType, int is_vc_flag, final DataCallBack<Course1v1DetailBean> callback) {
        // The courseType argument becomes the endpoint selector, not the courseType form field;
        // that field gets vc_lesson_type, which is fixed to -1 here, so the request sends
        // courseType "-1".
        getCourseDetailByType(appointId, isSale, courseType, is_vc_flag, -1, callback);
    }

    /**
     * Picks the endpoint from courseTypeSubtype, posts the appoint fields, and passes the
     * ApiResponse payload or its message to the callback.
     */
    public void getCourseDetailByType(String appointId, String isSale, int courseTypeSubtype, int is_vc_flag, int vc_lesson_type, final DataCallBack<Course1v1DetailBean> callback) {
        String url;
        // 按课程类型选择接口
        switch (courseTypeSubtype) {

            case 1:
                url = ApiConfig.baseUrl + "/User/getAppoint";
                break;
            case 11:
                url = ApiConfig.baseUrl + "/Ur/getUrClassInfo";
                break;
            case 10:
                url = ApiConfig.baseUrl + "/Classes/getNewVsClassPoint";
                break;
            case 29:
                url = ApiConfig.baseUrl + "/CnPreviewCourse/getCourseDetail";
                break;
            // Any value other than 1, 11, 10 or 29 posts to ApiConfig.baseUrl with no path
            // appended.
            default:
                url = ApiConfig.baseUrl;
                break;
        }

        Map<String, String> map = new HashMap<>();
        map.put("appointId", appointId);
        map.put("isSale", isSale);
        // The user id is read at call time, so the value current when the request is built is the
        // one sent.
        map.put("userId", GlobalParams.lastMessage);
        map.put("is_vc", String.valueOf(is_vc_flag));
        // vc_lesson_type is sent under the key courseType; e.g. a call from getCourseDetail sends
        // "-1".
        map.put("courseType", String.valueOf(vc_lesson_type));
        postRequest(url, map, new ParsedCallback<ApiResponse<Course1v1DetailBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<Course1v1DetailBean> res) {
                // A reply that parsed but carries a business failure goes to onError with the
                // server's message. Transport failures arrive in onErrorBiz, where the int status
                // is dropped and only the message is passed on.
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 教室课程详情
     */
    public void getClassRoomDetail(String appointId, int courseType, int isVc, final DataCallBack<Course1v1DetailBean> callback) {
        // Uses a fixed endpoint, unlike getCourseDetailByType. Here courseType goes straight into
        // the courseType field, and the flag key is isVc rather than is_vc.
        String url = ApiConfig.baseUrl + "/ClassRoom/detail";

        Map<String, String> map = new HashMap<>();
        map.put("appointId", appointId);
        map.put("courseType", String.valueOf(courseType));
        map.put("userId", GlobalParams.lastMessage);
        map.put("isVc", String.valueOf(isVc));
        postRequest(url, map, new ParsedCallback<ApiResponse<Course1v1DetailBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<Course1v1DetailBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 回看详情
     */
    public void getNewAppoint(String appointId, final DataCallBack<LookbackOneToManyBean> callback) {
        // Posts the appoint id and user id; the LookbackOneToManyBean payload or the error message
        // is handed on unchanged.
        String url = ApiConfig.baseUrl + "/Classes/getNewAppoint";

        Map<String, String> map = new HashMap<>();
        map.put("appointId", appointId);
        map.put("userId", GlobalParams.lastMessage);
        postRequest(url, map, new ParsedCallback<ApiResponse<LookbackOneToManyBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<LookbackOneToManyBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 获取assets
     */
    public void getCocosAssets(Course1v1DetailBean detailBean, String url, final String biz_type, final DataCallBack<CocosDownloadBean> callback) {
        // Builds GET parameters by first copying every query parameter of the given URL, then
        // adding or filling in fields from the detail bean.
        HashMap<String, String> params = new HashMap<>();

        // Uri.getQueryParameter returns the decoded first value, so a key repeated in the URL
        // keeps only its first occurrence.
        Uri uri = Uri.parse(url);
        Set<String> queryNames = uri.getQueryParameterNames();
        for (String key : queryNames) {
            String value = uri.getQueryParameter(key);
            try {
                params.put(key, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // These three fields are always set, replacing any same-named parameter taken from the
        // URL.
        params.put("user_id", GlobalParams.lastMessage);
        params.put("role", "student");
        params.put("start_time_stamp", detailBean.startTimestamp + "");

        // The next three fields are filled only when the URL lacked them or left them empty
        // (TextUtils.isEmpty is true for null and ""). For example, a URL with appoint_id=42 keeps
        // 42 and ignores detailBean.appointId.
        if (TextUtils.isEmpty(params.get("appoint_id"))) {
            params.put("appoint_id", detailBean.appointId);
        }

        if (TextUtils.isEmpty(params.get("lesson_module"))) {
            params.put("lesson_module", biz_type);
        }

        if (TextUtils.isEmpty(params.get("textbook_lesson_id"))) {
            params.put("textbook_lesson_id", detailBean.bookId);
        }

        // A FastBaseResp failure and a transport error both notify the caller first and then
        // report the failure to the event log. A success only hands over res.res.
        getRequest(ApiConfig.gatewayUrl + "midplatform_textbook/front/lesson/materials/get_resource_list",
                params, new FastBaseRespCallback<FastBaseResp<CocosDownloadBean>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<CocosDownloadBean> res) {
                        if (res.isSuccessful()) {
                            callback.onSuc(res.res);
                        } else {
                            callback.onError(res.message);
                            // The business code is sent as text, e.g. code 500 becomes "500".
                            uploadUserEventLog(detailBean, biz_type, res.code + "", res.message);
                        }
                    }

                    @Override
                    public void onErrorBiz(int i, String message) {
                        callback.onError(message);
                        // For transport errors the status int i stands in for the business code.
                        uploadUserEventLog(detailBean, biz_type, i + "", message);
                    }
                });
    }

    /**
     * 上报错误日志
     */
    public void uploadUserEventLog(Course1v1DetailBean detailBean, String biz_type, String code, String message) {
        // Everything runs inside a try, so a failure while building or posting the log, including
        // a null detailBean, is printed and never reaches the caller.
        try {
            CocosUploadEventBean bean = new CocosUploadEventBean();
            bean.appoint_id = detailBean.appointId;
            // A chained assignment: textbook_lesson_id and material_id both get
            // detailBean.courseId.
            bean.textbook_lesson_id = bean.material_id = detailBean.courseId;
            bean.biz_type = biz_type;
            // The event action is a fixed string, so every report made here shares the same event
            // type.
            bean.event_action = "app_event_get_resource_list_error";
            CocosUploadDataBean data = new CocosUploadDataBean();
            data.code = code;
            data.msg = message;
            // The code and message are serialized into a JSON string, which is then sent as a
            // string field inside the outer JSON body.
            bean.json_data = JsonHelper.toJsonString(data);
            // No callback is passed, so nothing is reported back to the code that triggered the
            // log.
            postUserEventLog(bean, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报日志
     */
    public void postUserEventLog(CocosUploadEventBean bean, final DataCallBack<String> callback) {
        // The body is built with fastjson's JSONObject. The Gson JsonObject below only serves to
        // produce the text of an empty JSON object for step_info.
        com.alibaba.fastjson.JSONObject data = new com.alibaba.fastjson.JSONObject();

        //唯一标识
        data.put("uuid", UUID.randomUUID() + "");
        //用户id
        data.put("user_id", GlobalParams.lastMessage);
        // 页码
        data.put("page_no", "1");
        // 学员角色
        data.put("user_role", "student");
        // 埋点步骤
        data.put("step_info", new JsonObject().toString());
        // 来源
        data.put("from", "andrKG");


        // 事件类型
        data.put("event_type", "app_event");
        //课程id
        data.put("textbook_lesson_id", bean.textbook_lesson_id);
        //约课id
        data.put("appoint_id", bean.appoint_id);
        //素材id
        data.put("material_id", bean.material_id);
        //模块来源
        data.put("biz_type", bean.biz_type);
        //事件 取枚举
        data.put("sub_event_type", bean.event_action);

        // The same bean.event_action value is sent both as sub_event_type and as event_action.
        data.put("event_action", bean.event_action);
        //事件携带数据
        data.put("json_data", bean.json_data);

        // Posts the body as raw JSON, tagged with this class. Both result handlers are empty, so
        // success and failure alike end here without notice.
        HttpClientManager.newPostRequest(ApiConfig.gatewayUrl + "midplatform_user_learning/user_event_log/add")
                .tag(getClass())
                .upJson(data.toJSONString())
                .execute(new FastBaseRespCallback<FastBaseResp<String>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<String> res) {

                    }

                    @Override
                    public void onErrorBiz(int resp_status, String resp_message) {

                    }
                });
    }

    /**
     * 查询组合购买
     */
    public void fetchComboInfo(DataCallBack<ComboInfo> callback) {
        // Any earlier combo request is cancelled and its token dropped before a new one starts, so
        // only one is tracked at a time.
        cancelRequest();
        // 只处理最近一次请求的结果
        final Object currentToken = token = new Object();
        // postRequestCall returns a handle, which is stored so a later cancelRequest or
        // fetchComboInfo can abort this call; no form fields are sent.
        request = postRequestCall(ApiConfig.baseUrl + "/User/getComboInfo", null, new StringCallback() {
            @Override
            public void onSuccessBiz(String strRes) {
                // A stale reply is dropped. If fetchComboInfo ran twice, A then B, the field holds
                // B's token, so A's late reply fails this check and its callback is never called.
                if (token != currentToken) return;
                JSONObject json = null;
                try {
                    // The raw text is parsed by hand. Only code 1 counts as success; a missing
                    // code reads as 0 through optInt and takes the error path.
                    json = new JSONObject(strRes);
                    if (json.optInt("code") == 1) {
                        // ComboInfo.parse receives two clocks taken when the reply arrives: the
                        // monotonic elapsedRealtime, and the wall clock in whole seconds, where
                        // integer division truncates, e.g. 12,999 ms gives 12.
                        ComboInfo info = ComboInfo.parse(json.optJSONObject("res"),
                                SystemClock.elapsedRealtime(),
                                System.currentTimeMillis() / 1000);
                        callback.onSuc(info);
                    } else {
                        callback.onError(json.optString("message"));
                    }
                } catch (JSONException e) {
                    callback.onError(e.getMessage());
                }
            }

            @Override
            public void onErrorBiz(int resp_status, String resp_message) {
                // Transport errors go through the same stale-token check, so a cancelled request
                // reports nothing.
                if (token != currentToken) return;
                callback.onError(resp_message);
            }
        });

    }


    /**
     * 精彩回放详情
     */
    public void getWonderfulDetail(String appointId, DataCallBack<WonderfulDetailRes> callback) {
        // Sized for the two entries it holds.
        Map<String, String> map = new HashMap<>(2);
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);


        postRequest(ApiConfig.baseUrl + "/Appoint/getWonderfulMoment", map, new FastBaseRespCallback<FastBaseResp<WonderfulDetailRes>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<WonderfulDetailRes> res) {
                // This is the only handler here that guards against a null reply or a null
                // payload. A successful reply with no res still goes to onError, with the reply's
                // own message.
                if (res == null || !res.isSuccessful() || res.res == null) {
                    callback.onError(res == null ? "empty response" : res.message);
                } else {
                    callback.onSuc(res.res);
                }
            }

            @Override
            public void onErrorBiz(int resp_status, String resp_message) {
                callback.onError(resp_message);
            }
        });

    }

    /**
     * 取消约课
     */
    public void cancelClassWithType(String appointId, String courseId, int courseType, final DataCallBack<PublicBeanRep> callback) {
        // Posts the cancel without a user id; courseType is sent as its decimal string.
        String url = ApiConfig.baseUrl + "/ClassRoom/cancelClass";

        Map<String, String> map = new HashMap<>();
        map.put("appointId", appointId);
        map.put("courseId", courseId);
        map.put("courseType", courseType + "");
        postRequest(url, map, new ParsedCallback<ApiResponse<PublicBeanRep>>() {
            @Override
            public void onSuccessBiz(ApiResponse<PublicBeanRep> res) {
                // There is no success check: the callback always gets onSuc, even for a business
                // failure. The reply code is copied into the payload so the caller can inspect it.
                // When data is null, onSuc receives null and no code is copied.
                if (res.data != null) {
                    res.data.code = res.code;
                }
                callback.onSuc(res.data);
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 获取当前等级信息
     */
    public void getAppointStar(String appointId, String starPoint, final DataCallBack<StarBean> callback) {
        // starPoint is sent under the key use_point.
        String url = ApiConfig.baseUrl + "/User/getAppointStar";
        Map<String, String> map = new HashMap<>();
        map.put("appointId", appointId);
        map.put("userId", GlobalParams.lastMessage);
        map.put("use_point", starPoint);

        postRequest(url, map, new ParsedCallback<ApiResponse<StarBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<StarBean> res) {
                // Every failure, business or transport, reaches the caller as onError with an
                // empty message, so the caller cannot tell failures apart.
                if (res != null && res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError("");
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError("");
            }
        });
    }

    //	精品课
    public void getFeaturedClassInfo(String appointId, String couserId, final DataCallBack<FeaturedClassInfoBean> callback) {
        String url = ApiConfig.baseUrl + "/Classes/getAppoint";
        // A TreeMap keeps its keys sorted, unlike the HashMaps used elsewhere. The couserId
        // argument is sent as roomId.
        Map<String, String> map = new TreeMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);
        map.put("roomId", couserId);
        postRequest(url, map, new ParsedCallback<ApiResponse<FeaturedClassInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<FeaturedClassInfoBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });

    }

    /**
     * 签到
     */
    public void signAppointFlag(String appointId, String courseId, int appointedTypeOneOrTwoOrThreeOrFour) {
        // Posts a sign-in flag. The raw ParsedCallback has empty handlers, so the caller gets no
        // result or error, and this method takes no callback.
        String url = ApiConfig.baseUrl + "/User/signAppointFlag";
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("courseId", courseId);
        // The int is sent as its decimal string, e.g. 3 becomes "3".
        map.put("type", "" + appointedTypeOneOrTwoOrThreeOrFour);
        map.put("appointId", appointId);
        postRequest(url, map, new ParsedCallback() {
            @Override
            public void onSuccessBiz(Object res) {

            }

            @Override
            public void onErrorBiz(int i, String message) {
            }
        });
    }

    /**
     * 查询上课备忘录跳转链接
     */
    public void getLessonMemoLink(String appointId, final DataCallBack<LessonMemoBean> callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appoint_id", appointId);
        // A GET to the gateway with a snake_case appoint_id and no user id, unlike the baseUrl
        // POST methods.
        getRequest(ApiConfig.gatewayUrl + "evaluate/front/lesson_memo/query_lesson_memo_link", map, new ParsedCallback<ApiResponse<LessonMemoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<LessonMemoBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * 查询辅导课信息
     */
    public void getMiniClassInfo(String appointId, final DataCallBack<BaseCMInfo> callback) {
        String url = ApiConfig.baseUrl + "/MiniClass/getAppoint";
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);
        postRequest(url, map, new ParsedCallback<ApiResponse<BaseCMInfo>>() {
            @Override
            public void onSuccessBiz(ApiResponse<BaseCMInfo> response) {
                // On success the payload's lessonType and classTypeId are overwritten locally with
                // 2 and 4, replacing whatever the server sent, before it is handed to the caller.
                if (response.isSuccess()) {
                    // 设置课程类型
                    response.data.lessonType = 2;
                    response.data.classTypeId = 4;
                    callback.onSuc(response.data);
                } else {
                    callback.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * 更新课程回顾视频状态
     */
    public void reportReviewVideoStatus(String courseId, final DataCallBack<TaskStatusReportResultBean> callback) {
        String url = ApiConfig.baseUrl + "/User/reportReviewVideoStatus";
        Map<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        postRequest(url, map, new FastBaseRespCallback<FastBaseResp<TaskStatusReportResultBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TaskStatusReportResultBean> response) {
                // The callback may be null. The report is still sent and its outcome is then
                // dropped silently.
                if (callback == null) return;

                if (response.isSuccessful()) {
                    callback.onSuc(response.res);
                } else {
                    callback.onError(response.message);
                }
            }

            @Override
            public void onErrorBiz(int resp_status, String errorMessage) {
                if (callback == null) return;
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * 下载gif
     */
    public void downloadFile(String url, final DataCallBack<Uri> callback) {
        if (TextUtils.isEmpty(url)) return;
        if (!(url.startsWith("http") || url.startsWith("https"))) return;
        // Adds a RetryInterceptor built with 2 to this request only.
        HttpClientManager.newRequest(url)
                .addInterceptor(new RetryInterceptor(2))
                .execute(new FileCallback(getFilesDirPath(), gifFileName(url)) {
                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        // Success requires that the file exists on disk. Otherwise the caller gets
                        // a localized failure string looked up by resource name.
                        if (file != null && file.exists()) {
                            callback.onSuc(Uri.fromFile(file));
                        } else {
                            callback.onError(ResUtils.getString("coursecourse_detail_down_fail_try_again"));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // The base FileCallback error handling runs first, then the exception's
                        // text is passed to the caller.
                        super.onError(call, response, e);
                        callback.onError(e.toString());

                    }
                });
    }

    /**
     * 取消Tk
     */
    public void cancelUrClass(String appointId, String courseId, String vc_status, final DataCallBack<CancelCourseBean> callback) {
        // vc_status is sent as the courseType field; the caller receives the CancelCourseBean
        // payload or the server message.
        String url = ApiConfig.baseUrl + "/Ur/cancelClass";
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);
        map.put("courseId", courseId);
        map.put("courseType", vc_status);

        postRequest(url, map, new ParsedCallback<ApiResponse<CancelCourseBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CancelCourseBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * CN取消
     */
    public void cancelPreviewClass(String appointId, String courseId, final DataCallBack<CancelCourseBean> callback) {
        // Cancels through a separate endpoint with only the user, appoint and course ids; there is
        // no type field.
        String url = ApiConfig.baseUrl + "/CnPreviewCourse/cancelClass";
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);
        map.put("courseId", courseId);

        postRequest(url, map, new ParsedCallback<ApiResponse<CancelCourseBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CancelCourseBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * Posts to the same endpoint as cancelClassWithType but without courseType. bookId is sent as
     * appointId. Like that method, it calls onSuc whatever the reply's status, copying the code
     * into a non-null payload.
     */
    public void cancelRoomClass(String bookId, String courseId, final DataCallBack<PublicBeanRep> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appointId", bookId);
        map.put("courseId", courseId);
        postRequest(ApiConfig.baseUrl + "/ClassRoom/cancelClass", map, new ParsedCallback<ApiResponse<PublicBeanRep>>() {
            @Override
            public void onSuccessBiz(ApiResponse<PublicBeanRep> response) {
                if (response.data != null) {
                    response.data.code = response.code;
                }
                callback.onSuc(response.data);
            }

            @Override
            public void onErrorBiz(int i, String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * status is sent as its decimal string. The callback receives res.res on success or the reply
     * message otherwise.
     */
    public void updateRecordAuthModal(int status, final DataCallBack<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("status", Integer.toString(status));

        String updateRecordUrl = ApiConfig.baseUrl + "/User/updateRecordAuthModal";
        postRequest(updateRecordUrl, map, new FastBaseRespCallback<FastBaseResp<String>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<String> res) {
                if (res.isSuccessful()) {
                    callback.onSuc(res.res);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int resp_status, String errMessage) {
                callback.onError(errMessage);
            }
        });
    }

    /**
     * The id argument is sent as appointId together with the current user id.
     */
    public void checkRelationCancelReserved(String id, final DataCallBack<CourseRelationInfoBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appointId", id);
        map.put("userId", GlobalParams.lastMessage);
        postRequest(ApiConfig.baseUrl + "/User/checkRelationCancelReserved", map, new ParsedCallback<ApiResponse<CourseRelationInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CourseRelationInfoBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Posts user and appoint ids; the caller gets the CancelCourseBean or the server message.
     */
    public void cancelReserved(String appointId, final DataCallBack<CancelCourseBean> callback) {
        String url = ApiConfig.baseUrl + "/User/cancelReserved";
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);
        postRequest(url, map, new ParsedCallback<ApiResponse<CancelCourseBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CancelCourseBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * The from field is always "1" for requests made here.
     */
    public void checkAttend(String appointId, final DataCallBack<CardListBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", appointId);
        map.put("from", "1");
        postRequest(ApiConfig.baseUrl + "/Attend/check", map, new ParsedCallback<ApiResponse<CardListBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<CardListBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }


    /**
     * The courseId argument is sent under the appointId key; the callback gets the FastBaseResp
     * res string on success.
     */
    public void changeBookTypeToPdf(String courseId, final DataCallBack<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appointId", courseId);
        postRequest(ApiConfig.baseUrl + "/Appoint/changeBookTypeToPdf", map, new FastBaseRespCallback<FastBaseResp<String>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<String> res) {
                if (res.isSuccessful()) {
                    callback.onSuc(res.res);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    /**
     * Uses the reserved appoint and course ids given by the caller and always calls back, with the
     * payload or with a message.
     */
    public void cancelMiniClassReserved(String mReservedAppointId, String mReservedCourseId, final DataCallBack<PublicBeanRep> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("appointId", mReservedAppointId);
        map.put("courseId", mReservedCourseId);
        postRequest(ApiConfig.baseUrl + "/MiniClass/cancelReserved", map, new ParsedCallback<ApiResponse<PublicBeanRep>>() {
            @Override
            public void onSuccessBiz(ApiResponse<PublicBeanRep> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String errorMessage) {
                callback.onError(errorMessage);
            }
        });
    }

    //查询精灵状态
    public void getElfInfo(final DataCallBack<ElfInfoBean> callback) {
        // Sends fixed user_type and from_source values together with the user id; the result is
        // relayed the same way as the other ApiResponse calls.
        Map<String, String> map = new HashMap<>();
        map.put("userId", GlobalParams.lastMessage);
        map.put("user_type", "2");
        map.put("from_source", "app_course_detail");
        postRequest(ApiConfig.baseUrl + "/Pet/index", map, new ParsedCallback<ApiResponse<ElfInfoBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<ElfInfoBean> res) {
                if (res.isSuccess()) {
                    callback.onSuc(res.data);
                } else {
                    callback.onError(res.message);
                }
            }

            @Override
            public void onErrorBiz(int i, String message) {
                callback.onError(message);
            }
        });
    }
}
