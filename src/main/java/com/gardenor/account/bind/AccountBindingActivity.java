/*
 * A web page activity that answers JS bridge messages for WeChat account binding. For message
 * 10005 it keeps a callback tied to that message and starts WeChat authorization. The result
 * arrives as a WeChatBindingEvent: on success the auth code is posted to /WeixinBind/deal and the
 * server's reply is passed back to the page; on failure the page gets "{}". For message 10010 it
 * copies an official account name to the clipboard, opens WeChat, and keeps the bridge callback,
 * which is answered with "{}" on the next onResumeFragments, when the user comes back to the app.
 * The lifecycle overrides wrap the super calls with instrumentation markers.
 */
package com.gardenor.account.bind;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.gardenor.appstub.login.bean.WeChatBindingEvent;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.hybird.GuideACActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import bridge.message.JsBridgeMessage;
import network.callback.StringCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The router path the activity is registered under; callers must use this exact string, spelling
 * included.
 */
@Route(path = "/account/AccountBindng")
public class AccountBindingActivity extends GuideACActivity {
    /**
     * Set by each 10005 message and read by onEvent; a new 10005 replaces it, so only the latest
     * page request is answered.
     */
    private StringCallback fastJsonCallback;
    /**
     * The bridge callback from a 10010 message, held until the activity resumes its fragments.
     */
    private CallBackFunction mFuncOfficialAccount;

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Records the gesture for instrumentation before normal dispatch runs.
        NBSGestureInstrument.dispatchTouchEvent(motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeEvent(final JsBridgeMessage msg) {
        // Message types not handled here go to the base class.
        switch (msg.type) {
            // WeChat authorization requested by the page
            case 10005: {
                // The callback captures msg, so the server reply goes to the exact page request
                // that started authorization.
                fastJsonCallback = new StringCallback() {
                    @Override
                    public void onSuccessBiz(String s) {
                        LevelLogger.logFileOnly("gb","s:"+s);
                        // An empty body is replaced by "{}", so the page always receives JSON
                        // object text.
                        s = TextUtils.isEmpty(s)?"{}":s;
                        msg.sendResponse(s);
                    }

                    @Override
                    public void onErrorBiz(int code, String errorMsg) {
                        msg.sendResponse("{}");
                    }
                };
                // The result is expected back asynchronously as a WeChatBindingEvent handled in
                // onEvent.
                WeChatAuthHelper.getInstance().requestAuth("we_chat_auth");
                break;
            }

            // copy the official account name and open WeChat
            case 10010: {
                String value = "";
                try {
                    // msg.data is assumed to be a JSON string; if parsing fails, value stays empty
                    // and nothing is copied.
                    JSONObject jsonObject = new JSONObject((String) msg.data);
                    // When the "name" key is absent, the name from the string resource is used
                    // instead.
                    value = jsonObject.optString("name",getRString("account_binding_wechat_official_name"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // An empty name skips the clipboard and the WeChat launch, but the callback is
                // still stored below.
                if (!TextUtils.isEmpty(value)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("51talk", value);
                    cm.setPrimaryClip(mClipData);
                    PromptManager.showToast(getContext(), value + " " + ResUtils.getString("account_binding_copy_success"));
                    WeChatAuthHelper.getInstance().openWeChatApp();
                }
                // Stored even when the copy was skipped, so the page is always answered on the
                // next resume.
                mFuncOfficialAccount = msg.getCallback();
                break;
            }
            default:
                super.onBridgeEvent(msg);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The begin and end markers bracket super.onCreate so the instrumentation times it.
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatBindingEvent event) {
        // The code is sent to the server only for a non-null response with ERR_OK. Any other
        // result shows the failure toast, and the pending page request is answered with "{}".
        if (event != null && event.resp != null &&event.resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // With no pending callback, the auth code is dropped and no request is made.
            if (fastJsonCallback != null) {
                // The callback is not cleared after this request, so a later success event would
                // post again through the same callback.
                HttpClientManager.newParamRequest(ApiConfig.baseUrl + "/WeixinBind/deal")
                        .addParam("code", event.resp.code)
                        .execute(fastJsonCallback);
            }
            return;
        }
        PromptManager.showToast(getContext(), getRString("tab_account_binding_wechat_failure"));
        if (fastJsonCallback != null) {
            fastJsonCallback.onErrorBiz(BaseResp.ErrCode.ERR_COMM, "");
            // Cleared after answering so the page request is not answered twice.
            fastJsonCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then handles it normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Brackets the restart with instrumentation markers, as onCreate does.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Brackets super.onResume with instrumentation markers.
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Written only to the log file, which marks each time the user returns, for example from
        // WeChat.
        LevelLogger.logFileOnly("gb","onResumeFragments");
        // The callback is cleared once answered, so only the first resume sends "{}".
        if(mFuncOfficialAccount != null){
            mFuncOfficialAccount.onCallBack("{}");
            mFuncOfficialAccount = null;
        }
    }

    @Override
    public void onStart() {
        // Brackets super.onStart with instrumentation markers.
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Unlike the other lifecycle methods, onStop makes a single instrumentation call, placed
        // before super.onStop.
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

}
