/*
 * Refreshes the login token at most once per calendar week: checkRefreshToken compares the stored
 * week number with the current one, has buildParams fill the signed form body, marks TokenUtil as
 * refreshing and posts the form with OkHttp. The response is applied only if the uid and retry
 * count captured when sending still match GlobalParams and syncing is still on; otherwise it is
 * dropped. Each outcome of the enqueued call clears TokenUtil.isRefreshing and counts down
 * TokenUtil.countdownLatch. buildParams must run before requestRefreshToken on the same instance
 * because it is what sets formBuilder.
 */
package com.gardenor.international.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.DateTimeUtils2;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.login.bean.LoginBean;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import interceptors.RequestInterceptor;
import app.network.SignInterceptor;

/**
 * Token刷新
 */
@NBSInstrumented
public class TokenRefreshRepository extends AbsRepository {
    public static final String LOG_TAG = "RefreshTokenRepository";

    /**
     * Preference key for the week-of-year of the last refresh, written on first sight and again
     * after each accepted response.
     */
    private static final String WEEK_KEY = "refresh_token_week";
    /**
     * Shared state between the two private methods: set by buildParams, read by
     * requestRefreshToken.
     */
    private FormBody.Builder formBuilder;

    /**
     * 发起刷新token请求
     * @param refreshUrl
     * @param requestUid
     * @param retryCount
     */
    private void requestRefreshToken(String refreshUrl, String requestUid, int retryCount) {
        // Each call builds its own client and dispatcher with RequestInterceptor attached, then
        // lets the instrumentation library create the client from that builder.
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        Dispatcher dispatcher = new Dispatcher();

        dispatcher.setMaxRequestsPerHost(10);
        dispatcher.setMaxRequests(5);
        okHttpBuilder.dispatcher(dispatcher);
        okHttpBuilder.addInterceptor(new RequestInterceptor());
        OkHttpClient okHttpClient = NBSOkHttp3Instrumentation.builderInit(okHttpBuilder);

        FormBody build = this.formBuilder.build();
        Request request = new Request.Builder().url(refreshUrl).post(build).build();
        Call call = okHttpClient.newCall(request);
        // Asynchronous; both callbacks run on an OkHttp worker thread, which is why the final
        // release is posted to mainHandler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TokenUtil.isRefreshing = false;
                TokenUtil.countdownLatch.countDown();
                AppLog.info("getToken onFailure  countdownLatch.countDown()");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String result = response.body().string();
                    // These are the uid and retry count captured when the request was sent.
                    // Example: sent with uid "a" and retry 0; if by now GlobalParams.lastMessage
                    // is "b", retryCount is 1, or isSyncing is false, the result is discarded and
                    // the latch is still released.
                    int retry = retryCount;
                    String message = requestUid;
                    if (retry != GlobalParams.retryCount || !TextUtils.equals(message, GlobalParams.lastMessage) || !GlobalParams.isSyncing) {
                        AppLog.debug(LOG_TAG, "discard stale refresh token: requestUid=" + message + ", currentUid=" + GlobalParams.lastMessage);
                        TokenUtil.isRefreshing = false;
                        TokenUtil.countdownLatch.countDown();
                        return;
                    }

                    // The week is stored before the body is parsed, so a later parse failure still
                    // counts this week as refreshed.
                    SpUtil.putInt(WEEK_KEY, DateTimeUtils2.currentWeekOfYear());
                    JSONObject resultObject = JSON.parseObject(result);
                    resultObject.getIntValue("code");
                    // Expects a body shaped like {"res":{"talk_token":...}}; a missing "res"
                    // object throws into the catch below, which also releases the latch.
                    JSONObject resObject = resultObject.getJSONObject("res");
                    String refreshToken = resObject.getString("talk_token");
                    LoginBean.refreshToken(refreshToken);
                    // The new token is stored right away, but clearing the flag and releasing the
                    // latch happen 500 ms later on the main thread.
                    mainHandler.postDelayed(() -> finishRefresh(refreshToken), 500L);
                } catch (Exception e) {
                    TokenUtil.isRefreshing = false;
                    TokenUtil.countdownLatch.countDown();
                    AppLog.error(LOG_TAG, "刷新token请求异常，错误信息: "+e);
                }
            }

            /**
             * 刷新完成
             * @param refreshToken
             */
            private void finishRefresh(String refreshToken) {
                TokenUtil.isRefreshing = false;
                AppLog.info("getToken countdownLatch.countDown() refreshToken=" + (TextUtils.isEmpty(refreshToken) ? "empty" : "received"));
                TokenUtil.countdownLatch.countDown();
            }
        });
    }

    /**
     * Gathers the common parameters into a key-sorted TreeMap, signs them, stores the signature
     * under "tsign" and builds formBuilder from the same map, returning the parameters as JSON.
     * The signature is computed before "tsign" is added, so it covers every other key.
     */
    private String buildParams() {
        SignInterceptor signInterceptor = new SignInterceptor();
        TreeMap<String, String> params = new TreeMap<>();
        Map<String, String> commonParams = this.buildCommonParams(params);
        params.putAll(commonParams);

        String tSign = signInterceptor.signParams(params, null);
        params.put("tsign", tSign);
        String tokenReq = JsonHelper.toJsonString(params);
        this.formBuilder = signInterceptor.buildFormBody(params);
        AppLog.info("getToken getParams=" + params.keySet());
        return tokenReq;
    }

    /**
     * Adds a key only when params lacks it; buildParams passes an empty map, so every key whose
     * value is available is added. userId and stu_id both take GlobalParams.lastMessage, an empty
     * uid or token leaves those keys out, and timestamp is in seconds, e.g. 1234567890123 ms
     * becomes "1234567890".
     */
    public Map<String, String> buildCommonParams(Map<String, String> params) {
        TreeMap<String, String> commonParams = new TreeMap<>();
        commonParams.clear();
        String uid = GlobalParams.lastMessage;
        if (!TextUtils.isEmpty(uid) && !params.containsKey("userId")) {
            commonParams.put("userId", uid);
        }
        if (!TextUtils.isEmpty(uid) && !params.containsKey("stu_id")) {
            commonParams.put("stu_id", uid);
        }
        String token = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        if (!TextUtils.isEmpty(token) && !params.containsKey("talk_token")) {
            commonParams.put("talk_token", token);
        }
        if (!params.containsKey("appkey")) {
            commonParams.put("appkey", GlobalParams.appType);
        }
        if (!params.containsKey("timestamp")) {
            commonParams.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        if (!TextUtils.isEmpty(GlobalParams.userAvatarPath)) {
            commonParams.put("client_id", GlobalParams.userAvatarPath);
        }

        if (AppDeviceInfo.density > 0) {
            commonParams.put("physics_size", String.valueOf(AppDeviceInfo.density));
        }
        // The map returned by buildDeviceParams replaces the local one, so its device fields are
        // included in what is returned.
        commonParams = CommonParams.buildDeviceParams(commonParams);
        return commonParams;
    }

    /*-------------------------------外部调用方法-------------------------------*/

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public void checkRefreshToken() {
        try {
            // -1 is the default for a week that was never stored.
            int lastWeek = SpUtil.getInt("talk51_kid", WEEK_KEY, -1);
            int currentWeek = DateTimeUtils2.currentWeekOfYear();
            AppLog.info("oldWeek:" + lastWeek + ", currentWeek:" + currentWeek);
            // On the very first run the current week is only recorded, so the earliest refresh
            // happens once the week changes.
            if (lastWeek == -1) {
                SpUtil.putInt(WEEK_KEY, currentWeek);
                return;
            }

            // Any change in week number triggers a refresh, including a wrap such as 52 to 1; with
            // no network nothing is stored, so the next call tries again.
            if (currentWeek != lastWeek && NetworkUtils.isNetworkConnected(AppDeviceInfo.getAppContext())) {
                String refreshUrl = CommonParams.buildRequestHeaders(ApiConfig.apiHost + "/Login/refreshToken").toString();

                this.buildParams();
                // Raised before enqueueing so other code sees a refresh in progress until a
                // callback clears it.
                TokenUtil.isRefreshing = true;

                this.requestRefreshToken(refreshUrl, GlobalParams.lastMessage, GlobalParams.retryCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
