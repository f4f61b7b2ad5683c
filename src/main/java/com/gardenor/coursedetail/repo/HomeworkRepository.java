/*
 * Wraps the homework endpoints under ApiConfig.apiBaseUrl as asynchronous POST calls. Each method
 * builds a new string parameter map, adds the current user id from GlobalParams.lastMessage, and
 * passes the map to the inherited postRequest together with a callback that forwards the outcome
 * to a DataCallBack. Replies are decoded in three ways: FastBaseResp for the upload and result
 * queries, ApiResponse for the answer list, and plain text for sharing. No state is kept between
 * calls, so the methods need no particular call order.
 */
package com.gardenor.coursedetail.repo;

import network.callback.FastBaseRespCallback;
import network.callback.ParsedCallback;
import network.callback.StringCallback;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.coursedetail.bean.AfterResultBean;
import com.gardenor.coursedetail.bean.BeforeResultBean;
import com.gardenor.coursedetail.bean.TaskAnswerList;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiResponse;

/**
 * 功能：跟作业相关的接口请求
 */
public class HomeworkRepository extends AbsRepository {

    /**
     * Sends questionsJsonStr unchanged as the "answers" field and isResultPage as a string, and
     * decodes the reply as a TaskStatusReportResultBean.
     */
    public void uploadAnswers(String homeworkId, String isResultPage, String questionsJsonStr,
                              DataCallBack<TaskStatusReportResultBean> back) {
        String url = ApiConfig.apiBaseUrl + "/CourseRelationsHomework/uploadQues";
        Map<String, String> params = new HashMap<>();
        params.put("homeworkId", homeworkId);
        params.put("isResultPage", isResultPage);
        params.put("answers", questionsJsonStr);
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<TaskStatusReportResultBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<TaskStatusReportResultBean> resp) {
                // The request is sent even when back is null and the reply is then dropped, so a
                // null callback serves as a fire-and-forget upload.
                if (back == null) {
                    return;
                }
                // A reply can arrive and still report business failure; in that case the server's
                // own message, not a transport error, goes to onError.
                if (resp.isSuccessful()) {
                    back.onSuc(resp.res);
                } else {
                    back.onError(resp.message);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (back == null) {
                    return;
                }
                back.onError(msg);
            }
        });
    }

    /**
     * The contentJsonStr argument is sent under the "homeworkId" key. No null check is made on
     * back, so callers must pass a callback.
     */
    public void fetchBeforeResult(String contentJsonStr, DataCallBack<BeforeResultBean> back) {
        String url = ApiConfig.apiBaseUrl + "/CourseRelationsHomework/beforeResult";
        Map<String, String> params = new HashMap<>();
        params.put("homeworkId", contentJsonStr);
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<BeforeResultBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<BeforeResultBean> resp) {
                // resp.res is forwarded without an isSuccessful check, so a business failure
                // arrives through onSuc with whatever res the server sent.
                back.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }

    /**
     * Unlike the other methods, this one decodes an ApiResponse wrapper, whose payload is read
     * from data rather than res.
     */
    public void fetchBeans(String contentJsonStr, DataCallBack<TaskAnswerList> back) {
        String url = ApiConfig.apiBaseUrl + "/CourseRelationsHomework/getBeans";
        Map<String, String> params = new HashMap<>();
        params.put("homeworkId", contentJsonStr);
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new ParsedCallback<ApiResponse<TaskAnswerList>>() {
            @Override
            public void onSuccessBiz(ApiResponse<TaskAnswerList> resp) {
                if (resp.isSuccess()) {
                    back.onSuc(resp.data);
                } else {
                    // The server message is not passed on; a non-success reply always produces the
                    // localized "common_data_load_fail_try_again" text.
                    back.onError(ResourceUtil.getLocalizedString("common_data_load_fail_try_again"));
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }

    /**
     * Works the same way as fetchBeforeResult but calls the afterResult endpoint and decodes an
     * AfterResultBean.
     */
    public void fetchAfterResult(String contentJsonStr, DataCallBack<AfterResultBean> back) {
        String url = ApiConfig.apiBaseUrl + "/CourseRelationsHomework/afterResult";
        Map<String, String> params = new HashMap<>();
        params.put("homeworkId", contentJsonStr);
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<AfterResultBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<AfterResultBean> resp) {
                back.onSuc(resp.res);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }

    /**
     * StringCallback delivers the raw response body text to onSuc without parsing it into a
     * wrapper or bean.
     */
    public void addShare(String homeworkId, DataCallBack<String> back) {
        String url = ApiConfig.apiBaseUrl + "/CourseRelationsHomework/addShare";
        Map<String, String> params = new HashMap<>();
        params.put("homeworkId", homeworkId);
        params.put("userId", GlobalParams.lastMessage);
        postRequest(url, params, new StringCallback() {
            @Override
            public void onSuccessBiz(String text) {
                back.onSuc(text);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                back.onError(msg);
            }
        });
    }

}
