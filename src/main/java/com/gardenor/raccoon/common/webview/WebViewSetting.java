/*
 * Configures a BridgeWebView and routes its URL traffic. setup applies WebSettings and a custom
 * user agent, then installs PageEventClient and ChromeEventClient, which pass page and chrome
 * events on to the optional listeners. When activity and url are present, every loadUrl call and
 * every intercepted navigation first goes through handleUrl. handleUrl turns app-scheme links into
 * native actions (mini-program launch, share); for other URLs it records the URL in the url field,
 * which reload and the share callback reuse. The static helpers loadAutoLoginUrl and openH5
 * prepare an H5Params for a new web page, and loadAutoLoginUrl wraps auto-login targets in a
 * signed login URL when no WAP session cookie is found.
 */
package com.gardenor.raccoon.common.webview;

import com.gardenor.basiclib.bean.H5Params;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.global.WebNavigator;
import com.gardenor.raccoon.common.network.RequestParamUtils;
import com.gardenor.raccoon.common.network.ServerUrlConfig;
import com.gardenor.raccoon.common.network.UrlUtils;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.raccoon.common.utils.AppSchemeUri;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.UrlBuilder;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.bean.SHARE_MEDIA;

import httputil.HttpClientUtil;
import textutils.TextHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class WebViewSetting {

    /**
     * Resolves to "webview-WebViewSetting".
     */
    private static final String TAG = "webview-" + WebViewSetting.class.getSimpleName();

    /**
     * Static flag shared by every instance: openAlipay sets it to true before it tries to start
     * the activity, and nothing in this class resets it.
     */
    public static boolean alipayLaunched;
    private Activity activity;
    /**
     * Current page URL: starts as the constructor value and is overwritten by handleUrl for every
     * URL that is not an app-scheme link; reload and the share callback build on it.
     */
    private String url;
    private BridgeWebView webView;
    private webclient.PageLoadListener pageListener;
    private webclient.ChromeClientListener chromeListener;
    private webclient.UrlLoadListener loadListener;
    private ShareHelper shareHelper;

    private ShareBean shareBean;

    private H5Params params;


    /**
     * Only stores the references; nothing is configured until setup is called.
     */
    private WebViewSetting(Activity activity, BridgeWebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    public static WebViewSetting create(Activity activity, BridgeWebView webView, String url) {
        return new WebViewSetting(activity, webView, url);
    }

    private static String getOriginFromUri(Uri uri) {
        String origin = "";
        if (uri != null && uri.getHost() != null) {
            origin = "https://" + uri.getHost();
        }
        return origin;
    }

    /**
     * Bridges WebView callbacks to pageListener and to this class's URL routing; each callback
     * checks pageListener for null, so a listener is optional.
     */
    private class PageEventClient extends BridgeWebViewClient {

        public PageEventClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        protected boolean onCustomShouldOverrideUrlLoading(String url) {
            // The URL is converted before both the listener and the routing see it, so both
            // receive the same https form.
            url = UrlUtils.toHttps(url);
            if (pageListener != null) {
                pageListener.shouldOverrideUrlLoading(url);
            }
            RaccoonLog.warnTagged(TAG, "url::::::" + url);
            // Routing uses the outer webView field rather than the WebView passed to the callback.
            return WebViewSetting.this.shouldOverrideUrl(WebViewSetting.this.webView, url);
        }

        @Override
        protected void onCustomPageFinishd(WebView view, String url) {
            if (pageListener != null) {
                pageListener.onPageFinished(view, url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (pageListener != null) {
                pageListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The listener is notified first and the handler is then cancelled on every SSL error,
            // so the page never continues loading from this client.
            if (pageListener != null) {
                pageListener.onReceivedSslError(view, handler, error);
            }
            // 默认行为是取消加载
            handler.cancel();
            AppLog.error("[raccoon-WebViewSetting] onReceivedSslError webview 加载失败 ::::: ");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (pageListener != null) {
                pageListener.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Only errors -8, -6 and -2 reach onLoadFailed; every other code is just forwarded to
            // the listener and logged.
            switch (errorCode) {
                case -8:
                case -6:
                case -2:
                    onLoadFailed();
                    break;
            }
            AppLog.error("[raccoon-WebViewSetting] onReceivedError webview 加载失败 ::::: ");
        }
    }


    /**
     * Forwards progress, title and file-chooser events to chromeListener after the default
     * WebChromeClient handling.
     */
    private class ChromeEventClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (chromeListener != null) {
                chromeListener.onProgressChanged(view, newProgress);
            }
        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (chromeListener != null) {
                chromeListener.onReceivedTitle(view, title);
            }
        }

        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView that the listener now owns filePathCallback; with
            // no listener, false lets the WebView handle the chooser itself.
            if (chromeListener != null) {
                chromeListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                return true;
            }
            return false;
        }
    }

    /**
     * Rewrites state.url in place and returns nothing; null state, empty url or null context leave
     * state untouched.
     */
    public static void loadAutoLoginUrl(H5Params state, Context activity) {
        if (state == null || TextUtils.isEmpty(state.url) || activity == null) {
            return;
        }
        Uri uri = Uri.parse(state.url);
        if (AutoLoginChecker.isAutoLoginUrl(uri)) {
            RaccoonLog.warnTagged(TAG, "打开此url需要自动登录");
            //需要自动登录,拼接参数
            UrlBuilder autoLoginBuilder = null;
            for (String param : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(param);
                if (autoLoginBuilder == null) {
                    autoLoginBuilder = new UrlBuilder(value);
                } else {
                    autoLoginBuilder.addParam(param, value);
                }
            }
            String url;
            // With no query parameters the builder stays null and "link" is also absent, so the
            // empty check below returns with state unchanged.
            url = (autoLoginBuilder == null) ? uri.getQueryParameter("link") : (autoLoginBuilder.build());
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // The flag is cleared before decoding, so it stays false even if decoding fails and
            // the method returns early.
            state.addShareParamOnEntry = false;

            try {
                // This second decode also turns any "+" in the URL into a space.
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            url = UrlUtils.toHttps(url);
            //######尝试同步WAP登录状态######//
            String cookie = CookieManager.getInstance().getCookie(url);
            // With no cookie for the target, or no WAP session in it, the target is wrapped in a
            // login hop. Otherwise it is opened directly after flag resolution.
            if (TextUtils.isEmpty(cookie) || !WebUrlUtils.hasWapSession(cookie)) {
                url = WebUrlUtils.resolveUrlWithFlag(activity, url, true);
                String dest;
                try {
                    dest = URLEncoder.encode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
                // The original request's host is kept only when it matches the configured server
                // host (case-insensitive); in every other case the login URL is built on
                // ServerUrlConfig.serverUrl.
                String origin = getOriginFromUri(uri);
                String serverHost = Uri.parse(ServerUrlConfig.serverUrl).getHost();
                if (TextUtils.isEmpty(origin) || serverHost == null
                        || !serverHost.equalsIgnoreCase(uri.getHost())) {
                    origin = ServerUrlConfig.serverUrl;
                }
                String autoLoginUrl = origin + "/User/userAutoLogin";
                autoLoginUrl = HttpClientUtil.resolveUrl(autoLoginUrl);
                HashMap<String, String> cmap = new HashMap<>();
                cmap.put("link", dest);
                cmap.put("userId", AppGlobals.getUserId());
                cmap.put("talk_token", AppGlobals.getTalkToken());
                // Signing runs on the full map before the URL is built, so whatever signParams
                // puts into cmap is included; HashMap iteration means parameter order in the final
                // URL is not fixed.
                HttpClientUtil.signParams(cmap);
                UrlBuilder builder = new UrlBuilder(autoLoginUrl);
                for (Map.Entry<String, String> entry : cmap.entrySet()) {
                    builder.addParam(entry.getKey(), entry.getValue());
                }
                autoLoginUrl = builder.build();
                state.url = autoLoginUrl;
            } else {
                String destUrl = WebUrlUtils.resolveUrlWithFlag(activity, url, true);
                state.url = destUrl;
            }
        } else {
            RaccoonLog.warnTagged(TAG, "打开此url不需要自动登录");
            // Plain URLs are only resolved when the caller asked for share parameters on entry;
            // openH5 always sets that flag.
            if (state.addShareParamOnEntry) {
                state.url = WebUrlUtils.resolveUrlWithFlag(activity, state.url, false);
            }
        }
    }

    private static boolean openOtherAppIfValid(Context context, AppSchemeUri appSchemeUri, WebViewSetting setting) {
        if (context == null || appSchemeUri == null) {
            return false;
        }
        String protocol = appSchemeUri.getQueryParameter("protocol");
        String fullUrl = appSchemeUri.getQueryParameter("url");
        return openExternalApp(context, setting, protocol, fullUrl);
    }

    /**
     * Delegates to the static routing with this instance, so share actions and URL recording act
     * on this object.
     */
    private boolean handleLocalUrl(String url) {
        if (handleUrlWithActivity(activity, this, url)) {
            return true;
        }
        return false;
    }

    /**
     * Builds a fresh ShareBean on every call from the scheme's query parameters; the ShareHelper
     * is created once, lazily, and reused with shareListener as its callback.
     */
    private void share(AppSchemeUri appSchemeUri) {
        if (activity == null) {
            return;
        }
        if (shareHelper == null) {
            shareHelper = new ShareHelper(activity);
            shareHelper.setCallback(shareListener);
        }

        shareBean = new ShareBean();
        shareBean.shareType = 0;
        shareBean.title = appSchemeUri.getQueryParameter("title");
        shareBean.shareText = appSchemeUri.getQueryParameter("descrption");
        shareBean.url = appSchemeUri.getQueryParameter("share_url");
        shareBean.imageUrl = appSchemeUri.getQueryParameter("imgUrl");
        // The bundled common_icon is always used as the thumbnail, whatever the page supplies.
        shareBean.thumb = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.common_icon);

        RaccoonLog.warnTagged(TAG, "分享url ::: " + shareBean.url);

        // sharetype "2" makes an image share using bigImageUrl with shareType 2; any other value,
        // or none, makes a link share (type 0) with imgUrl.
        boolean isImageShare = TextUtils.equals(appSchemeUri.getQueryParameter("sharetype"), "2");
        if (isImageShare) {
            shareBean.imageUrl = appSchemeUri.getQueryParameter("bigImageUrl");
            shareBean.shareType = 2;
        } else {
            shareBean.imageUrl = appSchemeUri.getQueryParameter("imgUrl");
            shareBean.shareType = 0;
        }

        // Target 2 shares to WEIXIN and 3 to WEIXIN_CIRCLE; any other target builds the bean but
        // shares nothing.
        int target = appSchemeUri.getTargetType();
        if (target == 2) {
            shareHelper.share(SHARE_MEDIA.WEIXIN, shareBean);
        } else if (target == 3) {
            shareHelper.share(SHARE_MEDIA.WEIXIN_CIRCLE, shareBean);
        }
    }

    /**
     * After a successful share, the current page is reloaded with an APPshared code for the
     * platform; other platforms return without reloading.
     */
    private final ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            super.onResult(share_media);
            String shareType = "";
            if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                shareType = "PYQ";
            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                shareType = "WXHY";
            } else if (share_media == SHARE_MEDIA.SINA) {
                shareType = "WB";
            } else if (share_media == SHARE_MEDIA.QQ) {
                shareType = "QQHY";
            } else if (share_media == SHARE_MEDIA.QZONE) {
                shareType = "QQKJ";
            } else {
                return;
            }

            UrlBuilder ub2 = new UrlBuilder(url);
            ub2.addParam("APPshared", shareType);

            String shareTypeUrl = ub2.build();
            // The reload goes through loadUrl, so the new URL passes handleUrl and replaces the
            // url field again.
            loadUrl(shareTypeUrl, null);
        }


    };

    /**
     * 处理本地跳转url相关逻辑
     */
    public static boolean handleUrlWithActivity(Activity activity, WebViewSetting setting, String url) {

        // Empty url or null activity returns false, leaving the caller to let the WebView load
        // normally.
        if (TextUtils.isEmpty(url) || activity == null) {
            return false;
        }

        return handleUrl(activity, setting, url);

    }

    /**
     * Returns true only for app-scheme links it consumed. A plain URL returns false after being
     * stored in setting.url, and so does an app-scheme link that is neither target 1 nor a share
     * target.
     */
    public static boolean handleUrl(Context activity,
                                    WebViewSetting setting, String url) {
        if (!TextUtils.isEmpty(url) && activity != null) {
            AppSchemeUri su = new AppSchemeUri(url);
            if (su.isApp51DalteNix()) {
                // Target 1 launches a WeChat mini-program from the appId and path parameters.
                if (su.getTargetType() == 1) {
                    String appId = su.getQueryParameter("appId");
                    String path = su.getQueryParameter("path");
                    launchMiniProgram(appId, path);
                    return true;
                } else if (su.isShareTarget()) {
                    if (setting != null) {
                        setting.share(su);
                    }
                    return true;
                }
            } else {
                if (setting != null) {
                    setting.url = url;
                }
            }
        }
        return false;
    }

    /**
     * 多数链接 走 shouldOverrideUrlLoading 不在这里处理
     * 直接 navtive 唤起 支付宝 的链接特例
     */
    public static boolean openAlipay(Activity activity, WebViewSetting setting, String url) {
        if (!TextUtils.isEmpty(url) && activity != null && url.startsWith("alipays://platformapi/startApp?")) {
            alipayLaunched = true;
            // 如果以“alipays://platformapi/startApp”开头，就直接启动支付宝了，而不会有浏览器的加载流程
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                RaccoonLog.errorTagged(TAG, "唤起支付宝失败");
                // A failed start returns false so the URL continues through handleUrlWithActivity,
                // but alipayLaunched has already been set.
                return false;
            }
        }
        return false;
    }

    /**
     * 微信内打开小程序
     */
    public static void launchMiniProgram(String appId, String path) {
        // An empty appId does nothing; a missing WeChat app shows a localized toast instead of
        // sending the request.
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        if (!ShareHelper.wxApi.isWXAppInstalled()) {
            PromptManager.showToast(TextHelper.getLocalizedText("common_pb_wechat_not_installed"));
            return;
        }
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        if (!TextUtils.isEmpty(path)) {
            try {
                // The literal placeholder "pid=%d" is replaced with the user id, e.g.
                // "pages/a?pid=%d" becomes "pages/a?pid=123" for user id 123.
                path = path.replace("pid=%d", "pid=" + AppGlobals.getUserId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        req.path = path;
        // Always requests the release build of the mini-program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

        ShareHelper.wxApi.sendReq(req);

    }

    private static boolean openOtherAppFromBean(Context context, AppSchemeUri appSchemeUri, WebViewSetting setting) {
        if (context == null || appSchemeUri == null) {
            return false;
        }
        String protocol = appSchemeUri.getQueryParameter("protocol");
        String fullUrl = appSchemeUri.getQueryParameter("url");
        return openExternalApp(context, setting, protocol, fullUrl);
    }

    /**
     * The full url is preferred over the bare protocol. If starting the activity throws, an
     * instance instead loads fullUrl in its WebView and still reports true.
     */
    private static boolean openExternalApp(Context context, WebViewSetting setting,
                                           String protocol, String fullUrl) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String intentUrl = (!TextUtils.isEmpty(fullUrl)) ? fullUrl : protocol;
            Uri data = Uri.parse(intentUrl);
            RaccoonLog.warn("WebViewSetting openOtherApp=" + data.toString());
            intent.setData(data);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            if (setting != null) {
                setting.load(fullUrl);
                return true;
            }
            return false;
        }
    }

    /**
     * Passes a null setting, so share links are consumed without sharing and plain URLs open a new
     * base web view.
     */
    public static void open(Context context, String url) {
        openH5(context, url, "", null);
    }

    public static void openWithTitle(Context context, String url, String title) {
        openH5(context, url, title, null);
    }

    /**
     * App-scheme links handled by handleUrl stop here. Everything else opens a new page through
     * WebNavigator with share parameters requested on entry.
     */
    public static void openH5(Context context, String url, String title, WebViewSetting setting) {
        //判断url是否为空
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (handleUrl(context, setting, url)) {
            return;
        }
        H5Params state = new H5Params();
        state.url = url;
        state.addShareParamOnEntry = true;
        state.title = title;
        WebNavigator.openBaseWebView(context, state);
    }

    private WebViewSetting applyLanguage() {
        if (TextUtils.isEmpty(url)) {
            return this;
        }
        AppSchemeUri appSchemeUri = new AppSchemeUri(url);
        Uri uri = Uri.parse(url);
        if (!appSchemeUri.isApp51DalteNix() && !AutoLoginChecker.isAutoLoginUrl(uri)) {
            UrlBuilder ub = new UrlBuilder(url);
            url = RequestParamUtils.withCommonHeaders(ub.build()).build();
            RaccoonLog.warnTagged("setLangcode", url);
        }
        return this;
    }

    /**
     * Reloads the url field rather than the WebView's current page, so the result depends on what
     * handleUrl last recorded.
     */
    public WebViewSetting reload() {
        loadUrl(url, null);
        return this;
    }

    public WebViewSetting load(String url) {
        loadUrl(url, null);
        return this;
    }

    /**
     * handleLocalUrl runs before the webView null check, so native actions (share, mini-program)
     * still happen without a WebView. Null postData means a GET; otherwise the bytes are posted.
     */
    public WebViewSetting loadUrl(String url, byte[] postData) {
        //处理url跳转是否为native
        if (handleLocalUrl(url)) {
            return this;
        }
        if (webView == null) {
            return this;
        }
        // handleUrl records the URL before this https conversion, so the url field keeps the
        // caller's form.
        url = UrlUtils.toHttps(url);
        if (postData == null) {
            UrlUtils.loadUrlSecurely(webView, url);
        } else {
            UrlUtils.postUrlSecurely(webView, url, postData);
        }
        // The listener is told about the converted URL, and only after the load has been issued.
        if (loadListener != null) {
            loadListener.onLoadUrl(url, postData);
        }
        return this;
    }

    /**
     * Returns true when the URL was handled outside the WebView. Order matters: .apk links go
     * first, then the alipays prefix, then the app-scheme routing, which also records plain URLs.
     */
    public boolean shouldOverrideUrl(WebView view, String url) {
        RaccoonLog.warnTagged("setLangcode", url);
        // Matches links ending in .apk or carrying a query after ".apk", e.g. "x.apk?v=2", and
        // hands them to the system viewer.
        if (url.endsWith(".apk")||url.contains(".apk?")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The return in finally makes the result true whether or not the activity could be
                // started.
                return true;
            }
        }else if(openAlipay(activity, this, url)){
            //处理支付宝
            return  true;
        }else if(handleUrlWithActivity(activity, this, url)) {
            //处理逻辑跳转页面
            return true;
        }
        return false;
    }

    /**
     * Empty here; PageEventClient calls it for errors -8, -6 and -2, so a subclass override
     * receives those failures.
     */
    protected void onLoadFailed() {
    }

    public WebViewSetting setLoadListener(webclient.UrlLoadListener listener) {
        this.loadListener = listener;
        return this;
    }

    /**
     * Must run before loading for the clients and settings to take effect. A null webView returns
     * without even storing the listeners.
     */
    public WebViewSetting setup(boolean autoPlay, webclient.PageLoadListener pageListener,
                                webclient.ChromeClientListener chromeListener) {
        if (webView == null) {
            return this;
        }
        this.pageListener = pageListener;
        this.chromeListener = chromeListener;
        this.webView.setLongClickable(true);
        this.webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setDrawingCacheEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        // Saved passwords and form data, DOM storage and databases persist across sessions for
        // every page loaded in this view.
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        settings.setSupportZoom(true);
        settings.setTextZoom(100);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setSupportMultipleWindows(false);

        //解决http与https混合请求
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        // autoPlay is passed straight through, so true makes media playback wait for a user
        // gesture.
        settings.setMediaPlaybackRequiresUserGesture(autoPlay);

        // UA修改
        String userAgent = String.format("%s 51TalkHybridWebView-Pb-android-%s-%s",
                settings.getUserAgentString(), AppGlobals.getVersionName(), AppGlobals.getPlatformKey());
        RaccoonLog.warnTagged(TAG, "setting 的 UserAgent 是 : " + userAgent);
        settings.setUserAgentString(userAgent);

        // A new PageEventClient and ChromeEventClient are installed on each call, replacing any
        // clients installed earlier.
        webView.setWebViewClient(new PageEventClient(webView));
        webView.setWebChromeClient(new ChromeEventClient());
        return this;
    }

}
