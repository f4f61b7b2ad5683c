/*
 * Hosts the purchase confirmation web page and drives native payment from it. Navigation to
 * /wappay/prepayOrder is intercepted in onProcessNextUrl, checked against the logged-in user and
 * the query signature, and then handed to PayResultController or, for jdpay, to PayConfirmTask,
 * whose result opens a signed confirm-order page. Payment results come back through onPayResult,
 * which restarts this activity with PAY_CALLBACK_ACTION, so handlePayCallback runs from onCreate
 * or onNewIntent and, on success, posts a signed checkOrder request into the WebView. JS bridge
 * messages and EventBus events handle WeChat authorization, copying an account name, reloading the
 * first page and orientation, while CalendarBridge gives the page a native date picker.
 */
package com.gardenor.purchase.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import bridge.message.JsBridgeMessage;
import network.callback.StringCallback;
import event.WebInfoEvent;
import h5.launch.H5PageLauncher;
import httputil.HttpClientUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.login.bean.WeChatBindingEvent;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.bean.event.CommonEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.helper.WeChatAuthHelper;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.AppLogger;
import com.gardenor.basiclib.common.utils.AsyncTaskBase;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.NetworkUtils;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.PostRequest;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.widget.wheel.NumericWheelAdapter;
import com.gardenor.basiclib.widget.wheel.OnWheelScrollListener;
import com.gardenor.basiclib.widget.wheel.WheelView;
import com.gardenor.hybird.GuideACActivity;
import com.gardenor.purchase.R;
import com.gardenor.purchase.controller.PayResultController;
import com.gardenor.purchase.dao.PurchaseDao;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买确认页
 */
@NBSInstrumented
@Route(path = "/purchase/PurchaseDetail")
public class PurchaseDetailActivity extends GuideACActivity implements PayResultController.PayCallback, AsyncTaskBase.TaskCallback {
    static final String TAG = "PurchaseDetailActivity";

    /**
     * Intent action that onPayResult puts on the intent it sends back to this class; onCreate and
     * onNewIntent compare against it to decide whether to run handlePayCallback.
     */
    public static final String PAY_CALLBACK_ACTION = "com.gardenor.dasheng.pay_callback";
    /**
     * Int extra holding the pay status that handlePayCallback reads; 0, -1 and -2 are the only
     * values it acts on.
     */
    public static final String KEY_PAY_RESULT = "key_pay_result";
    public static final String KEY_PAY_RESULT_MSG = "key_pay_result_msg";
    /**
     * Holds the same text as the literal that onCreate passes to getStringExtra to fill
     * mEventName.
     */
    public static final String KEY_EVENT_NAME = "key_event_name";
    /**
     * Set once a pay result page has been posted, or the study path is hit; from then on, back
     * keys and the top-left button refresh user info before leaving.
     */
    private boolean mRefreshUserInfo = false;
    /**
     * Order id kept between onProcessNextUrl and onPostExecute for the jdpay flow, since
     * PayConfirmTask itself carries no order id.
     */
    private String mPrepayId;
    /**
     * Sent as the label of the Buyconfirmchoice analytics event when the user confirms a purchase.
     */
    private String mEventName;
    /**
     * Bridge callback held from a type 10010 message until the next onResumeFragments.
     */
    private com.github.lzyzsd.jsbridge.CallBackFunction mFuncOfficialAccount;
    /**
     * refresh() posts this body to mSavedUrl; it starts as the intent's form data and is replaced
     * by the checkOrder body in goToResultPage.
     */
    private byte[] mSavedData;// 保存上次提交数据
    private String mSavedUrl;// 保存上次提交的链接
    /**
     * Callback held from a type 10005 bridge message until the WeChat binding result arrives in
     * onEvent(WeChatBindingEvent).
     */
    private StringCallback fastJsonCallback;
    /**
     * Filled in onProcessNextUrl with the order id and pay method of the last accepted prepay
     * request; the TreeMap keeps the keys sorted.
     */
    private Map<String, String> recordData = new TreeMap<>();

    /**
     * First URL passed to loadUrl, kept so onCommonEvent can reload the page from its start.
     */
    private String mInitUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // mFormData is a base-class field; it is set from the intent before super.onCreate runs,
        // and loadUrl uses it to choose between a POST and a plain load.
        mFormData = getIntent().getByteArrayExtra("key_url_form_data");
        mSavedUrl = getIntent().getStringExtra("key_content_url");
        mEventName = getIntent().getStringExtra("key_event_name");
        // mSavedData starts equal to the intent's form data, so refresh() before any payment
        // reposts the original request.
        mSavedData = mFormData;

        super.onCreate(savedInstanceState);

        // A pay result can arrive as a fresh instance created with the callback action, not only
        // through onNewIntent.
        if (PAY_CALLBACK_ACTION.equals(getIntent().getAction())) {
            AppLogger.logPay("get callback action from onCreate");
            handlePayCallback(getIntent());
        }

        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * 跳至支付结果页
     */
    private void goToResultPage() {
        // Set before the request is posted, so leaving the page after a result marks user info for
        // refresh even if the post fails.
        mRefreshUserInfo = true;
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.userId);
        params.put("prepayid", PayResultController.getPrepayId());
        params.put("talk_token", TokenUtil.getToken(this));
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String url = ApiConfig.baseUrl + "/Pay/checkOrder";
        url = HttpClientUtil.resolveUrl(url);
        // Signing runs on the params map before it is serialized, so any signature field it adds
        // ends up in the body.
        HttpClientUtil.signParams(params);
        StringBuilder builder = new StringBuilder();
        // Builds "key=value&" pairs with URL-encoded values; HashMap iteration order is not fixed,
        // so the field order in the body can vary. For example, {userId=7, time=100} becomes
        // "userId=7&time=100&".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(entry.getKey()).append('=').append(Uri.encode(entry.getValue())).append('&');
        }
        String str = builder.toString();
        // Url and body are stored before the network check, so the error page's refresh() retries
        // this same checkOrder post.
        mSavedUrl = url;
        // Drops the trailing '&', so "userId=7&time=100&" becomes "userId=7&time=100"; the map
        // always has at least the four entries put above, so the string is never empty here.
        mSavedData = str.substring(0, str.length() - 1).getBytes();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            onReceivedError();
        } else {
            WebUrlUtils.postUrl(mWebView, mSavedUrl, mSavedData);
            DataCollect.onPvEvent(this, "PG_buy_result");
        }
    }

    /**
     * 处理支付结果回调
     * <p>
     * 0 支付成功 错误码
     * -1 支付失败---其他错误
     * -2  取消支付 错误码
     * </p>
     */
    private void handlePayCallback(Intent intent) {
        // A missing status extra reads as 0 and so takes the success branch; any code other than
        // 0, -1 or -2 does nothing.
        int payResult = intent.getIntExtra(KEY_PAY_RESULT, 0);
        String msg = intent.getStringExtra(KEY_PAY_RESULT_MSG);
        if (payResult == 0) {// 支付成功
            goToResultPage();
        } else if (payResult == -1) {// 支付失败
            // Shows the message passed with the result if there is one, otherwise the localized
            // pay-failure text.
            PromptManager.showToast(AppDeviceInfo.getAppContext(), TextUtils.isEmpty(msg) ? ResourceUtil.getLocalizedString("purchase_pay_fail") : msg);
        } else if (payResult == -2) {// 取消支付
            PromptManager.showToast(getApplicationContext(), getRString("purchase_cancel_payment"));
        }
    }

    @Override
    protected void loadUrl(String url) {
        LevelLogger.logInfo(TAG, TAG + " loadUrl=" + url);
        mInitUrl = url;
        // Registers the date picker as window.nativeCalendar for the page's scripts; this runs on
        // every loadUrl call.
        mWebView.addJavascriptInterface(new CalendarBridge(), "nativeCalendar");
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorHint(getRString("net_error_check_setting"));
        } else {
            // Intent form data turns the first load into a POST to the URL; without it the URL is
            // loaded as a GET.
            if (mFormData == null) {
                WebUrlUtils.loadUrl(mWebView, url);
            } else {
                WebUrlUtils.postUrl(mWebView, url, mFormData);
            }
        }
    }

    public boolean getRefreshUserInfo() {
        return mRefreshUserInfo;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onBridgeEvent(JsBridgeMessage msg) {
        switch (msg.type) {
            case 10005:
                // The reply to the page is deferred: this callback answers the bridge message
                // after the server call in onEvent, sending the server body, or "{}" when the body
                // is empty or the call fails.
                fastJsonCallback = new StringCallback() {
                    @Override
                    public void onSuccessBiz(String out) {
                        LevelLogger.logFileOnly("gb", "s:" + out);
                        if (TextUtils.isEmpty(out)) {
                            out = "{}";
                        }
                        msg.sendResponse(out);
                    }

                    @Override
                    public void onErrorBiz(int code, String error) {
                        msg.sendResponse("{}");
                    }
                };
                WeChatAuthHelper.getInstance().requestAuth("we_chat_auth");
                break;
            case 10010:
                String wechatNum = "";
                try {
                    // The name field defaults to a localized service-account string; malformed
                    // JSON leaves wechatNum empty, so nothing is copied and WeChat is not opened.
                    wechatNum = new JSONObject((String) msg.data).optString("name",
                            ResourceUtil.getLocalizedString("trunk_xml_youth_service_number"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(wechatNum)) {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(ResourceUtil.getLocalizedString("app_name"), wechatNum);
                    cmb.setPrimaryClip(clipData);
                    PromptManager.showToast(getContext(),
                            wechatNum + " " + ResourceUtil.getLocalizedString("account_binding_copy_success"));
                    WeChatAuthHelper.getInstance().openWeChatApp();
                }
                // This callback is answered with "{}" in onResumeFragments, that is, when the user
                // comes back from WeChat, and then cleared.
                mFuncOfficialAccount = msg.getCallback();
                break;
            default:
                super.onBridgeEvent(msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        if (event.cmd == 10010) {
            // Marks the base page so the reload below starts with cleared history; the reload uses
            // the same GET or POST choice as loadUrl.
            isClearHistory = true;
            if (mFormData == null) {
                WebUrlUtils.loadUrl(mWebView, mInitUrl);
            } else {
                WebUrlUtils.postUrl(mWebView, mInitUrl, mFormData);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeChatBindingEvent event) {
        if (event != null) {
            BaseResp resp = event.resp;
            // Only errCode 0 with a callback waiting leads to the bind request; a success with no
            // callback ends silently, while a null event or response, or any other code, falls
            // through to the failure toast.
            if (resp != null && resp.errCode == 0) {
                if (fastJsonCallback != null) {
                    ((PostRequest) HttpClientManager.post(ApiConfig.baseUrl + "/WeixinBind/deal")
                            .param("code", event.resp.code)).execute(fastJsonCallback);
                }
                return;
            }
        }
        PromptManager.showToast(getRString("tab_account_binding_wechat_failure"));
        if (fastJsonCallback != null) {
            // Answers the waiting bridge call with "{}" through onErrorBiz and drops the callback,
            // so a later event cannot reply twice.
            fastJsonCallback.onErrorBiz(BaseResp.ErrCode.ERR_COMM, "");
            fastJsonCallback = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenChangeEvent(WebInfoEvent event) {
        if (event.type == 1005) {
            // Orientation values other than the two below are ignored.
            int orientation = (Integer) event.data;
            LevelLogger.logDebug(TAG, "PurchaseDetailActivity横竖屏切换 >>>>> " + orientation);
            if (orientation == 4112) {
                // 竖屏
                setRequestedOrientation(1);
            } else if (orientation == 4113) {
                // 横屏
                setRequestedOrientation(0);
            }
        }
    }

    @Override
    protected void onReceivedError() {
        mWebView.stopLoading();
        if (mWebView != null) {
            // Replaces the failed page with about:blank so the broken content is not left on
            // screen behind the error hint.
            NBSWebLoadInstrument.loadUrl((View) mWebView, "about:blank");
        } else {
            mWebView.loadUrl("about:blank");
        }
        mTvTitle.setText(ResourceUtil.getLocalizedString("common_loading"));
        showErrorHint(getRString("net_error_check_setting"));
        AppLog.error("[PurchaseDetailActivity] onReceivedError webview 加载失败 ::::: ");
    }

    public void refreshUserInfo() {
        // Sets three global flags and then starts PurchaseDao's async user-info fetch.
        GlobalParams.isRecording = true;
        GlobalParams.isDebug = true;
        GlobalParams.needsRefresh = true;
        PurchaseDao.fetchUserInfoAsync();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pay callback that onProcessNextUrl registered, so the controller no longer
        // holds this activity after it is destroyed.
        PayResultController.setCallback(null);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        DataCollect.onPvEvent(this, "PG_confirm_buy");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        LevelLogger.logFileOnly("gb", "onResumeFragments");
        // Runs on each resume, but the null check and reset make the stored reply go out only once
        // per bridge message.
        if (mFuncOfficialAccount != null) {
            mFuncOfficialAccount.onCallBack("{}");
            mFuncOfficialAccount = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        // Every key press, not only back, triggers the analytics event and the refresh once a
        // result has been shown; the key is still passed to super.
        if (mRefreshUserInfo) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Payresult", "返回");
            refreshUserInfo();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onTopLeftClicked() {
        if (mRefreshUserInfo) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Payresult", "返回");
            refreshUserInfo();
        }
        super.onTopLeftClicked();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is compared as an empty action, so it never matches.
        if (PAY_CALLBACK_ACTION.equals(intent == null ? "" : intent.getAction())) {
            AppLogger.logPay("get callback action from onNewIntent");
            handlePayCallback(intent);
        }
    }

    @Override
    protected void refresh() {
        // Skipped while finishing so no post is started into a WebView that is going away.
        if (isFinishing()) {
            return;
        }
        mTvTitle.setText(ResourceUtil.getLocalizedString("common_loading"));
        // Reposts the last saved request: the original form data, or the checkOrder request after
        // a payment succeeded.
        WebUrlUtils.postUrl(mWebView, mSavedUrl, mSavedData);
    }

    /**
     * 处理url
     */
    @Override
    protected boolean onProcessNextUrl(WebView view, String url) {
        // The URL is forced to https before parsing, so the path checks and the signature are
        // taken from the https form.
        url = WebUrlUtils.toHttps(url);
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        AppLogger.logPay("onProcessNextUrl:" + url);
        if (path != null && path.equalsIgnoreCase("/wappay/prepayOrder")) {
            String payMethod = uri.getQueryParameter("payMethod");
            if (GlobalParams.isSplash) {
                MobclickAgent.onEvent(this, "Openclasspayver");
            }
            MobclickAgent.onEvent(this, "Buyconfirm", "点击确认购买");
            MobclickAgent.onEvent(this, "Buyconfirmchoice", mEventName);
            MobclickAgent.onEvent(this, "Buyconfirmclick");
            // 验证签名
            String account = uri.getQueryParameter("uid");
            // The uid in the URL must equal the logged-in user id; a missing uid also fails, and
            // the page stays where it is because true is returned.
            if (!GlobalParams.userId.equals(account)) {
                AppLogger.logPay("onProcessNextUrl check signature error, have:" + account + ", expect:"
                        + GlobalParams.userId);
                PromptManager.showToast(ResourceUtil.getLocalizedString("common_operation_failed_try"));
                return true;
            }
            String signed = uri.getQueryParameter("sign");
            String prepayId = uri.getQueryParameter("orderid");
            TreeMap<String, String> params = HttpClientUtil.parseQueryParams(uri, url);
            // The signature is checked over all query parameters parsed from the URL; on a
            // mismatch the log records the received and expected values, and the request is
            // blocked.
            boolean res = HttpClientUtil.verifySign(params, signed);
            if (!res) {
                AppLogger.logPay("onProcessNextUrl check signature error, have:" + signed + ", expect:"
                        + HttpClientUtil.computeSign(params));
                PromptManager.showToast(ResourceUtil.getLocalizedString("common_operation_failed_try"));
                return true;
            }

            recordData.clear();
            recordData.put("orderid", prepayId);
            recordData.put("payMethod", payMethod);
            // 京东支付走原生确认订单流程
            if ("jdpay".equalsIgnoreCase(payMethod)) {
                mPrepayId = prepayId;
                new PayConfirmTask(this, this, 1001).execute();
                return true;
            }

            AppLogger.logPay("everything is fine, pay start");

            ShareHelper.registerWeChat(this);
            // Registered before startPay so that onPayStart, onSdkPayStart and onPayResult reach
            // this activity; onPayResult and onDestroy clear it again.
            PayResultController.setCallback(this);
            PayResultController.getInstance().startPay(prepayId, "", -1, this);

            return true;// 跳过webview加载
        } else if (path != null && path.equalsIgnoreCase("/wappay/study")) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Payresult", "支付成功-开始约课学习");
            mRefreshUserInfo = true;
            refreshUserInfo();
            PageRouterUtil.openHomePage(PurchaseDetailActivity.this, 2);
            finish();
        } else if (path != null && path.equalsIgnoreCase("/wappay/classorder")) {
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "Clbuyclick");
        }
        return false;
    }

    @Override
    public void onPayStart(int payType) {
        AppLogger.logPay("onPayStart callback, type:" + payType);
        // The progress dialog covers the time until the payment SDK takes over (onSdkPayStart) or
        // a result arrives (onPayResult); both close it.
        PromptManager.showProgressDialog(this);
    }

    @Override
    public void onSdkPayStart(int payType) {
        AppLogger.logPay("onSdkPayStart callback, type:" + payType);
        PromptManager.closeProgressDialog();
    }

    @Override
    public void onPayResult(int status, int payType, String msg) {
        PromptManager.closeProgressDialog();
        // Unregisters at once, so a later result from the controller does not start a second
        // callback intent.
        PayResultController.setCallback(null);

        AppLogger.logPay("PurchaseDetailActivity, onPayResult: " + status + "," + payType + "," + msg);
        // The result is not handled in place. This activity class is started again with
        // PAY_CALLBACK_ACTION, so both result routes go through handlePayCallback, either in
        // onNewIntent or in onCreate. Clear top and single top hand it to the open order page
        // (onNewIntent) instead of a second one; they are set here, not in the manifest, as this
        // class is also the app's general web page (H5Params' default route).
        Intent intent = new Intent(this, getClass());
        intent.setAction(PAY_CALLBACK_ACTION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_PAY_RESULT, status);
        intent.putExtra(KEY_PAY_RESULT_MSG, msg);
        startActivity(intent);
    }

    @Override
    public void onPostExecute(Object data, int action) {
        // No confirm page is opened from an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        if (action == 1001) {
            // doInBackground returns the Boolean from checkOrderPort; a null or non-Boolean result
            // stops the jdpay flow here, and any Boolean goes on.
            if (!(data instanceof Boolean)) {
                return;
            }
            String baseUrl = ApiConfig.ossEndpoint("https://pay.example") + "/Api/Pay/confirmOrder";
            // A TreeMap keeps the parameters sorted by key before signWithUrl signs them against
            // the built URL.
            Map<String, String> params = new TreeMap<String, String>();
            params.put("talk_token", TokenUtil.getToken(this));
            params.put("order_id",  mPrepayId);
            params.put("userId", GlobalParams.userId);
            String result = com.gardenor.hybird.util.WebUrlUtils.buildUrl(this, HttpClientUtil.resolveUrl(baseUrl));
            HttpClientUtil.signWithUrl(params, result);

            H5Params h5Params = new H5Params();
            h5Params.url = result;
            // The signed parameters go as POST form data of the new web page, which this class's
            // onCreate reads back as key_url_form_data.
            h5Params.formData = H5PageLauncher.buildQueryBytes(params);
            PageRouterUtil.openWebPage(this, h5Params);
        }
    }

    /**
     * 日历相关
     */
    class CalendarBridge {

        /**
         * Replaced by each getDate call; both popup buttons dismiss the window held here.
         */
        private PopupWindow popupWindow;
        private LayoutInflater inflater = null;
        private WheelView yearWheel, monthWheel, dayWheel;

        OnWheelScrollListener wheelListener =new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            // When the year or month wheel stops, the day wheel's range is rebuilt for the new
            // month. For example, year index 24 and month index 1 give 2024 and February, so days
            // run 1 to 29.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                int curYear = yearWheel.getCurrentItem() + 2000;
                int curMonth = monthWheel.getCurrentItem() + 1;
                updateDayWheel(curYear, curMonth);
            }
        };

        /**
         * Bridge methods are called off the UI thread, so building and showing the popup is posted
         * with runOnUiThread.
         */
        @JavascriptInterface
        public void getDate() {
            runOnUiThread(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    showPopupWindow(inflateCalendar());
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        }

        private View inflateCalendar() {
            Calendar cal = Calendar.getInstance();
            int curYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so it serves directly as the month wheel index and
            // gets +1 when the day count is computed.
            int curMonth = cal.get(Calendar.MONTH);
            int curDay = cal.get(Calendar.DAY_OF_MONTH);
            View calendar = LayoutInflater.from(PurchaseDetailActivity.this).inflate(R.layout.purchase_web_calendar, null);

            // year
            yearWheel = (WheelView) calendar.findViewById(R.id.year);
            // Year wheel items are indexes 0 to 99 standing for 2000 to 2099, so the current year
            // is selected as curYear - 2000, for example 2024 gives index 24.
            yearWheel.setAdapter(new NumericWheelAdapter(2000, 2099));
            yearWheel.setCyclic(true);
            yearWheel.addScrollListener(wheelListener);

            // month
            monthWheel = (WheelView) calendar.findViewById(R.id.month);
            monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
            monthWheel.setCyclic(true);
            monthWheel.addScrollListener(wheelListener);

            // day
            dayWheel = (WheelView) calendar.findViewById(R.id.day);
            // The day wheel's adapter comes from updateDayWheel, so its range always matches the
            // month, for example 31 days for March.
            updateDayWheel(curYear, curMonth + 1);
            dayWheel.setCyclic(true);

            // set
            yearWheel.setCurrentItem(curYear - 2000);
            monthWheel.setCurrentItem(curMonth);
            dayWheel.setCurrentItem(curDay - 1);

            // add listener for bottom button
            TextView tv = (TextView) calendar.findViewById(R.id.detail_dismiss_cancel);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            tv = (TextView) calendar.findViewById(R.id.detail_dismiss);
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    // The year index is read, not the year: index 5 becomes "2005" and index 24
                    // becomes "2024"; month and day indexes are 0-based and get +1 and zero
                    // padding, giving for instance "2024-02-09".
                    int year = yearWheel.getCurrentItem();
                    int month = monthWheel.getCurrentItem() + 1;
                    int day = dayWheel.getCurrentItem() + 1;
                    String sYear = String.valueOf(year);
                    String sMonth = String.valueOf(month);
                    String sDay = String.valueOf(day);
                    sYear = "20" + (year < 10 ? "0" + sYear : sYear);
                    sMonth = month < 10 ? "0" + sMonth : sMonth;
                    sDay = day < 10 ? "0" + sDay : sDay;

                    // Runs the page's setCalendar function with the date as a quoted string.
                    String url = "javascript:setCalendar(\"" + sYear + "-" + sMonth + "-" + sDay + "\")";
                    if (mWebView != null) {
                        NBSWebLoadInstrument.loadUrl((View) mWebView, url);
                    } else {
                        mWebView.loadUrl(url);
                    }
                    popupWindow.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            return calendar;
        }

        private int daysInMonth(int year, int month) {
            // Every fourth year counts as leap; for the wheel's range 2000 to 2099 this matches
            // the Gregorian calendar, since 2000 is divisible by 400.
            boolean isLeapYear = year % 4 == 0;
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    return 31;
                case 4:
                case 6:
                case 9:
                case 11:
                    return 30;
                case 2:
                    if (isLeapYear) {
                        return 29;
                    } else {
                        return 28;
                    }
                default:
                    // Month numbers outside 1 to 12 get 30 days.
                    return 30;
            }
        }

        private void updateDayWheel(int curYear, int curMonth) {
            int daysOfMonth = daysInMonth(curYear, curMonth);
            // Day labels are zero-padded to two digits, for example "05".
            dayWheel.setAdapter(new NumericWheelAdapter(1, daysOfMonth, "%02d"));
        }

        private void showPopupWindow(View view) {
            // A full-screen, focusable popup centered over the decor view, so it sits above the
            // whole page and receives key input.
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 京东支付确认订单
     */
    @NBSInstrumented
    private static class PayConfirmTask extends AsyncTaskBase<Void, Void, Object> {

        /**
         * Static nested class, so it holds no hidden reference to the activity; host and callback
         * are passed to AsyncTaskBase, and the result reaches onPostExecute with the given action.
         */
        PayConfirmTask(Activity host, TaskCallback callbacks, int action) {
            super(host, callbacks, action);
        }

        @Override
        protected Object doInBackground(Void... params) {
            NBSRunnableInstrumentation.preRunMethod(this);
            // Runs the order-port check for the logged-in user off the UI thread; the Boolean it
            // returns is what onPostExecute checks.
            Boolean result = PurchaseDao.checkOrderPort(mAppContext, GlobalParams.userId);
            NBSRunnableInstrumentation.sufRunMethod(this);
            return result;
        }
    }
}
