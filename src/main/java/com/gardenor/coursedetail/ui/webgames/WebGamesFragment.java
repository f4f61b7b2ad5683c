/*
 * Hosts an H5 game page in a BridgeWebView with a JS bridge, file picking, a progress bar and
 * back-handling settings pushed by the page. initParam reads the H5Params, initView binds views
 * and installs the WebView and Chrome clients, and loadData builds the WebViewSetting and routes
 * the target URL through goToH5AutoLogin, which may wrap it in a signed auto-login request. Load
 * errors set mPageState to ERROR_STATE, and onRetry reloads only in that state. File chooser
 * results return through onActivityResult under request code 10000, and bridge messages arrive on
 * the main thread through EventBus, which needEventBus turns on.
 */
package com.gardenor.coursedetail.ui.webgames;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.basiclib.baseui.dialog.Effectstype;
import com.gardenor.basiclib.baseui.dialog.TalkAlertDialog;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsLifecycleFragment;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.EdgeToEdgeUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.R2;
import com.gardenor.coursedetail.util.PreviewFragmentContract;
import com.gardenor.hybird.BridgeWebViewHandler;
import com.gardenor.hybird.bridge.BridgeRegistry;
import com.gardenor.hybird.widget.webview.WebViewSetting;

import httputil.HttpClientUtil;
import bridge.message.JsBridgeMessage;
import event.WebInfoEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class WebGamesFragment extends AbsLifecycleFragment implements PreviewFragmentContract {

    /**
     * Code the chooser is started with; onActivityResult delivers files only for this code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    @BindView(R2.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R2.id.web_view_container)
    BridgeWebView mWebView;

    @BindView(R2.id.ll_webgame_root)
    View mViewRoot; // 根View
    /**
     * Starts as ERROR_STATE, so onRetry can load before any page has started; onPageStarted and
     * the error handler change it later.
     */
    private PageState mPageState = PageState.ERROR_STATE;
    private BridgeWebViewHandler mJsBridge = new BridgeRegistry();
    /**
     * Pending page callbacks for a file pick; each is cleared once it has been answered.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * False until the first connection error, so the first such error shows no toast and each
     * later one does.
     */
    private boolean isErrorTips;
    private H5Params mH5Params; // H5Params
    private WebViewSetting mWebSettings;
    private int mBackFunctionType = 0; // 0,无  1、支持web返回 2、不支持web返回，即是上个页面
    private String mBackFunctionName; // 默认为无

    /**
     * 是否可以关闭当前界面
     */
    private boolean canCloseActivity() {
        return mBackFunctionType == 2;
    }

    // 关闭当前 Activity
    private void finishActivity() {
        if (null != getActivity()) {
            getActivity().finish();
        }
    }

    /**
     * Resolves what to load: auto-login URLs are unwrapped and may be sent through a signed
     * auto-login request, other URLs load as given, and an empty URL loads nothing.
     */
    private void goToH5AutoLogin(String toUrl) {
        if (TextUtils.isEmpty(toUrl)) {
            return;
        }
        Uri uri = Uri.parse(toUrl);
        // For auto-login URLs the real target is rebuilt from the query: the first parameter's
        // value becomes the base URL and every later parameter is appended, e.g. a query
        // link=<target>&lv=2 starts the builder from the target and adds lv=2.
        if (WebSettingsUtils.isAutoLoginUrl(uri)) {
            UrlBuilder urlBuilder = null;
            Set<String> querySet = uri.getQueryParameterNames();
            for (String key : querySet) {
                String value = uri.getQueryParameter(key);
                if (urlBuilder == null) {
                    urlBuilder = new UrlBuilder(value);
                } else {
                    urlBuilder.addParam(key, value);
                }
            }

            String clearUrl;
            // Reached only when the query has no parameters; the link lookup then also yields null
            // and the method returns below.
            if (null == urlBuilder) {
                clearUrl = uri.getQueryParameter("link");
            } else {
                clearUrl = urlBuilder.build();
            }

            if (TextUtils.isEmpty(clearUrl)) {
                return;
            }

            try {
                // The query value may still be percent-encoded, so it is decoded once before
                // cookies are looked up.
                clearUrl = URLDecoder.decode(clearUrl, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            ShareHelper.isWeChatInstalled();
            AppInstallChecker.register(AppDeviceInfo.getAppContext());

            // Without a matching cookie for the target the page goes through the userAutoLogin
            // endpoint, which gets the target as link plus user id and token; with one, the target
            // loads directly with the common parameters added.
            String cookieStr = CookieManager.getInstance().getCookie(clearUrl);
            if (TextUtils.isEmpty(cookieStr) || !com.gardenor.hybird.util.WebUrlUtils.hasWapCookies(cookieStr)) {
                String loadUrl = com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(getContext(), clearUrl, true);
                try {
                    // Encoded because it travels as the value of the link parameter inside another
                    // URL.
                    loadUrl = URLEncoder.encode(loadUrl, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
                String autoUrl = HttpClientUtil.resolveUrl(ApiConfig.BASE_URL + "/User/userAutoLogin");
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("link", loadUrl);
                paramsMap.put("userId", GlobalParams.lastMessage);
                paramsMap.put("talk_token", TokenUtils.getToken(getContext()));
                // Runs after all three entries are put and before they are copied into the URL;
                // HashMap iteration gives the parameters no fixed order.
                HttpClientUtil.signParams(paramsMap);
                UrlBuilder urlBuilder1 = new UrlBuilder(autoUrl);
                for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                    urlBuilder1.addParam(entry.getKey(), entry.getValue());
                }
                loadUrl(urlBuilder1.build());
            } else {
                loadUrl(com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(getContext(), clearUrl, true));
            }
        } else {
            // Non auto-login URLs are loaded unchanged.
            loadUrl(toUrl);
        }
    }

    /**
     * 加载web页面
     */
    private void loadUrl(String loadUrl) {
        // Without parameters nothing loads, because formData decides between GET and POST.
        if (mH5Params == null) {
            return;
        }
        if (mH5Params.addShareParamOnEntry) {
            // This rewrites the stored mH5Params.url, not the loadUrl argument loaded below.
            mH5Params.url = com.gardenor.hybird.util.WebUrlUtils.buildUrl(getContext(), mH5Params.url);
        }
        // With formData present the page is requested by POST carrying that data; otherwise by a
        // plain load.
        if (mH5Params.formData == null) {
            WebUrlUtils.loadUrl(mWebView, loadUrl);
        } else {
            WebUrlUtils.postUrl(mWebView, loadUrl, mH5Params.formData);
        }
    }

    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mFilePathCallback == null) {
            return;
        }
        // Null on cancel or a missing intent, which WebView takes as no file chosen.
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            // A data string overrides the clip items gathered above, so the callback then receives
            // a single URI.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        mFilePathCallback.onReceiveValue(results);
        // Cleared so the guard above drops any later result with the same code.
        mFilePathCallback = null;
    }

    // 选择图片或视频文件
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        i.setType("*/*");
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(Intent.createChooser(i, ResourceUtil.getLocalizedString("coursecourse_detail_select_file")), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 是否可以返回
     *
     * @return true:可以返回 false：不可以返回
     */
    private boolean shouldGoBack() {
        return mBackFunctionType == 1;
    }

    /**
     * 页面加载失败提示
     */
    private void showPageErrorDialog() {
        final TalkAlertDialog finishDialog = new TalkAlertDialog(getContext(), R.style.dialog_untran);
        // Cannot be dismissed by touching outside; its only button just dismisses it and the page
        // stays as it is.
        finishDialog.withTitle(getRString("common_title_reminder"))
                .withMessage(getRString("net_error_again"))
                .withEffect(Effectstype.FadeIn).isCancelableOnTouchOutside(false)
                .withButton1Text(ResourceUtil.getLocalizedString("common_dialog_confirm_btn"))
                .setButton1Click(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishDialog.dismiss();
                    }
                });
        finishDialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview_web;
    }

    @Override
    public void initParam(@NonNull Bundle bundle) {
        // A missing bundle counts as a load failure; mH5Params stays null, so loadData later does
        // nothing.
        if (bundle == null) {
            mPageState = PageState.ERROR_STATE;
            showPageErrorDefault();
            return;
        }
        // A missing key leaves mH5Params null; another Serializable type under this key makes the
        // cast throw ClassCastException.
        mH5Params = (H5Params) bundle.getSerializable("key_params");
    }

    @Override
    public void initView(@NonNull View rootView) {
        if (rootView == null) {
            return;
        }
        ButterKnife.bind(this, rootView);
        // 重置进度条 (BaseFragment runs initParam before initView, so the bar exists only from here)
        mProgressBar.setMax(100);
        // Without parameters the flag passed on defaults to false.
        boolean allowMediaAutoPlay = mH5Params != null ? mH5Params.mediaPlayRequiresUserGesture : false;
        WebSettingsUtils.initWebSettings(mWebView, allowMediaAutoPlay, true);
        CookieManager.getInstance().setAcceptCookie(true);
        mJsBridge.attachBridge(getContext(), mWebView);
        mWebView.setLongClickable(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setDrawingCacheEnabled(true);
        // 设置支持URL Scheme跳转外部应用
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView) {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Both error callbacks feed handleLoadError.
                handleLoadError(errorCode);
                AppLog.error("[WebGamesFragment] onReceivedError webview 加载失败 ::::: ");
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (null != error) {
                    handleLoadError(error.getErrorCode());
                }
                AppLog.error("[WebGamesFragment] onReceivedError webview 加载失败 ::::: ");
            }

            private void handleLoadError(int errorCode) {
                // -6 and -8 are WebViewClient.ERROR_CONNECT and ERROR_TIMEOUT; any other code
                // leaves mPageState untouched. A timeout always opens the dialog, while connection
                // errors toast only from the second one on, e.g. the first -6 is silent and the
                // second shows a toast ending in error=-6.
                if (errorCode == -6 || errorCode == -8) {
                    mPageState = PageState.ERROR_STATE;
                    // 加载超时的时候弹窗提示
                    if (errorCode == -8) {
                        showPageErrorDialog();
                    } else {
                        if (isErrorTips) {
                            PromptManager.showToast(ResourceUtil.getLocalizedString("coursedetail_course_rewind_connection_failed") + " error=" + errorCode);
                        }
                        isErrorTips = true;
                    }
                }
            }

            @Override
            protected boolean onCustomShouldOverrideUrlLoading(String url) {
                // APK links, ending in .apk or with .apk? before a query, are handed to the system
                // as ACTION_VIEW instead of loading in the WebView.
                if (url.endsWith(".apk") || url.contains(".apk?")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                SchemeUrlParser parser = new SchemeUrlParser(url);
                // App schemes are opened outside the WebView through tryOpenUrl with mWebSettings,
                // which loadData creates.
                if (parser.isAppScheme()) {
                    WebViewSetting.tryOpenUrl(getActivity(), mWebSettings, url);
                    return true;
                } else {
                    if (mH5Params == null) {
                        return false;
                    }
                    // Records the navigated URL so a retry reloads this page; returning false lets
                    // the WebView load it itself.
                    mH5Params.url = url;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView webview, String url, Bitmap bitmap) {
                super.onPageStarted(webview, url, bitmap);
                mPageState = PageState.LOADING_STATE;
                mProgressBar.setVisibility(View.VISIBLE);
                // The bar animates to 80 on start; onPageFinished animates the rest.
                ObjectAnimator.ofInt(mProgressBar, "progress", 0, 80).setDuration(300).start();
                // Event type 1004 carries whether isHideBar reports true for the new URL.
                EventBus.getDefault().post(new WebInfoEvent(1004, com.gardenor.hybird.util.WebUrlUtils.isHideBar(url)));
            }

            /**
             * 加载完成
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ObjectAnimator.ofInt(mProgressBar, "progress", 80, 100).setDuration(75).start();
                // The delay matches the 75 ms animation, so the bar hides only after it reaches
                // 100.
                mProgressBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 加载结束
                        mProgressBar.setVisibility(View.GONE);
                    }
                }, 75);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error, and mPageState is not set to
                // ERROR_STATE here.
                handler.cancel();
                AppLog.error("[WebGamesFragment] onReceivedSslError webview 加载失败 ::::: ");
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            // 5.0以上
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = filePathCallback;
                openImageChooserActivity();
                // true means the callback is answered later in onActivityResult.
                return true;
            }

            // Stores the single-Uri callback that onActivityResult answers when no array callback
            // is pending.
            public void openImageChooserWithCallback(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mValueCallback = uploadMsg;
                openImageChooserActivity();
            }

            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Posts the same event type 1001 with the title as ImageChooserChromeClient does.
                EventBus.getDefault().post(new WebInfoEvent(1001, title));
            }
        });
        // 沉浸式状态栏
        EdgeToEdgeUtil.applySideInsetListener(getActivity(), mViewRoot);
    }

    @Override
    public void loadData() {

        if (mH5Params == null) {
            return;
        }
        if (TextUtils.isEmpty(mH5Params.url)) {
            return;
        }
        // Created before the first load because onCustomShouldOverrideUrlLoading passes it to
        // tryOpenUrl.
        mWebSettings = WebViewSetting.create(getActivity(), mWebView, mH5Params.url);
        goToH5AutoLogin(mH5Params.url);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches ShareHelper first, whatever its request code.
        ShareHelper.onActivityResult2(getActivity(), requestCode, resultCode, data);

        if (requestCode != FILE_CHOOSER_RESULT_CODE) {
            return;
        }
        if (null == mValueCallback && null == mFilePathCallback) {
            return;
        }
        Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();

        // The array callback takes precedence; the single Uri computed above goes only to the
        // single-Uri callback.
        if (mFilePathCallback != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        } else if (mValueCallback != null) {
            mValueCallback.onReceiveValue(result);
            mValueCallback = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always false: back presses are never consumed here.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.release2(getActivity());
        // Runs before the null check below, so it may receive a null WebView.
        mJsBridge.onBridgeReady(mWebView);
        if (mWebView == null) {
            return;
        }
        // Loads about:blank through the instrumented loader before destroy, so the page content is
        // dropped first.
        NBSWebLoadInstrument.loadUrl(mWebView, "about:blank");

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
        // Reloads only in ERROR_STATE; after onPageStarted the state is LOADING_STATE and a retry
        // does nothing until an error sets it again.
        if (mPageState != PageState.ERROR_STATE) {
            return;
        }
        hidePageLoading();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebBridgeEvent(JsBridgeMessage event) {
        if (event == null) {
            return;
        }
        // Only types 10003 and 10006 are handled; null events and other types are ignored.
        switch (event.type) {
            case 10003: // 关闭当前页面
                finishActivity();
                break;
            case 10006: // 设置返回处理方式
                try {
                    String params = String.valueOf(event.data);
                    JSONObject json = new JSONObject(params);
                    // Missing keys give an empty name and type 0, and malformed or null data
                    // throws JSONException, which leaves both fields unchanged. Types 1 and 2 are
                    // the values shouldGoBack and canCloseActivity test.
                    String functionName = json.optString("func", "");
                    int type = json.optInt("type", 0);
                    mBackFunctionName = functionName;
                    mBackFunctionType = type;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
