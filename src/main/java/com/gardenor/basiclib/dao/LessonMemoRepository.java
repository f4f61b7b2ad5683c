/*
 * Looks up the lesson memo link for one appointment through the gateway and hands the parsed
 * ApiResponse to a DataCallBack. A response whose isSuccess is true delivers its data through
 * onSuc. Any other response goes to onError with the server's message, and a transport or business
 * error goes to onError with its errorMsg.
 */
package com.gardenor.basiclib.dao;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.LessonMemoBean;
import com.gardenor.basiclib.common.utils.ApiConfig;

import app.api.ApiResponse;
import network.callback.ParsedCallback;

import java.util.HashMap;
import java.util.Map;

public class LessonMemoRepository extends AbsRepository {

    /**
     * Created lazily on the first getInstance call and reused on every later call.
     */
    private static LessonMemoRepository instance;

    public static LessonMemoRepository getInstance() {
        if (instance == null) {
            instance = new LessonMemoRepository();
        }
        return instance;
    }

    public void fetchLessonMemoLink(String appointId, DataCallBack<LessonMemoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("appoint_id", appointId);
        getRequest(ApiConfig.gatewayUrl + "evaluate/front/lesson_memo/query_lesson_memo_link",
            params, new ParsedCallback<ApiResponse<LessonMemoBean>>() {
                @Override
                public void onSuccessBiz(ApiResponse<LessonMemoBean> resp) {
                    if (resp.isSuccess()) {
                        callback.onSuc(resp.data);
                    } else {
                        callback.onError(resp.message);
                    }
                }

                @Override
                public void onErrorBiz(int code, String errorMsg) {
                    // errorMsg is passed unchanged here, unlike CommonRepository.updateEmail,
                    // which turns a null or empty message into an empty string.
                    callback.onError(errorMsg);
                }
            });
    }

}
