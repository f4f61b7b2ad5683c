/*
 * Sends text to a server-side sensitive-word filter and reports the outcome through a
 * FilterCallback, racing the request against a timeout. checkText() stores the callback, queues a
 * delayed MSG_CHECK_TIMEOUT on a TimeoutHandler and starts the HTTP request. If the timeout is
 * handled first, TimeoutHandler sets timedOut and delivers null, and the late response only clears
 * the flag. If the response comes first, it removes the pending message and delivers the result or
 * null. A second checkText on the same instance replaces the stored callback.
 */
package com.gardenor.basiclib.util;

import android.os.Handler;
import android.os.Message;

import com.gardenor.basiclib.bean.KeyFilterBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.strategy.KeyFilterConfig;
import com.gardenor.basiclib.strategy.StrategyConfig;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import network.callback.ParsedCallback;
import app.api.ApiResponse;

/**
 * 关键字过滤器——封装处理
 */
public class SensitiveWordChecker {

    /**
     * Set only by TimeoutHandler when the timeout fires, and cleared by the response callback that
     * arrives after it.
     */
    private boolean timedOut = false;
    /** 收到服务端的响应消息*/
    public static interface FilterCallback {

        public void onFiltered(KeyFilterBean vo);
    }

    private FilterCallback callback;
    /**
     * Message code shared with TimeoutHandler, which acts on no other value.
     */
    public static final int MSG_CHECK_TIMEOUT = 1;

    /**
     * Built with the constructing thread's Looper, so the checker must be created on a thread that
     * has one, such as the main thread.
     */
    private Handler timeoutHandler = new TimeoutHandler(this);

    private static final int FILTER_TYPE = 15;

    /**
     * Package-private accessors that let TimeoutHandler, a separate class, set the flag and reach
     * the stored callback.
     */
    static void setTimedOut(SensitiveWordChecker checker, boolean timedOut) {
        checker.timedOut = timedOut;
    }

    static FilterCallback getCallback(SensitiveWordChecker checker) {
        return checker.callback;
    }

    /**
     * 检测文本中的敏感词，结果通过回调返回；
     * 未开启检测、超时、请求出错或未检测到敏感词时回调null。
     */
    public void checkText(String text,
                          String appointId,
                          int courseType, FilterCallback callback) {

        // Without a callback there is nowhere to report, so no request and no timeout are started.
        if (callback == null) {
            return;
        }

        this.callback = callback;

        KeyFilterConfig filterConf = StrategyConfig.getInstance().getKeyFilter();
        // When there is no config or it is disabled, no request is made and null is delivered at
        // once.
        if (filterConf != null && filterConf.enabled) {
            String url = ApiConfig.BASE_URL + "text/sensiword/v2/filter";
            Message msg = Message.obtain();
            msg.what = MSG_CHECK_TIMEOUT;
            // The timeout length comes from the config; for example, timeIntervalMs 3000 delivers
            // null after 3 s unless a response removes this message first.
            timeoutHandler.sendMessageDelayed(msg, filterConf.timeIntervalMs);
            HttpRequest request = HttpClientManager.newRequest(url);
            // The timestamp is sent in whole seconds; for example, 12345678 ms becomes 12345.
            request.params("type", FILTER_TYPE)
                    .params("biz_scenario", "app_chat_andr")
                    .params("text", text)
                    .params("lesson_id", appointId)
                    .params("appoint_id", appointId)
                    .params("course_type", courseType)
                    .params("user_id", GlobalParams.lastMessage)
                    .params("user_type", 1)
                    .params("appkey", GlobalParams.appType)
                    .params("timestamp", System.currentTimeMillis() / 1000)
                    .execute(new ParsedCallback<ApiResponse<KeyFilterBean>>() {
                        @Override
                        public void onSuccessBiz(ApiResponse<KeyFilterBean> resp) {
                            // A response that arrives after the timeout has already delivered null
                            // is dropped, and the flag is reset so the next check starts clear.
                            if (timedOut) {
                                timedOut = false;
                                return;
                            }
                            // 有响应的话，不做超时处理
                            timeoutHandler.removeMessages(MSG_CHECK_TIMEOUT);

                            // Only a successful response whose data has a non-zero wordCount
                            // passes the bean on; a failed response, missing data or a count of 0
                            // all fall through to null.
                            if (resp != null && resp.isSuccess()) {
                                KeyFilterBean filter = resp.data;
                                if (filter != null && filter.wordCount != 0) {
                                    callback.onFiltered(filter);
                                    return;
                                }
                            }
                            callback.onFiltered(null);
                        }

                        @Override
                        public void onErrorBiz(int errCode, String msg) {
                            // Errors follow the same rule: they are ignored after a timeout;
                            // otherwise the timeout is cancelled and null is delivered.
                            if (timedOut) {
                                timedOut = false;
                                return;
                            }
                            timeoutHandler.removeMessages(MSG_CHECK_TIMEOUT);
                            callback.onFiltered(null);
                        }
                    });
        }else{
            callback.onFiltered(null);
        }
    }

}
