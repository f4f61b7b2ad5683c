/*
 * Hosts a JS-bridge web view under a thin progress bar and shows it as an overlay that slides up
 * from the bottom of an activity. load() passes H5Params to loadParams, which may first turn an
 * auto-login URL into a signed login request; loadUrlWithParams then issues a GET or a POST.
 * Bridge handlers registered in initWebView let page script close the overlay, open other native
 * screens or return home. The show and attach methods share one lazily created container. The
 * attached flag, kept by window attach and detach, gates pauseWebView and resumeWebView.
 */
package com.gardenor.hybird;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.util.ViewOutlineUtils;
import com.gardenor.basiclib.util.WebSettingsUtils;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.SafeBridgeWebView;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.hybird.util.WebUrlUtils;
import app.statusbar.StatusBarUtil;
import bridge.message.JsBridgeEvent;
import httputil.HttpClientUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 基础 webview 容器，封装了与native交互的方法.
 */
@NBSInstrumented
public class TalkWebView extends BaseTalkTopBar {

    /**
     * Horizontal bar 2dp tall with a maximum of 100. The web view client animates it from 0 to 80
     * when a page starts and from 80 to 100 when it finishes.
     */
    private ProgressBar progressBar;
    private BridgeWebView webView;
    /**
     * Created by whichever of showAsPage, attachTo or showFullScreen runs first, and reused by the
     * others, so its parent and size come from that first call.
     */
    private FrameLayout container;
    /**
     * Called from dismiss as soon as the slide-out starts, not when it ends.
     */
    private DismissListener dismissListener;

    private PageFinishedListener pageFinishedListener;
    /**
     * Set to LOADING_STATE when a page starts and back to ERROR_STATE on any reported load error.
     * It holds ERROR_STATE until the first page starts.
     */
    private PageState pageState = PageState.ERROR_STATE;
    /**
     * Mirrors window attachment: true between onAttachedToWindow and onDetachedFromWindow.
     */
    private boolean attached = false;

    /**
     * Each constructor builds the progress bar and web view right after the super call, so the
     * view can load pages as soon as it exists.
     */
    public TalkWebView(Context context) {
        super(context);
        initViews(context);
    }

    public TalkWebView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TalkWebView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Bridge handler for openPageByUrl. It reads url from the JSON argument and opens it as a new
     * web page routed to /hybird/OpenH5; an argument that parses to null opens nothing.
     */
    private void openPage(String arg, CallBackFunction callback) {
        H5Params params = new H5Params();
        JSONObject obj = JSON.parseObject(arg);
        if (obj == null) {
            return;
        }
        params.url = obj.getString("url");
        params.routePath = "/hybird/OpenH5";
        PageRouterUtil.openWebPage(getContext(), params);
    }

    /**
     * Opens customer service titled with the localized tab_account_service string; the bridge
     * argument is not read.
     */
    private void openOnlineService(String numbers, CallBackFunction callback) {
        PageRouterUtil.openOnlineService(getContext(), ResourceUtil.getLocalizedString("tab_account_service"));
    }

    private void openWeChatBinding(String weChat, CallBackFunction callback) {
        PageRouterUtil.openBindingWeChatAccountActivity(getContext());
    }

    private void openOpinion(String weChat, CallBackFunction callback) {
        PageRouterUtil.openOpinion(getContext());
    }


    /**
     * Final step of every load. When addShareParamOnEntry is set, share parameters are appended
     * and params.url is overwritten with the result. A null formData then means a GET load, and
     * any non-null array is posted as the request body.
     */
    private void loadUrlWithParams(H5Params params) {
        //处理方式 添加分享参数
        if (params.addShareParamOnEntry) {
            params.url = WebUrlUtils.buildUrl(getContext(), params.url);
        }
        //处理方式，get，post方式
        byte[] bytesData = params.formData;
        if (bytesData == null) {
            com.gardenor.basiclib.util.WebUrlUtils.loadUrl(webView, params.url);
        } else {
            com.gardenor.basiclib.util.WebUrlUtils.postUrl(webView, params.url, bytesData);
        }

    }

    private void detachFromParent() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Returns without loading for an empty URL. An auto-login URL is unwrapped into its target
     * link and may be redirected through the userAutoLogin endpoint. Any other URL goes straight
     * to loadUrlWithParams.
     */
    private void loadParams(H5Params params) {
        if (TextUtils.isEmpty(params.url)) {
            return;
        }
        Uri uri = Uri.parse(params.url);

        if (WebSettingsUtils.isAutoLoginUrl(uri)) {
            // 第一个参数的值作为基础地址，其余参数拼接在后面
            UrlBuilder builder = null;
            // Names are visited in the order Uri returns them, and the first one seen supplies the
            // base. For example, for the query x=A&y=B the builder starts from A and adds y=B. Uri
            // has already decoded each value.
            for (String key : uri.getQueryParameterNames()) {
                String v = uri.getQueryParameter(key);
                if (builder == null) {
                    builder = new UrlBuilder(v);
                } else {
                    builder.addParam(key, v);
                }
            }

            // builder stays null only when the URL has no query parameters. The link lookup then
            // finds nothing too, and the empty check below ends the load.
            String link = (builder == null ? uri.getQueryParameter("link") : builder.build());


            if (TextUtils.isEmpty(link)) return;
            // Decodes the link once more on top of Uri's own decoding, so a target percent-encoded
            // twice comes out plain. A decode failure abandons the load.
            try {
                link = URLDecoder.decode(link, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return;
            }

            CookieManager cookieManager;
            // The share helper and install checker are registered before the cookie check, so this
            // runs on every auto-login load whichever branch follows.
            ShareHelper.registerWeChat(getContext());
            ShareHelper.isWeChatInstalled();

            AppInstallChecker.register(AppDeviceInfo.getAppContext());
            cookieManager = CookieManager.getInstance();
            String currentCookie = cookieManager.getCookie(link);
            // A missing cookie, or one without the wap cookies WebUrlUtils checks for, sends the
            // load through the auto-login endpoint. Otherwise the target loads directly.
            if (TextUtils.isEmpty(currentCookie) || !WebUrlUtils.hasWapCookies(currentCookie)) {

                // Extra parameters are added before the whole link is URL-encoded as one value, so
                // its own query survives inside the link parameter instead of merging with the
                // endpoint's.
                link = WebUrlUtils.buildUrlWithParams(getContext(), link, true);
                try {
                    link = URLEncoder.encode(link, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                }
                LevelLogger.logInfo("wh", "replace link to " + link);
                // The endpoint path is appended to ApiConfig.baseUrl and then passed through
                // HttpClientUtil.resolveUrl before any parameters are added.
                String url = ApiConfig.baseUrl + "/User/userAutoLogin";

                url = HttpClientUtil.resolveUrl(url);
                HashMap<String, String> urlMap = new HashMap<>();
                urlMap.put("link", link);
                urlMap.put("userId", GlobalParams.lastMessage);
                urlMap.put("talk_token", TokenUtil.getToken(getContext()));
                // Signing runs only after link, userId and talk_token are all in the map, so it
                // sees the full set before the entries are copied into the query.
                HttpClientUtil.signParams(urlMap);

                // builder is reused for the endpoint, dropping the one that assembled the link.
                // Every entry left in the map after signing becomes a query parameter.
                builder = new UrlBuilder(url);
                for (Map.Entry<String, String> entry : urlMap.entrySet()) {
                    builder.addParam(entry.getKey(), entry.getValue());
                }
                params.url = builder.build();
                loadUrlWithParams(params);
                // Returning here keeps the shared loadUrlWithParams call below from loading a
                // second time.
                return;
            }
            // Cookies are already present, so the unwrapped target, with extra parameters added,
            // replaces params.url and loads without the login step.
            params.url = WebUrlUtils.buildUrlWithParams(getContext(), link, true);
        }

        loadUrlWithParams(params);
    }

    /**
     * Adds the progress bar before the web view. The web view is transparent so the background
     * that load sets shows through while a page is loading.
     */
    private void initViews(Context context) {
        progressBar = new ProgressBar(context, null, R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.video_bg_bar));
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dipToPx(2.0F));
        progressBar.setLayoutParams(l);
        progressBar.setMax(100);
        addView(progressBar);
        webView = new SafeBridgeWebView(context);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initWebView();
        addView(webView);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView() {
        WebSettingsUtils.initWebSettings(webView, false, true);

        // Cookies must be accepted for the cookie check in loadParams to find anything stored by
        // earlier pages.
        CookieManager.getInstance().setAcceptCookie(true);
        //设置可以长按
        webView.setLongClickable(true);
        //下面的是设置滚动条
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);


        // These strings are the names page script calls. The first three handlers end in dismiss,
        // closeWebDialog after posting an event. backToMainInterface opens the home activity and
        // leaves this view in place.
        webView.registerHandler("closeWebDialog", this::onCloseWebDialog);
        webView.registerHandler("page_close", this::onPageClose);
        webView.registerHandler("closeCurrentPage", this::onCloseCurrentPage);
        webView.registerHandler("backToMainInterface", this::onBackToMain);
        //页面打开接口
        webView.registerHandler("openPageByUrl", this::openPage);
        //客服
        webView.registerHandler("gotoOnlineService", this::openOnlineService);
        //绑定微信
        webView.registerHandler("gotoBindingWeChatAccount", this::openWeChatBinding);
        //意见反馈
        webView.registerHandler("gotoOpinion", this::openOpinion);

        // BridgeWebViewClient carries the bridge messaging, so each override calls super first and
        // the bridge's own handling still runs.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Both error callbacks, the older one and the request-based one, only mark the
                // state and log. The progress bar is left as it is.
                pageState = PageState.ERROR_STATE;
                AppLog.error("[TalkWebView] onReceivedError1 webview 加载失败 ::::: ");
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                pageState = PageState.ERROR_STATE;
                AppLog.error("[TalkWebView] onReceivedError2 webview 加载失败 ::::: ");
            }

            private void hideProgressBar() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            protected boolean onCustomShouldOverrideUrlLoading(String url) {
                return super.onCustomShouldOverrideUrlLoading(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setBackgroundColor(Color.TRANSPARENT);
                // Takes the bar from 80 to 100 in 75 ms and hides it after the same 75 ms, so it
                // reaches full just before it disappears. The listener is called right after the
                // animation starts, not after it ends.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 80, 100);
                objectAnimator.setDuration(75);
                objectAnimator.start();
                progressBar.postDelayed(this::hideProgressBar, 75);

                if (pageFinishedListener != null) {
                    pageFinishedListener.onPageFinished3(view, url);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                pageState = PageState.LOADING_STATE;
                progressBar.setVisibility(View.VISIBLE);
                // Integer.MIN_VALUE is the ARGB value 0x80000000, a half-transparent black. It
                // covers the area behind the transparent web view until onPageFinished sets it
                // back to transparent.
                setBackgroundColor(Integer.MIN_VALUE);
                // Runs from 0 to 80 over 300 ms. The bar then waits at 80 until onPageFinished
                // takes it to 100.
                ObjectAnimator objectAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 80);
                objectAnimator.setDuration(300);
                objectAnimator.start();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so no content from that connection is
                // shown.
                handler.cancel();
                AppLog.error("[TalkWebView] onReceivedSslError webview 加载失败 ::::: ");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Posts a JsBridgeEvent with code 10002 on the default EventBus before the dismiss animation
     * starts, so subscribers hear of the close first.
     */
    private void onCloseWebDialog(String arg, CallBackFunction callback) {
        EventBus.getDefault().post(new JsBridgeEvent(10002));
        dismiss();
    }


    //关闭当前页面
    private void onPageClose(String arg, CallBackFunction callback) {
        dismiss();
    }

    //直接关闭当前页面。
    private void onCloseCurrentPage(String arg, CallBackFunction callback) {
        dismiss();
    }

    //回到首页
    private void onBackToMain(String val, CallBackFunction callback) {
        // Requires an Activity context. The overlay itself is not dismissed here.
        PageRouterUtil.getAppService().openHomeActivity((Activity) getContext());
    }


    /**
     * Public entry for loading. It sets the dimmed loading background before loadParams applies
     * the auto-login and share-parameter handling.
     */
    public void load(H5Params params) {
        setBackgroundColor(Integer.MIN_VALUE);
        loadParams(params);
    }

    /** Loads the page again (e.g. after the course it shows has changed). */
    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void pauseWebView() {
        // Acts only while attached. On detach, onDetachedFromWindow has already paused the web
        // view, and a detached view stays paused until it is attached again.
        if (webView != null && attached) {
            webView.onPause();
        }
    }

    public void resumeWebView() {
        if (webView != null && attached) {
            webView.onResume();
        }
    }

    public void destroyWebView() {
        if (webView == null) {
            webView.loadUrl("about:blank");
        } else {
            NBSWebLoadInstrument.loadUrl((View) webView, "about:blank");
        }
        // After destroy() the web view cannot load or show pages again, so this belongs at the end
        // of the owner's lifetime.
        webView.destroy();
    }
    /**
     * 圆角化内部的 webview
     */
    public void applyCornerRadius() {
        // Converts 12dp to pixels for the current density before clipping the web view's outline.
        int radius = ScreenUtils.dipToPx(12.0F);
        ViewOutlineUtils.setCornerRadius(webView, radius);
    }

    /**
     * 显示到 BaseUI 内容区域上
     */
    public void showAsPage() {
        // Casts the context to Activity, so this view must be created with one.
        Activity activity = (Activity) getContext();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (container == null) {
            View content_id = decorView.findViewById(R.id.base_ui_content_id);
            // Uses the height of the base_ui_content_id view when the decor view has one; that
            // height reads 0 if the view has not been laid out yet. Otherwise it uses the real
            // screen height minus the navigation bar. For example, 2400 px with a 120 px bar gives
            // a 2280 px container.
            int height = content_id != null ? content_id.getHeight() :
                    ScreenUtils.getRealHeight(activity) - StatusBarUtil.getNavigationBarHeight(activity);
            container = new FrameLayout(getContext());
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            decorView.addView(container);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams coverParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Removes this view from any earlier parent first, because addView throws for a child that
        // already has one.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, coverParam);
        // Starts one screen height below its place and slides to 0 over 200 ms. setListener(null)
        // clears the end listener left by a previous dismiss, which would otherwise detach the
        // view when this animation ends.
        setTranslationY(metrics.heightPixels);
        animate().translationY(0)
                .setDuration(200)
                .setListener(null)
                .start();
    }

    /**
     * A null parent is ignored. The container goes in at index 0, behind the parent's existing
     * children, sized by the given width and height; note the arguments arrive height first.
     * Unlike the show methods, no slide animation runs.
     */
    public void attachTo(ViewGroup parent, int height, int width) {
        if (parent == null) {
            return;
        }
        if (container == null) {
            container = new FrameLayout(getContext());
            container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
            parent.addView(container, 0);
        }
        ViewGroup.LayoutParams coverParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, coverParam);
    }

    /**
     * 显示到 Activity Window 最外层, 占领整个屏幕
     */
    public void showFullScreen() {
        // Works like showAsPage, but a new container fills the whole decor view with no padding.
        // If showAsPage or attachTo created the container first, that one is reused at its own
        // size.
        Activity activity = (Activity) getContext();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (container == null) {
            container = new FrameLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            container.setLayoutParams(params);
            container.setPadding(0, 0, 0, 0);
            decorView.addView(container);
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams coverParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.addView(this, coverParam);
        setTranslationY(metrics.heightPixels);
        animate().translationY(0f)
                .setDuration(200)
                .setListener(null)
                .start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resuming on attach and pausing on detach tie the page's processing to whether the
        // overlay is in a window.
        attached = true;
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        if (webView != null) {
            webView.onPause();
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 防止穿透activity
        return true;
    }

    /**
     * canGoBack and goBack work on the web view's own history, letting callers step back a page
     * before dismissing.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    /**
     * Slides down by one screen height over 200 ms and removes this view from its parent when the
     * animation ends. The container stays for the next show. The dismiss listener runs at once,
     * while the animation is still running.
     */
    public void dismiss() {
        Activity activity = (Activity) getContext();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        animate().translationY(metrics.heightPixels)
                .setDuration(200)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        detachFromParent();
                    }
                }).start();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void goBack() {
        webView.goBack();
    }

    public void setOnDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

    /**
     * 暴露给外层的接口
     *
     * @param pageFinishedListener 结束监听
     */
    public void setOnPageFinishedListener(PageFinishedListener pageFinishedListener) {
        this.pageFinishedListener = pageFinishedListener;
    }

    public boolean isAttached() {
        return attached;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface PageFinishedListener {
        void onPageFinished3(WebView view, String url);
    }
}
