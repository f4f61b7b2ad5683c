/*
 * Configures a JsBridge WebView for in-app H5 pages and decides, for each URL, whether it opens a
 * native screen, an external app, a share flow or a page in the WebView. A caller gets an instance
 * from create, can add a URL listener, then calls bindWebView to apply settings and install
 * BridgeClient and ChromeClient, which pass WebView callbacks on to the page and chrome listeners.
 * resolveUrl can rewrite the stored URL for auto-login, and reload or loadUrl load it. Every load
 * through loadUrlWithData, and every intercepted navigation that is not an apk, goes through
 * handleNavigation, which dispatches app-scheme URLs by action type. The mutable url field is
 * shared state that several steps rewrite, and the static helpers also serve callers without a
 * WebView by passing a null instance.
 */
package com.gardenor.hybird.widget.webview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.LogUtil;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.UriInterceptors;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.utils.JsonHelper;
import com.gardenor.basiclib.ushare.SYSTEM_SHARE_MEDIA;
import com.gardenor.basiclib.ushare.ShareBean;
import com.gardenor.basiclib.ushare.ShareDialog;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.WebUrlUtils;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.StoreReviewHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.hybird.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import event.WebInfoEvent;
import httputil.HttpClientUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds one activity, one BridgeWebView and the current target URL, and routes that WebView's
 * navigations through the static helpers below.
 */
@NBSInstrumented
public class WebViewSetting {

    private Activity activity;
    private BridgeWebView webView;
    /**
     * Current target URL: extended by appendLanguageCode, rewritten by resolveUrl, overwritten by
     * handleUrl and handleNavigation, and loaded by reload.
     */
    private String url;
    /**
     * Set only by resolveUrl, to the params it passed through prepareParams.
     */
    private H5Params mParams;
    private ShareDialog shareAction;//分享
    private WebPageListener webPageListener;
    private WebChromeListener chromeListener;
    /**
     * Told about each URL and post body that loadUrlWithData actually hands to the WebView, after
     * the load call.
     */
    private BinaryMessageHandler urlListener;
    /**
     * Created on the first share and reused for later ones, with shareListener attached when it is
     * created.
     */
    private ShareHelper mShareUtil;

    /**
     * Private, so instances come only from create.
     */
    private WebViewSetting(Activity activity, BridgeWebView webView, String url) {
        this.activity = activity;
        this.webView = webView;
        this.url = url;
    }

    public static WebViewSetting create(Activity activity, BridgeWebView webView, String url) {
        return new WebViewSetting(activity, webView, url);
    }

    /**
     * Attached to the ShareHelper that share creates. It runs the base result handling, and the
     * listed platforms then fall into a branch that does nothing more.
     */
    private final ShareHelper.ShareCallback shareListener = new ShareHelper.ShareCallback() {
        @Override
        public void onResult2(SHARE_MEDIA platform) {
            super.onResult2(platform);
            switch (platform) {
                case WEIXIN_CIRCLE:
                case WEIXIN:
                case QZONE:
                case QQ:
                    break;
            }
        }
    };

    /**
     * 获取安装到手机的应用
     *
     * @return 应用缩写，数组格式的json字符串
     */
    public static String getInstalledShareApps(Activity activity) {
        // 第三方SDK
        final SHARE_MEDIA PLATFORMS[] = {
            SHARE_MEDIA.FACEBOOK,
            SHARE_MEDIA.WHATSAPP,
            SHARE_MEDIA.WEIXIN,
            SHARE_MEDIA.WEIXIN_CIRCLE,
            SHARE_MEDIA.LINE
        };
        // 第三方请求标识
        final String PLATFORM_REQ_TYPE[] = {
            "facebook",
            "whatsapp",
            "wx",
            "wxf",
            "line"
        };
        // 系统分享
        final String SYSTEM_SHARE[] = {
            "com.snapchat.android",
            "com.instagram.android",
            "com.zhiliaoapp.musically",
            "com.twitter.android",
            "com.zing.zalo",
        };
        // Index-aligned with SYSTEM_SHARE, as PLATFORM_REQ_TYPE is with PLATFORMS. Each pair must
        // keep the same order and length, or an app reports the wrong tag or its lookup throws and
        // is skipped.
        final String SYSTEM_SHARE_REQ_TYPE[] = {
            "snapchat",
            "instagram",
            "tiktok",
            "twitter",
            "zalo",
        };

        // Tags are added in array order, SDK platforms first. On a device with every app
        // installed, the result is the five SDK tags followed by the five system tags; with none
        // installed, it is the JSON form of an empty list.
        List<String> appList = new ArrayList<>();
        // 第三方SDK应用
        for (int i = 0; i < PLATFORMS.length; i++) {
            // Each lookup has its own try, so one failing check drops only that tag and the loop
            // goes on.
            try {
                if (ShareHelper.isPlatformInstalled(activity, PLATFORMS[i])) {
                    appList.add(PLATFORM_REQ_TYPE[i]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 系统分享应用
        for (int i = 0; i < SYSTEM_SHARE.length; i++) {
            try {
                // This entry counts as installed when either of its two package names is present,
                // matching the two-package check share makes for action type 45.
                if (TextUtils.equals("com.zhiliaoapp.musically", SYSTEM_SHARE[i])) {
                    if (AppDeviceInfo.isAppInstalled(activity, "com.zhiliaoapp.musically") || AppDeviceInfo.isAppInstalled(activity, "com.ss.android.ugc.trill")) {
                        appList.add(SYSTEM_SHARE_REQ_TYPE[i]);
                    }
                } else {
                    if (AppDeviceInfo.isAppInstalled(activity, SYSTEM_SHARE[i])) {
                        appList.add(SYSTEM_SHARE_REQ_TYPE[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return JsonHelper.toJsonString(appList);
    }


    /**
     * 根据 url 来打开其他的 activity
     */
    private boolean handleUrl(String url) {
        // Stores the URL as current even when it is not a store link, so a later reload targets
        // it.
        this.url = url;
        if (openPlayStoreLink(url, activity, webView)) {
            return true;
        }
        return false;
    }

    /**
     * 如果是 Play Store 国际版，则用本地的 Play Store 打开
     *
     * @return true处理过了 false没有处理过
     */
    public static boolean openPlayStoreLink(String url, Context context, WebView webView) {
        SchemeUrlParser parser = new SchemeUrlParser(url);
        // Only links the parser marks as international-app links are consumed. They go to the
        // store package; when no activity resolves, the same URL opens as a new web page if
        // webView is null, or in the given WebView otherwise.
        if (parser.isInternationalApp()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, parser.getUri());
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                if (webView == null) {
                    PageRouterUtil.openWebPage(context, url, null);
                } else {
                    WebUrlUtils.loadUrl(webView, url);
                }
            }
            // True in both branches, so callers must not also load the URL themselves.
            return true;
        }
        return false;
    }

    private boolean shouldOverrideUrl(String url) {
        //如果是点击链接，则运行本地跳转，并中止网页的处理
        if (tryOpenUrl(activity, this, url)) {
            return true;
        }

        if (handleUrl(url)) {
            return true;
        }
        return false;
    }

    /**
     * 如果需要免登，则转化为新的 url。
     */
    public static void prepareParams(H5Params params, Context context) {
        // Leaves params untouched on null params, an empty URL or a null context.
        if (params == null || TextUtils.isEmpty(params.url) || context == null) {
            return;
        }

        Uri uri = Uri.parse(params.url);
        if (WebSettingsUtils.isAutoLoginUrl(uri)) {
            UrlBuilder builder = null;
            // The target is rebuilt from the query in order of first appearance. The first
            // parameter's decoded value becomes the base URL and every later parameter is
            // appended; for ?link=X&from=app, the builder starts from X and gets from=app.
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (builder == null) {
                    builder = new UrlBuilder(value);
                } else {
                    builder.addParam(name, value);
                }
            }
            String url;
            // builder stays null only when the URL has no query, so this link lookup also yields
            // nothing and the empty check below returns.
            if (builder == null) {
                url = uri.getQueryParameter("link");
            } else {
                url = builder.build();
            }
            if (TextUtils.isEmpty(url)) {
                return;
            }

            // 拼装链接要注意：
            // 1 链接地址已在最初编码过，这里需要进行解码，目的是验证 cookie，同时后续拼装需要编码；
            // 2 链接地址需要拼装通用参数
            // 3 链接为了调起认登，需要验证 cookie, 同时需要有标识

            params.addShareParamOnEntry = false;// 不需要单独添加一次

            try {
                url = URLDecoder.decode(url, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // Converted to https before the cookie lookup, so cookies are read for the form that
            // will be loaded.
            url = WebUrlUtils.toHttps(url);

            String oldCookie = CookieManager.getInstance().getCookie(url);
            // An empty cookie, or one that hasWapCookies rejects, sends the target through the
            // server auto-login endpoint; otherwise the target is loaded directly with common
            // parameters added.
            if (TextUtils.isEmpty(oldCookie) || !com.gardenor.hybird.util.WebUrlUtils.hasWapCookies(oldCookie)) {
                // 没有 cookies
                url = com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(context, url, true);
                try {
                    // The built target is encoded once more before it is placed as the link value
                    // of the auto-login request.
                    url = URLEncoder.encode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }

                String apiResolved = HttpClientUtil.resolveUrl(ApiConfig.apiHost + "/User/userAutoLogin");
                Map<String, String> apiParams = new HashMap<String, String>();
                apiParams.put("link", url);
                apiParams.put("userId", GlobalParams.userId);
                apiParams.put("talk_token", TokenUtils.getToken(context));
                // signParams receives the map only after link, userId and talk_token are all in
                // it; entries added after this call would not be part of what it sees.
                HttpClientUtil.signParams(apiParams);

                UrlBuilder apiUrlBuilder = new UrlBuilder(apiResolved);
                // Every map entry, including any that signParams added, becomes a query parameter
                // on the resolved auto-login endpoint.
                for (Map.Entry<String, String> entry : apiParams.entrySet()) {
                    apiUrlBuilder.addParam(entry.getKey(), entry.getValue());
                }
                params.url = apiUrlBuilder.build();
                return;
            }

            url = com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(context, url, true);
            params.url = url;
        } else {
            // 直接加上公共参数
            if (params.addShareParamOnEntry) {
                params.url = com.gardenor.hybird.util.WebUrlUtils.buildUrlWithParams(context, params.url, false);
            }
        }
    }

    private void share(SchemeUrlParser parser) {
        // Without an activity there is nothing to share from, so the request is dropped.
        if (activity == null) {
            return;
        }

        if (mShareUtil == null) {
            mShareUtil = new ShareHelper(activity);
            mShareUtil.setShareListener(shareListener);
        }

        // shareType: 0 网页, 2 图片, 4 视频
        ShareBean cfg = new ShareBean();
        cfg.shareType = 0;

        cfg.title = parser.getQueryParameter("title");
        cfg.description = parser.getQueryParameter("descrption");
        cfg.url = parser.getQueryParameter("url");
        cfg.imageUrl = parser.getQueryParameter("imgUrl");
        // The bundled share icon is decoded fresh on every share and sent along with the image
        // URL.
        cfg.bitmap = NBSBitmapFactoryInstrumentation.decodeResource(activity.getResources(), R.drawable.icon_for_share);

        // sharetype 2 switches to an image share using bigImageUrl, 3 to a video share (shareType
        // 4) using mediaUrl, and anything else, including a missing value, keeps a web-page share
        // using imgUrl.
        String type = parser.getQueryParameter("sharetype");
        if (TextUtils.equals(type, "2")) {
            cfg.imageUrl = parser.getQueryParameter("bigImageUrl");
            cfg.shareType = 2;
        } else if (TextUtils.equals(type, "3")) {
            cfg.mediaUrl = parser.getQueryParameter("mediaUrl");
            cfg.shareType = 4;
        } else {
            cfg.imageUrl = parser.getQueryParameter("imgUrl");
            cfg.shareType = 0;
        }
        // The target is chosen by the share URL's action type. A type with no branch builds the
        // bean but shares nothing.
        int navType = parser.getActionType();
        if (navType == 11) {
            if (cfg.shareType == 4 || cfg.shareType == 2) {
                mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.WECHAT, cfg);
            } else {
                mShareUtil.shareToPlatform(SHARE_MEDIA.WEIXIN, cfg);
            }
        } else if (navType == 12) {
            // For type 12, a video is downgraded to a web-page share for WEIXIN_CIRCLE, while an
            // image goes through the system share route instead.
            if (cfg.shareType == 4) {
                cfg.shareType = 0;
                mShareUtil.shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, cfg);
            } else if (cfg.shareType == 2) {
                mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.WECHAT, cfg);
            } else {
                mShareUtil.shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, cfg);
            }
        } else if (navType == 23) {
            // checkInstalledOrToast shows its own message and returns false when the app is
            // missing. LINE, below, has no such check here.
            if (!ShareHelper.checkInstalledOrToast(activity, R.string.please_install_facebook, SHARE_MEDIA.FACEBOOK)){
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.FACEBOOK, cfg);
        } else if (navType == 24) {
            if (!ShareHelper.checkInstalledOrToast(activity, R.string.please_install_whatsapp, SHARE_MEDIA.WHATSAPP)){
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.WHATSAPP, cfg);
        } else if (navType == 25) {
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.LINE, cfg);
        } else if (navType == 43) {
            // The remaining system targets check the package themselves and show a localized toast
            // before returning.
            if (!AppDeviceInfo.isAppInstalled(activity, "com.snapchat.android")){
                PromptManager.showToast(ResourceUtil.getLocalizedString("please_install_snapchat"));
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.SNAPCHAT, cfg);
        } else if (navType == 50) {
            if (!AppDeviceInfo.isAppInstalled(activity, "com.zing.zalo")){
                PromptManager.showToast(ResourceUtil.getLocalizedString("please_install_zalo"));
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.ZALO, cfg);
        } else if (navType == 44) {
            if (!AppDeviceInfo.isAppInstalled(activity, "com.instagram.android")){
                PromptManager.showToast(ResourceUtil.getLocalizedString("please_install_instagram"));
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.INSTAGRAM, cfg);
        } else if (navType == 49) {
            if (!AppDeviceInfo.isAppInstalled(activity, "com.twitter.android")){
                PromptManager.showToast(ResourceUtil.getLocalizedString("common_share_no_this_type"));
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.TWITTER, cfg);
        } else if (navType == 45) {
            // Either package name counts; the toast appears only when both are absent.
            if (!AppDeviceInfo.isAppInstalled(activity, "com.zhiliaoapp.musically") && !AppDeviceInfo.isAppInstalled(activity, "com.ss.android.ugc.trill")){
                PromptManager.showToast(ResourceUtil.getLocalizedString("please_install_tiktok"));
                return;
            }
            mShareUtil.shareToSystemApp(SYSTEM_SHARE_MEDIA.TIKTOK, cfg);
        }
    }

    /**
     * 打开外部的 APP
     *
     * @param url URL
     */
    private static void openExternalApp(Context context, String url) {
        try {
            if (url.startsWith("intent://") || url.startsWith("market://")) {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.setSelector(null);
                List<ResolveInfo> resInfo =
                    context.getPackageManager().queryIntentActivities(intent, 0);
                // When no activity matches, nothing starts and no toast is shown.
                if (!resInfo.isEmpty()) {
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK lets this start from a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, including ActivityNotFoundException for the plain view intent, shows
            // the uninstalled-app toast instead of propagating.
            PromptManager.showToast(ResourceUtil.getLocalizedString("uninstalled_third_party_app"));
        }
    }

    private static void openCourseDetail(Context context, SchemeUrlParser parser) {
        String appointId = parser.getQueryParameter("key_appoint_id");
        // Without an appointment id the page cannot be opened, so the attempt is only logged.
        if (TextUtils.isEmpty(appointId)) {
            AppLog.info("跳转课程详情失败 appointId=" + appointId);
            return;
        }
        // lessonType defaults to 1. A parsed value of 0 or below resets to 1, and a missing or
        // non-numeric value throws into the catch and keeps 1. For example, key_lesson_type=3
        // gives 3 and -2 gives 1.
        int lessonType = 1;
        try {
            String type = parser.getQueryParameter("key_lesson_type");
            if (!TextUtils.equals(type, 1 + "")) {
                lessonType = Integer.parseInt(type);
                if (lessonType <= 0) {
                    lessonType = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int vc = 0;
        boolean showEvaluate = false;
        // showEvaluate is true for any value but "0", including a missing one. A missing key_vc
        // makes parseInt throw after showEvaluate is already set, so vc stays 0 and showEvaluate
        // keeps its value.
        try {
            String value = parser.getQueryParameter("key_show_evaluate");
            showEvaluate = !TextUtils.equals(value, "0");

            value = parser.getQueryParameter("key_vc");
            if (!TextUtils.equals(value, "0")) {
                vc = Integer.parseInt(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PageRouterUtil.openCourseDetail(context, appointId, lessonType, vc, showEvaluate);
    }

    public static boolean tryOpenUrl(Activity activity, WebViewSetting webViewClient, String url) {
        // Passing an instance lets handleNavigation share through it, fall back to its WebView and
        // update its current URL; tryOpenUrlWithoutListener passes null, so those steps are
        // skipped.
        return handleNavigation(activity, webViewClient, url);
    }

    /**
     * 如果返回 true表示外部已经处理，不需要再处理
     */
    public static boolean tryOpenUrlWithoutListener(Activity activity, String url) {
        return handleNavigation(activity, null, url);
    }

    public static void openUrl(Context context, String url) {
        openWebPage(context, url, "", null);
    }

    public static void openUrlWithTitle(Context context, String url, String title) {
        openWebPage(context, url, title, null);
    }

    public static void openWebPage(Context context, String url, String title, WebViewSetting webViewClient) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Native routing runs first; only a URL it does not consume opens as a new web page with
        // common parameters requested.
        if (handleNavigation(context, webViewClient, url)) {
            return;
        }

        H5Params params = new H5Params();
        params.url = url;
        params.addShareParamOnEntry = true;
        params.title = title;
        PageRouterUtil.openWebPage(context, params);
    }

    public static boolean handleNavigation(Context context, WebViewSetting webViewClient, String url) {
        // Returning false on an empty URL or null context leaves the URL to the caller, for
        // example to let the WebView load it.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (context == null) {
            return false;
        }

        SchemeUrlParser parser = new SchemeUrlParser(url);
        // App-scheme URLs are dispatched by action type. A type with no branch that is not a share
        // action falls through to return false.
        if (parser.isAppScheme()) {
            int navType = parser.getActionType();
            AppLog.debug("WebViewSetting", "getNavigationType >>>>>>>>>> " + navType);
            if (navType == 0) {
                // An analytics event is logged before the teacher detail opens; type 1 does the
                // same for the collection page.
                MobclickAgent.onEvent(context, "BannerToTeacher");
                PageRouterUtil.openTeacherDetail(parser.getQueryParameter("id"));
                return true;
            } else if (navType == 1) {
                MobclickAgent.onEvent(context, "BannerToCollection");
                PageRouterUtil.openCollectTeacher();
                return true;
            } else if (navType == 2) {
                PageRouterUtil.openTestCustom(context);
                return true;
            } else if (navType == 8) {
                PageRouterUtil.openPurchaseWholeList();
                return true;
            } else if (navType == 9) {
                PageRouterUtil.openPurchaseBeimei();
                return true;
            } else if (navType == 3) {
                // Types 3 and 6 read their id through parseQueryList and the list lookup rather
                // than getQueryParameter.
                parser.parseQueryList();
                String postId = parser.getQueryParamFromList("postId");
                PageRouterUtil.openPostDetail(postId);
                return true;
            } else if (navType == 6) {
                parser.parseQueryList();
                String id = parser.getQueryParamFromList("classId");
                PageRouterUtil.getAppService().startOpenClass(context, id);
                return true;
            } else if (navType == 14) {
                PageRouterUtil.openHomePage(context, 0);
                return true;
            } else if (navType == 15) {
                PageRouterUtil.openHomePage(context, 2, parser.getQueryParameter("from"));
                return true;
            } else if (navType == 56 || navType == 57 || navType == 55) {
                // Types 55, 56 and 57 return whatever handleFallback decides, 55 with a fixed URI
                // and the others with the parsed one, so a declined URI is not consumed.
                Uri uri = navType == 55 ? Uri.parse("app51talk://square") : parser.getUri();
                return UriInterceptors.handleFallback(context, uri);
            } else if (navType == 16) {
                PageRouterUtil.openOrderList();
                return true;
            } else if (navType == 21) {
                PageRouterUtil.openCourseList(context);
                return true;
            } else if (navType == 27) {
                // Types 27 and 36 share the same protocol-then-url handling.
                return openProtocolApp(context, parser, webViewClient);
            } else if (navType == 28) {
                return openLinePage(context, parser, webViewClient);
            } else if (navType == 36) {
                return openProtocolApp(context, parser, webViewClient);
            } else if (navType == 29) { //我的钱包
                PageRouterUtil.openMyAssetsActivity(context);
                return true;
            } else if (navType == 30) {  //勤学奖
                PageRouterUtil.openDiligentStudyAwardListActivity(context);
                return true;
            }else if (navType == 31) {  //首次登录
                PageRouterUtil.openLoginCodeOrAccountActivity(context, true, null);
                return true;
        } else if (navType == 32) {  //首次登录
                PageRouterUtil.openLoginCodeOrAccountActivity(context, false, null);
                return true;
            }else if (navType == 19) {  //魔法任务
                PageRouterUtil.openMagicTaskActivity(context);
                return true;
            } else if (navType == 33) {  //新学习计划 启动页
                PageRouterUtil.openNewStudyPlanStartUpActivity(context);
                return true;
            } else if (navType == 34) { //新学习计划 说明页
                PageRouterUtil.openNewStudyPlanDescActivity(context);
                return true;
            } else if (navType == 35) { //新学习计划 目标评定页
                PageRouterUtil.openNewStudyPlanTargetSubmitActivity(context);
                return true;
            } else if (navType == 52) { //AI课程包
                PageRouterUtil.openZenbeZaPackageActivity(context);
                return true;
            } else if (navType == 38) { //请求应用市场评分
                StoreReviewHelper storeReviewHelper = StoreReviewHelper.getInstance();
                // A review is requested only from an activity context, but the URL counts as
                // handled either way.
                if (context instanceof Activity) {
                    storeReviewHelper.requestReview((Activity) context);
                }
                return true;
            } else if (navType == 37) {
                PageRouterUtil.openHorizontalWebPage(context, parser.getQueryParameter("url"));
                return true;
            }else if (navType == 39) {
                PageRouterUtil.openHomePage(context, 5);
                return true;
            }else if (navType == 40) { //智能客服
                // Both global online-service configs are created on first use and later only have
                // jumpUrl replaced, so their other fields carry over between calls.
                if(GlobalParams.onlineServiceConfig == null){
                    GlobalParams.onlineServiceConfig = new GlobalParams.JumpConfig(true,parser.getQueryParameter("url"),0);
                }else{
                    GlobalParams.onlineServiceConfig.jumpUrl = parser.getQueryParameter("url");
                }
                if(GlobalParams.onlineServiceRecordConfig == null){
                    GlobalParams.onlineServiceRecordConfig = new GlobalParams.JumpConfig(true,parser.getQueryParameter("recordUrl"),0);
                }else{
                    GlobalParams.onlineServiceRecordConfig.jumpUrl = parser.getQueryParameter("recordUrl");
                }
                PageRouterUtil.openOnlineService(context, ResourceUtil.getLocalizedString("tab_account_service"));
                return true;
            }else if(navType == 41){
                String langTestCode = parser.getQueryParameter("langTestCode");
                // Only two langTestCode values open a screen; any other value is still reported as
                // handled.
                if("cn_read_match".equals(langTestCode)) {
                    PageRouterUtil.openCompetitionPaperActivity(context, "", langTestCode);
                }else if("cn_read_exercise".equals(langTestCode))  {
                    PageRouterUtil.openCompetitionCatalogActivity(context, null, langTestCode);
                }
                return true;
            }else if(navType == 7){
                // The inner url goes through openUrl, which routes it again before opening a web
                // page. An empty inner url opens nothing, but the outer URL is still consumed.
                openUrl(context, parser.getQueryParameter("url"));
                return true;
            }else if (navType == 42) {//直接跳转课程详情
                openCourseDetail(context, parser);
                return true;
            }else if (navType == 46) {
                H5Params params = new H5Params();
                // Appended with &, so webGamesUrl is expected to already carry a query string.
                params.url =  GlobalParams.webGamesUrl+"&layer=cloth";
                params.orientation =0;
                params.routePath = "/coursedetail/WebGames";
                PageRouterUtil.openWebGamesPage(context,params);
                return true;
            }else if (navType == 48) {
                // Types 48 and 47 only post an event with different codes to EventBus subscribers
                // and report the URL as handled.
                org.greenrobot.eventbus.EventBus.getDefault().post(new WebInfoEvent(1005,4112));
                return true;
            }else if (navType == 47) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new WebInfoEvent(1005,4113));
                return true;
            } else if (navType == 51) {//原版绘本列表
                PageRouterUtil.openDalteNixListActivity(context);
                return true;
            }else if (navType == 53){ //修改密码
                PageRouterUtil.openChangePWDActivity(context);
                return true;
            }else if (navType == 54){
                boolean isHandled = UriInterceptors.handleUri(context, parser.getUri());
                // A login screen opens only when the interceptor handled the URI and no sync is
                // running; the interceptor's result is returned either way.
                if (isHandled && !GlobalParams.isSyncing) {
                    PageRouterUtil.openLoginCodeOrAccountActivity(context, true, null);
                }
                return isHandled;
            }else if (parser.isShareAction()) {
                // Share actions are consumed even without an instance, in which case nothing is
                // shared.
                if (webViewClient != null) {
                    webViewClient.share(parser);
                }
                return true;
            }
        } else if (webViewClient != null) {
            if (webViewClient.handleUrl(url)) {
                return true;
            }

            if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp")) {
                openExternalApp(context, url); // 打开其他外部应用
                return true;
            }
            // Web URLs are recorded as current and reported as unhandled, so the WebView loads
            // them itself.
            webViewClient.url = url;
        }
        return false;
    }


    private static boolean openFacebookPage(Context context, SchemeUrlParser parser, WebViewSetting webViewClient) {
        if (context == null || parser == null) {
            return false;
        }
        String id = parser.getQueryParameter("id");
        String url = parser.getQueryParameter("url");
        String outUrl = "fb://page/" + id;
        return openExternalIntent(context, webViewClient, outUrl, url);
    }

    public static boolean openLinePage(Context context, SchemeUrlParser parser, WebViewSetting webViewClient) {
        if (context == null || parser == null) {
            return false;
        }
        String id = parser.getQueryParameter("id");
        String url = parser.getQueryParameter("url");
        // The id-based link is tried first, and the url parameter is kept as the WebView fallback.
        String outUrl = "https://line.me/R/ti/p/" + id;
        return openExternalIntent(context, webViewClient, outUrl, url);
    }

    public static boolean openDirectUrl(Context context, SchemeUrlParser parser, WebViewSetting webViewClient) {
        if (context == null || parser == null) {
            return false;
        }
        String id = parser.getQueryParameter("id");
        String url = parser.getQueryParameter("url");
        // The url parameter serves both as the intent target and as the WebView fallback.
        return openExternalIntent(context, webViewClient, url, url);
    }

    private static boolean openProtocolApp(Context context, SchemeUrlParser parser, WebViewSetting webViewClient) {
        if (context == null || parser == null) {
            return false;
        }
        String protocol = parser.getQueryParameter("protocol");
        String url = parser.getQueryParameter("url");
        // The protocol value is tried as the intent target, and the url parameter is the fallback;
        // when protocol is empty, url is used for both.
        return openExternalIntent(context, webViewClient, protocol, url);
    }

    private static boolean openExternalIntent(Context context, WebViewSetting webViewClient, String outUrl, String webUrl) {
        boolean shouldInstallApp = false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri url = Uri.parse(TextUtils.isEmpty(outUrl) ? webUrl : outUrl);
            AppLog.info("WebViewSetting openOtherApp=" + url.toString());
            intent.setData(url);
            // Started without NEW_TASK; any failure to start, such as no handler or a non-activity
            // context, is caught and leads to the WebView fallback.
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            shouldInstallApp = true;
        }
        if (shouldInstallApp) {
            // Without an instance, a failed start is reported as unhandled. With one, webUrl goes
            // through loadUrl, which routes it again before loading.
            if (webViewClient != null) {

                webViewClient.loadUrl(webUrl);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns this so it can be chained with create and bindWebView.
     */
    public WebViewSetting setUrlListener(BinaryMessageHandler listener) {
        urlListener = listener;
        return this;
    }

    public WebViewSetting bindWebView(boolean gotfromApi, WebPageListener pageListener, WebChromeListener chromeListener) {
        // Without a WebView nothing is configured, and the listeners stay unset.
        if (webView == null) {
            return this;
        }

        webPageListener = pageListener;
        this.chromeListener = chromeListener;

        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);

        WebSettingsUtils.initWebSettings(webView, gotfromApi, true);

        // Rewrites the stored url, so a later resolveUrl or reload works from the extended URL.
        appendLanguageCode();

        // Clients are installed after the settings, and they read the listener fields set just
        // above when each callback runs.
        webView.setWebViewClient(new BridgeClient(webView));
        webView.setWebChromeClient(new ChromeClient());

        return this;
    }

    private WebViewSetting appendLanguageCode() {
        if (TextUtils.isEmpty(url)) {
            return this;
        }

        SchemeUrlParser parser = new SchemeUrlParser(url);
        Uri uri = Uri.parse(url);
        // App-scheme and auto-login URLs are left as they are; only plain web URLs get langcode
        // and then the common request parameters.
        if (parser.isAppScheme() || WebSettingsUtils.isAutoLoginUrl(uri)) {
            return this;
        }

        UrlBuilder builder = new UrlBuilder(url);
        builder.addParam("langcode", LocalManageUtil.getCurrentLanguageApi());
        url = builder.build();

        url = CommonParams.buildRequestHeaders(url).build();

        LogUtil.logInfo("setLanguageCode", url);

        return this;

    }

    public WebViewSetting resolveUrl() {
        mParams = new H5Params();
        mParams.addShareParamOnEntry = true;
        mParams.url = url;
        // Common parameters are requested; when prepareParams returns early, url is adopted back
        // unchanged.
        prepareParams(mParams, activity);
        url = mParams.url;
        return this;
    }

    public WebViewSetting reload() {
        loadUrlWithData(url, null);
        return this;
    }

    public WebViewSetting loadUrl(String url) {
        loadUrlWithData(url, null);
        return this;
    }

    public WebViewSetting loadUrlWithData(String url, byte[] data) {
        //如果是点击链接，则运行本地跳转，并中止网页的处理
        if (shouldOverrideUrl(url)) {
            return this;
        }

        if (webView == null) {
            return this;
        }
        // The https conversion happens only after routing, so the listener and the WebView both
        // get the converted form.
        url = WebUrlUtils.toHttps(url);

        // A null body loads with GET; a non-null body is posted to the URL.
        if (data == null) {
            WebUrlUtils.loadUrl(webView, url);
        } else {
            WebUrlUtils.postUrl(webView, url, data);
        }

        if (urlListener != null) {
            urlListener.handleBinary(url, data);
        }
        return this;
    }

    public boolean shouldOverrideLoad(WebView webView, String url) {
        AppLog.debug("WebSetting", "onProcessNextUrl >>>>>>>>>> " + url);
        // Apk links are handed to the system as a view intent and always consumed, even when
        // starting fails, so the WebView never loads them.
        if (url.endsWith(".apk") || url.contains(".apk?")) {
            try {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Throwable ignored) {
            }
            return true;
        }
        // Returns false for URLs that routing does not consume, letting the WebView load them.
        if (tryOpenUrl(activity, this, url)) {
            return true;
        }

        return false;
    }

    /**
     * 加载页面出错后的处理
     */
    protected void onLoadError() {

    }

    /**
     * Adapts BridgeWebViewClient callbacks to webPageListener and to the enclosing instance's
     * routing and error handling.
     */
    private class BridgeClient extends BridgeWebViewClient {

        public BridgeClient(BridgeWebView webView) {
            super(webView);
        }

        // 页面加载完成
        @Override
        protected void onCustomPageFinishd(WebView view, String url) {
            if (webPageListener != null) {
                webPageListener.onPageFinished(view, url);
            }
        }

        // 拦截页面跳转
        @Override
        protected boolean onCustomShouldOverrideUrlLoading(String url) {
            // The URL is converted to https before the page listener and the routing see it, and
            // the listener gets the first chance to consume it.
            url = WebUrlUtils.toHttps(url);
            if (webPageListener != null && webPageListener.shouldOverrideUrlLoading(url)) {
                return true;
            }
            return shouldOverrideLoad(webView, url);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);

            if (webPageListener != null) {
                webPageListener.onVisitedHistoryUpdated(view, url, isReload);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (webPageListener != null) {
                webPageListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (webPageListener != null) {
                webPageListener.onReceivedError3(view, errorCode, description, failingUrl);
            }
            // These codes match WebViewClient's host lookup, connect and timeout errors; other
            // errors reach only the listener and the log.
            if ((errorCode == -2) || (errorCode == -6) || (errorCode == -8)) {
                onLoadError();
            }
            AppLog.error("[WebViewSetting] onReceivedError webview 加载失败 ::::: ");
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (webPageListener != null) {
                webPageListener.onReceivedSslError(view, handler, error);
            }
            // The load is cancelled after the listener is told, whatever the listener did with the
            // handler.
            handler.cancel();
            AppLog.error("[WebViewSetting] onReceivedSslError webview 加载失败 ::::: ");
        }
    }

    /**
     * Passes WebChromeClient events to chromeListener; where a listener is absent, it falls back
     * to the base behaviour or to denial.
     */
    private class ChromeClient extends WebChromeClient {

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (chromeListener != null) {
                chromeListener.onHideCustomView();
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // Without a chrome listener, permission requests are denied rather than left pending.
            if (chromeListener != null) {
                chromeListener.onPermissionRequest(request);
            } else {
                request.deny();
            }
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest request) {
            if (chromeListener != null) {
                chromeListener.onPermissionRequestCanceled(request);
            }
        }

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
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (chromeListener != null) {
                chromeListener.onShowCustomView(view, callback);
            }
        }

        @TargetApi(21)
        @Override
        public boolean onShowFileChooser(WebView webView,
                                         final ValueCallback<Uri[]> filePathCallback,
                                         final WebChromeClient.FileChooserParams fileChooserParams) {
            if (chromeListener != null) {
                chromeListener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            // True only when a listener took the callback; false tells WebView that no chooser
            // will answer it.
            return chromeListener != null;
        }
    }
}
