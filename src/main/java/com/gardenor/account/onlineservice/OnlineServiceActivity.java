/*
 * Hosts the online customer-service web page and feeds it the app's session parameters over a JS
 * bridge. After the parent's data setup, the parameter JSON is pushed to two page handlers. A
 * handler is also registered so the page can ask for the same parameters on demand. params()
 * builds that JSON freshly on every call, so each push and each request reads the current values.
 * The lifecycle overrides only add instrumentation around the parent's behaviour.
 */
package com.gardenor.account.onlineservice;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.hybird.GuideACActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: OnlineServiceActivity
 * @Description: 在线客服
 */
@Route(path = "/account/OnlineService")
public class OnlineServiceActivity extends GuideACActivity {
    /**
     * This tag is used only when logging a failure while building the parameter JSON.
     */
    private final static String TAG = "ServiceCenter";

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void initData() {
        // The parent's initData runs first so the inherited mWebView is set up before the bridge
        // calls below; both pushes ignore the page's reply, since their callbacks are empty.
        super.initData();
        //返回客服的参数
        mWebView.callHandler("getServiceListParams", params(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
        //返回历史咨询记录的参数
        mWebView.callHandler("getServiceRecordsParams", params(), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
            }
        });
        //返回详情参数
        mWebView.registerHandler("getProblemDetailParams", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Each request from the page rebuilds the JSON, so it gets the current version,
                // user, device and token values at that moment.
                function.onCallBack(params());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    /**
     * Subclasses inherit this, so the service-centre and history pages send the page the same
     * parameter set.
     */
    public String params() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("version", AppDeviceInfo.versionName);
            // Concatenating with "" turns a null lastMessage into the text "null" instead of
            // dropping the key.
            jsonObject.put("userId", "" + GlobalParams.lastMessage);
            // putOpt adds deviceId only when extraInfo is non-null, so the key can be missing from
            // the JSON.
            jsonObject.putOpt("deviceId", AppDeviceInfo.extraInfo);
            jsonObject.put("phoneType", "andrKG");
            jsonObject.put("talk_token", TokenUtil.getToken(getContext()));
            return jsonObject.toString();
        } catch (JSONException e) {
            // A JSON error is only logged; the caller then receives the empty string below instead
            // of a partial object.
            LevelLogger.logError(TAG, e.getMessage());
        }
        return "";
    }
}
