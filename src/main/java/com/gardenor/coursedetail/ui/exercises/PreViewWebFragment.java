/*
 * Shows an exercise preview page in a bridge-enabled WebView and answers the page's bridge
 * messages. initParam parses the preview info from the bundle's JSON and subscribes to the submit
 * result; initView configures the WebView and its clients; loadData opens the preview URL, sending
 * it through an auto-login request when the link calls for one. Bridge messages arrive on the main
 * thread through EventBus and read or change the shared preview info, the pending submit message
 * and the back-key settings. The submit message is kept until the view model reports, then
 * answered with a code and followed by a jump to a result page. The page state, set by the load
 * callbacks, decides how back and retry behave.
 */
package com.gardenor.coursedetail.ui.exercises;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.TaskStatusReportResultBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.StoragePaths;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.bean.PreViewItemInfo;
import com.gardenor.coursedetail.util.PreviewFragmentContract;
import com.gardenor.coursedetail.viewmodel.TaskResultViewModel;
import com.gardenor.hybird.bridge.BridgeRegistry;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import bridge.message.JsBridgeMessage;

import event.WebInfoEvent;

import httputil.HttpClientUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okio.Okio;
import okio.Source;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 作业预览
 */
public class PreViewWebFragment extends AbsLifecycleFragment implements PreviewFragmentContract {

    public static final int FID = 20700;

    /**
     * Request code shared by the chooser launch and onActivityResult; results with any other code
     * go only to super and the share helper.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    @BindView(R2.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R2.id.web_view_container)
    BridgeWebView mWebView;

    /**
     * Starts as ERROR_STATE, so back is left to the host and retry reloads until a page begins
     * loading.
     */
    private PageState mPageState = PageState.ERROR_STATE;

    private com.gardenor.hybird.BridgeWebViewHandler mJsBridge = new BridgeRegistry();
    /**
     * Submit message kept so the view-model observer can answer it later; sendCallbackData does
     * nothing while it is null.
     */
    private JsBridgeMessage mSetPreviewEvent;
    private PreViewItemInfo mPreviewInfo;
    private TaskResultViewModel mViewModel;

    /**
     * Single-URI callback from the openFileChooser hook, held until the picker returns and then
     * cleared.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Multi-URI callback from onShowFileChooser; takes precedence over mValueCallback in
     * onActivityResult.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Name of the page function invoked on back when mBackFunctionType is 1, set by bridge message
     * 10006.
     */
    private String mBackFunctionName;
    /**
     * Any value other than 1 or 2 falls through to WebView history navigation in onBackPressed.
     */
    private int mBackFunctionType = 0; // 0 不触发, 1 JS 拦截, 2 客户端直接退出

    private boolean canCloseActivity() {
        return mBackFunctionType == 2;
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Task type 1 maps to prefix "0_" and every other type to "1_"; for example taskType 1 with
     * taskId "42" resolves the subdirectory "0_42", where bridge message 10001 reads answers.json.
     */
    private static File getTaskFile(int taskType, String taskId) {
        String type = "";
        if (taskType == 1) {
            type = "0_";
        } else {
            type = "1_";
        }
        return StoragePaths.getTaskSubDir(type + taskId);
    }

    /**
     * Loads link directly unless it is an auto-login URL; then it rebuilds the target from the
     * query, decodes it, and either wraps it in a signed userAutoLogin request or only appends the
     * standard parameters when cookies for the target already pass hasWapCookies.
     */
    private void goToH5AutoLogin(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link);
        if (WebSettingsUtils.isAutoLoginUrl(uri)) {
            UrlBuilder parBuilder = null;
            String name;
            Set<String> parNames = uri.getQueryParameterNames();

            // The value of the first query parameter becomes the base URL and its name is dropped;
            // every later parameter is appended as name=value. For ?link=A&x=1 the target is A
            // with x=1 added.
            for (String s : parNames) {
                name = uri.getQueryParameter(s);
                if (parBuilder == null) {
                    parBuilder = new UrlBuilder(name);
                } else {
                    parBuilder.addParam(s, name);
                }
            }

            String url, integralUrl;
            if (parBuilder == null) {
                url = uri.getQueryParameter("link");
            } else {
                url = parBuilder.build();
            }

            if (TextUtils.isEmpty(url)) {
                return;
            }
            // The rebuilt target is still percent-encoded, so it is decoded before the cookie
            // lookup; an unsupported charset aborts without loading anything.
            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            ShareHelper.isWeChatInstalled();
            AppInstallChecker.register(AppDeviceInfo.getAppContext());

            // No cookie, or cookies that fail hasWapCookies, send the load through the server's
            // auto-login endpoint instead of straight to the target.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (TextUtils.isEmpty(cookie) || (!com.gardenor.hybird.util.WebUrlUtils.hasWapCookies(cookie))) {
                url = com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(getContext(), url, true);
                // The target is encoded again so it travels intact as the single link parameter of
                // the auto-login URL.
                try {
                    url = URLEncoder.encode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
                String autoLogin = HttpClientUtil.resolveUrl(ApiConfig.BASE_URL + "/User/userAutoLogin");
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("link", url);
                paramsMap.put("userId", GlobalParams.lastMessage);
                paramsMap.put("talk_token", TokenUtils.getToken(getContext()));
                // Signing must see all three entries, so it runs after the puts and before the map
                // is copied into the builder.
                HttpClientUtil.signParams(paramsMap);
                UrlBuilder builder = new UrlBuilder(autoLogin);
                for (Map.Entry<String, String> param : paramsMap.entrySet()) {
                    builder.addParam(param.getKey(), param.getValue());
                }

                integralUrl = builder.build();
            } else {
                integralUrl = com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(getContext(), url, true);
            }
            loadUrl(integralUrl);
        } else {
            loadUrl(link);
        }
    }

    /**
     * Opens the result page through the host activity: taskType 1 selects page 20400, any other
     * type 20600, with taskId and appointId passed in the bundle.
     */
    private void gotoResultPage(String appointId, String taskId, int taskType) {
        int page = 0;
        if (taskType == 1) {
            page = 20400;
        } else {
            page = 20600;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", taskId);
        bundle.putString("appointId", appointId);
        CourseExercisesActivity activity = (CourseExercisesActivity) getActivity();
        if (activity != null) {
            activity.onJumpFragment(page, bundle);
        }
    }

    /**
     * Does nothing before preview info exists; otherwise it optionally appends share parameters
     * and sends a GET, or a POST with formData as the body when formData is set.
     */
    private void loadUrl(String url) {
        if (mPreviewInfo == null) {
            return;
        }
        if (mPreviewInfo.addShareParamOnEntry) {
            url = com.gardenor.hybird.util.WebUrlUtils.buildUrl(getContext(), url);
        }

        byte[] formData = mPreviewInfo.formData;
        if (formData == null) {
            WebUrlUtils.loadUrl(mWebView, url);
        } else {
            WebUrlUtils.postUrl(mWebView, url, formData);
        }
    }

    /**
     * Builds the URI array for the multi-file callback: each clip item's URI when the intent has a
     * clip list, replaced by a one-element array when the intent also has a data string. A
     * cancelled or empty result delivers null, and the callback is cleared after one delivery so
     * the next chooser can register its own.
     */
    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        mFilePathCallback.onReceiveValue(results);
        mFilePathCallback = null;
    }

    /**
     * Opens the system content picker for openable files; the type is set to any, so the image and
     * video restriction comes from the MIME-types extra.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, ResourceUtil.getLocalizedString("coursecourse_detail_select_file")),
                FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Answers the stored submit message with a JSON object such as {"code":0,"message":""}; a JSON
     * failure is only printed.
     */
    private void sendCallbackData(int code, String message) {
        if (mSetPreviewEvent == null) {
            return;
        }
        try {
            JSONObject resulObject = new JSONObject();
            resulObject.put("code", code);
            resulObject.put("message", message);
            mSetPreviewEvent.sendResponse(resulObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean shouldGoBack() {
        return mBackFunctionType == 1;
    }

    /**
     * Network-error notice that cannot be dismissed by touching outside; its single button only
     * closes it.
     */
    private void showPageErrorDialog() {
        final TalkAlertDialog dialog = new TalkAlertDialog(getContext(), R.style.dialog_untran);
        dialog.withTitle(ResourceUtil.getLocalizedString("common_title_reminder"))
                .withMessage(ResourceUtil.getLocalizedString("net_error_check_setting"))
                .withEffect(Effectstype.FadeIn)
                .isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_web;
    }

    @Override
    public void initParam(@Nullable Bundle bundle) {
        // The observer is registered before the bundle check, so submit results are still handled
        // when the bundle is missing.
        mViewModel = createStateful(TaskResultViewModel.class);
        // A null report means the submission failed: the page gets code 1 and stays. A non-null
        // report answers code 0 and moves to the result page, unless preview info is missing, in
        // which case nothing is answered.
        mViewModel.taskStatusReport.observe(this, (TaskStatusReportResultBean reportResultBean) -> {
            PromptManager.cancelDialog();
            if (reportResultBean == null) {
                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"));
                sendCallbackData(1, "");
            } else {
                PreViewItemInfo previewInfo = mPreviewInfo;
                if (previewInfo == null) {
                    return;
                }
                sendCallbackData(0, "");
                gotoResultPage(previewInfo.appointId, previewInfo.taskId, previewInfo.taskType);
            }
        });
        // Without arguments there is no preview info, so loadData and loadUrl return early.
        if (bundle == null) {
            mPageState = PageState.ERROR_STATE;
            showPageErrorDefault();
            return;
        }
        // preview_info holds a JSON-serialised PreViewItemInfo.
        mPreviewInfo = JSON.parseObject(bundle.getString("preview_info"), PreViewItemInfo.class);
        mProgressBar.setMax(100);
    }

    @Override
    public void initView(@Nullable View contentView) {
        if (contentView == null) {
            return;
        }
        // Binding must come before any use of mWebView and mProgressBar below.
        ButterKnife.bind(this, contentView);
        WebSettingsUtils.initWebSettings(mWebView, true, true);

        mJsBridge.attachBridge(getContext(), mWebView);
        // Cookies are accepted so the session cookies checked in goToH5AutoLogin can be stored.
        CookieManager.getInstance().setAcceptCookie(true);

        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                mPageState = PageState.ERROR_STATE;
                showPageErrorDialog(); // 弹窗提示用户
                AppLog.error("[PreViewWebFragment] onReceivedError webview 加载失败 ::::: ");
            }

            @RequiresApi(api = 23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource failures are only logged; only a main-frame failure changes the page
                // state and shows the dialog.
                if (request.isForMainFrame()) {
                    mPageState = PageState.ERROR_STATE;
                    showPageErrorDialog(); // 弹窗提示用户
                }
                AppLog.error("[PreViewWebFragment] onReceivedError webview 加载失败 ::::: ");
            }

            @Override
            protected boolean onCustomShouldOverrideUrlLoading(String url) {
                // Package links, ending in .apk or with .apk before a query, are handed to the
                // system viewer instead of the WebView.
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Intent installIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                    startActivity(installIntent);
                    return true;
                }
                // App-scheme links open outside the WebView; other links are recorded as the
                // preview URL so a retry reloads the latest page, and returning false lets the
                // WebView load them itself.
                if (new SchemeUrlParser(url).isAppScheme()) {
                    WebViewSetting.tryOpenUrlWithoutListener(getActivity(), url);
                    return true;
                } else {
                    PreViewItemInfo previewInfo = mPreviewInfo;
                    if (previewInfo == null) {
                        return false;
                    }
                    previewInfo.previewUrl = url;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Finishes the bar from 80 to 100 in 75 ms and hides it once that animation has
                // had time to run.
                ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", new int[]{80,
                        100});
                animator.setDuration(75);
                animator.start();
                mProgressBar.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, 75);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Entering LOADING_STATE enables back handling and stops onRetry from reloading.
                mPageState = PageState.LOADING_STATE;
                mProgressBar.setVisibility(View.VISIBLE);
                // Animates only to 80; the remaining 20 are filled in onPageFinished.
                ObjectAnimator animator = ObjectAnimator.ofInt(mProgressBar, "progress", new int[]{0, 80});
                animator.setDuration(300);
                animator.start();

                // Event 1004 passes subscribers the isHideBar result for the URL being loaded.
                EventBus.getDefault().post(new WebInfoEvent(1004,
                        com.gardenor.hybird.util.WebUrlUtils.isHideBar(url)));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load on any certificate error; no dialog is
                // shown here.
                handler.cancel();
                AppLog.error("[PreViewWebFragment] onReceivedSslError webview 加载失败 ::::: ");
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            // Stores the single-URI callback for onActivityResult and opens the same picker as
            // onShowFileChooser.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mValueCallback = uploadMsg;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback, which onActivityResultAboveL
                // later feeds a value, null when cancelled.
                mFilePathCallback = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // Event 1001 carries the page title to subscribers.
                WebInfoEvent webInfoEvent = new WebInfoEvent(1001, title);
                EventBus.getDefault().post(webInfoEvent);
            }
        });
    }

    @Override
    public void loadData() {
        // Loads only when preview info and a non-empty preview URL exist; onRetry calls this again
        // after an error.
        if (mPreviewInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(mPreviewInfo.previewUrl)) {
            return;
        }
        goToH5AutoLogin(mPreviewInfo.previewUrl);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share helper sees every result before the file-chooser request code is checked.
        ShareHelper.onActivityResult2(getActivity(), requestCode, resultCode, data);
        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        if (mValueCallback == null && mFilePathCallback == null) {
            return;
        }
        // Result is null when the picker was cancelled or returned no intent.
        Uri result = (data == null || resultCode != Activity.RESULT_OK) ? null : data.getData();

        // The array callback wins when both are set; the single-URI callback is cleared after
        // delivery.
        if (mFilePathCallback != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue(result);
            mValueCallback = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // In error state, or when no branch below handles the key, false lets the host process
        // back.
        if (mPageState == PageState.ERROR_STATE) {
            return false;
        }
        // Type 1 forwards back to the page function named by message 10006 and consumes the key;
        // type 2 returns false so the host handles it.
        if (shouldGoBack()) {
            mJsBridge.onBridgeMessage(mWebView, mBackFunctionName, "");
            return true;
        }
        if (canCloseActivity()) {
            return false;
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.release2(getActivity());
        // After super has run, the bridge is notified and the page is blanked before the WebView
        // is destroyed.
        mJsBridge.onBridgeReady(mWebView);
        mWebView.loadUrl("about:blank");
        mWebView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Reloads only after a failure; while loading or after a successful load, retry does
        // nothing.
        if (mPageState == PageState.ERROR_STATE) {
            hidePageLoading();
            loadData();
        }
    }

    /**
     * Dispatches bridge messages by type on the main thread; previewInfo is read once, so one
     * message works with a single value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBridgeEvent(JsBridgeMessage message) {
        if (message == null) {
            return;
        }
        PreViewItemInfo previewInfo = mPreviewInfo;

        switch (message.type) {
            // 基础信息请求
            case 10001:
                // Responds to 10001 with appointment_id, the task directory and the contents of
                // its answers.json; a missing file or JSON error is printed and no response is
                // sent.
                try {
                    String funcId = String.valueOf(message.data);
                    String taskId = previewInfo.taskId;
                    JSONObject resulObject = new JSONObject();
                    File directoryFile = getTaskFile(previewInfo.taskType, taskId);
                    String clearedCacheAnswers;
                    try (Source ans = Okio.source(new File(directoryFile, "answers.json"))) {
                        clearedCacheAnswers = Okio.buffer(ans).readUtf8();
                    }

                    resulObject.put("appointment_id", previewInfo.appointId);
                    resulObject.put("directory", directoryFile.getAbsoluteFile());
                    resulObject.put("answers", clearedCacheAnswers);
                    message.sendResponse(resulObject.toString());
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                }
                break;
            // 交卷
            case 10002:
                if (previewInfo == null) {
                    return;
                }
                // The message is kept so the observer in initParam can answer it when
                // submitTaskStatus reports; the message data is sent as the version string.
                mSetPreviewEvent = message;
                String version = String.valueOf(message.data);
                mViewModel.submitTaskStatus(previewInfo.taskId, 1, version);
                break;
            case 10003:
                finishActivity();
                break;
            // web 拦截返回
            case 10006:
                try {
                    // Expects data like {"func":"onBack","type":1}; missing keys give an empty
                    // name and type 0, and invalid JSON leaves the previous settings unchanged.
                    String data = String.valueOf(message.data);
                    JSONObject backObject = new JSONObject(data);
                    String func = backObject.optString("func", "");
                    int type = backObject.optInt("type", 0);
                    mBackFunctionName = func;
                    mBackFunctionType = type;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 10008:
                if (previewInfo == null) {
                    return;
                }
                // Null or empty beans are answered with an empty string so the page still gets a
                // reply.
                if (TextUtils.isEmpty(previewInfo.beans)) {
                    message.sendResponse("");
                    break;
                }
                message.sendResponse(previewInfo.beans);
                break;
            default:
                break;
        }
    }
}
