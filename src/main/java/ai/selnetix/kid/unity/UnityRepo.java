/*
 * Single access point for the lesson, feature-config, lesson-text and login network calls. Each
 * call builds its parameters, sends the request through AbsRepository's getRequest and postRequest
 * or through HttpClientManager, and reports back through the caller's DataCallBack. A reply that
 * arrives but is not successful reaches onError with an empty message. Transport or business
 * errors pass along their message instead.
 */
package ai.selnetix.kid.unity;

import ai.selnetix.kid.utils.NetworkApi;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import app.api.ApiResponse;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import network.callback.ParsedCallback;
import network.callback.StringCallback;

public class UnityRepo extends AbsRepository {
    private static final String TAG = "UnityRepo";
    /**
     * Created lazily by getInstance using double-checked locking on the class object.
     */
    private static UnityRepo instance = null;

    public interface AssetsDownLoadDoneCallback {
        void onDone();
    }

    private UnityRepo() {}

    public static UnityRepo getInstance() {
        if (null == instance) {
            synchronized (UnityRepo.class) {
                if (null == instance) {
                    instance = new UnityRepo();
                }
            }
        }
        return instance;
    }
    //课程相关模块
    public void getLessonModule(String scheduleId, DataCallBack<TransferLessonModuleBean> callBack) {
        // Delegates with an empty ai_course_id, so that parameter is still sent, with an empty
        // value.
        getLessonModule(scheduleId, "", callBack);
    }

    public void getLessonModule(String scheduleId, String aikCourseId, DataCallBack<TransferLessonModuleBean> callBack) {
        Map<String, String> params = getBaseParams();
        params.put("schedule_id", scheduleId);
        params.put("ai_course_id", aikCourseId);
        getRequest(ApiConfig.baseUrl+"aikid/v1/user/front/get_schedule_lesson", params, new ParsedCallback<ApiResponse<TransferLessonModuleBean>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TransferLessonModuleBean> response) {
                // A reply that arrives but fails reaches onError with an empty string, so its
                // message text differs from that of a transport error.
                if (response != null && response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError("");
                }
            }

            @Override
            public void onErrorBiz(int errType, String errMsg) {
                callBack.onError(errMsg);
            }
        });
    }

    /**
     * Returns a new map on each call, so callers can add keys without affecting other requests.
     * The timestamp is in whole seconds, for example 12345 ms becomes "12".
     */
    private Map<String, String> getBaseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("stu_id", GlobalParams.lastMessage);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()/1000));
        params.put("appkey", "junior_app");
        return params;
    }

    public void init(Context context) {
        NetworkApi.getInstance().init(context, false, "");
    }

    /**
     * 获取 android feature 配置
     * @param listener DataCallBack
     */
    public void getFeature(DataCallBack<TransferFeature> listener) {
        final String url = ApiConfig.baseUrl + "aikid/v1/transfer/aikids/version/android_feature";
        // This uses a fastjson JSONObject, and the result is sent as a JSON body instead of as
        // query parameters.
        JSONObject params = new JSONObject();
        params.put("appkey", "junior_app");
        // Sends the SDK level, for example 30, as the string "30".
        params.put("version", android.os.Build.VERSION.SDK_INT + "");
        params.put("brand", Build.BRAND);
        params.put("manufacturer", Build.MANUFACTURER);
        params.put("model", Build.MODEL);
        HttpClientManager.newParamRequest(url).setJsonBody(params.toString()).setCallback(new ParsedCallback<ApiResponse<TransferFeature>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TransferFeature> response) {
                if (response != null && response.isSuccess()) {
                    listener.onSuc(response.data);
                } else {
                    listener.onError("");
                }

            }

            @Override
            public void onErrorBiz(int errType, String errMsg) {
                // Written to the log file only, and then passed on to the listener.
                LevelLogger.logFileOnly(UnityRepo.TAG, "on error biz msg:" + errMsg);
                listener.onError(errMsg);
            }
        });
    }

    /**
     * 加载课程文本资源
     * @param list List
     * @param listener DataCallBack
     */
    public void getLessonAssets (List<Pair<String, String>> list, DataCallBack<Pair<String, String>> listener, AssetsDownLoadDoneCallback doneCallback) {
        // A single map, built once, goes with every request in the loop, so all requests share one
        // timestamp.
        Map<String, String> params = getBaseParams();
        // An empty list sends nothing and never calls doneCallback. doneCallback runs once every
        // reply has arrived with its body; a failed one is told only through onError.
        final int length = list.size();
        // Counts the replies still owed. With three items it goes 3, 2, 1, 0, and the successful
        // reply that reaches 0 fires doneCallback. decrementAndGet gives concurrent callbacks
        // distinct counts, so only one of them sees 0.
        final AtomicInteger remaining = new AtomicInteger(length);
        for (int i = 0; i < length; i++) {
            // Captured on each iteration so that each reply is paired with its own course id,
            // whatever order the replies finish in.
            final String courseId = list.get(i).first;

            // The first element of each pair is the course id and the second is the URL requested.
            getRequest(list.get(i).second, params, new StringCallback() {
                @Override
                public void onSuccessBiz(String data) {
                    if (data != null) {
                        listener.onSuc(Pair.create(courseId, data));
                        if (remaining.decrementAndGet() == 0) {
                            if (doneCallback != null) {
                                doneCallback.onDone();
                            }
                        }
                    } else {
                        // A null body does not decrement remaining, so doneCallback will not fire
                        // for that batch.
                        listener.onError("");
                    }
                }

                @Override
                public void onErrorBiz(int errType, String errMsg) {
                    AppLog.info("加载txt url 失败 >>>>> " + errType + "msg >>>> " + errMsg);
                    listener.onError(errType + ":" + errMsg);
                }
            });
        }
    }


    public void login(DataCallBack<TransferLoginBean> callBack){

        Map<String, String> params = getBaseParams();

        // Login sends only the base parameters, so the account is identified by the stu_id taken
        // from GlobalParams.lastMessage.
        postRequest(ApiConfig.baseUrl + "aikid/v1/user/login" , params, new ParsedCallback<ApiResponse<TransferLoginBean>>() {
            @Override
            public void onSuccessBiz(
                    ApiResponse<TransferLoginBean> response) {
                if (response != null && response.isSuccess()) {
                    callBack.onSuc(response.data);
                } else {
                    callBack.onError("");
                }
            }

            @Override
            public void onErrorBiz(int errType, String errMsg) {
                callBack.onError(errMsg);
            }
        });
    }
}
