/*
 * Hosts a WebView screen with a JS bridge. initData reads the page URL, title, POST data and exit
 * flags from the launching intent, lets an H5Params extra override them, and passes the result to
 * WebViewSetting, which configures and loads the page. Inner listener classes send page and
 * browser events back to the activity, which then toggles the top bar, takes the title from the
 * page, drives the progress bar and answers the file chooser. Scripts steer back behaviour through
 * BridgeEvent posts that set mBackFunctionName and mBackFunctionType, and both back paths check
 * that state before they fall back to WebView history or close. initData uses the views and bridge
 * that init looks up, so init must have run first.
 */
package com.gardenor.raccoon.common.webview;

import com.gardenor.basiclib.bean.H5Params;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.businesscommon.event.AccountUpdateEvent;
import com.gardenor.raccoon.common.businesscommon.event.Jump2MainEvent;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.ViewUtil;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.raccoon.common.webview.bridge.BridgeEvent;
import com.gardenor.raccoon.common.webview.bridge.CompositeBridge;
import webclient.ChromeClientListener;
import webclient.PageLoadListener;
import webclient.UrlLoadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * webview 基类
 */
@NBSInstrumented
public class BaseWebViewActivity extends AbsBaseActivity {

    /**
     * Intent extra keys. initData reads KEY_BANNER_SHARE, KEY_CONTENT, KEY_URL_FORM_DATA, KEY_IMG,
     * KEY_SHARE_TEXT, KEY_PUSH_INFO, KEY_ENTER_HOME_ON_EXIT and KEY_PARAMS.
     */
    public static final String KEY_IMG = "key_img_url";
    public static final String KEY_SHARE_TEXT = "key_share_text";
    public static final String KEY_BANNER_SHARE = "key_banner_share";
    public static final String KEY_CAN_SHARE = "key_can_share";
    public static final String KEY_URL_FORM_DATA = "key_url_form_data";
    public static final String SP_BANNER = "sp_banner";
    public static final String KEY_CONTENT = "key_content_url";
    public static final String KEY_IMG_WIDTH = "key_img_width";
    public static final String KEY_IMG_HEIGHT = "key_img_height";
    public static final String KEY_ENTER_HOME_ON_EXIT = "key_enter_home_on_exit";
    public static final String KEY_PUSH_INFO = "key_push_info";
    public static final String KEY_PARAMS = "key_params";
    private static final String TAG = "webview-BaseWebViewActivity";
    /**
     * Links the startActivityForResult call in onShowFileChooser to the request-code check in
     * onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    protected byte[] mFormData; // 传递给webview的参数
    /** webview加载的url */
    private String mContentUrl = "";
    /** 页面标题 */
    private String mTitle = "";
    /** 当前页面标题 */
    private String mCurrTitle = "";
    /** 顶部功能栏 */
    private BaseTalkTopBar mTopBar;
    /** webview */
    public BridgeWebView mWebView;
    protected TextView mTvTitle; // 界面的标题
    /** 顶部加载进度条 */
    public ProgressBar mProgressbar;
    /** 返回按钮 */
    protected TextView mTvBack;

    private TextView mTvClose;
    protected TextView mTvRight;
    /** banner上的图片 */
    private String mImgUrl = "";
    /** 分享文字 */
    private String mShareText = "";
    /** 分享按钮 */
    private View mShare;
    private boolean mBannerShare;
    /**
     * 0 by default, and reset to 0 on every page start. Bridge code 10006 sets it: 1 makes back
     * send a JS message carrying buttonType, and 2 makes back close the activity.
     */
    private int mBackFunctionType = 0;
    /**
     * Set by bridge codes 10010 and 10006 and passed to the bridge by the back handlers.
     * onTopLeftClicked compares it with "showReturnAlert". Page starts do not reset it.
     */
    private String mBackFunctionName;
    /** js回调接口 */
    public CompositeBridge mJsBridge;
    /**
     * When true, every close path in this class posts Jump2MainEvent(true) before finish().
     */
    protected boolean mEnterHomeOnExit;
    private String mPushInfo;

    protected WebViewSetting mWebViewSetting;
    /**
     * Only H5Params sets it, so without that extra it stays false. It is passed to
     * WebViewSetting.setup.
     */
    private boolean mMediaPlayRequiresUserGesture;
    /**
     * Read in onCreate from "key_screen_orientation", default 1. The value 2 means full-screen
     * landscape and also hides the title bar on each page start.
     */
    private int mOrientationType;

    // 文件选择回调
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. onActivityResult answers it once and then clears
     * it.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Reports the touch to the gesture instrumentation before normal dispatch.
        NBSGestureInstrument.dispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public BaseTalkTopBar getTopBar() {
        return mTopBar;
    }

    public View getTopBarShareButton() {
        return mShare;
    }

    @Override
    public void init() {
        super.init();
        // 顶部功能栏
        mTopBar = (BaseTalkTopBar) findViewById(R.id.rl_ac_guide);
        mTvTitle = (TextView) findViewById(R.id.title); // 界面的标题
        // 自定义webview
        mWebView = (BridgeWebView) findViewById(R.id.web_ac_guide);
        mProgressbar = (ProgressBar) findViewById(R.id.web_progressbar);
        mTvBack = (TextView) findViewById(R.id.tv_acguide_back); // 返回按钮
        mTvClose = (TextView) findViewById(R.id.tv_close_wv);
        mTvRight = (TextView) findViewById(R.id.right_tv);
        mShare = findViewById(R.id.share);
        mShare.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        // The bridge is created only once, even if init runs again, and is bound to this activity
        // and the WebView looked up above.
        if (mJsBridge == null) {
            mJsBridge = new CompositeBridge();
            mJsBridge.initBridge(this, mWebView);
        }
    }

    /**
     * 供子类重写的url加载回调
     */
    protected void loadUrl(String url) {
    }

    @Override
    public void initData() {
        super.initData();

        // Plain extras may each be null. When an H5Params extra is present, it replaces URL,
        // title, form data, push info and the exit flag, and it is the only source of
        // mMediaPlayRequiresUserGesture.
        Intent intent = getIntent();
        // 收到跳转到这个界面指定传入的网址就用那个，否则用默认值
        String imgUrl;
        String shareText;
        if (intent != null) {
            mBannerShare = intent.getBooleanExtra(KEY_BANNER_SHARE, false);
            mContentUrl = intent.getStringExtra(KEY_CONTENT);// 取到指定页url,可以是各种各样的
            mTitle = intent.getStringExtra("key_title"); // 界面标题
            mFormData = getIntent().getByteArrayExtra(KEY_URL_FORM_DATA);
            mCurrTitle = mTitle;
            imgUrl = intent.getStringExtra(KEY_IMG);
            shareText = intent.getStringExtra(KEY_SHARE_TEXT);
            mPushInfo = intent.getStringExtra(KEY_PUSH_INFO);
            mEnterHomeOnExit = intent.getBooleanExtra(KEY_ENTER_HOME_ON_EXIT, false);
            H5Params h5Params = (H5Params) intent.getSerializableExtra(KEY_PARAMS);
            if (null != h5Params) {
                // Runs before h5Params.url is read, so any change it makes to the params is what
                // gets loaded.
                WebViewSetting.loadAutoLoginUrl(h5Params, this);
                mContentUrl = h5Params.url;
                RaccoonLog.warnTagged(TAG, "检测自动登录后的url >>>>>>>" + mContentUrl);
                mTitle = h5Params.title;
                mFormData = h5Params.formData;
                mCurrTitle = h5Params.title;
                mPushInfo = h5Params.pushInfo;
                mEnterHomeOnExit = h5Params.enterHomeOnExit;
                mMediaPlayRequiresUserGesture = h5Params.mediaPlayRequiresUserGesture;
            }
        } else {
            imgUrl = "";
            shareText = "";
        }
        // When this returns true the activity finishes at once and no WebView setup happens. It
        // runs before the empty-URL default below, so it may receive a null URL.
        if (WebViewSetting.handleUrlWithActivity(this, null, mContentUrl)) {
            finish();
            return;
        }
        mShare.setVisibility(View.INVISIBLE);
        // A null or empty share text becomes a fixed default. An empty image URL leaves mImgUrl at
        // "".
        mShareText = shareText == null || shareText.length() == 0 ? "分享内容" : shareText;
        if (imgUrl != null && imgUrl.length() != 0) {
            mImgUrl = imgUrl;
        }
        // An empty URL, for example when no extras were given, falls back to a fixed guide page.
        if (TextUtils.isEmpty(mContentUrl)) {
            mContentUrl = "https://www.tutor.example/m/guide_mobileAC.php";
        }
        // mTitle may be null here, and reSetTitle turns that into an empty label.
        mTvTitle.setText(reSetTitle(mTitle));
        mTvBack.setOnClickListener(this);

        // Chains setup with the page and browser listeners, adds the URL listener, then calls
        // reload. The returned settings object is kept for subclasses.
        mWebViewSetting = WebViewSetting.create(this, mWebView, mContentUrl)
                .setup(mMediaPlayRequiresUserGesture, new PageLoadCallback(), new ChromeClientCallback())
                .setLoadListener(new UrlLoadCallback()).reload();
    }

    /**
     * 根据URL判断是否需要隐藏title
     */
    public boolean isHiddenBar(String url) {
        // Returns true only when the query has hideBar=1. For a URL containing /userAutoLogin, the
        // check applies to the URL in its link parameter instead. A missing link gives false, even
        // if the outer URL has hideBar=1.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            Uri mCurrUri = Uri.parse(url);
            if (url.contains("/userAutoLogin")) {
                String link = mCurrUri.getQueryParameter("link");
                if (TextUtils.isEmpty(link)) {
                    return false;
                }
                mCurrUri = Uri.parse(link);
            }
            String hideBar = mCurrUri.getQueryParameter("hideBar");
            if (TextUtils.equals(hideBar, "1")) {
                return true;
            }
        } catch (Exception e) {
            RaccoonLog.infoTagged(TAG, e.getMessage());
        }
        return false;
    }

    private void fitKitKatTitle(boolean hidden) {
        // Title visibility stands for the current mode, with GONE meaning hidden, so asking for
        // the current mode changes nothing.
        if ((mTvTitle.getVisibility() == View.GONE) == hidden) {
            // No change
            return;
        }

        // The WebView's existing layout params are changed in place, and requestLayout below
        // applies them.
        RelativeLayout.LayoutParams newLayoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();
        if (hidden) {
            mTopBar.setBackgroundColor(Color.TRANSPARENT);
            mTopBar.setHasBottomLine(false);
            mTvTitle.setVisibility(View.GONE);
            // Without the BELOW rule the WebView extends under the now transparent top bar. Adding
            // the rule back places it under R.id.rl_ac_guide again.
            newLayoutParams.removeRule(RelativeLayout.BELOW);
        } else {
            mTopBar.setBackgroundColor(Color.WHITE);
            mTopBar.setHasBottomLine(true);
            mTvTitle.setVisibility(View.VISIBLE);
            newLayoutParams.addRule(RelativeLayout.BELOW, R.id.rl_ac_guide);
        }
        mWebView.requestLayout();
    }

    /**
     * 标题达到16个字符时截断并加省略号
     */
    private String reSetTitle(String msg) {
        if (msg == null) {
            msg = "";
        }
        // Exactly 16 characters still get the ellipsis. For example, a 16- or 20-character title
        // both become 16 characters plus "...", 19 in all.
        return msg.length() >= 16 ? msg.substring(0, 16) + "..." : msg;
    }

    @Override
    public void setLayout() {
        super.setLayout();
        setTitleState(false);
        View view = initLayout(R.layout.common_activity_base_webview);
        setContentView(view);
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls bracket the whole handler, including the base
        // onClick.
        NBSActionInstrumentation.onClickEventEnter(v);
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_acguide_back) {
            onTopLeftClicked();
        } else if (id == R.id.tv_close_wv) {
            // Unlike the back paths, the close button ignores the JS back settings, closes at once
            // and skips finishActivity's account-update step.
            handlePush(mPushInfo);
            if (mEnterHomeOnExit) {
                RaccoonLog.warnTagged(TAG, "splash页进入，退出时发送event, 进入主页");
                EventBus.getDefault().post(new Jump2MainEvent(true));
            }
            finish();
        }

        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected boolean needEventBus() {
        // Opts this activity in to EventBus, which onBridgeEvent depends on. onDestroy unregisters
        // it.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBridgeEvent(BridgeEvent event) {
        // Events are delivered on the main thread, so views, fields and finish() can be used
        // directly. Codes other than the three below are ignored.
        switch (event.code) {
            // 关闭webview
            case 10003: {
                // Closes the same way the close button does, posting Jump2MainEvent first when
                // mEnterHomeOnExit is set.
                if (mEnterHomeOnExit) {
                    RaccoonLog.warnTagged(TAG, "splash页进入，退出时发送event, 进入主页");
                    EventBus.getDefault().post(new Jump2MainEvent(true));
                }
                finish();
            }
            break;
            // 设置返回时调用的js方法
            case 10010: {
                try {
                    // event.data is turned into text and parsed as JSON.
                    // {"func":"showReturnAlert"} sets the name and leaves the type unchanged, and
                    // a missing func gives "". Malformed JSON is only printed and leaves the old
                    // name.
                    String params = String.valueOf(event.data);
                    JSONObject jsonObject = new JSONObject(params);
                    String funName = jsonObject.optString("func", "");
                    mBackFunctionName = funName;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            // 设置返回时调用的js方法及返回类型
            case 10006: {
                try {
                    String params = String.valueOf(event.data);
                    JSONObject jsonObject = new JSONObject(params);
                    String funName = jsonObject.optString("func", "");
                    // A missing type gives 0. {"func":"f","type":2} makes later back presses close
                    // the screen, and type 1 makes them call f with a buttonType.
                    int funBackType = jsonObject.optInt("type", 0);
                    mBackFunctionName = funName;
                    mBackFunctionType = funBackType;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /** 页面加载回调 */
    private class PageLoadCallback implements PageLoadListener {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page starts with the default back type. Only the function name carries
            // over.
            mBackFunctionType = 0;
            RaccoonLog.warnTagged(TAG, "url::::::" + url);
            // Landscape mode always hides the bar. Otherwise the URL's hideBar flag decides.
            boolean hidden = mOrientationType == 2 || isHiddenBar(url);
            fitKitKatTitle(hidden);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The page title replaces the label only when the intent gave no title. Setting mTitle
            // to null afterwards lets every later page, and onReceivedTitle, update the label
            // again. A title passed in the intent stays fixed.
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = view.getTitle();
                mTvTitle.setText(reSetTitle(mTitle));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppLog.info("[raccoon-BaseWebViewActivity] onReceivedSslError webview 加载失败 ::::: ");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            AppLog.info("[raccoon-BaseWebViewActivity] onReceivedError webview 加载失败 ::::: ");
        }

        @Override
        public boolean shouldOverrideUrlLoading(String url) {
            // Delegates to the onProcessNextUrl hook, using the activity's own WebView rather than
            // the caller's.
            return onProcessNextUrl(mWebView, url);
        }
    }

    protected void onReceivedError() {
    }

    /**
     * Subclass hook for navigation, reached from shouldOverrideUrlLoading. The base returns false.
     */
    protected boolean onProcessNextUrl(WebView view, String url) {
        return false;
    }

    @NBSInstrumented
    public class UrlLoadCallback implements UrlLoadListener {

        /**
         * 网址加载监听
         */
        @Override
        public boolean onLoadUrl(String url, byte[] data) {
            // Passes only the URL to the loadUrl hook. The form data is ignored and false is
            // always returned.
            loadUrl(url);
            return false;
        }
    }

    // 监听浏览器事件
    private class ChromeClientCallback implements ChromeClientListener {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. Any lower value shows the bar again if it was hidden and sets
            // its progress, so a new load reporting 30 after a finished page brings it back at 30.
            if (newProgress == 100) {
                mProgressbar.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == mProgressbar.getVisibility()) {
                    mProgressbar.setVisibility(View.VISIBLE);
                }
                mProgressbar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String url) {
            // Uses the same rule as onPageFinished, so whichever callback runs first sets the
            // label.
            if (mTitle == null || mTitle.length() == 0) {
                mTitle = view.getTitle();
                mTvTitle.setText(reSetTitle(mTitle));
                mCurrTitle = mTitle;
                mTitle = null;
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            // The callback is stored until onActivityResult answers it with the chosen files.
            // Returning true tells the WebView that the chooser is handled here.
            uploadMessageAboveL = filePathCallback;
            // createIntent builds the chooser request from the page's file-input parameters.
            startActivityForResult(fileChooserParams.createIntent(), FILE_CHOOSER_RESULT_CODE);
            return true;
        }

        /** 监听选择文件的回调 */
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage = uploadMsg;
        }
    }

    private void finishActivity() {
        // The static launch flag in WebViewSetting triggers one AccountUpdateEvent(3) and is then
        // cleared, so only the first exit after a launch posts it.
        if (WebViewSetting.alipayLaunched) {
            EventBus.getDefault().post(new AccountUpdateEvent(3));
            WebViewSetting.alipayLaunched = false;
        }
        if (mEnterHomeOnExit) {
            RaccoonLog.warnTagged(TAG, "splash页进入，退出时发送event, 进入主页");
            EventBus.getDefault().post(new Jump2MainEvent(true));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. Type 1 sends buttonType "close" to the JS function,
        // type 2 closes, and otherwise WebView history is walked before closing. Unlike the
        // top-left button, this path never checks for showReturnAlert.
        NBSActionInstrumentation.onKeyDownAction(keyCode);

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (shouldGoBack()) {
                mJsBridge.onJsMessage(mWebView, mBackFunctionName, backKeyParams(true));
            } else if (canCloseActivity()) {
                finishActivity();
            } else if (mWebView.canGoBack()) {
                // 当前位置不为栈底,则从栈中返回上一个View
                mWebView.goBack();
            } else {
                finishActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Other request codes, or no pending callback, are ignored. parseResult yields null for a
        // cancelled choice, and clearing the callback ensures it is answered only once.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessageAboveL = null;
        }
    }

    private void handlePush(String pushInfo) {
        if (!mEnterHomeOnExit) {
            TextUtils.isEmpty(pushInfo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        // Read and applied before super.onCreate. Only the value 2 turns off forced portrait and
        // switches to full screen.
        mOrientationType = getIntent().getIntExtra("key_screen_orientation", 1);
        if (mOrientationType == 2) {
            RaccoonLog.warnTagged(TAG, "打开横屏webview");
            setForceVertical(false);
            fullscreen();
        }
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration requested by needEventBus.
        EventBus.getDefault().unregister(this);
        if (null != mJsBridge) {
            mJsBridge.onBridgeReady(mWebView);
        }
        if (null != mWebView) {
            // make sure webview stops play
            if (null == mWebView) {
                mWebView.loadUrl("about:blank");
            } else {
                NBSWebLoadInstrument.loadUrl((View) mWebView, "about:blank");
            }
            // After about:blank is loaded, the WebView is detached from its parent, emptied and
            // destroyed, and must not be used afterwards.
            ViewUtil.removeFromParent(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    /**
     * Builds the argument for the JS back function. true (hardware back key) gives
     * {"buttonType":"close"}, false (top-left button) gives {"buttonType":"back"}, and a JSON
     * failure returns "".
     */
    public String backKeyParams(boolean isKeyBack) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("buttonType", "back");
            if (isKeyBack) {
                obj.put("buttonType", "close"); // 物理返回键
            } else {
                obj.put("buttonType", "back"); // 左上角返回键
            }
            return obj.toString();
        } catch (JSONException e) {
            RaccoonLog.infoTagged("showBackDialog", e.getMessage());
        }
        return "";
    }

    public boolean shouldEnterHomeOnExit() {
        return mEnterHomeOnExit;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        if (mWebView != null) {
            // Keeps the WebView's own pause and resume in step with the activity. mWebView is null
            // if init never ran.
            mWebView.onResume();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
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

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * 点击左上角返回回调
     */
    @Override
    protected void onTopLeftClicked() {
        // Order of checks: type 1 sends buttonType "back"; then a function named showReturnAlert
        // is called with empty params; then type 2 closes; then history; then close. For example,
        // that name with type 0 calls the JS on every press and never goes back.
        if (shouldGoBack()) {
            mJsBridge.onJsMessage(mWebView, mBackFunctionName, backKeyParams(false));
        } else if (showReturnAlert()) {
            //触发方法回调
            mJsBridge.onJsMessage(mWebView, mBackFunctionName, "");
        } else if (canCloseActivity()) {
            finishActivity();
        } else if (mWebView.canGoBack()) {
            // 当前位置不为栈底,则从栈中返回上一个View
            mWebView.goBack();
        } else {
            finishActivity();
        }
    }

    private boolean shouldGoBack() {
        // Type 1, set only through bridge code 10006.
        return mBackFunctionType == 1;
    }

    private boolean showReturnAlert() {
        // Checked only by the top-left button, not the back key.
        return TextUtils.equals(mBackFunctionName, "showReturnAlert");
    }

    /**
     * Type 2, set only through bridge code 10006.
     */
    private boolean canCloseActivity() {
        return mBackFunctionType == 2;
    }

}
